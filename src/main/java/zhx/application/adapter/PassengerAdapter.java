/*
 * Binds a list of Passenger objects to item_passenger rows. Each row shows a possibly shortened
 * Chinese full name, a masked contact number, and an ID line made of a type label plus a number
 * formatted by StringUtil. The caller owns the list, and setMylist only swaps the reference, so
 * the caller must call notifyDataSetChanged afterwards for the change to appear. getView reuses
 * rows through the ViewHolder stored in each view's tag.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.passenger.Passenger;
import zhx.application.util.CommonUtil;
import zhx.application.util.StringUtil;

public class PassengerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Passenger> mylist;

    public PassengerAdapter(Activity activity, ArrayList<Passenger> mylist) {
        this.mInflater = LayoutInflater.from(activity);
        this.mylist = mylist;
    }

    public void setMylist(ArrayList<Passenger> mylist) {
        this.mylist = mylist;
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
        TextView textView;
        ViewHolder viewHolder;
        String idTypeName = "";
        String name = null;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only once per inflated row.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.mInflater.inflate(R.layout.item_passenger, null);
            viewHolder.number = (TextView) view.findViewById(R.id.tv_item_number);
            viewHolder.name = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.ID = (TextView) view.findViewById(R.id.tv_item_ID);
            viewHolder.edit = (ImageView) view.findViewById(R.id.im_message_go);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Example: "13812345678" becomes "138****5678"; a null contact or one shorter than 7
        // characters shows an empty string.
        String contact = this.mylist.get(position).getContact();
        // Mask the middle of the contact number, keeping the first 3 and last 4 characters
        String maskedContact = contact != null && contact.length() >= 7
                ? contact.substring(0, 3) + "****" + contact.substring(contact.length() - 4, contact.length()) : "";
        String fullName = this.mylist.get(position).getSurnameZh() + this.mylist.get(position).getGivennameZh();
        // Names longer than 6 characters go through CommonUtil.subString with a limit of 20 and
        // get "..." appended; if that throws, name stays null and the name view shows no text.
        if (fullName.length() > 6) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(CommonUtil.subString(fullName, 20));
                stringBuilder.append("...");
                name = stringBuilder.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            name = fullName;
        }
        textView = viewHolder.name;
        textView.setText(name);
        textView = viewHolder.number;
        textView.setText(maskedContact);
        // Only the codes "sfz" and "hz" get a label, 身份证 (ID card) and 护照 (passport); any other
        // type leaves idTypeName empty, so the line starts with a single space before the number.
        if ("sfz".equals(this.mylist.get(position).getIdType())) {
            idTypeName = "身份证";
        } else if ("hz".equals(this.mylist.get(position).getIdType())) {
            idTypeName = "护照";
        }
        textView = viewHolder.ID;
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(idTypeName + " ");
        stringBuilder2.append(StringUtil.getIdNumberStr(this.mylist.get(position).getIdType(), this.mylist.get(position).getIdNumber()));
        textView.setText(stringBuilder2.toString());
        return view;
    }

    class ViewHolder {
        public TextView ID;
        public ImageView edit;
        public String id;
        public TextView name;
        public TextView number;
    }
}
