/*
 * Lists service providers (ServiceResponse) in item_place rows, whose views ButterKnife finds for
 * ViewHolder. getView fills name, score, star rating, hours, ticket types, seller kind, address
 * and phone, then attaches three listeners per row. The info area opens
 * ServiceProviderDetailsActivity, the phone text opens the dialer, and the evaluate text opens
 * ServiceProviderEvaluateActivity or, when nobody is logged in, a ServiceLoginDialog. That dialog
 * is kept in a field so the host can close it through dismissDialog. updateList replaces the list
 * and refreshes in one call.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.ServiceProviderDetailsActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.bean.serviceproviders.ServiceResponse;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.StarRatingView;

public class ProviderAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ServiceLoginDialog mServiceLoginDialog;
    private List<ServiceResponse> mServiceList;

    /**
     * Opens the details screen for the captured item, passing its gpCode as the "gpCode" extra;
     * the activity is started from the row view's context.
     */
    class DetailsClickListener implements View.OnClickListener {
        private final View finalConvertView;
        private final ServiceResponse serviceResponse;

        DetailsClickListener(View finalConvertView, ServiceResponse serviceResponse) {
            this.finalConvertView = finalConvertView;
            this.serviceResponse = serviceResponse;
        }

        public void onClick(View view) {
            Intent intent = new Intent(finalConvertView.getContext(), ServiceProviderDetailsActivity.class);
            intent.putExtra("gpCode", serviceResponse.getGpCode());
            finalConvertView.getContext().startActivity(intent);
        }
    }

    class DialClickListener implements View.OnClickListener {
        private final View finalConvertView;
        private final ServiceResponse serviceResponse;

        DialClickListener(View finalConvertView, ServiceResponse serviceResponse) {
            this.finalConvertView = finalConvertView;
            this.serviceResponse = serviceResponse;
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:12345", and
         * places no call, so no call permission is needed.
         */
        public void onClick(View view) {
            String action = Intent.ACTION_DIAL;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("tel:");
            stringBuilder.append(serviceResponse.getTicketSellerTel());
            Intent intent = new Intent(action, Uri.parse(stringBuilder.toString()));
            finalConvertView.getContext().startActivity(intent);
        }
    }

    class EvaluateClickListener implements View.OnClickListener {
        private final View finalConvertView;
        private final ServiceResponse serviceResponse;

        EvaluateClickListener(View finalConvertView, ServiceResponse serviceResponse) {
            this.finalConvertView = finalConvertView;
            this.serviceResponse = serviceResponse;
        }

        public void onClick(View view) {
            String username = SharedPrefUtils.getString(finalConvertView.getContext(), "username", null);
            // from and gpCode are written to the ServiceLoginResponse singleton before the login
            // check, so both the login path and the direct path see the selected provider's code.
            ServiceLoginResponse.getInstance().setFrom(0);
            ServiceLoginResponse.getInstance().setGpCode(serviceResponse.getGpCode());
            // Not logged in: ask for login before opening the evaluation screen
            if (TextUtils.isEmpty(username) && !ServiceLoginResponse.getInstance().isFastLogin()) {
                // The dialog is stored in mServiceLoginDialog, replacing any earlier one, so
                // dismissDialog can close the one most recently shown.
                ProviderAdapter.this.mServiceLoginDialog = new ServiceLoginDialog(ProviderAdapter.this.mContext);
                ProviderAdapter.this.mServiceLoginDialog.setTargetActivity(9);
                ProviderAdapter.this.mServiceLoginDialog.show();
                return;
            }
            Intent intent = new Intent(finalConvertView.getContext(), ServiceProviderEvaluateActivity.class);
            finalConvertView.getContext().startActivity(intent);
        }
    }

    static class ViewHolder {
        @BindView(R.id.agent_text)
        TextView agentText;
        @BindView(R.id.evaluate_text)
        TextView evaluateText;
        @BindView(R.id.flight_inter_text)
        TextView flightInterText;
        @BindView(R.id.flight_international_text)
        TextView flightInternationalText;
        @BindView(R.id.hour_24_text)
        TextView hour24Text;
        @BindView(R.id.location_text)
        TextView locationText;
        @BindView(R.id.phone_text)
        TextView phoneText;
        @BindView(R.id.point_text)
        TextView pointText;
        @BindView(R.id.selling_text)
        TextView sellingText;
        @BindView(R.id.service_info_layout)
        RelativeLayout serviceInfoLayout;
        @BindView(R.id.starBar)
        StarRatingView starBar;
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.wenhao_image)
        ImageView wenhaoImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ProviderAdapter(Context context, List<ServiceResponse> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mServiceList = list;
    }

    public void updateList(List<ServiceResponse> list) {
        this.mServiceList = list;
        notifyDataSetChanged();
    }

    public void dismissDialog() {
        ServiceLoginDialog serviceLoginDialog = this.mServiceLoginDialog;
        // Does nothing when no dialog was created yet or the current one is already hidden.
        if (serviceLoginDialog != null && serviceLoginDialog.isShowing()) {
            this.mServiceLoginDialog.dismiss();
        }
    }

    public int getCount() {
        List<ServiceResponse> list = this.mServiceList;
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    public ServiceResponse getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return this.mServiceList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflating with parent and false takes layout params from the list without attaching
            // the row, which the list does itself.
            view = this.mInflater.inflate(R.layout.item_place, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ServiceResponse item = getItem(position);
        viewHolder.tvPlaceName.setText(item.getName());
        String general = item.getGeneral();
        // An empty score shows "0" and no stars; otherwise the text is shown as is and parsed for
        // the rating, so it must be a number. For example "4.5" shows 4.5 through
        // string_total_number and sets rate 4.5, while a non-numeric value makes Float.valueOf
        // throw.
        if (TextUtils.isEmpty(general)) {
            viewHolder.pointText.setText(this.mContext.getString(R.string.string_total_number, new Object[]{"0"}));
            viewHolder.starBar.setRate(0.0f);
        } else {
            viewHolder.pointText.setText(this.mContext.getString(R.string.string_total_number, new Object[]{general}));
            viewHolder.starBar.setRate(Float.valueOf(general));
        }
        // Only "0" means limited hours; any other value, null included, shows the 24-hour label,
        // since the comparison is called on the literal.
        if ("0".equalsIgnoreCase(item.getBusinessHours())) {
            viewHolder.hour24Text.setText("非全天");
        } else {
            viewHolder.hour24Text.setText("7x24小时");
        }
        String ticketType = item.getTicketType();
        // ticketType is searched for "0" and "1" independently: "0,1" shows both labels, "1" shows
        // only flightInternationalText, and an empty value hides both. Each branch sets visibility
        // explicitly so a recycled row never keeps the previous item's state.
        if (TextUtils.isEmpty(ticketType)) {
            viewHolder.flightInterText.setVisibility(View.GONE);
            viewHolder.flightInternationalText.setVisibility(View.GONE);
        } else {
            if (ticketType.contains("0")) {
                viewHolder.flightInterText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flightInterText.setVisibility(View.GONE);
            }
            if (ticketType.contains("1")) {
                viewHolder.flightInternationalText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flightInternationalText.setVisibility(View.GONE);
            }
        }
        // Type "0" shows agentText; every other value, null included, shows sellingText instead.
        if ("0".equalsIgnoreCase(item.getType())) {
            viewHolder.agentText.setVisibility(View.VISIBLE);
            viewHolder.sellingText.setVisibility(View.GONE);
        } else {
            viewHolder.sellingText.setVisibility(View.VISIBLE);
            viewHolder.agentText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getAddress())) {
            // INVISIBLE rather than GONE keeps the row's layout space when the address or phone is
            // missing.
            viewHolder.locationText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.locationText.setVisibility(View.VISIBLE);
            viewHolder.locationText.setText(item.getAddress());
        }
        if (TextUtils.isEmpty(item.getTicketSellerTel())) {
            viewHolder.phoneText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.phoneText.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setText(item.getTicketSellerTel());
        }
        // Listeners are replaced on every bind and carry the current item, so a recycled row never
        // acts on the item it showed before; the convert view supplies the context to start
        // activities from.
        final View finalConvertView = view;
        viewHolder.serviceInfoLayout.setOnClickListener(new DetailsClickListener(finalConvertView, item));
        viewHolder.phoneText.setOnClickListener(new DialClickListener(finalConvertView, item));
        viewHolder.evaluateText.setOnClickListener(new EvaluateClickListener(finalConvertView, item));
        return view;
    }
}
