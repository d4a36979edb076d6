/*
 * Stand-in for the database driver's class oracle.sql.DATE, which is the maker's own and not taken
 * from a registry. It holds a date and time of day to the second, as the database's DATE type
 * does.
 */
package oracle.sql;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Calendar;

/**
 * A date and time of day without fractions of a second.
 */
public class DATE {

  private final LocalDateTime value;

  /**
   * Takes the timestamp's date and time as seen in the calendar's time zone, dropping the fraction
   * of the second.
   */
  public DATE(Timestamp timestamp, Calendar calendar) {
    Calendar inZone = (Calendar) calendar.clone();
    inZone.setTimeInMillis(timestamp.getTime());
    value = LocalDateTime.of(inZone.get(Calendar.YEAR), inZone.get(Calendar.MONTH) + 1,
        inZone.get(Calendar.DAY_OF_MONTH), inZone.get(Calendar.HOUR_OF_DAY), inZone.get(Calendar.MINUTE),
        inZone.get(Calendar.SECOND));
  }

  @Override
  public String toString() {
    return value.toString();
  }
}
