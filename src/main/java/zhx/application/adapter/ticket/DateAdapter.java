/*
 * Binds a list of TicketCalendarModel entries to a RecyclerView, one TextView cell per entry,
 * showing the date's month-day part above its weekday as HTML-styled text. The isSelect code of
 * each entry picks the text styling and the background colour, and weekend days get red text
 * unless selected. A click on a cell passes the bound position to the listener set through
 * setOnItemClickListener. reflushView swaps the whole list and redraws every cell.
 */
package zhx.application.adapter.ticket;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.TicketCalendarModel;
import zhx.application.util.DateUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {
    /**
     * Public and assigned by the constructor and reflushView; getItemCount calls size() on it, so
     * it must not be null while the adapter is attached.
     */
    public List<TicketCalendarModel> datas = null;
    private Context context;

    /**
     * 日期适配器
     *
     * @param datas
     */
    public DateAdapter(List<TicketCalendarModel> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * 刷新界面
     *
     * @param dateList
     */
    public void reflushView(List<TicketCalendarModel> dateList) {
        // Stores the caller's list reference as is; notifyDataSetChanged then rebinds every
        // visible cell.
        datas = dateList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the item take layout params from the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lower_calendar_lefttop, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        TicketCalendarModel item = datas.get(i);
        String date = MapUtils.getObject(item.date);
        String isSelect = MapUtils.getObject(item.isSelect);
        // The weekday is worked out from the full date string before it is shortened below.
        String dateWeek = DateUtils.getWhatDayWeek(date, context.getResources());
        // The length check keeps substring(5) in range; for a yyyy-MM-dd value it drops the year
        // and dash and leaves the MM-dd part.
        if (!TextUtils.isEmpty(date) && date.length() >= 5) {
            date = date.substring(5);
        }

        // The selected case (isSelect "1") wins over weekend red: a selected Saturday gets bold
        // blue on both lines, not red.
        if ((context.getString(R.string.w_saturday_string).equals(dateWeek) || context.getString(R.string.w_sunday_string).equals(dateWeek))
                && !"1".equals(isSelect)) {
            date = date + "<br><font color='#DF3736'>" + dateWeek + "</font>";
        } else if ("1".equals(isSelect)) {
            date = "<b><font color='#3281EE'>" + date + "<br>" + dateWeek + "</font></b>";
        } else {
            date = date + "<br>" + dateWeek;
        }
        viewHolder.mTextView.setText(Html.fromHtml(date));
        // Background follows the same code: "4" gets the underline colour, "1" light blue, any
        // other value white; text styling for "4" comes from the weekend or plain branch above.
        if ("4".equals(isSelect)) {
            viewHolder.mTextView.setBackgroundResource(R.color.under_line_color);
        } else if ("1".equals(isSelect)) {
            viewHolder.mTextView.setBackgroundResource(R.color.color_blue_light);
        } else {
            viewHolder.mTextView.setBackgroundResource(R.color.white);
        }
        // The listener is read when the click happens, so one set after binding still receives it;
        // the position is the one captured at bind time, and any exception from the listener is
        // caught and dropped.
        viewHolder.mTextView.setOnClickListener(v->{
            try {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(i);
                }
            }catch (Exception e){

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            // The cell's date text goes into the view with id tv_price.
            mTextView = view.findViewById(R.id.tv_price);
        }
    }

    /**
     * 条目点击事件
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
