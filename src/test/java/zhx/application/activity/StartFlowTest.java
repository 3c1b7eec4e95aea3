package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

import java.security.Permission;
import java.time.Duration;

import backend.AppBackend;
import zhx.application.BackendTestBase;
import zhx.application.R;
import zhx.application.fragment.GuideFirstFragment;
import zhx.application.fragment.GuideSecondFragment;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtil;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends BackendTestBase {

    @Test
    public void animationPlaysItsFramesThenOpensTheGuide() {
        // the text animations end through the view's handler, as on a device
        ShadowView.setUseRealViewAnimations(true);
        AnimationActivity a = Robolectric.buildActivity(AnimationActivity.class).setup().get();
        AnimationDrawable frames = (AnimationDrawable) ((ImageView) a.findViewById(R.id.image)).getDrawable();
        assertEquals(5, frames.getNumberOfFrames());
        int total = 0;
        for (int i = 0; i < 5; i++) {
            total += frames.getDuration(i);
        }
        assertEquals(2000, total);
        assertTrue(frames.isRunning());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void guideShowsTwoPagesAndTheSecondLeadsToPrivacyPolicy() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.guide_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof GuideFirstFragment);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_guide_start).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.getSupportFragmentManager().getFragments().get(1) instanceof GuideSecondFragment);
    }

    @Test
    public void guideAfterTheFirstRunGoesStraightHome() {
        SharedPrefUtil.setNotFirst(RuntimeEnvironment.getApplication(), true);
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreeingToPrivacyPolicyInitialisesAndOpensHome() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertTrue(!ImageLoader.getInstance().isInited());
        a.findViewById(R.id.tv_sure).performClick();
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(SharedPrefUtil.isNotFirst(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusingPrivacyPolicyEndsTheApp() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        final int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            a.findViewById(R.id.refuse).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aboutUsShowsTheServerUrlAndChangingItMovesTheRequests() throws Exception {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            a.findViewById(R.id.tv_versionn).performClick();
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText edit = (EditText) shadowOf(dialog).getView();
        assertEquals(backend.url(), edit.getText().toString());

        AppBackend other = AppBackend.start(0);
        try {
            GlobalConstants.setServerUrl(backend.url());
            edit.setText(other.url());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(other.url(), GlobalConstants.getServerUrl());
            assertEquals(other.url() + "app/logout", GlobalConstants.LOGOUT);

            a.LogoutHttp(a);
            waitFor(() -> other.requests.size() == 1);
            assertEquals("app/logout", other.requests.get(0).path);
            assertTrue(backend.requests.isEmpty());
        } finally {
            other.stop();
        }
    }
}
