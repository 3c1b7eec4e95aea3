package zhx.application.common.utils.toolbar;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import zhx.application.R;

/**
 * 标题栏: 布局中 id 为 toolbar 的 Toolbar, 标题 + 返回
 */
public class ToolbarUtils {

    public static Toolbar setToolBar(final AppCompatActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.sdk_title_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return toolbar;
    }

    public static Toolbar setToolBar(AppCompatActivity activity, final DialogFragment fragment, String title) {
        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.sdk_title_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });
        return toolbar;
    }
}
