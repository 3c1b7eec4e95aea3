/*
 * Lists the chosen passengers with their ID number and Chinese name, each row with a delete icon.
 * A delete removes the passenger from the list passed in, which the caller shares by reference,
 * posts an empty Passenger on the default EventBus as a change signal, and redraws the list.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zhx.application.R;
import zhx.application.bean.passenger.Passenger;

public class EditPassengerAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<Passenger> mList;

    public EditPassengerAdapter(Context context, List<Passenger> list){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Child views are inflated and cached only when no recycled row is offered.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_edit_passenger, null);
            holder.number = (TextView) convertView
                    .findViewById(R.id.item_tv_passenger_num);
            holder.name = (TextView) convertView
                    .findViewById(R.id.item_tv_passenger_name);
            holder.delete = (ImageView) convertView
                    .findViewById(R.id.iv_delete_passenger);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示乘机人信息
        Passenger bean = mList.get(position);
        holder.number.setText(bean.getIdNumber());
        // Surname and given name are joined with no separator.
        holder.name.setText(bean.getSurnameZh()+bean.getGivennameZh());
        //删除乘机人
        holder.delete.setOnClickListener(new View.OnClickListener() {
            // position was captured at bind time; notifyDataSetChanged rebinds every row, so after
            // a removal each listener holds the shifted position.
            public void onClick(View v) {
                mList.remove(position);
                // Subscribers receive a blank Passenger, not the removed one, so they learn only
                // that the list changed.
                EventBus.getDefault().post(new Passenger());
                EditPassengerAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public TextView number;
        public ImageView delete;

    }
}
