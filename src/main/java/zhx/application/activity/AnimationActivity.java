/*
 * Plays a frame animation as a splash screen and animates two text views over it. It switches to
 * GuideActivity 200 ms before the frames finish. onCreate sums the frame durations to time the
 * switch, then schedules startTextAnimation for text1 at 700 ms and for text2 at 1350 ms. Each
 * text view gets a 250 ms phase that grows it, fades it in and moves it. A second 250 ms phase
 * follows 1000 ms after the call, fading the view out and hiding it. onDestroy stops the drawable
 * and cancels the pending switch.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import zhx.application.R;

public class AnimationActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    private AnimationDrawable animationDrawable;
    private final Handler guideHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The image's drawable from the layout must be an AnimationDrawable, or this cast throws.
        // ButterKnife binds image in BaseActivity.onCreate, so it is already set here.
        animationDrawable = (AnimationDrawable) image.getDrawable();
        animationDrawable.start();

        //获取AnimationDrawable 播放持续时间
        int duration = 0;
        // Adds up every frame's duration. For example, 20 frames of 100 ms each give 2000, so the
        // switch below is posted 1800 ms ahead. A total under 200 gives a negative delay, which
        // Handler treats as "run as soon as possible".
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            duration += animationDrawable.getDuration(i);
        }
        //动画播放结束前200毫秒跳转到引导页
        guideHandler.postDelayed(new Runnable() {

            // Runs on guideHandler, so onDestroy can cancel it. Finishing here keeps the splash
            // out of the back stack, so pressing back from the guide does not return to it.
            public void run() {

                Intent intent = new Intent(AnimationActivity.this, GuideActivity.class);
                startActivity(intent);
                AnimationActivity.this.finish();
            }

        }, duration - 200);

        // 对字体进行动画添加
        new Handler().postDelayed(new Runnable() {
            // These Handlers are not kept in fields, so onDestroy does not cancel the text
            // animations; only the guide switch is cancelled.
            public void run() {
                startTextAnimation(text1);
            }
        }, 700);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                startTextAnimation(text2);
            }
        }, 1350);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animation;
    }

    private void startTextAnimation(final View view) {

        // These set the view's pivot for property transforms only. The Animation objects below
        // ignore it and scale about their own default pivot at the top-left.
        view.setPivotX(0.5f);
        view.setPivotY(0.5f);
        // true makes the child animations share the set's interpolator.
        final AnimationSet animationSet = new AnimationSet(true);
        //渐变
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(250);
        animationSet.addAnimation(aa);

        //缩放动画
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f);
        sa.setDuration(250);
        animationSet.addAnimation(sa);

        // Over the same 250 ms the view moves 100 px up and 100 px left, while it grows to 1.8
        // times its size and fades in.
        TranslateAnimation ta = new TranslateAnimation(0, -100, 0, -100);
        ta.setDuration(250);
        animationSet.addAnimation(ta);
        // Keeps the enlarged, shifted, opaque end state on screen after the 250 ms, until the
        // second set replaces it.
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view becomes visible only as the first phase begins.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationSet.cancel();
            }
        });

        final AnimationSet animationSet2 = new AnimationSet(true);

        // The second phase keeps x at -55 and moves y from -56 to -100. The scale stays fixed at
        // 1.8 and the alpha fades from 1 to 0, so the text drifts up while it vanishes.
        TranslateAnimation ta2 = new TranslateAnimation(-55, -55, -56, -100);

        ta2.setDuration(250);
        animationSet2.addAnimation(ta2);

        ScaleAnimation sa2 = new ScaleAnimation(1.8f, 1.8f, 1.8f, 1.8f);

        sa2.setDuration(250);
        animationSet2.addAnimation(sa2);

        AlphaAnimation aa2 = new AlphaAnimation(1, 0);
        aa2.setDuration(250);
        animationSet2.addAnimation(aa2);
        // Fill before and after keep the 1.8 scale in force at both ends of the phase, so the text
        // does not jump back to its normal size.
        animationSet2.setFillBefore(true);
        animationSet2.setFillAfter(true);

        // Starts 1000 ms after this method is called, which is 750 ms after the first phase ends.
        // For text1 that is about 1700 ms after onCreate, and for text2 about 2350 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.startAnimation(animationSet2);
            }
        }, 1000);
        animationSet2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animationSet2.cancel();
                // Setting GONE after the fade-out keeps the text from reappearing once the
                // animation is cancelled and its fill is cleared.
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the switch to the guide screen from firing after the
        // activity has already been destroyed some other way, such as by pressing back.
        animationDrawable.stop();
        guideHandler.removeCallbacksAndMessages(null);
    }
}
