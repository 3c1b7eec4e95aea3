package zhx.application.common.utils.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import zhx.application.R;

/**
 * 标题栏：标题文字与返回键（布局中 id 为 toolbar 的标题栏）
 */
public class ToolbarUtils {

    /**
     * 页面的标题栏，返回键关闭页面
     */
    public static void setToolBar(final Activity activity, String title) {
        TextView tvTitle = activity.findViewById(R.id.tv_toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = activity.findViewById(R.id.iv_toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> activity.finish());
        }
    }

    /**
     * 对话框的标题栏，返回键关闭对话框
     */
    public static void setToolBar(Activity activity, final DialogFragment fragment, String title) {
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        TextView tvTitle = root.findViewById(R.id.tv_toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = root.findViewById(R.id.iv_toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> fragment.dismiss());
        }
    }
}
