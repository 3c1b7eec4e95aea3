/*
 * Lists the fare options of a flight as rows, each showing cabin class and seat code per flight
 * leg, a link to each cabin's refund and change rules, the price, the discount and the remaining
 * seats. Before the list is shown, the owner sets the segment type and the two transfer flags;
 * bingData reads them on every bind to choose the one-way or round-trip layout and to know which
 * index in a fare's cabin list belongs to which leg. Tapping a row's submit area passes the fare
 * to the PositionOnclick callback, after a confirmation dialog when
 * ChoosePositionsActivity.message is not empty. Rule links open ShowRulesActivity with a title and
 * the rule text.
 */
package zhx.application.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.ShowRulesActivity;
import zhx.application.bean.flight.PostionResopnse.IFlightsVOBean.PricesBean;
import zhx.application.bean.flight.PostionResopnse.IFlightsVOBean.PricesBean.CabinsBean;

public class AirTicketsReservationAdapter extends BaseAdapter {
    private LayoutInflater         mInflater;
    private Context                mContext;
    /**
     * Fares backing the rows; setmList swaps the reference without refreshing, so the caller must
     * notify the adapter itself.
     */
    private List<PricesBean> mList;

    public List<PricesBean> getmList() {
        return mList;
    }

    public void setmList(List<PricesBean> mList) {
        this.mList = mList;
    }

