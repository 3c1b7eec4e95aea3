/*
 * Shows province names in item_place_2 rows and marks the row whose position equals seletItem with
 * the im_select image; setSeletItem stores a new position and refreshes the list.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.place.Province;

public class ProvinceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<Province> mylist;
    /**
     * This initial value matches no position unless the list has more than 10000 entries, so no
     * row starts marked.
     */
    private int seletItem = 10000;

    public ProvinceAdapter(ArrayList<Province> arrayList, Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mylist = arrayList;
    }

    public int getSeletItem() {
        return this.seletItem;
    }

    public void setSeletItem(int seletItem) {
        this.seletItem = seletItem;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.mylist.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Every call inflates a fresh row and ignores the recycled view, so only the selected row
        // is changed and the others keep the layout's own visibility for im_select.
        view = this.mInflater.inflate(R.layout.item_place_2, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_place_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.im_select);
        textView.setText(this.mylist.get(position).getName());
        if (this.seletItem == position) {
            imageView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
