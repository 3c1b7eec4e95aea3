/*
 * Shows a list of saved passengers as checkable rows and validates each one before it can be
 * selected. getView recycles row views through ViewHolder and hands each row to bindData. bindData
 * paints the frequent-flyer status, wires the checkbox and edit icon, and shows the tip line when
 * checkPassenger finds a problem. The checked state lives on each Passenger object in the shared
 * list, so getCheckPassengers reads selections straight from that list. checkPassenger returns the
 * message of the first rule that fails, or null when the passenger passes every check.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.EditPassengerActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.util.CommonUtil;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;

/**
 * @Describe  乘机人adapter
 */
public class SelectPassengerAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Shared with the caller: checked flags are written onto these objects, and getCount assumes
	 * the list is not null.
	 */
	private ArrayList<Passenger> Passengers;
	/**
	 * Supplies the airline's frequent-flyer code that each passenger's cards are matched against.
	 */
	private PriceResponse priceResponse;

	public SelectPassengerAdapter (Context context, ArrayList<Passenger> Passengers, PriceResponse priceResponse){
		this.context = context;
		this.mInflater = LayoutInflater.from (context);
		this.Passengers = Passengers;
		this.priceResponse = priceResponse;
	}

	@Override
	public int getCount(){
		return Passengers.size ();
	}

	@Override
	public Object getItem(int position){
		return null;
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder viewHolder;
		// A new row inflates the layout once and caches its child views in a ViewHolder tag. A
		// recycled row reuses them, so bindData must reset every field it depends on.
		if (convertView == null){
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate (R.layout.item_select_passenger, null);
			viewHolder.cb_selected = (CheckBox) convertView.findViewById (R.id.cb_selected);
			viewHolder.tv_item_name = (TextView) convertView.findViewById (R.id.tv_item_name);
			viewHolder.tv_item_idnumber = (TextView) convertView.findViewById (R.id.tv_item_idnum);
			viewHolder.tv_item_tip = (TextView) convertView.findViewById (R.id.tv_item_tip);
			viewHolder.tv_item_status = (TextView) convertView.findViewById (R.id.tv_item_status);
			viewHolder.ll_commonCard = (LinearLayout) convertView.findViewById (R.id.select_wallet);
			viewHolder.iv_edit = (ImageView) convertView.findViewById (R.id.im_message_go);
			convertView.setTag (viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag ();
		}
		bindData (viewHolder, Passengers.get (position), position);
		return convertView;
	}


	/**
	 * @return 返回选择成功的乘机人列表
	 */
	public List<Passenger> getCheckPassengers(){
		// Builds a fresh list of the passengers whose checked flag is set, in list order. With
		// nothing checked it returns an empty list, never null.
		List<Passenger> passenger = new ArrayList<Passenger> ();
		if (Passengers.size () > 0){
			for (Passenger p : Passengers){
				if (p.isChecked ()){
					passenger.add (p);
				}
			}
		}
		return passenger;
	}

	private void bindData(final ViewHolder viewHolder, final Passenger passeger, final int myposition){
		// The status reads 有常客卡 in blue only when the airline has a non-empty frequent-flyer code
		// and one of the passenger's cards carries the same code. Every other case, including a
		// passenger with no cards, falls back to gray 无常客卡.
		if (priceResponse.getAirlineFfpInfo () != null && !TextUtils.isEmpty (priceResponse.getAirlineFfpInfo ().getFfpCode ())){
			if (passeger.getTravelerFfps () != null && passeger.getTravelerFfps ().size () > 0){
				// Each mismatching card sets the gray text, and the first match overwrites it and
				// stops the loop. With cards coded X and Y and the airline code Y, the row ends
				// blue.
				for (TravelerFfp travelerFfp : passeger.getTravelerFfps ()){
					if (!TextUtils.isEmpty (travelerFfp.getFfpCode ()) && travelerFfp.getFfpCode ().equals (priceResponse.getAirlineFfpInfo ().getFfpCode ())){
						viewHolder.tv_item_status.setTextColor (context.getResources ().getColor (R.color.light_blue));
						viewHolder.tv_item_status.setText ("有常客卡");
						break;
					} else {
						viewHolder.tv_item_status.setTextColor (context.getResources ().getColor (R.color.colorGray));
						viewHolder.tv_item_status.setText ("无常客卡");
					}
				}
			} else {
				viewHolder.tv_item_status.setTextColor (context.getResources ().getColor (R.color.colorGray));
				viewHolder.tv_item_status.setText ("无常客卡");
			}
		} else {
			viewHolder.tv_item_status.setTextColor (context.getResources ().getColor (R.color.colorGray));
			viewHolder.tv_item_status.setText ("无常客卡");
		}
		// The listener is replaced before the checkbox state is restored below, so the
		// programmatic setChecked reports to this row's passenger rather than to the one the
		// recycled view showed before.
		viewHolder.cb_selected.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
				// An incomplete passenger cannot be selected: the box is forced back off and the
				// first validation message is shown as a toast, leaving the passenger's flag
				// unchanged.
				String tip = checkPassenger(passeger);
				if (tip != null ){
					buttonView.setChecked (false);
					ToastUtil.showShort (context, tip);
				}else {
					if (isChecked){
						passeger.setChecked (true);
					} else {
						passeger.setChecked (false);
					}
				}
			}
		});

		if (passeger.isChecked ()){
			viewHolder.cb_selected.setChecked (true);
		} else {
			viewHolder.cb_selected.setChecked (false);
		}

		{
			if (!TextUtils.isEmpty (passeger.getSurnameZh ()) && !TextUtils.isEmpty (passeger.getGivennameZh ())){
				viewHolder.tv_item_name.setText (passeger.getSurnameZh () + passeger.getGivennameZh ());
			}
			if (!TextUtils.isEmpty (passeger.getIdNumber ())){
				String typeLabel = "";
				// Maps the ID type code to its label: sfz gives 身份证, hz gives 护照, and any other
				// code gives an empty label before the formatted number.
				typeLabel = "sfz".equals (passeger.getIdType ()) ? "身份证" : ("hz".equals (passeger.getIdType ()) ? "护照" : "");
				viewHolder.tv_item_idnumber.setText (typeLabel + " " + StringUtil.getIdNumberStr (passeger.getIdType (), passeger.getIdNumber ()));
			}
		}

		viewHolder.iv_edit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Opens the edit screen with the passenger at this row's position, sent as a
				// serializable extra. The context must be an Activity, since it is cast to start
				// the screen for a result with request code 1.
				Intent intent = new Intent(context,EditPassengerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable ("passenger", Passengers.get (myposition));
				intent.putExtras (bundle);
				((Activity)context).startActivityForResult(intent, 1);
			}
		});

			// The tip line is shown whenever the passenger fails validation, which is the same
			// case in which the checkbox refuses to stay checked.
			String tip = checkPassenger(passeger);
			if (tip == null){
				viewHolder.tv_item_tip.setVisibility(View.GONE);}else viewHolder.tv_item_tip.setVisibility(View.VISIBLE);

	}

	/**
	 * Caches one row's child views so getView looks them up only when it inflates a row.
	 */
	class ViewHolder{
		public CheckBox cb_selected;
		public TextView tv_item_name;
		public TextView tv_item_idnumber;
		public TextView tv_item_tip;
		public TextView tv_item_status;
		public LinearLayout ll_commonCard;
		public ImageView iv_edit;
	}

	//乘机人信息完整时返回null，否则返回提示信息
	public String checkPassenger(final Passenger passeger){
		// Rules run in a fixed order and the first failure is returned. The order is Chinese
		// names, a contact passing the phone format, a six-digit code (123456 passes, 12345
		// fails), ID type and number, then the type-specific checks.
		String tip = null;
		if (TextUtils.isEmpty (passeger.getSurnameZh ())){
			tip = "乘机人开卡姓不能为空";
			return tip;
		}
		if (TextUtils.isEmpty (passeger.getGivennameZh ())){
			tip = "乘机人开卡名不能为空";
			return tip;
		}
		if (TextUtils.isEmpty (passeger.getContact ())){
			tip = "联系方式不能为空";
			return tip;
		}
		if (!CommonUtil.phoneNumberFormat (passeger.getContact ())){
			tip = "请输入正确的联系方式";
			return tip;
		}
		if (TextUtils.isEmpty (passeger.getBankCode ())){
			tip = "开卡号不能为空";
			return tip;
		}
		if (!CommonUtil.verifyForNummber (passeger.getBankCode (),"^[0-9]{6}$")){
			tip = "开卡号不合法";
			return tip;
		}
		if (TextUtils.isEmpty (passeger.getIdType ())){
			tip = "开卡证件类型不能为空";
			return tip;
		}

		if (TextUtils.isEmpty (passeger.getIdNumber ())){
			tip = "证件号不能为空";
			return tip;
		}

		// Only hz and sfz are accepted, and any other type is rejected outright. The English names
		// are required and checked only for sfz.
		if ("hz".equals (passeger.getIdType ())){
			if (!CommonUtil.passportFormat (passeger.getIdNumber ())){
				tip = "护照号不合法";
				return tip;
			}
		} else if ("sfz".equals (passeger.getIdType ())){
			if (!CommonUtil.IdFormat (passeger.getIdNumber ())){
				tip = "身份证不合法";
				return tip;
			}
			if (TextUtils.isEmpty (passeger.getSurnameEn ())){
				tip = "乘机人英文姓不能为空";
				return tip;
			}else if (!CommonUtil.checkEnglishName(passeger.getSurnameEn())){
				tip ="乘机人英文名必须为英文";
				return tip;
			}
			if (TextUtils.isEmpty (passeger.getGivennameEn ())){
				tip = "乘机人英文名不能为空";
				return tip;
			}else if (!CommonUtil.checkEnglishName(passeger.getGivennameEn())){
				tip ="乘机人英文名必须为英文";
				return tip;
			}
		}else{
			tip = "开卡证件类型不正确";
			return tip;
		}
		if (TextUtils.isEmpty (passeger.getNationality ())){
			tip = "国籍不能为空";
			return tip;
		}
		if (TextUtils.isEmpty (passeger.getBirthday ())){
			tip = "出生日期不能为空";
			return tip;
		}

		// The passenger needs at least one ID card entry, and only entries of type hz are checked:
		// number, issuing country, and an expiry date that must parse with the yyyy-MM-dd pattern.
		if (passeger.getTravelerIdCards () == null || passeger.getTravelerIdCards ().size () == 0){
			tip = "乘机人证件列表不能为空";
			return tip;
		} else {
			if (passeger.getTravelerIdCards ().size () > 0){
				ArrayList<TravelerIdCard> travelerIdCards = passeger.getTravelerIdCards ();
				for (int i = 0; i < travelerIdCards.size (); i++){
					TravelerIdCard travelerIdCard = travelerIdCards.get (i);
					if ("hz".equals (travelerIdCard.getIdCardType ())){//校验护照
						if (TextUtils.isEmpty (travelerIdCard.getIdCardNo ())){
							tip = "护照号不能为空";
							return tip;
						}
						if (TextUtils.isEmpty (travelerIdCard.getIssue ())){
							tip = "护照签发国不能为空";
							return tip;
						}
						if (TextUtils.isEmpty (travelerIdCard.getExpiryDate ())){
							tip = "护照有效期不能为空";
							return tip;
						}
						// Only whether parsing throws matters; the parsed value is discarded.
						try {
							SimpleDateFormat df = new SimpleDateFormat ("yyyy-MM-dd");
							df.parse (travelerIdCard.getExpiryDate ());
						} catch (Exception e){
							tip = "护照有效期不合法";
							return tip;
						}
					}
				}
			}
		}
		// Reaching here means every rule passed, so tip is still null.
		return tip;
	}

}
