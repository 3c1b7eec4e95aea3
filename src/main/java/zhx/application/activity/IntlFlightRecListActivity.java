package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zhx.application.R;
import zhx.application.adapter.IntlFlightRecBackAdaper;
import zhx.application.bean.intlflight.FirstSegmentsEntity;
import zhx.application.bean.intlflight.FlightsEntity;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;

/**
 * 国际机票推荐往返：选定去程后选回程
 */
public class IntlFlightRecListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String departureSite = getIntent().getStringExtra("departureSite");
        String destination = getIntent().getStringExtra("destination");
        ((TextView) findViewById(R.id.tv_title)).setText(destination + " - " + departureSite);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());

        FirstSegmentsEntity entity = (FirstSegmentsEntity) DataHolder.getInstance().getData("intl_rec_list");
        //已选去程
        FlightsEntity first = entity.getFirstSegment().getFlights().get(0);
        ((TextView) findViewById(R.id.tv_selected_toward)).setText(getString(R.string.intl_selected_toward,
                DateUtil.getDateAndWeek(getIntent().getStringExtra("depDate")),
                first.getAirlineName() + first.getFlightNumber()));
        ((TextView) findViewById(R.id.tv_return_date)).setText(getString(R.string.intl_return_date,
                DateUtil.getDateAndWeek(getIntent().getStringExtra("arrDate"))));

        RecyclerView recyclerView = findViewById(R.id.rv_flight_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        IntlFlightRecBackAdaper adapter = new IntlFlightRecBackAdaper(this);
        recyclerView.setAdapter(adapter);
        adapter.setDatas(entity.getTravels());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_rec_list;
    }
}
