/*
 * Base for RecyclerView adapters that hold a typed item list and a Context; subclasses create and
 * bind the rows, and the row count comes from the list.
 */
package zhx.application.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter {
    protected List<T> mDatas;
    protected Context mContext;

    public BaseRvAdapter(Context mContext) {
        this(mContext, new ArrayList<T>());
    }

    public BaseRvAdapter(Context mContext, List<T> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Swaps in the given list as is and redraws all rows.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }
}
