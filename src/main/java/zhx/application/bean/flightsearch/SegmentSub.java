/*
 * Wraps a list of FlightQuerySub entries. The field is package-private, so code in the same
 * package can bypass the accessors.
 */
package zhx.application.bean.flightsearch;

import java.util.List;

public  class SegmentSub {

    List<FlightQuerySub> segs;

    public void setSegs (List<FlightQuerySub> segs){
        this.segs =  segs;
    }
    public  List<FlightQuerySub> getSegs(){
        return segs;
    }
}
