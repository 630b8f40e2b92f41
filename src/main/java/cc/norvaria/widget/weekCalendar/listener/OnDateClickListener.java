package cc.norvaria.widget.weekCalendar.listener;

import org.joda.time.DateTime;

/**
 * Receives the Joda DateTime of the tapped day.
 */
public interface OnDateClickListener {

  /**
   * Called when a day is clicked.
   *
   * @param dateTime The {@link DateTime} of that day.
   */
  void onDateClick(DateTime dateTime);
}
