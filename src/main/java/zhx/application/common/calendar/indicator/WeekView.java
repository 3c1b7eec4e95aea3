package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import zhx.application.R;

/**
 * 日历顶部的星期栏（周日开头，周末红色）
 */
public class WeekView extends LinearLayout {

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] weeks = context.getResources().getStringArray(R.array.calendar_week_days);
        for (int i = 0; i < weeks.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(weeks[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setTextColor(i == 0 || i == weeks.length - 1
                    ? ContextCompat.getColor(context, R.color.color_week_red) : Color.DKGRAY);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
