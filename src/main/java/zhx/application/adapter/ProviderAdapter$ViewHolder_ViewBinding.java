/*
 * Binds the fields of ProviderAdapter.ViewHolder to the views of one item_place row and clears
 * them again on unbind. The constructor fills every field at once, and unbind nulls the same
 * fields together with target. A binding can therefore be unbound only once, and after that the
 * holder has no views until it is bound again.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.StarRatingView;

public class ProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProviderAdapter.ViewHolder target;

    public ProviderAdapter$ViewHolder_ViewBinding(ProviderAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType looks each view up by ID and casts it to the given class; the
        // quoted field description is what ButterKnife puts in its error when the view is missing
        // or of the wrong type.
        viewHolder.tvPlaceName = Utils.findRequiredViewAsType(view, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
        viewHolder.starBar = Utils.findRequiredViewAsType(view, R.id.starBar, "field 'starBar'", StarRatingView.class);
        viewHolder.hour24Text = Utils.findRequiredViewAsType(view, R.id.hour_24_text, "field 'hour24Text'", TextView.class);
        viewHolder.pointText = Utils.findRequiredViewAsType(view, R.id.point_text, "field 'pointText'", TextView.class);
        viewHolder.flightInterText = Utils.findRequiredViewAsType(view, R.id.flight_inter_text, "field 'flightInterText'", TextView.class);
        viewHolder.flightInternationalText = Utils.findRequiredViewAsType(view, R.id.flight_international_text, "field 'flightInternationalText'", TextView.class);
        viewHolder.agentText = Utils.findRequiredViewAsType(view, R.id.agent_text, "field 'agentText'", TextView.class);
        viewHolder.sellingText = Utils.findRequiredViewAsType(view, R.id.selling_text, "field 'sellingText'", TextView.class);
        viewHolder.serviceInfoLayout = Utils.findRequiredViewAsType(view, R.id.service_info_layout, "field 'serviceInfoLayout'", RelativeLayout.class);
        viewHolder.locationText = Utils.findRequiredViewAsType(view, R.id.location_text, "field 'locationText'", TextView.class);
        viewHolder.phoneText = Utils.findRequiredViewAsType(view, R.id.phone_text, "field 'phoneText'", TextView.class);
        viewHolder.evaluateText = Utils.findRequiredViewAsType(view, R.id.evaluate_text, "field 'evaluateText'", TextView.class);
        viewHolder.wenhaoImage = Utils.findRequiredViewAsType(view, R.id.wenhao_image, "field 'wenhaoImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProviderAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on every view field of the holder is null, so any use of the holder must come
        // after a new binding.
        this.target = null;
        viewHolder.tvPlaceName = null;
        viewHolder.starBar = null;
        viewHolder.hour24Text = null;
        viewHolder.pointText = null;
        viewHolder.flightInterText = null;
        viewHolder.flightInternationalText = null;
        viewHolder.agentText = null;
        viewHolder.sellingText = null;
        viewHolder.serviceInfoLayout = null;
        viewHolder.locationText = null;
        viewHolder.phoneText = null;
        viewHolder.evaluateText = null;
        viewHolder.wenhaoImage = null;
    }
}
