/*
 * Shows postal addresses (PostAddre) in item_site_new rows and lets the user edit or delete them.
 * Tapping a row's edit icon starts EditPostAddressActivity for a result, with the address's fields
 * as extras. Deletion runs through a confirmation dialog built by show and showDialog. Confirming
 * sends an HTTP DELETE with the deletePostAddressRequest field as JSON body and removes the row
 * locally at once, while DeleteCallBack reports the server outcome only as a toast. The dialog
 * field is shared between show and the two dialog button listeners.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.activity.EditPostAddressActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.DeletePostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class PostAddrAdapter extends BaseAdapter {
    /**
     * Request-code value 2; EditClickListener passes the same literal 2 to startActivityForResult,
     * so the result reaches the host activity's onActivityResult with that code.
     */
    private static final int SUBACTIVITY1 = 2;
    private Activity context;
    private DeletePostAddressRequest deletePostAddressRequest;
    private Dialog dialog;
    private LayoutInflater mInflater;
    private ArrayList<PostAddre> mylist;

    class DeleteConfirmClickListener implements View.OnClickListener {
        private final int position;

        DeleteConfirmClickListener(int position) {
            this.position = position;
        }

        public void onClick(View view) {
            PostAddrAdapter.this.dialog.dismiss();
            // The row is removed locally right after the request is queued, without waiting for
            // DeleteCallBack, which only toasts the outcome.
            PostAddrAdapter.this.deletedPostAddressHttp(PostAddrAdapter.this.deletePostAddressRequest);
            // ArrayList.remove(int) shifts later items down; notifyDataSetChanged rebinds every
            // visible row so each EditClickListener gets its new position.
            PostAddrAdapter.this.mylist.remove(this.position);
            PostAddrAdapter.this.notifyDataSetChanged();
        }
    }

    class DeleteCancelClickListener implements View.OnClickListener {
        DeleteCancelClickListener() {
        }

        public void onClick(View view) {
            PostAddrAdapter.this.dialog.dismiss();
        }
    }

    class EditClickListener implements View.OnClickListener {
        private final int myposition;

        EditClickListener(int myposition) {
            this.myposition = myposition;
        }

        public void onClick(View view) {
            Intent intent = new Intent(PostAddrAdapter.this.context, EditPostAddressActivity.class);
            intent.setClass(PostAddrAdapter.this.context, EditPostAddressActivity.class);
            Bundle bundle = new Bundle();
            // The whole PostAddre goes into the bundle under "postAddre" and its main fields are
            // also put as separate extras, so the edit screen can read either form.
            bundle.putSerializable("postAddre", PostAddrAdapter.this.mylist.get(this.myposition));
            intent.putExtras(bundle);
            intent.putExtra("id", PostAddrAdapter.this.mylist.get(this.myposition).getId());
            intent.putExtra("name", PostAddrAdapter.this.mylist.get(this.myposition).getName());
            intent.putExtra("telePhone", PostAddrAdapter.this.mylist.get(this.myposition).getMobile());
            intent.putExtra("address", PostAddrAdapter.this.mylist.get(this.myposition).getAddress());
            intent.putExtra("postCode", PostAddrAdapter.this.mylist.get(this.myposition).getPostCode());
            intent.putExtra("lastUpdateTime", PostAddrAdapter.this.mylist.get(this.myposition).getUpdateTime());
            PostAddrAdapter.this.context.startActivityForResult(intent, 2);
        }
    }

    class DeleteCallBack extends BeanCallBack<PostAddressResponse> {
        DeleteCallBack() {
        }

        /**
         * The exception message is tried as a JSON ErrorMessage. A parsed object gives the
         * server's message; a null result (for example from a null message) gives a
         * network-failure toast with the raw message; any parse exception gives a generic
         * network-failure toast.
         */
        public void onError(Call call, Exception e) {
            try {
                String message = e.getMessage();
                ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                if (errorMessage != null) {
                    ToastUtil.showLong(PostAddrAdapter.this.context, errorMessage.getMessage());
                } else {
                    ToastUtil.showLong(PostAddrAdapter.this.context, "网络连接失败，" + message);
                }
            } catch (Exception e2) {
                ToastUtil.showLong(PostAddrAdapter.this.context, "网络连接失败,，请连接网络！");
            }
        }

        /**
         * Success only shows a toast; the row was already removed when the user confirmed.
         */
        public void onResponse(PostAddressResponse postAddressResponse) {
            if (postAddressResponse != null) {
                ToastUtil.showShort(PostAddrAdapter.this.context, "删除邮寄地址成功！");
            } else {
                ToastUtil.showShort(PostAddrAdapter.this.context, "未查到邮寄地址数据");
            }
        }
    }

    public PostAddrAdapter(Activity activity, ArrayList<PostAddre> arrayList) {
        this.context = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mylist = arrayList;
    }

    public void setMylist(ArrayList<PostAddre> arrayList) {
        this.mylist = arrayList;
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

    public View getView(final int myposition, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        String address;
        StringBuilder stringBuilder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.mInflater.inflate(R.layout.item_site_new, null);
            viewHolder.number = (TextView) view.findViewById(R.id.tv_item_number);
            viewHolder.name = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.postAddres = (TextView) view.findViewById(R.id.tv_item_address);
            viewHolder.edit = (ImageView) view.findViewById(R.id.im_message_go);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // With an area the text is city + area + address; without one it is province + city +
        // address. Example: city "X", area "Y", address "Z" gives "XYZ".
        if (this.mylist.get(myposition).getArea() != null) {
            address = this.mylist.get(myposition).getCity();
            stringBuilder = new StringBuilder();
            stringBuilder.append(address);
            stringBuilder.append(this.mylist.get(myposition).getArea());
            stringBuilder.append(this.mylist.get(myposition).getAddress());
            address = stringBuilder.toString();
        } else {
            address = this.mylist.get(myposition).getProvince() + this.mylist.get(myposition).getCity() + this.mylist.get(myposition).getAddress();
        }
        // Addresses over 15 characters are passed to CommonUtil.subString with a limit of 46 and
        // get "..." appended; if that throws, address becomes null and the view shows no text.
        if (address != null && address.length() > 15) {
            try {
                stringBuilder = new StringBuilder();
                stringBuilder.append(CommonUtil.subString(address, 46));
                stringBuilder.append("...");
                address = stringBuilder.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                address = null;
            }
        }
        String name = this.mylist.get(myposition).getName();
        // Names over 6 characters are cut the same way with a limit of 20. getName must not return
        // null here, since length() is called on it.
        if (name.length() > 6) {
            try {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(CommonUtil.subString(name, 20));
                stringBuilder2.append("...");
                name = stringBuilder2.toString();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
                name = null;
            }
        }
        viewHolder.name.setText(name);
        viewHolder.number.setText(this.mylist.get(myposition).getMobile());
        viewHolder.postAddres.setText(address);
        // A new listener is set on every bind because a recycled row would otherwise keep the
        // position of the row it showed before.
        viewHolder.edit.setOnClickListener(new EditClickListener(myposition));
        return view;
    }

    /**
     * Reads DeviceToken and AccessToken from shared preferences (null when absent) and sends them
     * as headers. The request is serialized by Gson as a UTF-8 JSON body; the call is asynchronous
     * and its result arrives in DeleteCallBack.
     */
    private void deletedPostAddressHttp(DeletePostAddressRequest deletePostAddressRequest) {
        String url = GlobalConstants.POST_ADDRESS;
        String deviceToken = SharedPrefUtils.getString(this.context, "DeviceToken", null);
        String accessToken = SharedPrefUtils.getString(this.context, "AccessToken", null);
        String json = new Gson().toJson(deletePostAddressRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkHttpUtils.delete().url(url).addHeader("DeviceToken", deviceToken).addHeader("AccessToken", accessToken).requestBody(body).build().execute(new DeleteCallBack());
    }

    /**
     * Creates a non-cancelable AlertDialog, so the back key and outside taps do not close it, and
     * stores it in dialog for the listeners to dismiss. The content view is set on the window
     * after show() because AlertDialog installs its own layout when first shown and would replace
     * content set earlier.
     */
    private RelativeLayout show(int layoutId) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(layoutId, null);
        this.dialog = new AlertDialog.Builder(this.context).create();
        this.dialog.setCancelable(false);
        this.dialog.show();
        this.dialog.getWindow().setContentView(relativeLayout);
        return relativeLayout;
    }

    /**
     * Shows dialog_delete and wires its confirm and cancel buttons; the confirm listener keeps the
     * row position for removal.
     */
    private void showDialog(final int position) {
        RelativeLayout dialogView = show(R.layout.dialog_delete);
        Button okButton = (Button) dialogView.findViewById(R.id.dialog_ok);
        Button cancelButton = (Button) dialogView.findViewById(R.id.dialog_cancel);
        okButton.setOnClickListener(new DeleteConfirmClickListener(position));
        cancelButton.setOnClickListener(new DeleteCancelClickListener());
    }

    class ViewHolder {
        public ImageView edit;
        public String id;
        public TextView name;
        public TextView number;
        public TextView postAddres;
    }
}
