/*
 * Exposes the calendar's day cells to accessibility services as virtual views in a seven-column
 * grid, where each virtual view id is the index into forView.mItems. Cell size comes from the
 * bound BaseHelpr as item size plus offset. Descriptions and clickability come from its
 * getTalkBackString and isCanSelectDate. Days outside the current month get an empty description.
 * Until bindHelper is called, every touch maps to id 0 and nodes get empty bounds.
 */
package zhx.application.common.calendar.indicator;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

import zhx.application.bean.calendar.CalendarModel;

public class MyExploreByTouchHelper extends ExploreByTouchHelper {

    private BaseAirCalendarView<?> forView;
    private BaseHelpr helper;

    public MyExploreByTouchHelper(BaseAirCalendarView forView) {
        super(forView);
        this.forView = forView;
    }

    public void bindHelper(BaseHelpr helper) {
        this.helper = helper;
    }

    /**
     * Example: item width 40, height 40, offset 5 and a touch at (100, 95) give column 100/45 = 2
     * and row 95/45 = 2. The index is therefore 2 + 14 = 16.
     */
    @Override
    protected int getVirtualViewAt(float x, float y) {
        // With no helper or no items, every point maps to id 0.
        if (helper == null || forView.mItems == null)
            return 0;
        int daysPerWeek = 7;
        int column = (int) x / (helper.getItemWidth() + helper.getOffset());
        // Touches past the seventh column are clamped into the last column.
        if (column >= 7) {
            column = daysPerWeek - 1;
        }
        int rowStart = ((int) y / (helper.getItemHeight() + helper.getOffset())) * daysPerWeek;
        int currentIndex = column + rowStart;
        // An index outside mItems returns -1, which ExploreByTouchHelper treats as the host view.
        if (currentIndex < 0 || currentIndex >= forView.mItems.size())
            return -1;
        else
            return currentIndex;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        if (forView.mItems == null)
            return;
        // Ids run from 0 up to size minus preDiff minus mNextDiff, so that many cells are left off
        // the end. No ids are added when the difference is zero or negative.
        for (int i = 0; i < forView.mItems.size() - forView.preDiff - forView.mNextDiff; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        event.setContentDescription(getItemDescription(virtualViewId));
    }

    private CharSequence getItemDescription(int virtualViewId) {
        // Id -1, a missing helper or items, and days outside the current month all yield an empty
        // description.
        if (-1 == virtualViewId) {
            return "";
        } else if (helper == null || forView.mItems == null || forView.mItems.size() < virtualViewId) {
            return "";
        } else {
            CalendarModel model = forView.mItems.get(virtualViewId);
            if (!model.isCurrentMonth()) {
                return "";
            }
            return helper.getTalkBackString(model);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        if (helper == null) {
            node.setContentDescription("");
            node.setBoundsInParent(new Rect());
            return;
        }
        int itemWidth = helper.getItemWidth() + helper.getOffset();
        int itemHeight = helper.getItemHeight() + helper.getOffset();
        // Ids map back to cells by id % 7 and id / 7, mirroring getVirtualViewAt, and each rect is
        // shifted down by one offset. Example: id 16 with 40-pixel items and offset 5 gives column
        // 2, row 2 and bounds (90, 95, 135, 140).
        final int x = virtualViewId % 7;
        final int y = virtualViewId / 7;
        Rect cellBounds = new Rect(x * itemWidth, y * itemHeight + helper.getOffset(), (x + 1) * itemWidth, (y + 1) * itemHeight + helper.getOffset());
        //父容器里的绝对位置
        node.setBoundsInParent(cellBounds);

        if (helper == null || forView.mItems == null || forView.mItems.size() < virtualViewId) {
        } else {
            CalendarModel model = forView.mItems.get(virtualViewId);
            if (!model.isCurrentMonth()) {
                node.setContentDescription("");
                return;
            }
            node.setContentDescription(helper.getTalkBackString(model));
            // Only selectable days advertise ACTION_CLICK.
            if (helper.isCanSelectDate(model)) {
                node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            }
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Every action reports not handled.
        return false;
    }
}
