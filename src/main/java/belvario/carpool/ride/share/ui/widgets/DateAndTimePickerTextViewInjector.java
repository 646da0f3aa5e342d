/*
 * Assigns the given TimeRangeView directly to the view's presenter field, with no checks.
 */
package belvario.carpool.ride.share.ui.widgets;

import belvario.carpool.ride.share.ui.widgets.presenter.TimeRangeView;

public final class DateAndTimePickerTextViewInjector {

    public static void bindListener(DateAndTimePickerTextView view, TimeRangeView presenter) {
        view.presenter = presenter;
    }
}
