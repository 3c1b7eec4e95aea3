package zhx.application.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import zhx.application.R;
import zhx.application.activity.ShareTicketActivity;
import zhx.application.activity.VerifyTicketDetailActivity;
import zhx.application.activity.VerifyTicketResultActivity;
import zhx.application.bean.verifyticket.EleDetailInfo;
import zhx.application.bean.verifyticket.FacilitatorVO;
import zhx.application.bean.verifyticket.PassengerTicketVO;
import zhx.application.bean.verifyticket.SegmentPrintVO;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;

@RunWith(RobolectricTestRunner.class)
public class VerifyTicketScreensTest {

    static SegmentPrintVO segment(int index, String from, String to, String flightNo) {
        SegmentPrintVO s = new SegmentPrintVO();
        s.setSegIndex(index);
        s.setTakeOffCityName(from);
        s.setArriveCityName(to);
        s.setFlightNo(flightNo);
        s.setAirlineCode("CA");
        s.setTakeOffDate("2026-12-20");
        return s;
    }

    static EleDetailInfo detail(String isEleValidate, String refdSegIdx) {
        PassengerTicketVO p = new PassengerTicketVO();
        p.setEleTicketSeq("9991234567890");
        p.setEleTicketCreateDate("2026-12-01");
        p.setPsgName("张三");
        p.setCertNo("110101199001011234");
        p.setVerifyType("公务卡");
        p.setTicketNo("9991234567890");
        p.setTotalPrice("1330");
        p.setTicketPrice("1200");
        p.setDelFoud("50");
        p.setFuelSurcharge("80");
        p.setOtherTax("0");
        p.setIsEleValidate(isEleValidate);
        p.setRefdSegIdx(refdSegIdx);
        FacilitatorVO f = new FacilitatorVO();
        f.setFacDeptName("国务院某部");
        f.setSettlementCode("JS001");
        f.setTicketOffice("北京");
        EleDetailInfo info = new EleDetailInfo();
        info.setPassengerTicketVO(p);
        info.setFacilitatorVO(f);
        info.setSegmentPrintVOs(new ArrayList<>(Arrays.asList(
                segment(1, "北京", "上海", "CA1501"), segment(2, "上海", "北京", "CA1502"))));
        return info;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static VerifyTicketDetailActivity detailScreen(EleDetailInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyTicketDetailActivity.class);
        intent.putExtra("eleDetailInfo", info);
        intent.putExtra("verifyTicketRequest", new VerifyTicketRequest("张三", "9991234567890", "tok"));
        return Robolectric.buildActivity(VerifyTicketDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTicketAndShareOpensShareTicket() {
        VerifyTicketDetailActivity a = detailScreen(detail(null, null));
        assertEquals("9991234567890", text(a, R.id.tv_ticket_no));
        assertEquals("张三", text(a, R.id.tv_psg_name));
        assertEquals("1330", text(a, R.id.tv_total_price));
        assertEquals("1200", text(a, R.id.tv_ticket_price));
        assertEquals("国务院某部", text(a, R.id.tv_facdept_name));
        ListView segments = a.findViewById(R.id.lv_segment_flight);
        assertEquals(2, segments.getAdapter().getCount());
        View second = segments.getAdapter().getView(1, null, segments);
        assertEquals("上海", ((TextView) second.findViewById(R.id.tv_takeoff_city_name)).getText().toString());
        assertEquals("CA1502", ((TextView) second.findViewById(R.id.tv_flight_no)).getText().toString());

        a.findViewById(R.id.tv_share).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareTicketActivity.class.getName(), next.getComponent().getClassName());
        VerifyTicketRequest shared = (VerifyTicketRequest) next.getSerializableExtra("verifyTicketRequest");
        assertEquals("9991234567890", shared.getEleTktNo());

        ShareTicketActivity share = Robolectric.buildActivity(ShareTicketActivity.class, next).setup().get();
        share.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("旅客：张三\n电子客票号：9991234567890", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void partlyRefundedTicketMarksItsRefundedSegment() {
        VerifyTicketDetailActivity a = detailScreen(detail("2", "2"));
        assertEquals("部分有效(部分退票)", text(a, R.id.tv_ele_ticket_status));
        ListView segments = a.findViewById(R.id.lv_segment_flight);
        View first = segments.getAdapter().getView(0, null, segments);
        View second = segments.getAdapter().getView(1, null, segments);
        assertEquals(View.GONE, first.findViewById(R.id.tv_return_ticket).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_return_ticket).getVisibility());
    }

    @Test
    public void invalidTicketSaysSo() {
        VerifyTicketDetailActivity a = detailScreen(detail("0", null));
        assertEquals("无效", text(a, R.id.tv_ele_ticket_status));
    }

    static VerifyTicketResultModel result(boolean passed) {
        VerifyTicketResultModel m = new VerifyTicketResultModel();
        m.setVerifyResult(passed);
        m.setTitle("<b>查验未通过</b>");
        m.setContent("该客票不是政府采购机票");
        m.setPassengerName("张三");
        m.setEletktseq("9991234567890");
        m.setCarbin("Y");
        m.setTicketPrice(1200);
        m.setDelFound(50);
        m.setFuelSurcharge(80.5);
        m.setOtherTax(0);
        m.setInsurance(30);
        m.setTotalPrice(1360.5);
        return m;
    }

    private static VerifyTicketResultActivity resultScreen(VerifyTicketResultModel model) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VerifyTicketResultActivity.start(caller, model);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(VerifyTicketResultActivity.class, intent).setup().get();
    }

    @Test
    public void passedResultShowsFaresAndShares() {
        VerifyTicketResultActivity a = resultScreen(result(true));
        assertEquals("政府采购机票查验单", text(a, R.id.tv_verify_ticket_result));
        assertEquals("查验单验真:公务机票", text(a, R.id.tv_ele_ticket_status));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_success).getVisibility());
        assertEquals("Y舱", text(a, R.id.tv_seat_level));
        assertEquals("CNY 1200", text(a, R.id.tv_ticket_price));
        assertEquals("YQ 80.5", text(a, R.id.tv_yq_price));
        assertEquals("无", text(a, R.id.tv_other_price));
        assertEquals("CNY 30", text(a, R.id.tv_insurance_price));
        assertEquals("CNY 1360.5", text(a, R.id.tv_total_price));

        a.findViewById(R.id.tv_share).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareTicketActivity.class.getName(), next.getComponent().getClassName());
        VerifyTicketRequest shared = (VerifyTicketRequest) next.getSerializableExtra("verifyTicketRequest");
        assertEquals("张三", shared.getPassengerName());
        assertEquals("9991234567890", shared.getEleTktNo());

        a.findViewById(R.id.choose_city_text).performClick();
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void failedResultShowsItsTitleAndNoShare() {
        VerifyTicketResultActivity a = resultScreen(result(false));
        assertEquals("查验未通过", text(a, R.id.tv_verify_ticket_result));
        assertEquals("该客票不是政府采购机票", text(a, R.id.tv_ele_ticket_status));
        assertEquals(View.GONE, a.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_share).getVisibility());
    }
}
