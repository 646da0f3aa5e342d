/*
 * Declares a picker subcomponent whose builder receives a DateAndTimePickerTextView through
 * setView before build(), and whose inject method then receives that view.
 */
package belvario.carpool.ride.share.di.picker;

import belvario.carpool.ride.share.ui.widgets.DateAndTimePickerTextView;

public interface DateAndTimePickerComponent {

    void inject(DateAndTimePickerTextView view);

    interface Builder {

        DateAndTimePickerComponent.Builder setView(DateAndTimePickerTextView view);

        DateAndTimePickerComponent build();
    }
}