    public AirTicketsReservationAdapter(Context context, List<PricesBean> mList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Reuses the row and its holder when the list hands one back, so every bind below has
            // to reset visibility and listeners left over from an earlier fare.
            convertView = mInflater.inflate(R.layout.item_airtickets_reserve, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bingData(holder, mList.get(position));

        return convertView;
    }

    /**
     * segType "S" selects the one-way layout; any other value, including null when setSegType was
     * never called, selects the round-trip layout.
     */
    private void bingData(ViewHolder holder, final PricesBean airTickets) {
        List<PricesBean.CabinsBean> cabins = airTickets.getCabins();
        if ("S".equals(segType)) {
            initOneWayView(mIsGoTran, cabins, holder);
        } else {
            initTwoWayView(mIsGoTran, mIsBackTran, cabins, holder);
        }

        // 余票：A-多张，其它数字代表实际

        String leftTicketNum = airTickets.getLeftTicketNum();
        if ("A".equals(leftTicketNum)) {
            holder.leftTicketNum.setText("");
        } else {
            holder.leftTicketNum.setText("剩" + leftTicketNum + "张");
        }
        holder.gpPrice.setText(airTickets.getGpPrice());

        // Discount is the full fare minus the sale price, both parsed as decimals, e.g. fdPrice
        // "1200" and gpPrice "850" give "已减350.0"; a price that is not a number throws
        // NumberFormatException while binding.
        holder.youhui.setText("已减"
                + Double.toString(Double.parseDouble(airTickets.getFdPrice()) - Double.parseDouble(airTickets.getGpPrice())));

        holder.submitLalyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no pending message the fare goes straight to the callback; otherwise the
                // user must confirm in a dialog showing the message, and cancelling does nothing.
                // positionOnclick must be set before any tap.
                if (ChoosePositionsActivity.message.equals("")) {
                    positionOnclick.onPositionClick(airTickets);
                } else {
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage(ChoosePositionsActivity.message)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    positionOnclick.onPositionClick(airTickets);

                                }
                            }).create().show();
                }
            }
        });

    }

    private void initTwoWayView(boolean isGoTran, boolean isBackTran, final List<CabinsBean> cabins, ViewHolder holder) {
        // Round-trip rows always show the first outbound leg and the first return leg; the two
        // transfer rows start hidden and are shown below only when their flag is set.
        holder.oneWayLayout.setVisibility(View.GONE);

        holder.twoLayout1.setVisibility(View.VISIBLE);
        holder.twoLayout2.setVisibility(View.VISIBLE);
        holder.twoLayout2t.setVisibility(View.GONE);
        holder.twoLayout1t.setVisibility(View.GONE);

        final CabinsBean firstCabin = cabins.get(0);
        holder.serviceLevel.setText(getClassLevel(firstCabin.getServiceLevel()) + "舱" + firstCabin.getSeatCode() + "舱");
        holder.refundInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulesDialog("退改签规则", firstCabin.getRefundInfo());
            }
        });
        // Cabins are ordered outbound legs first, then return legs: with an outbound transfer the
        // first return leg sits at index 2, otherwise at 1. For example, transfers both ways give
        // 4 cabins, with indices 0 and 1 outbound and 2 and 3 return.
        final CabinsBean secondCabin = isGoTran ? cabins.get(2) : cabins.get(1);
        holder.serviceLeve2.setText(getClassLevel(secondCabin.getServiceLevel()) + "舱" + secondCabin.getSeatCode() + "舱");
        holder.refundInfo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulesDialog("退改签规则", secondCabin.getRefundInfo());
            }
        });
        if (isGoTran) {
            holder.twoLayout1t.setVisibility(View.VISIBLE);
            // Second outbound leg, shown in the row under the first.
            final CabinsBean thirdCabin = cabins.get(1);

            holder.serviceLevelt.setText(getClassLevel(thirdCabin.getServiceLevel()) + "舱" + thirdCabin.getSeatCode() + "舱");
            holder.refundInfo1t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", thirdCabin.getRefundInfo());
                }
            });

        }
        if (isBackTran) {
            holder.twoLayout2t.setVisibility(View.VISIBLE);
            // The second return leg follows the first return leg, so it is at index 3 after an
            // outbound transfer and at 2 without one.
            final CabinsBean secondBackCabin = isGoTran ? cabins.get(3) : cabins.get(2);
            holder.serviceLeve2t.setText(getClassLevel(secondBackCabin.getServiceLevel()) + "舱" + secondBackCabin.getSeatCode() + "舱");
            holder.refundInfo2t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", secondBackCabin.getRefundInfo());
                }
            });
        }

    }

    private void initOneWayView(boolean isGoTran, final List<CabinsBean> cabins, ViewHolder holder) {

        // Hides every section first so that a recycled round-trip row does not keep its return
        // sections visible.
        holder.oneWayLayout.setVisibility(View.GONE);
        holder.twoLayout1.setVisibility(View.GONE);
        holder.twoLayout2.setVisibility(View.GONE);
        holder.twoLayout2t.setVisibility(View.GONE);
        holder.twoLayout1t.setVisibility(View.GONE);

        // A direct one-way flight uses the single-leg section with cabin 0; a one-way flight with
        // a transfer reuses the first round-trip section pair for cabins 0 and 1.
        if (!isGoTran) {
            holder.oneWayLayout.setVisibility(View.VISIBLE);
            holder.oneServiceLevel.setText(getClassLevel(cabins.get(0).getServiceLevel()) + "舱" + cabins.get(0).getSeatCode() + "舱");
            holder.oneRefundInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", cabins.get(0).getRefundInfo());
                }
            });
        } else {
            holder.twoLayout1.setVisibility(View.VISIBLE);
            holder.twoLayout1t.setVisibility(View.VISIBLE);
            holder.serviceLevel.setText(getClassLevel(cabins.get(0).getServiceLevel()) + "舱" + cabins.get(0).getSeatCode() + "舱");
            holder.refundInfo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", cabins.get(0).getRefundInfo());
                }
            });
            holder.serviceLevelt.setText(getClassLevel(cabins.get(1).getServiceLevel()) + "舱" + cabins.get(1).getSeatCode() + "舱");
            holder.refundInfo1t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog("退改签规则", cabins.get(1).getRefundInfo());
                }
            });
        }

    }

    /**
     * Maps cabin codes Y, C and F, in any letter case, to economy, business and first-class
     * labels; any other code is returned unchanged and shown raw.
     */
    private String getClassLevel(String classCode) {
        if ("Y".equalsIgnoreCase(classCode)) {
            return "经济";
        } else if ("C".equalsIgnoreCase(classCode)) {
            return "公务";
        } else if ("F".equalsIgnoreCase(classCode)) {
            return "头等";
        } else
            return classCode;
    }

    /**
     * Opens ShowRulesActivity rather than a dialog; the title and text travel as the "title" and
     * "message" extras.
     */
    private void showRulesDialog(String title, String message) {
        mContext.startActivity(new Intent(mContext, ShowRulesActivity.class).putExtra("title", title).putExtra("message", message));
    }

    /**
     * Whether the outbound and return journeys include a transfer; they decide how many cabins
     * each fare must carry and where each leg's cabin sits. Set them before the list first binds.
     */
    private boolean mIsGoTran, mIsBackTran;
    private String  segType;

    public void setmIsGoTran(boolean mIsGoTran) {
        this.mIsGoTran = mIsGoTran;
    }

    public void setmIsBackTran(boolean mIsBackTran) {
        this.mIsBackTran = mIsBackTran;
    }

    public void setSegType(String segType) {
        this.segType = segType;
    }

    /**
     * Row views bound by ButterKnife through the
     * AirTicketsReservationAdapter$ViewHolder_ViewBinding class when the holder is created.
     */
    class ViewHolder {
        @BindView(R.id.one_serviceLevel)
        TextView       oneServiceLevel;
        @BindView(R.id.one_refundInfo)
        TextView       oneRefundInfo;
        @BindView(R.id.one_way_layout)
        LinearLayout   oneWayLayout;
        @BindView(R.id.serviceLevel)
        TextView       serviceLevel;
        @BindView(R.id.refundInfo1)
        TextView       refundInfo1;
        @BindView(R.id.two_layout1)
        LinearLayout   twoLayout1;
        @BindView(R.id.serviceLevelt)
        TextView       serviceLevelt;
        @BindView(R.id.refundInfo1t)
        TextView       refundInfo1t;
        @BindView(R.id.two_layout1t)
        LinearLayout   twoLayout1t;
        @BindView(R.id.serviceLeve2)
        TextView       serviceLeve2;
        @BindView(R.id.refundInfo2)
        TextView       refundInfo2;
        @BindView(R.id.two_layout2)
        LinearLayout   twoLayout2;
        @BindView(R.id.serviceLeve2t)
        TextView       serviceLeve2t;
        @BindView(R.id.refundInfo2t)
        TextView       refundInfo2t;
        @BindView(R.id.two_layout2t)
        LinearLayout   twoLayout2t;
        @BindView(R.id.gpPrice)
        TextView       gpPrice;
        @BindView(R.id.youhui)
        TextView       youhui;
        @BindView(R.id.textView5)
        TextView       textView5;
        @BindView(R.id.leftTicketNum)
        TextView       leftTicketNum;
        @BindView(R.id.submit_lalyout)
        LinearLayout   submitLalyout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the fare chosen by a submit tap, after any confirmation.
     */
    public interface PositionOnclick {
        void onPositionClick(PricesBean pricesBean);
    }

    private PositionOnclick positionOnclick;

    public PositionOnclick getPositionOnclick() {
        return positionOnclick;
    }

    public void setPositionOnclick(PositionOnclick positionOnclick) {
        this.positionOnclick = positionOnclick;
    }
}
