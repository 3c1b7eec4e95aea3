package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zhx.application.R;

/**
 * 一条评价所选的标签
 */
public class GridEvaluateItemAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final String[] mTags;

    public GridEvaluateItemAdapter(Context context, String[] tags) {
        mInflater = LayoutInflater.from(context);
        mTags = tags;
    }

    @Override
    public int getCount() {
        return mTags == null ? 0 : mTags.length;
    }

    @Override
    public Object getItem(int position) {
        return mTags[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_grid_evaluate, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.evaluate_tag_text)).setText(mTags[position]);
        return convertView;
    }
}
