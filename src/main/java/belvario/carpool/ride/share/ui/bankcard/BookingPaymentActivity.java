/*
 * Shows the ride-payment page in the shared web-view screen. buildArgs puts the link and a Price
 * into the launch bundle. buildComponent builds the payment component from the app component,
 * using string resources for the error prefix and the exit URL and the intent's URL and title
 * extras for the rest.
 */
package belvario.carpool.ride.share.ui.bankcard;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.booking.di.PayRideComponent;
import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

public class BookingPaymentActivity extends WebViewActivity {

    public static Bundle buildArgs(final String link, final Price price) {
        final Bundle args = WebViewActivity.createArguments(link, "", "");
        // The price is stored as a Parcelable under the "price" key, so any reader must use that
        // key.
        args.putParcelable("price", price);

        return args;
    }

    @Override
    protected WebViewComponent buildComponent() {
        // Unlike the card-bind screen, this sets no event source, and the tag takes the intent's
        // title extra instead of a fixed string resource.
        return ((PayRideComponent.PayRideComponentBuilder) ((ApplicationComponent) ((Provider) this.getApplicationContext())
                .get()).getMapComponent().setIdentifier(getString(R.string.booking_payment_web_error_graphite_prefix))
                .setFragment(this)
                .setTitle(getUrlExtra())
                .setKey(getString(R.string.bank_card_payment_exit_url))
                .setSource("").setTag(getTitleExtra())).build();
    }

}
