/*
 * Builds a transit notice for an itinerary and appends it to a given container. bindView inflates
 * one tip row, adds it to the container, and fills its text view with HTML built from the bean's
 * tip type and its outbound or return transit station and duration. That text passes through
 * stringFilter before Html.fromHtml renders the red font spans.
 */
package zhx.application.view;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zhx.application.R;
import zhx.application.bean.TransitTipsBean;

public class TransitTipsView {
    private static View createView(final Activity activity) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the layout root's own params are lost and are replaced by
        // full width and wrap-content height.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_transit_tip, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public static void bindView(final Activity activity, LinearLayout ll_tips_view, TransitTipsBean transitTipsBean) {
        View view = createView(activity);
        // Every call adds another row, so binding twice into one container shows the tip twice.
        ll_tips_view.addView(view);
        TextView tv_tips = view.findViewById(R.id.tv_tip);
        setTipsContent(tv_tips, transitTipsBean);
    }

    private static void setTipsContent(TextView tv_tips, TransitTipsBean transitTipsBean) {
        // This header is not passed through stringFilter, so its full-width brackets stay as
        // written.
        String tipsContent = "<font color='#ff3300'>【中转提示】</font>";
        // Types "0" and "1" use only the outbound station and time, "2" only the return pair, and
        // "3" both; any other value leaves just the header. A null type throws here, because
        // switching on a null string fails.
        switch (transitTipsBean.getTipsType()) {
            case "0":
                tipsContent += stringFilter("您选择的行程为中转航班，将在<font color='#ff3300'>" + transitTipsBean.getTowardTransitStation() + "</font>中转停留<font color='#ff3300'>" + transitTipsBean.getTowardTransitTime() + "</font>。请您在办理行李托运时，向值机柜台了解行李是否直达。");
                break;
            case "1":
                tipsContent += stringFilter("您选择的行程为中转航班，去程将在<font color='#ff3300'>" + transitTipsBean.getTowardTransitStation() + "</font>中转停留<font color='#ff3300'>" + transitTipsBean.getTowardTransitTime() + "</font>；请您在办理行李托运时，向值机柜台了解行李是否直达。");
                break;
            case "2":
                tipsContent += stringFilter("您选择的行程为中转航班，回程将在<font color='#ff3300'>" + transitTipsBean.getReturnTransitStation() + "</font>中转停留<font color='#ff3300'>" + transitTipsBean.getReturnTransitTime() + "</font>。请您在办理行李托运时，向值机柜台了解行李是否直达。");
                break;
            case "3":
                tipsContent += stringFilter("您选择的行程为中转航班，去程将在<font color='#ff3300'>" + transitTipsBean.getTowardTransitStation() + "</font>中转停留<font color='#ff3300'>" + transitTipsBean.getTowardTransitTime() + "</font>；回程将在<font color='#ff3300'>" + transitTipsBean.getReturnTransitStation() + "</font>中转停留<font color='#ff3300'>" + transitTipsBean.getReturnTransitTime() + "</font>。请您在办理行李托运时，向值机柜台了解行李是否直达。");
                break;
        }
        tv_tips.setText(Html.fromHtml(tipsContent));
        // Makes any links in the rendered HTML clickable.
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 过滤特殊字符
     */
    public static String stringFilter(String str) {
        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":"); // 替换中文标号
        // Characters in this class are deleted outright, and trim then drops leading and trailing
        // whitespace.
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
