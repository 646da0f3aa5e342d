/*
 * Same shape as the date-and-time picker component, except that the builder and inject take a
 * DateTimePresenter instead of a view.
 */
package belvario.carpool.ride.share.di.picker;

import belvario.carpool.ride.share.ui.widgets.DateTimePresenter;

public interface WidgetPickerComponent {

    void inject(DateTimePresenter view);

    interface Builder {

        WidgetPickerComponent.Builder setView(DateTimePresenter view);

        WidgetPickerComponent build();
    }
}
