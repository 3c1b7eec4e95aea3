/*
 * Lists provinces as rows of names and marks one chosen row. The selected index lives in
 * seletItem; setSeletItem stores it and calls notifyDataSetChanged, so the next getView pass draws
 * the tick icon, white background and dark text only on the row whose position matches.
 */
package zhx.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.place.Province;

public class ProvinceAddressAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private ArrayList<Province> mylist;
    private Context context;
    /**
     * Starts at 10000, so for any list of up to 10000 provinces no row matches and nothing is
     * highlighted until setSeletItem is called.
     */
    private int seletItem = 10000;

    public ProvinceAddressAdapter(ArrayList<Province> mylist, Context context) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }


    public int getSeletItem() {
        return seletItem;
    }

    public void setSeletItem(int seletItem) {
        this.seletItem = seletItem;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call rather than reusing convertView, so rows that are
        // not selected always show the layout's default look and no earlier styling has to be
        // undone.
        convertView = mInflater.inflate(R.layout.item_place_add_address, null);

        LinearLayout tv_place_ly = (LinearLayout) convertView.findViewById(R.id.tv_place_ly);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_place_name);
        ImageView im_select = (ImageView) convertView.findViewById(R.id.im_select);

        tv_name.setText(mylist.get(position).getName());

        if (seletItem == position) {
            im_select.setVisibility(View.VISIBLE);
            tv_place_ly.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_name.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

}
