package com.norsabex.ckisdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.norsabex.umesdk.checkin.data.PassengerSeat;

import java.util.List;

/**
 * Draws one deck of a seat map (S2cSeatMapList: row 0 the column letters, column 0 the row
 * numbers; "*" free, "$" held by a passenger of this check-in, any other letter taken, " " no seat)
 * and lets the selected passenger take a free seat by tapping it. A taken seat cannot be taken;
 * a passenger with a reserved seat cannot pick another. What happens goes to the
 * {@link SeatEventListener}.
 */
public class SeatView extends View {

    public static final String FREE = "*";
    public static final String HELD = "$";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int cellSize;

    private String[][] seatMap;
    private List<PassengerSeat> passengers;
    private SeatEventListener listener;
    private int deck;
    private int selected;
    private boolean scrollEnabled;
    private boolean collapsed;
    private boolean animating;
    private boolean interactive = true;
    private boolean highlighted;

    public SeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                context.getResources().getDisplayMetrics());
    }

    /** The side of one cell of the map, in pixels (row and column 0 hold the labels). */
    public int getCellSize() {
        return cellSize;
    }

    public void setListener(SeatEventListener listener) {
        this.listener = listener;
    }

    public void setPassengers(List<PassengerSeat> passengers) {
        this.passengers = passengers;
    }

    public void addPassenger(PassengerSeat passenger) {
        passengers.add(passenger);
        invalidate();
    }

    public void setSeatMap(String[][] seatMap) {
        this.seatMap = seatMap;
        requestLayout();
        invalidate();
    }

    public void setDeck(int deck) {
        this.deck = deck;
        invalidate();
    }

    public void selectPassenger(int position) {
        selected = position;
        invalidate();
    }

    /** The passenger at {@code index} changed: its seat is drawn anew. */
    public void updatePassenger(int index) {
        if (passengers != null && index >= 0 && index < passengers.size()) {
            selected = Math.min(selected, passengers.size() - 1);
        }
        invalidate();
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        invalidate();
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        animating = false;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = seatMap == null ? 0 : seatMap.length;
        int cols = rows == 0 ? 0 : seatMap[0].length;
        setMeasuredDimension(resolveSize(cols * cellSize, widthMeasureSpec), rows * cellSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (seatMap == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cellSize * 0.4f);
        float inset = cellSize * 0.12f;
        for (int r = 0; r < seatMap.length; r++) {
            for (int c = 0; c < seatMap[r].length; c++) {
                String cell = seatMap[r][c];
                float left = c * cellSize;
                float top = r * cellSize;
                if (r == 0 || c == 0) {
                    paint.setColor(Color.DKGRAY);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(cell == null ? "" : cell, left + cellSize / 2f,
                            top + cellSize * 0.65f, paint);
                    continue;
                }
                if (cell == null || cell.trim().isEmpty()) {
                    continue;
                }
                rect.set(left + inset, top + inset, left + cellSize - inset, top + cellSize - inset);
                if (FREE.equals(cell)) {
                    paint.setColor(Color.parseColor("#4fad31"));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                } else if (HELD.equals(cell)) {
                    paint.setColor(isSelectedSeat(r, c) ? Color.parseColor("#f08c00") : Color.parseColor("#1E5AA8"));
                    paint.setStyle(Paint.Style.FILL);
                } else {
                    paint.setColor(Color.LTGRAY);
                    paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawRoundRect(rect, inset, inset, paint);
            }
        }
    }

    private boolean isSelectedSeat(int row, int col) {
        if (passengers == null || selected < 0 || selected >= passengers.size()) {
            return false;
        }
        PassengerSeat p = passengers.get(selected);
        return p.getDeck() == deck && p.getRow() == row && p.getColumn() == col;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (seatMap == null || animating || !interactive) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.disableSeatScroll();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.enableSeatScroll();
                }
                pick((int) (event.getY() / cellSize), (int) (event.getX() / cellSize));
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.enableSeatScroll();
                }
                return true;
            default:
                return true;
        }
    }

    /** The selected passenger takes the seat at row {@code r}, column {@code c} when it is free. */
    private void pick(int r, int c) {
        if (r < 1 || c < 1 || r >= seatMap.length || c >= seatMap[r].length
                || passengers == null || selected >= passengers.size()) {
            return;
        }
        if (!FREE.equals(seatMap[r][c])) {
            return;
        }
        PassengerSeat passenger = passengers.get(selected);
        if (passenger.getReservedSeatNum() != null && passenger.getReservedSeatNum().length() > 0) {
            if (listener != null) {
                listener.showReservedSeatToast(selected);
            }
            return;
        }
        if (passenger.getSelectedSeatNum() != null && listener != null) {
            listener.releaseSeat(selected);
        }
        seatMap[r][c] = HELD;
        passenger.setDeck(deck);
        passenger.setRow(r);
        passenger.setColumn(c);
        passenger.setSelectedSeatNum(seatMap[r][0] + seatMap[0][c]);
        invalidate();
        if (listener != null) {
            listener.selectNextUnassigned(selected);
        }
    }
}
