package cc.norvaria.widget.weekCalendar.listener;

import org.joda.time.DateTime;

/**
 * Reports the first day of the newly shown week and the swipe direction.
 */
public interface OnWeekChangeListener {

  /**
   * Called when the visible week changes.
   *
   * @param firstDayOfTheWeek The current first {@link DateTime} of the week displayed.
   * @param forward           True if the user swiped forward
   */
  void onWeekChange(DateTime firstDayOfTheWeek, boolean forward);
}
