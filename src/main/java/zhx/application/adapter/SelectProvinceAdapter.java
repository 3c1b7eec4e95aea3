/*
 * Lists region names in a selectable column. The row whose position equals seletItem gets dark
 * text on white, and the rest are drawn gray on a light background. setSeletItem and updateList
 * each redraw the list after changing state.
 */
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

public class SelectProvinceAdapter extends BaseAdapter {

    /**
     * Position of the highlighted row; a row is highlighted only when its position equals this
     * value.
     */
    private int seletItem = 10000;
    private LayoutInflater mInflater;
    private List<ServiceCityListBean.CityListBean> mylist;

    public SelectProvinceAdapter(List<ServiceCityListBean.CityListBean> mylist, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    public void setSeletItem(int seletItem) {
        this.seletItem = seletItem;
        notifyDataSetChanged();
    }

    public void updateList(List<ServiceCityListBean.CityListBean> mylist){
        this.mylist=mylist;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list shows as empty.
        return mylist == null ? 0 : mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row's
        // colors are set from scratch.
        convertView = mInflater.inflate(R.layout.item_select_province, null);
        TextView tv_place_name = (TextView) convertView.findViewById(R.id.tv_place_name);
        tv_place_name.setText(mylist.get(position).getRegionName());
        if (seletItem == position) {
            tv_place_name.setTextColor(convertView.getResources().getColor(R.color.color_333333));
            tv_place_name.setBackgroundResource(R.color.white);
        } else {
            tv_place_name.setTextColor(convertView.getResources().getColor(R.color.color_999999));
            tv_place_name.setBackgroundResource(R.color.light_bg);
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
