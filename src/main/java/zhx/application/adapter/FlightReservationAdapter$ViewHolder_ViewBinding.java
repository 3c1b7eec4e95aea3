/*
 * Clears or fills each view field of a FlightReservationAdapter.ViewHolder from one inflated row
 * layout. The constructor looks up each id in the source view and stores it in the holder, so the
 * adapter can then set text and images without searching again. unbind() nulls those same fields
 * and can run only once per binding.
 */
package zhx.application.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class FlightReservationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FlightReservationAdapter.ViewHolder target;

    /**
     * Every lookup is required, so the row layout must hold each id with the matching widget type.
     * Otherwise ButterKnife throws while the holder is built, with the quoted field name in its
     * message.
     */
    public FlightReservationAdapter$ViewHolder_ViewBinding(FlightReservationAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted string is not an id; it names the target field in the error message raised if
        // this lookup fails.
        target.depTime = Utils.findRequiredViewAsType(source, R.id.depTime, "field 'depTime'", TextView.class);
        target.depCity = Utils.findRequiredViewAsType(source, R.id.depCity, "field 'depCity'", TextView.class);
        target.zhuanzhuancity = Utils.findRequiredViewAsType(source, R.id.zhuanzhuancity, "field 'zhuanzhuancity'", TextView.class);
        target.stopNum = Utils.findRequiredViewAsType(source, R.id.stopNum, "field 'stopNum'", TextView.class);
        target.tvMoreDays = Utils.findRequiredViewAsType(source, R.id.tv_more_days, "field 'tvMoreDays'", TextView.class);
        target.arrTime = Utils.findRequiredViewAsType(source, R.id.arrTime, "field 'arrTime'", TextView.class);
        target.arrCity = Utils.findRequiredViewAsType(source, R.id.arrCity, "field 'arrCity'", TextView.class);
        target.rightLin = Utils.findRequiredViewAsType(source, R.id.right_lin, "field 'rightLin'", LinearLayout.class);
        target.gpPrice = Utils.findRequiredViewAsType(source, R.id.gpPrice, "field 'gpPrice'", TextView.class);
        target.qizimu = Utils.findRequiredViewAsType(source, R.id.qizimu, "field 'qizimu'", TextView.class);
        target.Discount = Utils.findRequiredViewAsType(source, R.id.Discount, "field 'Discount'", TextView.class);
        target.airLineImg1 = Utils.findRequiredViewAsType(source, R.id.air_line_img1, "field 'airLineImg1'", ImageView.class);
        target.airlineName1 = Utils.findRequiredViewAsType(source, R.id.airlineName1, "field 'airlineName1'", TextView.class);
        target.airLineImg2 = Utils.findRequiredViewAsType(source, R.id.air_line_img2, "field 'airLineImg2'", ImageView.class);
        target.airlineName2 = Utils.findRequiredViewAsType(source, R.id.airlineName2, "field 'airlineName2'", TextView.class);
    }

    @Override
    public void unbind() {
        FlightReservationAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already cleared and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first makes any later unbind fail at the null check above.
        this.target = null;

        // Each field set here mirrors one assignment in the constructor; a view added there must
        // also be cleared here.
        target.depTime = null;
        target.depCity = null;
        target.zhuanzhuancity = null;
        target.stopNum = null;
        target.tvMoreDays = null;
        target.arrTime = null;
        target.arrCity = null;
        target.rightLin = null;
        target.gpPrice = null;
        target.qizimu = null;
        target.Discount = null;
        target.airLineImg1 = null;
        target.airlineName1 = null;
        target.airLineImg2 = null;
        target.airlineName2 = null;
    }
}
