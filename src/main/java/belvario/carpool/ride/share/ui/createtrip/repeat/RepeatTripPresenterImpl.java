/*
 * Runs the screen that copies one trip onto several dates. loadTripDate loads the trip record and
 * settings together and maps them into a Trip whose departure time is the main date. The user then
 * adds, edits or removes extra dates, and selectedId decides whether a confirmed date is added or
 * replaces an existing one. onCreateClicked combines all dates into one IdSelection, then either
 * copies at once or parks it in pendingRequest behind a service-closed warning. The copy result
 * chooses the next screen.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.CopyTripResult;
import belvario.carpool.ride.share.domain.IdSelection;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.nonfatal.RepeatTripInvalidRequestException;
import belvario.carpool.ride.share.interactor.CopyTripInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.createtrip.mapper.RepeatTripMapper;
import belvario.carpool.ride.share.ui.createtrip.model.Trip;
import belvario.carpool.ride.share.ui.createtrip.repeat.model.RepeatTripDate;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedChecker;

import java.util.ArrayList;
import java.util.List;

public class RepeatTripPresenterImpl extends BasePresenter implements RepeatTripPresenter{

  /**
   * Carries the main date as its departure time, plus the smoking flag; it stays EMPTY until
   * loadTrip succeeds.
   */
  @NonNull Trip trip = Trip.EMPTY;
  /**
   * Extra dates beyond the main one, kept in the order added; after each change the view is handed
   * this same list.
   */
  private List<RepeatTripDate> repeatTrips = new ArrayList<>();
  // Long.MIN_VALUE means a new date is being added rather than an existing one edited
  private long selectedId = Long.MIN_VALUE;
  /**
   * Request waiting for the service-closed warning to be accepted; null when nothing is waiting.
   * It is saved to and restored from the Bundle.
   */
  private @Nullable IdSelection pendingRequest = null;
  @NonNull final RepeatTripView view;
  private final CopyTripInteractor interactor;
  private final RepeatTripMapper tripFactory;
  @NonNull final Router router;
  private final long tripId;
  @NonNull final AnalyticsTracker analytics;
  @NonNull
  final RepeatTripEventFactory eventFactory;
  private final Logger errorReporter;

  public RepeatTripPresenterImpl(@NonNull RepeatTripView view, @NonNull CopyTripInteractor interactor,
                             @NonNull  RepeatTripMapper tripFactory, @NonNull ExceptionHandler exceptionHandler,
                             @NonNull Router router, long tripId,
                             @NonNull  AnalyticsTracker analytics,
                             @NonNull  RepeatTripEventFactory eventFactory, Logger errorReporter) {
    super(exceptionHandler);
    this.view = view;
    this.interactor = interactor;
    this.tripFactory = tripFactory;
    this.router = router;
    this.tripId = tripId;
    this.analytics = analytics;
    this.eventFactory = eventFactory;
    this.errorReporter = errorReporter;
  }

  @Override public void onNavigateUp() {
    router.exit();
  }

  /**
   * TRIP_INFO and online payment open a screen for the first returned trip id, so those actions
   * need a non-empty id list. An action not listed here causes no navigation.
   */
  private void handleCopyResult(CopyTripResult result) {
    switch (result.getResultAction()) {
      case TRIP_INFO:
        router.replaceScreen(Screens.tripDetailsScreen(result.getTripIds().get(0)));
        break;
      case MY_TRIPS:
        router.replaceScreen(Screens.myTripsScreen());
        break;
      case TRIP_INFO_AND_ONLINE_PAYMENT:
        router.replaceScreen(Screens.tripOnlinePaymentScreen(result.getTripIds().get(0)));
    }
  }

  @Override public void onServiceClosedAccepted() {
    if (pendingRequest != null) {
      view.showLoadingDialog();
      copyTrip(pendingRequest);
      // Cleared after sending, so a second acceptance does not copy the trip again.
      pendingRequest = null;
    }
  }

  @Override public void onCreateClicked() {
    analytics.track(eventFactory.createAction());
    // The main date goes first, then the extra dates in list order; for example, departure 100
    // with extras 200 and 300 gives [100, 200, 300].
    List<Long> result = new ArrayList<>(repeatTrips.size() + 1);
    result.add(trip.getDepartureTime());
    for (RepeatTripDate next : repeatTrips) {
      result.add(next.getDateId());
    }
    IdSelection selection = IdSelection.of(result, trip.isSmokingAllowed());
    // Only logs a bad selection; the flow continues either way.
    validate(selection);
    ServiceClosedChecker repository = new ServiceClosedChecker();

    boolean show = false;
    for (Long aLong : result) {
      if (repository.isWarningDateReached(aLong)) {
        show = true;
        break;
      }
    }

    if(show) {
      view.openServiceClosedWarning();
      // The copy waits for onServiceClosedAccepted, and the loading dialog is shown then, not now.
      pendingRequest = selection;
    } else {
      view.showLoadingDialog();
      copyTrip(selection);
    }
  }

  @Override public void onDateClicked() {
    analytics.track(eventFactory.dateContentEvent());
    // Puts the main date into edit mode, so the next confirmed date replaces the departure time.
    selectedId = trip.getDepartureTime();
    updateSelection();
  }

  @Override public void onAddDateClicked() {
    analytics.track(eventFactory.addDateAction());
    selectedId = Long.MIN_VALUE;
    updateSelection();
  }

  @Override public void selectDate(RepeatTripDate data) {
    analytics.track(eventFactory.dateContentEvent());
    selectedId = data.getDateId();
    updateSelection();
  }

  @Override public void removeDate(RepeatTripDate data) {
    analytics.track(eventFactory.dateCrossEvent());
    // Removes by equality, so the first equal RepeatTripDate is removed; the view then receives
    // the updated list.
    repeatTrips.remove(data);
    view.setDates(repeatTrips);
  }

  private void updateSelection() {
    view.setTripDate(selectedId);
  }

  private void validate(IdSelection selection) {
    // Flags an empty list, the add-mode sentinel appearing as an id, or a zero id. The check only
    // logs the problem, with the trip id, selection and trip attached.
    if (selection.ids().isEmpty() || selection.ids().contains(Long.MIN_VALUE)
        || selection.ids().contains(0l)) {
      errorReporter.logException(new RepeatTripInvalidRequestException(tripId, selection, trip));
    }
  }

  private void copyTrip(IdSelection result) {
    // Both callbacks hide the loading dialog and track the outcome; only the success callback
    // navigates, through handleCopyResult.
    subscribeSingle(interactor.copyTripWithOptions(tripId, result),
            new ObservablePresenter<CopyTripResult>() {
                  @Override
                  public void onNext(CopyTripResult result) {
                    view.hideLoadingDialog();
                    analytics.track(eventFactory.createEvent(true));
                    handleCopyResult(result);
                  }

                  @Override protected void onErrorHook() {
                    view.hideLoadingDialog();
                    analytics.track(eventFactory.createEvent(false));
                  }
                });
  }

  @Override public void loadTripDate(long tripDate) {
    // Progress shows until loadTrip delivers a trip; if loading fails, the router exits instead.
    view.showProgress();
    loadTrip(tripDate);
  }

  @Override public void onDateDialogConfirmed(long date) {
    selectDate(date);
  }

  @Override public void onConfirmationTypeChanged(boolean manual) {
    // Stores the flag as the trip's smoking-allowed value, which onCreateClicked passes into the
    // IdSelection.
    trip = trip.toBuilder().setSmokingAllowed(manual).build();
  }

  private void selectDate(long dateId) {
    // Add mode stays on after adding, so several dates can be added in a row; after an edit the
    // mode returns to add.
    if (selectedId == Long.MIN_VALUE) {
      addRepeatDate(dateId);
    } else {
      updateRepeatDate(dateId);
      selectedId = Long.MIN_VALUE;
    }
  }

  private void updateRepeatDate(long dateId) {
    // Editing the main date rewrites the departure time and the note, and the note becomes the
    // formatted date shown in the view.
    if (selectedId == trip.getDepartureTime()) {
      trip = trip.toBuilder().setDepartureTime(dateId).setNote(tripFactory.formatDate(dateId))
              .build();
      view.setDateText(trip.getNote());
    } else {
      // Finds the first extra date with the selected id; if none matches, nothing changes.
      // Example: extras [200, 300], selected 300, confirmed 400 gives [200, 400].
      int index = -1;
      for (int i = 0; i < repeatTrips.size(); ++i) {
        if (selectedId == repeatTrips.get(i).getDateId()) {
          index = i;
          break;
        }
      }
      RepeatTripDate data = new RepeatTripDate(dateId, tripFactory.formatDate(dateId));

      if (index >= 0) {
        repeatTrips.set(index, data);
        view.setDates(repeatTrips);
      }
    }
  }

  private void addRepeatDate(long dateId) {
    RepeatTripDate data = new RepeatTripDate(dateId, tripFactory.formatDate(dateId));
    // Skips a date equal to the main departure time or one already present, so confirming the same
    // date twice adds it only once.
    if (trip.getDepartureTime() != dateId && !repeatTrips.contains(data)) {
      repeatTrips.add(data);
      view.setDates(repeatTrips);
    }
  }

  private void loadTrip(final long dateId) {
    // zip emits only after both the trip record and the settings arrive, and fails if either
    // fails; the share-location setting is passed to the mapper.
    addSubscription(rx.Single.zip(interactor.loadTrip(tripId), interactor.getTripSettings(),
                    new rx.functions.Func2<TripRecord, TripSettings, Trip>() {
                      @Override
                      public Trip call(TripRecord tripRecord, TripSettings tripSettings) {
                        return tripFactory.toRepeatTripViewModel(tripRecord,
                                dateId, tripSettings.isShareLocation());
                      }
                    }).subscribe(new ObservablePresenter<Trip>() {
              @Override
              public void onNext(Trip trip) {
                RepeatTripPresenterImpl.this.trip = trip;
                view.showContent();
                view.showTrip(RepeatTripPresenterImpl.this.trip);
              }

              @Override protected void onErrorHook() {
                router.exit();
              }
            }));
  }

  @Override public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    if (savedState != null) {
      pendingRequest = savedState.getParcelable("copy_trip_detail");
    }
  }

  @Override public void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    state.putParcelable("copy_trip_detail", pendingRequest);
  }
}
