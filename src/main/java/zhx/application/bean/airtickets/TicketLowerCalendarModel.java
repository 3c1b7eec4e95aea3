/*
 * A date-and-price value that can travel through Java serialization or as an Android Parcelable. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the six
 * fields in the same order, and a new field has to be added at the same position in both.
 */
package zhx.application.bean.airtickets;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 包含日期和价格
 */

public class TicketLowerCalendarModel implements Serializable,Parcelable {
    public String go;
    public String back;
    public String rowColSelect;
    public String price;
    public String type;
    public boolean isSelected = false;

    public TicketLowerCalendarModel() {
    }

    /**
     * Sets only go and price; back, rowColSelect and type stay null and isSelected stays false.
     */
    public TicketLowerCalendarModel(String go, String price) {
        this.go = go;
        this.price = price;

    }

    protected TicketLowerCalendarModel(Parcel in) {
        go = in.readString();
        back = in.readString();
        rowColSelect = in.readString();
        price = in.readString();
        type = in.readString();
        // The boolean travels as one byte: it is written as 1 or 0, and any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<TicketLowerCalendarModel> CREATOR = new Creator<TicketLowerCalendarModel>() {
        @Override
        public TicketLowerCalendarModel createFromParcel(Parcel in) {
            return new TicketLowerCalendarModel(in);
        }

        @Override
        public TicketLowerCalendarModel[] newArray(int size) {
            return new TicketLowerCalendarModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(go);
        dest.writeString(back);
        dest.writeString(rowColSelect);
        dest.writeString(price);
        dest.writeString(type);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
