/*
 * Lists saved postal addresses with the recipient name, mobile number and a shortened address
 * line, and opens an edit screen from each row's edit icon. The hosting Activity is kept so the
 * edit screen can be started for a result with request code 2, which comes back to that Activity.
 * A separate private path shows a non-cancelable confirm dialog and, on confirmation, sends a
 * DELETE request built from deletePostAddressRequest and removes the row from mylist. Rows are
 * recycled through a ViewHolder stored in the view's tag.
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

public class SelectAddrAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<PostAddre> mylist;
	private Activity context;
	private static final int SUBACTIVITY1 = 2;
	private Dialog dialog;
	private DeletePostAddressRequest deletePostAddressRequest;

	public SelectAddrAdapter(Activity context, ArrayList<PostAddre> mylist) {
		super();
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.mylist = mylist;
	}

	/**
	 * Only swaps the list reference; the caller has to call notifyDataSetChanged itself for the
	 * list to redraw with the new data.
	 */
	public void setMylist(ArrayList<PostAddre> mylist) {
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
	public View getView(final int myposition, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_site, null);

			holder.number = (TextView) convertView.findViewById(R.id.tv_item_number);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.postAddres = (TextView) convertView.findViewById(R.id.tv_item_address);
			holder.edit = (ImageView) convertView.findViewById(R.id.im_message_go);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String pName = null;
		String res;
		// With an area the line reads city, area, street address; without one it falls back to
		// province, city, street address.
		if (mylist.get(myposition).getArea() != null) {
			res = mylist.get(myposition).getCity() + mylist.get(myposition).getArea() + mylist.get(myposition).getAddress();
		} else {
			res = mylist.get(myposition).getProvince() + mylist.get(myposition).getCity() + mylist.get(myposition).getAddress();
		}
		if (res != null) {
			// Addresses over 15 characters are cut by CommonUtil.subString with a limit of 46 and
			// get "..." appended; if that throws UnsupportedEncodingException, res is set to null.
			if (res.length() > 15) {
				try {
					res = CommonUtil.subString(res, 46) + "...";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					res = null;
				}
			}
		} else {
			res = "";
		}
		String pNam = mylist.get(myposition).getName();
		// Names over 6 characters are likewise cut with a limit of 20 plus "..."; if that throws,
		// pName stays null.
		if (pNam.length() > 6) {
			try {
				pName = CommonUtil.subString(pNam, 20) + "...";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else
			pName = pNam;
		holder.name.setText(pName);
		holder.number.setText(mylist.get(myposition).getMobile());
		holder.postAddres.setText(res);
		holder.edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The whole PostAddre is passed as a Serializable under "postAddre" alongside its
				// id, name, mobile, street address, post code and update time as separate extras;
				// starting with SUBACTIVITY1 routes the result to the hosting Activity's
				// onActivityResult.
				Intent intent = new Intent(context, EditPostAddressActivity.class);
				intent.setClass(context, EditPostAddressActivity.class);
				Bundle mClassNameBundle = new Bundle();
				mClassNameBundle.putSerializable("postAddre", mylist.get(myposition));
				intent.putExtras(mClassNameBundle);
				intent.putExtra("id", mylist.get(myposition).getId());
				intent.putExtra("name", mylist.get(myposition).getName());
				intent.putExtra("telePhone", mylist.get(myposition).getMobile());
				intent.putExtra("address", mylist.get(myposition).getAddress());
				intent.putExtra("postCode", mylist.get(myposition).getPostCode());
				intent.putExtra("lastUpdateTime", mylist.get(myposition).getUpdateTime());
				context.startActivityForResult(intent, SUBACTIVITY1);
			}
		});

		return convertView;
	}

	/**
	 * 请求网络删除邮寄地址信息
	 */
	private void deletedPostAddressHttp(DeletePostAddressRequest deletePostAddressRequest) {

		// Both tokens come from shared preferences with null as the default and are sent as
		// headers; the request object is serialized to JSON with Gson and sent as the body of a
		// DELETE to GlobalConstants.POST_ADDRESS.
		String url = GlobalConstants.POST_ADDRESS;
		String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", null);
		String accessToken = SharedPrefUtils.getString(context, "AccessToken", null);
		String json = new com.google.gson.Gson().toJson(deletePostAddressRequest);// 根据请求数据转json
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(mediaType, json);
		OkHttpUtils.delete().url(url).addHeader("DeviceToken", deviceToken).addHeader("AccessToken", accessToken).requestBody(requestBody).build()
				.execute(new BeanCallBack<PostAddressResponse>() {

					@Override
					public void onError(Call call, Exception e) {
						// The exception message is parsed as ErrorMessage JSON: a parsed object
						// shows its message, a null result shows the raw message, and a parse
						// failure falls back to a generic network error toast.
						try {
							String data = e.getMessage();
							ErrorMessage errorMessage = new com.google.gson.Gson().fromJson(data, ErrorMessage.class);
							if (errorMessage != null) {
								ToastUtil.showLong(context, errorMessage.getMessage());
							} else {
								ToastUtil.showLong(context, "网络连接失败，" + data);
							}
						} catch (Exception e1) {
							ToastUtil.showLong(context, "网络连接失败,，请连接网络！");
						}

					}

					@Override
					public void onResponse(PostAddressResponse response) {
						// Any non-null response counts as success; a null body is reported as no
						// address data found.
						if (response != null) {// 有数据
							ToastUtil.showShort(context, "删除邮寄地址成功！");
						} else {
							ToastUtil.showShort(context, "未查到邮寄地址数据");
						}

					}

				});

	}

	private RelativeLayout show(int resid) {
		RelativeLayout personalPaymengLayout = (RelativeLayout) LayoutInflater.from(context).inflate(resid, null);
		AlertDialog.Builder cardNumberDialog = new AlertDialog.Builder(context);
		dialog = cardNumberDialog.create();
		// Back presses and outside taps cannot close the dialog, so only the layout's buttons
		// dismiss it through the dialog field.
		dialog.setCancelable(false);
		dialog.show();
		// 这句话至关重要，一定要写在showing之后
		dialog.getWindow().setContentView(personalPaymengLayout);
		return personalPaymengLayout;
	}

	private void showDialog(final int position) {
		RelativeLayout relativeLayout = show(R.layout.dialog_delete);
		Button bt_yes = (Button) relativeLayout.findViewById(R.id.dialog_ok);
		Button bt_cancel = (Button) relativeLayout.findViewById(R.id.dialog_cancel);

		bt_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row is removed from mylist and the list refreshed right after the request is
				// issued; this does not depend on whether the server call later succeeds or fails.
				dialog.dismiss();
				deletedPostAddressHttp(deletePostAddressRequest);
				mylist.remove(position);
				notifyDataSetChanged();
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	class ViewHolder {
		public String id;
		public ImageView edit;
		public TextView name;
		public TextView number;
		public TextView postAddres;
	}

}
