package zhx.application.bean.passenger;

import java.util.ArrayList;

/**
 * 乘机人列表应答
 */
public class PassengerResponse {
    private ArrayList<Passenger> passengers;

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }
}
