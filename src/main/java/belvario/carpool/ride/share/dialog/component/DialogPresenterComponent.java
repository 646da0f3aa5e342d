/*
 * Declares an injector for PhoneChoiceDialog. Its builder takes the dialog and a
 * PhonePickerEventFactory through chained setters, each of which returns the builder, and build
 * then produces the component.
 */
package belvario.carpool.ride.share.dialog.component;

import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.ui.widgets.dialog.PhoneChoiceDialog;

public interface DialogPresenterComponent {

    void inject(PhoneChoiceDialog dialog);

    interface Builder {
        DialogPresenterComponent build();

        Builder setAlertDialog(PhoneChoiceDialog mAlertDialog);

        Builder setAnalyticsFactory(PhonePickerEventFactory mAnalyticsFactory);
    }
}
