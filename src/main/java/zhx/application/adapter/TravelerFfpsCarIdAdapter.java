package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.appupdate.FfpInfo;

/**
 * 常客卡卡种列表
 */
public class TravelerFfpsCarIdAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<FfpInfo> mylist;

    public TravelerFfpsCarIdAdapter(Context context, ArrayList<FfpInfo> mylist) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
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
            convertView = mInflater.inflate(R.layout.item_select_province, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_place_name)).setText(mylist.get(position).getName());
        return convertView;
    }
}
