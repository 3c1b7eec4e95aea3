/*
 * Shakes a view sideways with one ObjectAnimator on translationX, swinging ±15, ±10 and then ±5 dp
 * converted to pixels.
 */
package zhx.application.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationUtils {

    /**
     * 控件抖动动画
     *
     * @param view     控件
     * @param duration 时长（单位：ms）
     */
    public static void startAnimalShake(View view, long duration) {
        float translationX = 15;
        float dp15 = DisplayUtil.dp2px(translationX);
        float dp10 = DisplayUtil.dp2px(10);
        float dp5 = DisplayUtil.dp2px(5);

        // The sequence ends at 0 so the view returns to its place. The interpolator eases the
        // whole run, not each individual swing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0,
                dp15, -dp15, dp15, -dp15, dp10, -dp10, dp5, -dp5, 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
