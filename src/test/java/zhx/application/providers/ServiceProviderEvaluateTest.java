package zhx.application.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.activity.ServiceProviderDetailsActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.GlobalConstants;
import zhx.application.view.StarRatingView;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderEvaluateTest extends ProvidersTestBase {

    private ServiceProviderEvaluateActivity open() {
        putPref("username", "zhangsan");
        ServiceLoginResponse.getInstance().setGpCode("GP001");
        ServiceProviderEvaluateActivity a = Robolectric.buildActivity(ServiceProviderEvaluateActivity.class).setup().get();
        TextView name = a.findViewById(R.id.tv_place_name);
        waitFor(() -> "北京国旅票务中心".equals(name.getText().toString()));
        return a;
    }

    @Test
    public void starsAndTagsAreSentAndTheNewEvaluationIsListed() {
        ServiceProviderEvaluateActivity a = open();
        StarRatingView stars = a.findViewById(R.id.mRatingBar);
        GridView tags = a.findViewById(R.id.gridview_tag);
        // the satisfied tags show for more than 7 points, once the server's tags are in
        waitFor(() -> {
            a.findViewById(R.id.clear_button).performClick();
            touch(stars, 9);
            return tags.getAdapter().getCount() == 6;
        });
        assertEquals("比较满意，服务不错", ((TextView) a.findViewById(R.id.level_text)).getText().toString());
        tags.getAdapter().getView(0, null, tags).performClick();
        a.findViewById(R.id.over_button).performClick();
        waitFor(a::isFinishing);

        JsonObject body = sent(GlobalConstants.SERVICE_ADD_MY_EVALUATION).json();
        assertEquals("9", body.get("score").getAsString());
        assertEquals("出票快", body.get("tags").getAsString());
        assertEquals("zhangsan", body.get("userName").getAsString());
        assertEquals("1", body.get("userType").getAsString());
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceProviderDetailsActivity.class.getName(), next.getComponent().getClassName());
        ServiceProviderDetailsActivity details = Robolectric.buildActivity(ServiceProviderDetailsActivity.class, next).setup().get();
        ListView list = details.findViewById(R.id.evaluate_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        TextView user = list.getAdapter().getView(0, null, list).findViewById(R.id.user_name_text);
        assertEquals("zhangsan", user.getText().toString());
        // the provider's points come in their own answer, which may arrive after the list
        TextView points = details.findViewById(R.id.point_text);
        waitFor(() -> "9.0分".equals(points.getText().toString()));
    }

    @Test
    public void withoutStarsNothingIsSent() {
        ServiceProviderEvaluateActivity a = open();
        a.findViewById(R.id.over_button).performClick();
        assertEquals("请选择评分后提交", ShadowToast.getTextOfLatestToast());
        assertNull(sent(GlobalConstants.SERVICE_ADD_MY_EVALUATION));
        assertTrue(!a.isFinishing());
    }
}
