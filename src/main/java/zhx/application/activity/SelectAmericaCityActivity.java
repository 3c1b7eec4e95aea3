/*
 * Shows a list of US states parsed from a bundled JSON string and returns the chosen one to the
 * caller. initData builds the list and the adapter before initView attaches that adapter to the
 * ListView. A row click ends the screen with RESULT_OK and the selected AmericaBean.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.SelectAmericaAdapter;
import zhx.application.bean.AmericaBean;
import zhx.application.util.AmericaJson;

/*美国州选择*/

public class SelectAmericaCityActivity extends BaseActivity implements View.OnClickListener {

    private List<AmericaBean> americaBeanList;
    private SelectAmericaAdapter mAdapter;
    private ImageView mIvBack;
    private ImageView mIvHome;
    private ListView lv_select_state;
    public static final String SELECT_AMERICA_KEY = "america_state";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * The JSON string from AmericaJson is read into a List<AmericaBean> through a TypeToken,
     * because a generic list type cannot be passed as a plain class.
     */
    private void initData() {
        String america_json = AmericaJson.america_json;

        Gson gson = new Gson();
        Type type = new TypeToken<List<AmericaBean>>() {
        }.getType();

        americaBeanList = gson.fromJson(america_json, type);

        // The adapter is created here, so initData must run before initView calls setAdapter.
        mAdapter = new SelectAmericaAdapter(this, americaBeanList);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        lv_select_state = (ListView) findViewById(R.id.lv_select_state);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        lv_select_state.setAdapter(mAdapter);

        lv_select_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes americaBeanList, the same list the adapter was
                // built from. The chosen bean is returned under SELECT_AMERICA_KEY.
                Intent intent = new Intent();
                // 把返回数据存入Intent
                intent.putExtra(SELECT_AMERICA_KEY, americaBeanList.get(position));
                // 设置返回数据
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                this.finish();
                break;
            // Home opens MainActivity but, unlike the back button, does not finish this screen.
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_america_state;
    }
}
