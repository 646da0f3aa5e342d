/*
 * Turns navigation results into screen changes and is the base of the router chain in this
 * package. navigate(Result) dispatches by runtime type. Show and error results first go to the
 * subclass's handleShow or handleError, and only when that returns false does the name table in
 * routeActivity pick an Activity to start, with the screen's arguments as extras. Empty and
 * navigate results are left to subclasses, and message results are ignored unless a subclass
 * overrides that method. The context given to the constructor builds and starts every Intent
 * launched here.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.Result;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.NavigationActivity;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.booking.BookingActivity;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;
import belvario.carpool.ride.share.ui.comments.TripCommentsActivity;
import belvario.carpool.ride.share.ui.complain.ComplainActivity;
import belvario.carpool.ride.share.ui.createtrip.EditTripActivity;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripActivity;
import belvario.carpool.ride.share.ui.phone.PhoneNumberActivity;
import belvario.carpool.ride.share.ui.profile.ProfileActivity;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import belvario.carpool.ride.share.ui.profile.verification.licence.LicenceVerifyActivity;
import belvario.carpool.ride.share.ui.profile.verification.passport.PassportVerifyActivity;
import belvario.carpool.ride.share.ui.review.AddReviewActivity;
import belvario.carpool.ride.share.ui.review.RideConfirmActivity;
import belvario.carpool.ride.share.ui.review.RideDeclinedReasonActivity;
import belvario.carpool.ride.share.ui.settings.FeedbackWebViewActivity;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;

public abstract class ActivityRouter implements Navigator {
    /**
     * Used by launchActivity both to build each Intent and to start it.
     */
    private final Context context;
    /**
     * Receives the arguments of "chrome_custom_tabs" screens in place of an Activity launch.
     */
    private final ChromeNavigator chromeNavigator;

    public ActivityRouter(Context context, ChromeNavigator chromeNavigator) {
        this.context = context;
        this.chromeNavigator = chromeNavigator;
    }

    /**
     * Maps a screen name to an Activity class by exact, case-sensitive match, so "Settings" must
     * keep its capital S. "chrome_custom_tabs" returns early because ChromeNavigator opens the
     * page itself and no Activity class is chosen.
     */
    private void routeActivity(Screen destination) {
        Class<?> clazz;
        switch (destination.getName()) {
            case "main":
                clazz = NavigationActivity.class;
                break;
            case "chrome_custom_tabs":
                chromeNavigator.navigate(destination.getArguments());
                return;
            case "web_view":
                clazz = WebViewActivity.class;
                break;
            case "feedback_web_view":
                clazz = FeedbackWebViewActivity.class;
                break;
            case "add_phone":
                clazz = PhoneNumberActivity.class;
                break;
            case "edit_car":
                clazz = CarEditStandaloneActivity.class;
                break;
            case "booking":
                clazz = BookingActivity.class;
                break;
            case "trip_details":
                clazz = TripInfoActivity.class;
                break;
            case "trip_comments":
                clazz = TripCommentsActivity.class;
                break;
            case "add_passport":
                clazz = PassportVerifyActivity.class;
                break;
            case "add_licence":
                clazz = LicenceVerifyActivity.class;
                break;
            case "Settings":
                clazz = SettingsActivity.class;
                break;
            case "complain":
                clazz = ComplainActivity.class;
                break;
            case "repeat_trip":
                clazz = RepeatTripActivity.class;
                break;
            case "profile":
                clazz = ProfileActivity.class;
                break;
            case "edit_profile":
                clazz = ProfileEditActivity.class;
                break;
            case "bank_card_web_view":
                clazz = BankCardBindActivity.class;
                break;
            case "ride_declined_reason":
                clazz = RideDeclinedReasonActivity.class;
                break;
            case "add_review":
                clazz = AddReviewActivity.class;
                break;
            case "ride_confirm":
                clazz = RideConfirmActivity.class;
                break;
            case "edit_trip":
                clazz = EditTripActivity.class;
                break;
            case "avatar_viewer":
                clazz = AvatarViewerActivity.class;
                break;
            // Unknown names end here with nothing launched and no error reported.
            default:
                return;
        }
        launchActivity(clazz, destination.getArguments());
    }

    /**
     * Gives the subclass first refusal, so the Activity table is only a fallback. For example, a
     * "profile" show result starts ProfileActivity only when handleShow returns false.
     */
    private void routeScreen(ShowResult result) {
        Screen destination = result.getDestination();
        if (!handleShow(result)) {
            routeActivity(destination);
        }
    }

    /**
     * Follows the same order as for show results, so an error screen whose name is in the table
     * also opens as an Activity when the subclass declines it.
     */
    private void routeScreen(ErrorResult result) {
        Screen destination = result.getDestination();
        if (!handleError(result)) {
            routeActivity(destination);
        }
    }

    public abstract void navigate(EmptyResult result);

    public abstract void navigate(NavigateResult result);

    /**
     * Message results are accepted and ignored here; a subclass must override this to react to
     * them.
     */
    public void navigate(MessageResult result) {
    }

    /**
     * The checks are independent ifs rather than else-ifs, so an object that is an instance of
     * several result types is dispatched once per matching type, in the order shown.
     */
    @Override
    public void navigate(Result result) {
        if (result instanceof ShowResult) {
            routeScreen((ShowResult) result);
        }
        if (result instanceof ErrorResult) {
            routeScreen((ErrorResult) result);
        }
        if (result instanceof NavigateResult) {
            navigate((NavigateResult) result);
        }
        if (result instanceof EmptyResult) {
            navigate((EmptyResult) result);
        }
        if (result instanceof MessageResult) {
            navigate((MessageResult) result);
        }
    }

    /**
     * A null bundle starts the Activity with no extras instead of failing; otherwise the bundle's
     * entries are put into the Intent as extras.
     */
    protected void launchActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Returns true when the result has been fully handled, or false to fall back to routeActivity.
     */
    protected abstract boolean handleShow(ShowResult result);

    protected abstract boolean handleError(ErrorResult result);
}
