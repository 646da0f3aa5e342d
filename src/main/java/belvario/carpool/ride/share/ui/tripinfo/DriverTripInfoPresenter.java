/*
 * Defines the contract between the driver trip screen and its presenter. The presenter side
 * receives user events and load requests from the screen, and the nested DriverTripInfoView lists
 * what the presenter may tell the screen to show, hide or open.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.net.Uri;
import android.support.annotation.ColorInt;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewer;

import java.util.List;

public interface DriverTripInfoPresenter extends TripInfoPresenter {

    void onViewersClicked();

    void onAppealClicked();

    void onMeetPointSelected(MeetPoint meetPoint);

    void onBlockedPlateClicked();

    void onBindCardRequested();

    void onBankCardBound();

    /**
     * The fragment passes the location id from its arguments here, not the trip id.
     */
    void loadTrip(long id);

    void setLocation(long location);

    /**
     * Receives the int extra_result from a status-change result, or 0 when that extra is absent.
     */
    void onResultReceived(int type);

    /**
     * The fragment passes "top" from the options menu and "bottom" from the bottom buttons; the
     * same holds for repeat and cancel.
     */
    void onEditTripClicked(String source);

    void onRepeatTripClicked(String source);

    void onCancelTripClicked(String source);

    /**
     * Receives the Uri that the image picker returns after showMapRoute starts picking.
     */
    void onUriSelected(Uri imageUri);

    interface DriverTripInfoView extends TripInfoView {

        void setRepeatTripAllowed(boolean repeatTripAllowed);

        void showRoute(String from, String to);

        void showAppealInfo(String text, String appealTitle);

        void hideTripPrice();

        void showNoViewers();

        void hideBindCardPlate();

        void hideAppeal();

        void showEditTripDialog(TripRecord tripRecord, EditTripStep addCarStep);

        void showCancelLateDialog(List<String> messages);

        /**
         * In the fragment, iconRes is drawn on the left of the text, and 0 means no icon.
         */
        void showBookingWarning(String message, @ColorInt int mainColor, int iconRes);

        void showViewers(List<TripViewer> viewers, int driverViewers);

        void openBankCardBind(String driverPanelId, BankCardEventFactory.From from);

        void openSelectMeetPoint(long locationId, MeetPoint currentMeetPoint, Location.MapProvider mapProvider);

        void openSuggestedMeetPoints(long locationId, Location.MapProvider mapProvider);

        void setLabelsSeparatorVisible(boolean visibility);

        void setBlockedPlateVisible(boolean visible);

        void setEditTripAllowed(boolean isAllowed);

        void setEndpointsVisible(boolean visible);

        void setCancelTripAllowed(boolean isAllowed);

        void showMapRoute(SeatOptions seatOptions);

        void showBindCardMessage(String message);

        void showTripPriceText(String text);
    }

}
