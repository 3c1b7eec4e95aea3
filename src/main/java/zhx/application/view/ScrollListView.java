package zhx.application.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 ListView：按全部条目的高度展开（同 NoScrollListView）
 */
public class ScrollListView extends NoScrollListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
