package zhx.application.view;

import android.content.Context;
import android.view.View;

/**
 * 国际机票提示框：标题、内容、左右两个按钮
 */
public class IntlCustomDialog extends CustomDialog {

    public IntlCustomDialog(Context context) {
        super(context, View.VISIBLE, View.VISIBLE);
    }
}
