/*
 * Shows a bank list in which any entry whose bank name is a single character acts as an index
 * header: it gets its own layout and is disabled for clicks, while every other entry is a normal
 * selectable row.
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
import zhx.application.bean.Bank;

public class SelectBankAdapter extends BaseAdapter {

  private Context context;
  private List<Bank> list;
  private ViewHolder viewHolder;

  public SelectBankAdapter(Context context,List<Bank> list) {
    this.context = context;
    this.list = list;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public boolean isEnabled(int position) {
    // Taps on a single-letter header therefore do nothing; every other row keeps BaseAdapter's
    // default of enabled.
    if (list.get(position).getBankName().length() == 1) {
      return false;
    }else {
      return super.isEnabled(position);
    }

  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    String item  = list.get(position).getBankName();

    // Each call inflates a new view and holder without reusing convertView, so a header row never
    // receives a recycled item layout or the reverse; the viewHolder field only ever holds the
    // latest row's holder.
    viewHolder = new ViewHolder();
    if(item.length()==1) {
      convertView = LayoutInflater.from(context).inflate(R.layout.select_bank, null);
      viewHolder.indexTv = (TextView) convertView.findViewById(R.id.indexTv);
    }else {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_select_bank, null);
      viewHolder.itemTv = (TextView) convertView.findViewById(R.id.itemTv);
    }

    if(item.length()==1) {
      viewHolder.indexTv.setText(list.get(position).getBankName());
    }else{
      viewHolder.itemTv.setText(list.get(position).getBankName());
    }


    return convertView;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  private class ViewHolder {
    private TextView indexTv;
    private TextView itemTv;
  }

}
