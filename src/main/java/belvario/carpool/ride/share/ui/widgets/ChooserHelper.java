/*
 * Dials the single given value at once when the device can dial, and otherwise lists all values in
 * a PhoneChoiceDialog that receives the analytics factory held since construction.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.PhoneChoiceDialog;
import belvario.carpool.ride.share.util.ShareIntents;

import java.util.List;

public class ChooserHelper {

    private final Context context;
    private final FragmentManager fragmentManager;
    private final PhonePickerEventFactory analyticsFactory;

    public ChooserHelper(Context context, FragmentManager fragmentManager, PhonePickerEventFactory factory) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.analyticsFactory = factory;
    }

    public void openChooser(List<String> values) {
        // Both conditions must hold to skip the dialog, so one value on a device that cannot dial
        // still gets a one-entry dialog, and an empty list does nothing.
        if (values.size() == 1 && ShareIntents.canDial(context)) {
            ShareIntents.dial(context, values.get(0));
        } else if (!values.isEmpty()) {
            DialogProvider.showFragment(PhoneChoiceDialog.newInstance(values, analyticsFactory), null, -1, fragmentManager);
        }
    }

}
