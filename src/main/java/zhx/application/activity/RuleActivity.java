/*
 * Shows a flight cabin's change and refund rules, which arrive as Intent extras. onCreate fills in
 * the cabin line, then picks one of three layouts depending on which rule strings are empty. The
 * title-bar buttons either close the screen or jump to MainActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import zhx.application.R;

public class RuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.change_text)
    TextView changeText;
    @BindView(R.id.refund_text)
    TextView refundText;
    @BindView(R.id.class_text)
    TextView classText;
    @BindView(R.id.change_label)
    TextView changeLabel;
    @BindView(R.id.refund_label)
    TextView refundLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All four extras are read as strings. A missing extra gives null, which TextUtils.isEmpty
        // treats the same as an empty string.
        Intent intent = getIntent();
        String class_label = intent.getStringExtra("class_label");
        String class_name = intent.getStringExtra("class_name");
        String change_rule = intent.getStringExtra("change_rule");
        String refund_rule = intent.getStringExtra("refund_rule");

        // The flight_cabin resource is used as a format pattern that takes the class label first,
        // then the class name.
        classText.setText(String.format(getString(R.string.flight_cabin), class_label,class_name));
        // Only the refund rule is missing: the refund row is hidden and the change row is
        // relabelled with the generic rule symbol. If both rules are empty this branch still wins,
        // and the change text shows the empty value.
        if (TextUtils.isEmpty(refund_rule)) {
            refundLabel.setVisibility(View.GONE);
            refundText.setVisibility(View.GONE);
            changeLabel.setText(getString(R.string.flight_rule_symbol));
            changeText.setText(change_rule);
        } else if (TextUtils.isEmpty(change_rule)) {
            refundLabel.setVisibility(View.GONE);
            refundText.setVisibility(View.GONE);
            changeLabel.setText(getString(R.string.flight_rule_symbol));
            changeText.setText(refund_rule);
        } else {
            changeText.setText(change_rule);
            refundText.setText(refund_rule);
        }
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            // Home opens MainActivity and also finishes this screen, so it is not left behind on
            // the back stack.
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
