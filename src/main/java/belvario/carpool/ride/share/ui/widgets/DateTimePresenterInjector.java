/*
 * Assigns the given TimeRangeView straight to the presenter's picker field, which every
 * DateTimePresenter method dereferences.
 */
package belvario.carpool.ride.share.ui.widgets;

import belvario.carpool.ride.share.ui.widgets.presenter.TimeRangeView;

public final class DateTimePresenterInjector {

    public static void injectPicker(DateTimePresenter presenter, TimeRangeView picker) {
        presenter.picker = picker;
    }
}
