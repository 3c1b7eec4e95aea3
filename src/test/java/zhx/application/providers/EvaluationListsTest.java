package zhx.application.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ProvidersEndpoints;
import zhx.application.R;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OtherEvalueteActivity;

@RunWith(RobolectricTestRunner.class)
public class EvaluationListsTest extends ProvidersTestBase {

    private void evaluations() {
        ProvidersEndpoints.addEvaluation(backend, "GP001", "zhangsan", 6, "出票慢", "2026-12-01 10:00:00");
        ProvidersEndpoints.addEvaluation(backend, "GP002", "zhangsan", 8, "出票快", "2026-12-02 10:00:00");
        ProvidersEndpoints.addEvaluation(backend, "GP001", "lisi", 10, "服务热情,价格实惠", "2026-12-03 10:00:00");
        ProvidersEndpoints.addEvaluation(backend, "GP001", "zhangsan", 9, "出票快,专业可靠", "2026-12-04 10:00:00");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void myEvaluationsShowOnePerProviderWithTheirDetail() {
        evaluations();
        putPref("username", "zhangsan");
        MyEvalueteActivity a = Robolectric.buildActivity(MyEvalueteActivity.class).setup().get();
        waitFor(() -> "共2条评价".equals(text(a.getWindow().getDecorView(), R.id.evaluate_count_text)));
        ListView list = a.findViewById(R.id.evaluate_list);
        assertEquals(2, list.getAdapter().getCount());
        View latest = list.getAdapter().getView(0, null, list);
        assertEquals("北京国旅票务中心", text(latest, R.id.tv_place_name));
        assertEquals("2026-12-04 10:00:00", text(latest, R.id.time_text));
        assertEquals("已评价2次", text(latest, R.id.eveluate_count_text));
        GridView tags = latest.findViewById(R.id.gridview_tag);
        assertEquals(2, tags.getAdapter().getCount());
        assertEquals("专业可靠", tags.getAdapter().getItem(1));
    }

    @Test
    public void othersEvaluationsShowAndFilterByStars() {
        evaluations();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherEvalueteActivity.class);
        intent.putExtra("gpCode", "GP001");
        intent.putExtra("name", "北京国旅票务中心");
        intent.putExtra("general", "8.3");
        intent.putExtra("type", "0");
        OtherEvalueteActivity a = Robolectric.buildActivity(OtherEvalueteActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> "共3条评价".equals(text(root, R.id.evaluate_count_text)));
        assertEquals("8.3分", text(root, R.id.point_text));
        ListView list = a.findViewById(R.id.evaluate_list);
        assertEquals("zhangsan", text(list.getAdapter().getView(0, null, list), R.id.user_name_text));

        // five stars: 9 and 10 points
        a.findViewById(R.id.checke_star5).performClick();
        waitFor(() -> "共2条评价".equals(text(root, R.id.evaluate_count_text)));
        assertEquals("lisi", text(list.getAdapter().getView(1, null, list), R.id.user_name_text));
    }

    @Test
    public void noMoreEvaluationsAfterTheTenth() {
        for (int i = 0; i < 10; i++) {
            ProvidersEndpoints.addEvaluation(backend, "GP003", "zhangsan", 7, "", "2026-12-0" + (i % 9 + 1) + " 09:00:00");
        }
        putPref("username", "zhangsan");
        MyEvalueteActivity a = Robolectric.buildActivity(MyEvalueteActivity.class).setup().get();
        ListView list = a.findViewById(R.id.evaluate_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("已评价10次", text(item, R.id.eveluate_count_text));
        assertEquals(View.GONE, item.findViewById(R.id.eveluate_again_text).getVisibility());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        for (int i = 1; i <= 25; i++) {
            ProvidersEndpoints.addEvaluation(backend, "GP004", "user" + i, 8, "", "2026-11-" + (10 + i % 20) + " 08:00:00");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherEvalueteActivity.class);
        intent.putExtra("gpCode", "GP004");
        OtherEvalueteActivity a = Robolectric.buildActivity(OtherEvalueteActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.evaluate_list);
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("共25条评价", text(a.getWindow().getDecorView(), R.id.evaluate_count_text));

        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = a.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 300, 0));
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertEquals("user5", text(list.getAdapter().getView(20, null, list), R.id.user_name_text));
    }
}
