package cc.norvaria.widget.weekCalendar.decorator;

import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

/**
 * Besides the day's own date, decorate receives the selected date and today's date to compare
 * against.
 */
public interface DayDecorator {

  /**
   * Updates the provided view to the configured decorations.
   *
   * @param container The container of the view.
   * @param dayView   The view to apply the decorations on.
   * @param dateTime  The {@link DateTime} of that day.
   */
  void decorate(View container, TextView dayView, DateTime dateTime, DateTime selectedDate, DateTime todayDate);

}
