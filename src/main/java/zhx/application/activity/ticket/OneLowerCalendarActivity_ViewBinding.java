package zhx.application.activity.ticket;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import zhx.application.R;
import zhx.application.common.calendar.indicator.WeekView;

public class OneLowerCalendarActivity_ViewBinding implements Unbinder {
  private OneLowerCalendarActivity target;

  private View view_iv_back;

  public OneLowerCalendarActivity_ViewBinding(OneLowerCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLowerCalendarActivity_ViewBinding(final OneLowerCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.rg_lower_calendar = Utils.findRequiredViewAsType(source, R.id.rg_lower_calendar, "field 'rg_lower_calendar'", RadioGroup.class);
    target.rb_lower_calendar = Utils.findRequiredViewAsType(source, R.id.rb_lower_calendar, "field 'rb_lower_calendar'", RadioButton.class);
    target.rb_price_trend = Utils.findRequiredViewAsType(source, R.id.rb_price_trend, "field 'rb_price_trend'", RadioButton.class);
    target.tv_week_view = Utils.findRequiredViewAsType(source, R.id.tv_week_view, "field 'tv_week_view'", WeekView.class);
    target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
    target.view_bar_chart = Utils.findRequiredViewAsType(source, R.id.view_bar_chart, "field 'view_bar_chart'", BarChart.class);
    target.tv_date_current = Utils.findRequiredViewAsType(source, R.id.tv_date_current, "field 'tv_date_current'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLowerCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_lower_calendar = null;
    target.rb_lower_calendar = null;
    target.rb_price_trend = null;
    target.tv_week_view = null;
    target.recyler_view_calendar = null;
    target.view_bar_chart = null;
    target.tv_date_current = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
