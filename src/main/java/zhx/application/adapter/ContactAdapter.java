/*
 * Fills a ListView with contacts, one row per entry in the given list, showing a possibly
 * shortened name and the phone number. Row views are recycled through a ViewHolder kept in each
 * view's tag. Tapping a row's edit icon starts EditContactActivity for a result and passes that
 * contact's fields as extras, so the hosting Activity gets the outcome with request code 1.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zhx.application.R;
import zhx.application.activity.EditContactActivity;
import zhx.application.bean.Contact;
import zhx.application.util.CommonUtil;

public class ContactAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Contact> mylist;
    /**
     * Request code for startActivityForResult; the host Activity's onActivityResult receives it
     * when the edit screen returns.
     */
    private static final int SUBACTIVITY1 = 1;
    private Activity context;

    public ContactAdapter(Activity context,
                          ArrayList<Contact> mylist) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(context); // 这个是实现XML元素和代码类关联必需的语句
        this.mylist = mylist;
    }

    /**
     * Only replaces the reference; rows redraw once the caller invokes notifyDataSetChanged.
     */
    public void setMylist(ArrayList<Contact> mylist) {
        this.mylist = mylist;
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
    public View getView(final int myposition, View convertView,
                        ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means no recycled row was offered, so one is inflated and its child
        // views are cached in a holder; otherwise the holder is taken from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_relation, null); // 根据自定义的Item布局加载布局
            holder.number = (TextView) convertView
                    .findViewById(R.id.tv_item_number);
            holder.name = (TextView) convertView
                    .findViewById(R.id.tv_item_name);
            holder.edit = (ImageView) convertView
                    .findViewById(R.id.im_message_go);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        String name = mylist.get(myposition).getName();
        String subName = null;
        // Names longer than 6 characters are passed to CommonUtil.subString with 20 and get an
        // ellipsis; if that throws, subName stays null and the name field is set from null.
        if (name.length() > 6) {
            try {
                subName = CommonUtil.subString(name, 20) + "...";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            subName = name;
        }
        holder.name.setText(subName);
        holder.number.setText(mylist.get(myposition).getTelePhone());
        // A new listener is set on each bind so a recycled view acts on its current position, and
        // the contact is read from mylist when the icon is tapped.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        EditContactActivity.class);
                intent.putExtra("id", mylist.get(myposition).getId());
                intent.putExtra("name", mylist.get(myposition).getName());
                intent.putExtra("telePhone", mylist.get(myposition)
                        .getTelePhone());
                intent.putExtra("email", mylist.get(myposition).getEmail());
                intent.putExtra("Phone_one", mylist.get(myposition).getPhone_one());
                intent.putExtra("lastUpdateTime", mylist.get(myposition).getUpdateTime());
                context.startActivityForResult(intent, SUBACTIVITY1);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public TextView number;
        public ImageView edit;
        public String id;

    }
}
