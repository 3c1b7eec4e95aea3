/*
 * Shows a list of TicketHisModel history entries in one TextView per row. An entry flagged by
 * isDeleteHis shows the clear-history label with its icon; any other shows the route and dates.
 */
package zhx.application.adapter.ticket;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.TicketHisModel;
import zhx.application.util.DateUtil;

/**
 * ticket 历史记录adapter
 */
public class TicketHisAdapter extends BaseQuickAdapter<TicketHisModel, BaseViewHolder> {


    public TicketHisAdapter(List<TicketHisModel> data) {
        super(R.layout.item_ticket_his,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketHisModel item) {
        TextView view = helper.getView(R.id.tv_history);
        if(item.isDeleteHis()){
            view.setText("清除历史");
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_his_delete,0,0,0);
        }else{
            // The icon is cleared explicitly because rows are reused, and a row that last showed
            // the clear entry would keep its icon.
            view.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // Example: departure A, arrival B, departure date yyyy-MM-dd becomes "A-B MM-dd"; a
            // round trip then appends the return MM-dd with the 去 and 返 markers.
            String text = item.getDept() + "-" + item.getArri() + " " + DateUtil.formatStrigToString(item.getDeptDate(), "yyyy-MM-dd", "MM-dd");
            if(item.getGoBackLine()){
                text += "去 "+DateUtil.formatStrigToString(item.getRtnDate(), "yyyy-MM-dd", "MM-dd")+"返";
            }
            view.setText(text);
        }
    }
}
