/*
 * Static setters, one for each of the six @Inject fields of the fragment, that assign the given
 * instance straight to that field. Each method touches only its own field, so they can be called
 * in any order. The plain assignments work because the fields are package-private and this class
 * lives in the same package.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep;

import belvario.carpool.ride.share.ui.createtrip.CreateTripContract;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.repeat.CreateTripRepeatPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.suggestions.TripSuggestionsView;
import belvario.carpool.ride.share.util.DateFormatter;

public final class CreateTripFirstStepFragmentInjector {

    /**
     * Overwrites the field without a null check; a later call replaces an earlier value.
     */
    public static void injectCreateTripPresenter(CreateTripFirstStepFragment injectee, CreateTripContract injected) {
        injectee.createTripPresenter = injected;
    }

    public static void injectConfirmationPresenter(CreateTripFirstStepFragment injectee, TripSuggestionsView injected) {
        injectee.confirmationPresenter = injected;
    }

    public static void injectRepeatPresenter(CreateTripFirstStepFragment injectee, CreateTripRepeatPresenter injected) {
        injectee.repeatPresenter = injected;
    }

    public static void injectFirstStepPresenter(CreateTripFirstStepFragment injectee, FirstStepPresenter injected) {
        injectee.firstStepPresenter = injected;
    }

    public static void injectPricePresenter(CreateTripFirstStepFragment injectee, PricePresenter injected) {
        injectee.pricePresenter = injected;
    }

    public static void injectDateFormatter(CreateTripFirstStepFragment injectee, DateFormatter injected) {
        injectee.dateFormatter = injected;
    }

}
