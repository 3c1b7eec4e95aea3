package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.serviceproviders.ServiceCityListBean;

/**
 * 热门城市
 */
public class ServiceHotCityAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ServiceCityListBean.HotBean> mylist;

    public ServiceHotCityAdapter(Context context, List<ServiceCityListBean.HotBean> mylist) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    public void updateList(List<ServiceCityListBean.HotBean> mylist) {
        this.mylist = mylist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mylist == null ? 0 : mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hot_city, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_hot_city)).setText(mylist.get(position).getCity());
        return convertView;
    }
}
