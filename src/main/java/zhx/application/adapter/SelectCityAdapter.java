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
 * 所选省份下的城市
 */
public class SelectCityAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ServiceCityListBean.CityBean> mylist;

    public SelectCityAdapter(List<ServiceCityListBean.CityBean> mylist, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    public void updateList(List<ServiceCityListBean.CityBean> mylist) {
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
            convertView = mInflater.inflate(R.layout.item_select_city, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_place_name)).setText(mylist.get(position).getRegionName());
        return convertView;
    }
}
