/*
 * Declares an empty serializable type with no fields or behavior of its own.
 */
package zhx.application.bean.airtickets;

import java.io.Serializable;

public class AirTickets implements Serializable {
}
