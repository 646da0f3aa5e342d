/*
 * Drives the trip-details screen for a passenger viewing a driver's trip. It extends the shared
 * trip-info presenter and maps each loaded TripRecord into a TripDriverViewModel, after overlaying
 * appeal statuses recorded on this screen. It then pushes sections to the view: contacts, status
 * panel, appeals, plates and services, notes and booking controls. Booking runs click, analytics,
 * service-closed check, auth, then either cash confirmation or the trip-times screen. After
 * booking, the code picks between payment-processing, booked-trip, share and driver dialogs. Async
 * callbacks share mutable fields, three of which survive recreation through the Bundle, and most
 * Rx subscriptions are handed to addSubscription.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.AppealResult;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.BookingState;
import belvario.carpool.ride.share.domain.PaymentStatus;
import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.ToggleSetting;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NeedApproveException;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.tripbooking.TripBookingInteractor;
import belvario.carpool.ride.share.interactor.SupportLinks;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.interactor.trip.ViewersPlateInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhoneMaskFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedChecker;
import belvario.carpool.ride.share.ui.tripinfo.mapper.SocialItemMapper;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripDriverMapper;
import belvario.carpool.ride.share.ui.tripinfo.model.TripDriverViewModel;
import belvario.carpool.ride.share.ui.tripinfo.model.TripNotice;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTagFilter;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewModelBase;
import belvario.carpool.ride.share.ui.tripinfo.widget.PassengerWarningFormatter;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import belvario.carpool.ride.share.util.ErrorHandler;
import belvario.carpool.ride.share.util.StringUtils;
import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.internal.util.UtilityFunctions;

/**
 * Implements the passenger-side callbacks of the trip-info screen; many overrides only delegate to
 * the base presenter, while the booking, appeal and contact flows are implemented here.
 */
public class ProfileComponent extends TripInfoBasePresenter implements TripInfoView{
     private final ViewersPlateInteractor viewersPlateInteractor;
 private final TripDriverMapper tripDriverMapper;
 private final TripBookingInteractor paymentInteractor;
 final AddTooDialogEventFactory addTooDialogFactory;
 private final InfoDialogEventFactory infoDialogFactory;
 final CommonDialogFactory tripEventFactory;
 /**
  * Same object as the view handed to the base constructor, kept here with its concrete type so the
  * passenger-only view calls can be made.
  */
 final belvario.carpool.ride.share.ui.tripinfo.TripInfoView.Presenter tripInfoView;
 /**
  * One-shot guard shared by loadBookingByTrip, shareTrip and loadBookingState; nothing in this
  * class clears it, so at most one of those three dialogs opens per saved presenter state,
  * including after recreation.
  */
 boolean dialogShown;
 /**
  * Stays null until updateAppeals first runs; while null, applyAppeals falls back to the driver
  * profile's own stats.
  */
 private AppealResult appealInfo;
 /**
  * Starts empty and is replaced by each emission of loadPlates; refreshLists reads it to decide
  * whether the plates section is shown.
  */
 List<ServiceDescriptor> plates = Collections.emptyList();
 /**
  * Filled only when the plate list comes back empty; showAppeals also reads it to choose between
  * its two layouts.
  */
 List<ServiceItem> seats = Collections.emptyList();
 /**
  * Saved in the Bundle so the viewers count is shown and tracked at most once, even across
  * recreation.
  */
 boolean watchersCountShown = false;
 private final PassengerWarningFormatter bookWarningFormatter;
 private final Logger errorReporter;
 private final TripDetailsEvents contactEventFactory;
 private final PhoneMaskFactory tripMapEventFactory;
 /**
  * Seat count of the last book click; kept so onServiceClosedWarningAccepted can resume with the
  * same count, and 0 means nothing is pending.
  */
 private int seatsToBook;

 /**
  * The one ViewersPlateInteractor is passed to the base presenter as its trip repository and also
  * kept here for the passenger-specific requests.
  */
 ProfileComponent(belvario.carpool.ride.share.ui.tripinfo.TripInfoView.Presenter view, ViewersPlateInteractor tripRepository,
                      TripInfoConfigProvider configProvider, RatePassConfig ratePassConfig,
                      TripBookingInteractor injector, Router router, ExceptionHandler errorHandler,
                      ResourceProvider resultHandler, TripDriverMapper mapper,
                      AnalyticsTracker analytics, TripDetailsEvents analyticsFactory,
                      AddTooDialogEventFactory addTooDialogFactory,
                      InfoDialogEventFactory infoDialogFactory,
                      CommonDialogFactory tripEventFactory,
                      PassengerWarningFormatter bookWarningFormatter, PerformanceMonitor performanceMonitor,
                      Logger errorReporter, TripDetailsEvents contactEventFactory,
                      PhoneMaskFactory tripMapEventFactory) {
 super(view, tripRepository, router, configProvider, ratePassConfig, errorHandler, resultHandler,
 analyticsFactory, analytics, performanceMonitor);
 this.tripInfoView = view;
 this.viewersPlateInteractor = tripRepository;
 this.tripDriverMapper = mapper;
 this.paymentInteractor = injector;
 this.addTooDialogFactory = addTooDialogFactory;
 this.infoDialogFactory = infoDialogFactory;
 this.tripEventFactory = tripEventFactory;
 this.bookWarningFormatter = bookWarningFormatter;
 this.errorReporter = errorReporter;
 this.contactEventFactory = contactEventFactory;
 this.tripMapEventFactory = tripMapEventFactory;
 }

 @Override
 public void onPassengerProfileOpened(RideSearchParams query) {
 super.onPassengerProfileOpened(query);
 }

 @Override
 Observable<List<Reason>> loadReasons(TripRepository repository) {
 // The passenger withdraws his own request: the reasons of a passenger who won't go.
 return repository.observeRefusedReasons();
 }

 @Override
 public void setTripAction(TripAction action) {
 super.setTripAction(action);
 }

 /**
  * Starts the base trip load before the plates request; the fallback in loadPlates reads getTripId
  * and the meet-point ids, which the base load works from.
  */
 protected void initialize(long tripId, long fromId, long toId) {
 super.loadTripData(tripId, fromId, toId);
 loadPlates();
 }

 @Override
 public void applyFilter(TripTagFilter tag) {
 super.applyFilter(tag);
 }

 @Override
 public void onCancel() {
 // Starts the base reasons load first and then records the cancel-request analytics event.
 loadReasonList();
 getAnalytics().track(getAnalyticsFactory().cancelRequestAction());
 }

 @Override
 public void onCreate(Bundle outState) {
 super.onCreate(outState);
 if (outState != null) {
 dialogShown = outState.getBoolean("is_dialog_shown");
 watchersCountShown = outState.getBoolean("watchers_count_shown");
 seatsToBook = outState.getInt("seats_to_book", 0);
 }
 }

 @Override
 public void onSaveInstanceState(Bundle outState) {
 // Writes the three fields restored by onCreate before the base presenter saves its own state.
 outState.putBoolean("is_dialog_shown", dialogShown);
 outState.putBoolean("watchers_count_shown", watchersCountShown);
 outState.putInt("seats_to_book", seatsToBook);
 super.onSaveInstanceState(outState);
 }

 @Override
 void bindTrip(TripViewModelBase trip) {
 showTrip((TripDriverViewModel) trip);
 }

 @Override
 protected void onBookWarning(TripViewModelBase trip, TripBookWarning warning) {
 trackBookWarning((TripDriverViewModel) trip, warning);
 }

 @Override
 public void onStart() {
 super.onStart();
 }

 @Override
 public void onStop() {
 super.onStop();
 tripInfoView.setBookTimerVisible(false);
 }

 /**
  * Renders every section for a freshly mapped trip. The base bindTrip runs first, then the
  * passenger sections, and each reads both the view model and getTrip(). A pending BOOK action is
  * cleared before the booking dialog is requested, so a later rebind does not open it again.
  * refreshLists runs last, so plates and services are checked again against the trip just bound.
  */
 void showTrip(TripDriverViewModel trip) {
 TripInfoConfigProvider config = getConfig();
 tripInfoView.showCars(CarEmptyViewModel.create(config.getTripTag(), config.getTripSource(), config.getTripCaption()),
 CarEmptyViewModel.create(config.getTripBadge(), config.getTripLabel(), config.getTripMapMode()));
 super.bindTrip(trip);
 showSocialItems(trip);
 showStatusPanel(trip);
 tripInfoView.showInfoText(config.getTripTitle());
 tripInfoView.setFreeSeats(trip.getDurationMinutes());
 showTripStatus(trip);
 tripInfoView.setContentVisible(true);
 tripInfoView.showTitle(trip.getDriverName());
 tripInfoView.showTripHeader(trip.getSummary(), getConfigProvider().isRatePassOutlined());
 tripInfoView.setReviewButtonVisible(canLeaveReview(trip));
 tripInfoView.setReviewForbiddenVisible(isReviewForbidden(trip));
 tripInfoView.setBookable(isBookable(trip));
 showAppeals(trip);
 loadContactName();
 loadBookedFlag();
 if (getTripAction() == TripAction.BOOK) {
 clearTripAction();
 showBookingDialogIfNeeded();
 }
 refreshLists();
 }

 protected void trackBookWarning(TripDriverViewModel trip, TripBookWarning warning) {
 // Asks the booked flag for the current getTrip() rather than the passed model, and tracks one
 // analytics event per emitted flag, together with the model and the warning.
 addSubscription(viewersPlateInteractor.isBooked(getTrip())
 .subscribe(new ObservablePresenter<Boolean>() {
 @Override
 public void onNext(Boolean booked) {
 getAnalytics().track(getAnalyticsFactory().dataLoadedWithSupport(trip, warning, booked));
 }
 }));
 }

 @Override
 public void loadTripData(long profileId, long fromLocationId, long toLocationId) {
 initialize(profileId, fromLocationId, toLocationId);
 }

 /**
  * Stores each emitted plate list and refreshes both sections at once. Only when the list is empty
  * does it fetch plate items for the trip and meet points and store them as seats. For example,
  * plates [] then fetches items [a, b], which sets seats to [a, b] and refreshes again. A
  * non-empty plate list maps to Observable.empty(), so seats keep their earlier value. Errors are
  * swallowed by NoOpErrorHandler.
  */
 private void loadPlates() {
 addSubscription(viewersPlateInteractor.getPlates(PlateContext.TRIP_INFO)
 .doOnNext(new Action1<List<ServiceDescriptor>>() {
 @Override
 public void call(List<ServiceDescriptor> plates) {
 ProfileComponent.this.plates = plates;
 refreshLists();
 }
 })
 .flatMap(new Func1<List<ServiceDescriptor>, Observable<List<ServiceItem>>>() {
 @Override
 public Observable<List<ServiceItem>> call(List<ServiceDescriptor> plates) {
 return plates.isEmpty()
 ? viewersPlateInteractor.getPlateItems(getTripId(),
 getPickupMeetPointId(), getDropoffMeetPointId())
 : Observable.empty();
 }
 })
 .subscribe(new ObservablePresenter<List<ServiceItem>>(new NoOpErrorHandler()) {
 @Override
 public void onNext(List<ServiceItem> serviceItems) {
 seats = serviceItems;
 refreshLists();
 }
 }));
 }

 /**
  * Called from showTrip and from both loadPlates callbacks, so the sections follow every change of
  * trip, plates or seats; each call adds two new subscriptions.
  */
 final void refreshLists() {
 loadPlatesSection();
 loadSeatsSection();
 }

 private void loadPlatesSection() {
 // The interactor decides visibility from the current trip and plates; on error NoOpErrorHandler
 // leaves the section as it was.
 addSubscription(viewersPlateInteractor.checkPlates(getTrip(), plates)
 .subscribe(new ObservablePresenter<Boolean>(new NoOpErrorHandler()) {
 @Override
 public void onNext(Boolean state) {
 if (state) {
 tripInfoView.showPlates(plates);
 } else {
 tripInfoView.hidePlates();
 }
 }
 }));
 }

 private void loadSeatsSection() {
 // Same as the plates check but uses the three-argument overload, which also takes the seat items
 // into account.
 addSubscription(viewersPlateInteractor.checkPlates(getTrip(), plates, seats)
 .subscribe(new ObservablePresenter<Boolean>(new NoOpErrorHandler()) {
 @Override
 public void onNext(Boolean state) {
 if (state) {
 tripInfoView.showServices(seats);
 } else {
 tripInfoView.hideServices();
 }
 }
 }));
 }

 private boolean hasContact() {
 return hasContactPhone();
 }

 /**
  * A null or empty driver phone counts as no contact, which gates the driver dialog and the
  * forbidden-review marker.
  */
 private boolean hasContactPhone() {
 return !StringUtils.isNullOrEmpty(getTrip().getProfile().getPhone());
 }

 private boolean isPending() {
 // True only when the booking state of the loaded trip is PENDING; onMaskedPhoneClicked relies on
 // it.
 return getTrip().getStatusInfo().getStatus() == TripRequest.Status.PENDING;
 }

 private void loadBookedFlag() {
 addSubscription(viewersPlateInteractor.isBooked(getTrip())
 .subscribe(new ObservablePresenter<Boolean>() {
 @Override
 public void onNext(Boolean status) {
 // The call button's enabled state mirrors each booked-flag emission.
 tripInfoView.setCallEnabled(status);
 }
 }));
 }

 private void hideBookingControls() {
 tripInfoView.hideBookingControls();
 }

 /**
  * Used by showNotRequested when getDurationMinutes() is 0: marks the trip as having no free seats
  * and shows a message built from both location names and the start time.
  */
 private void showTripState() {
 tripInfoView.showNoFreeSeats();
 tripInfoView.showMessage(getTrip().getCurrentLocation().name(),
 getTrip().getLastLocation().name(), getTrip().getStartTime());
 }

 @Override
 public void onPassportAppealConfirmed() {
 // Records the OK event and then runs the full passport request, which tracks its own
 // askPassportEvent as well.
 getAnalytics().track(infoDialogFactory.okActionEvent());
 onAskPassportClicked();
 }

 @Override
 public void onVerifyPassportConfirmed() {
 getAnalytics().track(addTooDialogFactory.addActionEvent());
 // Opens the documents screen with the viewer's own document status, read from getCurrentProfile.
 addSubscription(viewersPlateInteractor.getCurrentProfile()
 .subscribe(new Action1<Profile>() {
 @Override
 public void call(Profile profile) {
 tripInfoView.showDocuments(profile.getDocumentStatus());
 }
 }, new ErrorAction()));
 }

 @Override
 public void onVerifyPassportDismissed() {
 getAnalytics().track(addTooDialogFactory.closeAction());
 }

 @Override
 public void onPaymentAppealConfirmed() {
 getAnalytics().track(addTooDialogFactory.addActionEvent());
 tripInfoView.showLoadingDialog();
 // The loading dialog is hidden both on success and through onErrorHook, so a failed request does
 // not leave it on screen; the emitted string is opened as the bank-card web page.
 subscribeObservable(viewersPlateInteractor.getPhoneNumber(),
 new ObservablePresenter<String>() {
 @Override
 protected void onErrorHook() {
 tripInfoView.hideLoadingDialog();
 }

 @Override
 public void onNext(String url) {
 tripInfoView.hideLoadingDialog();
 getNavigator().navigateTo(Screens.bankCardWebViewScreen(url, BankCardEventFactory.From.TRIP));
 }
 });
 }

 @Override
 public void onAddAvatarDismissed() {
 getAnalytics().track(addTooDialogFactory.closeAction());
 }

 @Override
 public void onAskPhotoClicked() {
 getAnalytics().track(getAnalyticsFactory().askDriverPhotoEvent());
 checkAuthDefault(new Runnable() {
 @Override
 public void run() {
 addSubscription(viewersPlateInteractor.getProfile(0L)
 .last()
 .flatMap(new Func1<Profile, Observable<Boolean>>() {
 @Override
 public Observable<Boolean> call(Profile profile) {
 return viewersPlateInteractor.hasAvatar(profile);
 }
 })
 .subscribe(new Action1<Boolean>() {
 @Override
 public void call(Boolean state) {
 if (!state) {
 getAnalytics().track(addTooDialogFactory.viewEvent(AddTooDialogEventFactory.What.AVATAR));
 String driverName = getTrip().getProfile().name();
 tripInfoView.showAddAvatarDialog(
 getResultHandler().getString(R.string.add_avatar_too_message, driverName));
 }
 }
 }, new ErrorAction()));
 submitAvatarAppeal();
 }
 });
 }

 @Override
 public void onAskPassportClicked() {
 getAnalytics().track(getAnalyticsFactory().askPassportEvent());
 checkAuthDefault(new Runnable() {
 @Override
 public void run() {
 addSubscription(viewersPlateInteractor.getProfile(0L)
 .last()
 .toSingle()
 .subscribe(new Action1<Profile>() {
 @Override
 public void call(Profile profile) {
 DocumentVerification documents = profile.getDocumentStatus();
 boolean passport = documents.getBackStatus().isVerifiedOrPending();
 if (!passport) {
 getAnalytics().track(addTooDialogFactory.viewEvent(AddTooDialogEventFactory.What.PASSPORT));
 String driverName = getTrip().getProfile().name();
 tripInfoView.showVerifyPassportDialog(getResultHandler().getString(
 R.string.verify_passport_too_message,
 driverName));
 }
 }
 }, new ErrorAction()));
 submitPassportAppeal();
 }
 });
 }

 @Override
 public void onPassportInfoClicked() {
 // Only informs: tracks the info view and shows that the driver will receive the passport appeal;
 // no request is sent.
 getAnalytics().track(infoDialogFactory.viewEvent(InfoDialogEventFactory.What.PASSPORT,
 InfoDialogEventFactory.Whose.FOREIGN));
 String driverName = getTrip().getProfile().name();
 tripInfoView.showPassportAppealSent(getResultHandler()
 .getString(R.string.user_will_receive_your_passport_appeal, driverName));
 }

 @Override
 public void onAvatarAppealConfirmed() {
 getAnalytics().track(infoDialogFactory.okActionEvent());
 onAskPhotoClicked();
 }

 @Override
 public void onPassportAppealCanceled() {
 getAnalytics().track(infoDialogFactory.closeAction());
 }

 @Override
 public void onAddAvatarConfirmed() {
 getAnalytics().track(addTooDialogFactory.addActionEvent());
 // Sends the viewer to the add-photo profile action; tracking comes first so it is recorded before
 // navigation.
 getNavigator().navigateTo(Screens.profileActionScreen(ProfileAction.ADD_PHOTO));
 }

 private void submitAvatarAppeal() {
 // doOnCompleted runs before the completion action of runWithAuth, so appealInfo is already
 // updated when loadTrip remaps the trip. After that, applyAppeals shows the avatar as ADDED and
 // the other two as UNABLE.
 runWithAuth(viewersPlateInteractor.setProfile(getTrip()
 .getDuration(), getTrip()
 .getProfile()
 .getUserId())
 .doOnCompleted(new Action0() {
 @Override
 public void call() {
 updateAppeals(AppealStatus.ADDED, AppealStatus.UNABLE, AppealStatus.UNABLE);
 }
 }));
 }

 /**
  * Builds a copy of the trip whose profile carries the appeal statuses to display. While
  * appealInfo is null, the profile's own stats are used. When the config disables trips, slot B is
  * forced to UNABLE whatever was recorded. For example, after a passport appeal B is ADDED, but
  * with isTripEnabled false the model still sees UNABLE.
  */
 TripRecord applyAppeals(TripRecord trip) {
 TripRecord.Builder builder = trip.toBuilder();
 AppealResult info = appealInfo == null
 ? trip.getProfile().getStats()
 : appealInfo;
 if (!getConfig().isTripEnabled()) {
 info = info.toBuilder()
 .setStatusB(AppealStatus.UNABLE)
 .build();
 }
 builder.setProfile(trip.getProfile()
 .toBuilder()
 .setStats(info)
 .buildWithCopies());
 return builder.build();
 }

 private void submitPassportAppeal() {
 // Arguments to updateAppeals are avatar, info and passport in that order, so this marks passport
 // ADDED and leaves the other two UNABLE once the request completes.
 runWithAuth(viewersPlateInteractor.getPlateStatus(getTrip().getProfile().getUserId())
 .doOnCompleted(new Action0() {
 @Override
 public void call() {
 updateAppeals(AppealStatus.UNABLE, AppealStatus.UNABLE, AppealStatus.ADDED);
 }
 }));
 }

 @Override
 public void onLicenceClicked() {
 // Both links are string resources opened in the in-app web view screen.
 getNavigator().navigateTo(Screens.webViewScreen(getResultHandler().getString(R.string.booking_agreement)));
 }

 @Override
 public void onInsuranceClicked() {
 getNavigator().navigateTo(Screens.webViewScreen(getResultHandler().getString(R.string.insurance_link)));
 }

 @Override
 void showReasons(List reasons) {
 // isRecent, given the trip start time, chooses between the cancel-reasons dialog and the
 // restrictions view. The dialog names the driver, or passes an empty name when the profile is
 // null.
 addSubscription(viewersPlateInteractor.isRecent(getTrip().getStartTime())
 .subscribe(new Action1<Boolean>() {
 @Override
 public void call(Boolean canCancel) {
 if (canCancel) {
 String driverName = (getTrip().getProfile() != null)
 ? getTrip().getProfile().name()
 : "";
 tripInfoView.showCancelReasonsWithDriver(reasons, driverName);
 } else {
 tripInfoView.showRestrictions(reasons);
 }
 }
 }, new ErrorHandler()));
 }

 /**
  * A passenger opens the photo of the driver's car, when there is one.
  */
 @Override
 public void onCarClicked() {
 onPassengerProfileOpened(getTrip().getBooking());
 }

 /**
  * For a passenger the car plate's action asks the driver for a car photo.
  */
 @Override
 public void onPassengerProfileClosed() {
 onAskPhotoClicked();
 }

 @Override
 public void onReviewClicked(long pid) {
 super.onReviewClicked(pid);
 }

 @Override
 public void showRideId(long pid) {
 // The meet-point appeal runs under auth and reloads the trip on completion, while the analytics
 // event is recorded at once with the role of that meet point.
 runWithAuth(viewersPlateInteractor.appealMeetpoint(getTrip().getDuration(), pid));
 getAnalytics().track(getAnalyticsFactory().askLocationAction(getMeetPointRole(pid)));
 }

 @Override
 public void onPassengerSelected(long rid) {
 super.onPassengerSelected(rid);
 }

 @Override
 public void onAddressSelected(String rid) {
 super.onAddressSelected(rid);
 }

 @Override
 public void onCancelReasonApproved(final String rid) {
 getAnalytics().track(tripEventFactory.okAction());
 tripInfoView.showLoadingDialog();
 addSubscription(viewersPlateInteractor.submitAppeal(getTrip().getDuration(), getTrip()
 .getStatusInfo()
 .getId(), rid)
 .subscribe(new BookTripSubscriber(rid)));
 }

 @Override
 public void onComplainClicked(String tripId) {
 getAnalytics().track(getAnalyticsFactory().reportAction(tripId));
 // Opens the complaint screen for this trip with type TRIP after recording the report event.
 getNavigator().navigateTo(Screens.complainScreen(getTrip().getDuration(), ComplainType.TRIP));
 }

 @Override
 CarsEmptyView.Status toEmptyViewStatus(AppealStatus status) {
 switch (status) {
 case ABLE:
 return CarsEmptyView.Status.ACTION;
 case ADDED:
 return CarsEmptyView.Status.RESULT;
 default:
 return CarsEmptyView.Status.NONE;
 }
 }

 @Override
 public void onBookClicked(int count) {
 trackBookAction(count);
 seatsToBook = count;
 ServiceClosedChecker closedChecker = new ServiceClosedChecker();
 boolean isClosed = closedChecker.isWarningDateReached(getTrip().getStartTime());
 if (isClosed) {
 tripInfoView.showServiceClosed();
 } else {
 checkServiceAndBook(seatsToBook);
 }
 }

 @Override
 public void onAbandonReasonSelected(int seats) {
 getAnalytics().track(getAnalyticsFactory().cancelRqstConfirmAction(seats));
 BookingState state = getTrip().getStatusInfo();
 if (state == BookingState.DEFAULT) {
 return;
 }
 tripInfoView.showLoadingDialog();
 String reason = getReason(seats).id();
 addSubscription(viewersPlateInteractor
 .submitReport(getTrip().getDuration(), state.getId(), reason)
 .subscribe(new BookTripSubscriber(reason)));
 }

 @Override
 public void addContact(SocialItem item) {
 getAnalytics().track(getAnalyticsFactory().phoneAction(item.getData() != SocialItem.Data.EXTRA_PHONE));
 switch (item.getData()) {
 case EXTRA_PHONE:
 case PHONE:
 case MAIN_PHONE:
 tripInfoView.showMessageDialog(item.value());
 break;
 case MASKED_PHONE:
 onMaskedPhoneClicked();
 break;
 }
 }

 @Override
 public void onFollowClicked() {
 getAnalytics().track(getAnalyticsFactory().followClicked());
 runWithAuth(viewersPlateInteractor.followTrip(getTrip().getProfile().getUserId()));
 }

 @Override
 public void onUnfollowClicked() {
 getAnalytics().track(getAnalyticsFactory().unfollowClicked());
 runWithAuth(viewersPlateInteractor.unfollowTrip(getTrip().getProfile().getUserId()));
 }

 @Override
 public void onSearchNewRouteClicked() {
 long trueStart = startOfDayUtc(getTrip().getStartTime());
 getNavigator().navigateTo(Screens.searchResultWithTripsScreen(getTrip().getCurrentLocation().getId(),
 getTrip().getLastLocation().getId(), trueStart));
 }

 @Override
 public void onPhotoInfoClicked() {
 getAnalytics().track(infoDialogFactory.viewEvent(InfoDialogEventFactory.What.AVATAR, InfoDialogEventFactory.Whose.FOREIGN));
 String driverName = getTrip().getProfile().name();
 tripInfoView.showAvatarAppealDialog(getResultHandler().getString(R.string.avatar_appeal_dialog_message, driverName));
 }

 @Override
 public void onServiceClosedWarningAccepted() {
 if (seatsToBook > 0) {
 checkServiceAndBook(seatsToBook);
 }
 }

 /**
  * Reads year, month and day in the device's default zone, then rebuilds that calendar date at
  * midnight UTC. setTimeZone comes before clear and set so the fields are read as UTC, and clear
  * zeroes hours through milliseconds. For example, 01:00 local time in a UTC+3 zone, which is
  * 22:00 UTC on the previous day, gives midnight UTC of the local day.
  */
 private long startOfDayUtc(long time) {
 Calendar calendar = Calendar.getInstance();
 calendar.setTime(new Date(time));
 int year = calendar.get(Calendar.YEAR);
 int month = calendar.get(Calendar.MONTH);
 int day = calendar.get(Calendar.DAY_OF_MONTH);
 calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
 calendar.clear();
 calendar.set(year, month, day);
 return calendar.getTimeInMillis();
 }

 /**
  * Only logs: if either meet-point id is -1, a Throwable carrying all four values goes to the
  * logger, and booking continues. For example, ids (5, -1, 7, 2) are logged, while (5, 3, 7, 2)
  * are not.
  */
 private void reportInvalidIds(long tripId, long fromLocationId, long toLocationId, int seats) {
 if (fromLocationId == -1L || toLocationId == -1L) {
 String message = "TripInfoPassengerPresenter "
 + String.format("tripId: %d, fromLocationId: %d, toLocationId: %d, seats: %d", Long.valueOf(tripId),
 Long.valueOf(fromLocationId), Long.valueOf(toLocationId), Integer.valueOf(seats));
 errorReporter.logException(new Throwable(message));
 }
 }

 /**
  * Seeds from the driver's server appeals on first use. All three statuses are overwritten on
  * every call, so an avatar appeal leaves passport and info UNABLE, and a passport appeal leaves
  * avatar and info UNABLE. The slots are read as everywhere: A avatar, B passport, C about info.
  */
 private void updateAppeals(AppealStatus avatar, AppealStatus info, AppealStatus passport) {
 if (appealInfo == null) {
 appealInfo = getTrip().getProfile()
 .getStats();
 }
 appealInfo = appealInfo.toBuilder()
 .setStatusA(avatar)
 .setStatusB(passport)
 .setStatusC(info)
 .build();
 }

 @Override
 public void onBookingFinished() {
 addSubscription(loadTripState().first()
 .subscribe((rx.Observer) new ObservablePresenter<TripRecord>() {
 @Override
 public void onNext(TripRecord trip) {
 PaymentSummary paymentSummary = trip.getPaymentInfo();
 Price price = paymentSummary.getPrice();
 if (paymentSummary.getStatus() == PaymentStatus.PROCESSING && price != Price.ZERO) {
 getAnalytics().track(tripEventFactory.onlinePaymentView());
 String message = getResultHandler().getString(R.string.trip_payment_processing_message, price);
 tripInfoView.showPaymentProcessing(message);
 } else {
 refreshBookingState();
 }
 loadTrip();
 }
 }));
 }

 @Override
 public void onPaymentProcessingDismissed() {
 getAnalytics().track(tripEventFactory.closeAction());
 refreshBookingState();
 }

 @Override
 public void onPaymentProcessingConfirmed() {
 getAnalytics().track(tripEventFactory.okAction());
 refreshBookingState();
 }

 /**
  * Appeals are hidden when the phone appeal is UNABLE or when getDurationMinutes() is 0. Otherwise
  * the layout depends on whether seats are known at bind time, and ABLE shows the action while
  * ADDED and other statuses show the result.
  */
 private void showAppeals(TripDriverViewModel trip) {
 AppealStatus phone = trip.getAppealStatus();
 boolean noPhone = phone == AppealStatus.UNABLE;
 if (noPhone || trip.getDurationMinutes() == 0) {
 tripInfoView.hideAppeals();
 return;
 }
 if (seats.isEmpty()) {
 tripInfoView.showAppealsWithoutServices();
 } else {
 tripInfoView.showAppealsWithServices();
 }
 if (phone == AppealStatus.ABLE) {
 tripInfoView.showPhoneAppealAction();
 } else {
 tripInfoView.showPhoneAppealResult();
 }
 }

 /**
  * A fresh mapper is built for each call. Each social item is mapped with the trip's bookable
  * flag, keeping the model's order.
  */
 private void showSocialItems(TripDriverViewModel trip) {
 boolean free = isBookable(trip);
 SocialItemMapper mapper = new SocialItemMapper(getResultHandler(), getConfig());
 List<SocialItemListItem> items = new ArrayList<>();
 for (SocialItem item : trip.getSocialItems()) {
 items.add(mapper.map(item, free));
 }
 tripInfoView.showContacts(items);
 }

 /**
  * The checks stop at the first match. A pending request shows the pending message, and a payment
  * in processing shows its message. Otherwise canBook opens the booking dialog with an empty
  * title, or explains that booking is not possible.
  */
 private void onMaskedPhoneClicked() {
 if (isPending()) {
 tripInfoView.showPendingPhoneMessage();
 } else {
 TripRecord trip = getTrip();
 PaymentSummary paymentSummary = trip.getPaymentInfo();
 if (paymentSummary.getStatus() == PaymentStatus.PROCESSING) {
 tripInfoView.showPhoneMessage(getResultHandler().getString(R.string.trip_driver_phone_clicked_message_payment_in_processing));
 return;
 }
 viewersPlateInteractor.canBook(getTrip())
 .subscribe(new Action1<Boolean>() {
 @Override
 public void call(Boolean status) {
 if (status) {
 openBookingDialog("");
 } else {
 tripInfoView.showPhoneMessage(getResultHandler()
 .getString(R.string.trip_driver_phone_clicked_can_not_book));
 }
 }
 }, new ErrorHandler());
 }
 }

 /**
  * The action is subscribed only inside the auth callback. Completion reloads the trip, so
  * statuses changed by doOnCompleted hooks appear, and errors go to ErrorAction.
  */
 private void runWithAuth(Completable action) {
 checkAuthDefault(new Runnable() {
 @Override
 public void run() {
 subscribeCompletable(action, new Action0() {
 @Override
 public void call() {
 loadTrip();
 }
 }, new ErrorAction());
 }
 });
 }

 /**
  * Looks at the first trip state only. When checkExpiry's setting is enabled, its getDurationMs()
  * value is passed on as the booking id for the booked-trip dialog; otherwise the share dialog is
  * prepared.
  */
 final void loadTripBooking() {
 addSubscription(loadTripState().first()
 .flatMap(new Func1<TripRecord, Observable<ToggleSetting>>() {
 @Override
 public Observable<ToggleSetting> call(TripRecord trip) {
 return viewersPlateInteractor.checkExpiry(trip);
 }
 })
 .subscribe((rx.Observer) new ObservablePresenter<ToggleSetting>() {
 @Override
 public void onNext(ToggleSetting setting) {
 if (setting.isEnabled()) {
 loadBookingByTrip(setting.getDurationMs());
 } else {
 shareTrip();
 }
 }
 }));
 }

 /**
  * Listens to every trip state, not just the first, but dialogShown lets only one booked-trip
  * dialog through.
  */
 final void loadBookingByTrip(final long bookingId) {
 addSubscription(loadTripState()
 .subscribe((rx.Observer) new ObservablePresenter<TripRecord>() {
 @Override
 public void onNext(TripRecord trip) {
 if (!dialogShown) {
 dialogShown = true;
 tripInfoView.showBookedTrip(trip.getLastLocation().getId(), trip.getCurrentLocation().getId(), bookingId);
 }
 }
 }));
 }

 /**
  * Builds share criteria from a fixed title resource and the string returned for the first trip
  * state; dialogShown keeps a repeated emission from opening it twice.
  */
 final void shareTrip() {
 addSubscription(loadTripState()
 .first()
 .flatMapSingle(new Func1<TripRecord, Single<String>>() {
 @Override
 public Single<String> call(TripRecord trip) {
 return viewersPlateInteractor.getTripStatus(trip);
 }
 })
 .map(new Func1<String, TripCriteria>() {
 @Override
 public TripCriteria call(String cancelId) {
 return TripCriteria.builder()
 .setTitle(getResultHandler().getString(R.string.trip_booked_share_title))
 .setSubtitle(cancelId)
 .build();
 }
 })
 .subscribe((rx.Observer) new ObservablePresenter<TripCriteria>() {
 @Override
 public void onNext(TripCriteria criteria) {
 if (!dialogShown) {
 dialogShown = true;
 tripInfoView.showShareDialog(criteria);
 }
 }
 }));
 }

 /**
  * Each warning is shown through showBookWarning after the switch. BLOCK also sets free seats to 1
  * and shows the blocked state, NORMAL loads the trip notes, and other values only update the
  * banner.
  */
 private void bindBookWarnings() {
 subscribeTripBookWarning(new Action1<TripBookWarning>() {
 @Override
 public void call(TripBookWarning warning) {
 switch (warning) {
 case BLOCK:
 tripInfoView.setFreeSeats(1);
 tripInfoView.showBlockedBooking();
 break;
 case NORMAL:
 loadTripDetails();
 break;
 }
 showBookWarning(warning);
 }
 });
 }

 private void showBookingDialogIfNeeded() {
 // Waits for the last trip state but asks canBook for the current getTrip(), not the emitted
 // record; the titled booking dialog opens only on true.
 addSubscription(loadTripState()
 .last()
 .flatMap(new Func1<TripRecord, Observable<Boolean>>() {
 @Override
 public Observable<Boolean> call(TripRecord trip) {
 return viewersPlateInteractor.canBook(getTrip())
 .toObservable();
 }
 })
 .subscribe(new Action1<Boolean>() {
 @Override
 public void call(Boolean state) {
 if (state) {
 String title = getResultHandler().getString(R.string.booking_dialog_title);
 openBookingDialog(title);
 }
 }
 }, new ErrorAction()));
 }

 private void loadTripDetails() {
 // combineLatest emits only after all three sources have produced a value. The note is hidden when
 // both strings are empty or the round-trip flag is true. For example, ("", "x", false) shows the
 // note with its link visible, while ("a", "", false) shows it with the link hidden.
 addSubscription(Observable.combineLatest(viewersPlateInteractor.getShareTitle(), viewersPlateInteractor.getShareLink(),
 Observable.just(getTrip().getCounterOffer().isRoundTrip()), new Func3<String, String, Boolean, AppealInfo>() {
 @Override
 public AppealInfo call(String description, String attachmentId, Boolean editable) {
 return new AppealInfo(description, attachmentId, editable);
 }
 })
 .subscribe(new Action1<AppealInfo>() {
 @Override
 public void call(AppealInfo appealInfo) {
 boolean description = StringUtils.isNullOrEmpty(appealInfo.description);
 boolean attachmentId = StringUtils.isNullOrEmpty(appealInfo.bVG);
 if ((description && attachmentId) || appealInfo.bGd) {
 tripInfoView.setNoteVisible(false);
 } else {
 tripInfoView.setNoteVisible(true);
 tripInfoView.showNote(appealInfo.description, appealInfo.bVG);
 if (!StringUtils.isNullOrEmpty(appealInfo.bVG)) {
 tripInfoView.setNoteLinkVisible(true);
 } else {
 tripInfoView.setNoteLinkVisible(false);
 }
 }
 }
 }, new ErrorHandler()));
 // The extra note is handled separately: an empty or null string hides it, anything else is shown
 // as is.
 addSubscription(viewersPlateInteractor.getShareMessage()
 .subscribe(new Action1<String>() {
 @Override
 public void call(String id) {
 if (StringUtils.isNullOrEmpty(id)) {
 tripInfoView.setExtraNoteVisible(false);
 } else {
 tripInfoView.setExtraNoteVisible(true);
 tripInfoView.showExtraNote(id);
 }
 }
 }, new ErrorHandler()));
 }

 @Override
 public void onDriverInfoClicked() {
 getNavigator().navigateTo(Screens.profileScreen(getTrip().getProfile().getUserId()));
 }

 @Override
 public void onConnectClicked() {
 getAnalytics().track(contactEventFactory.contactEvent(getTrip().getProfile().hasMultiplePhones()));
 if (hasContact()) {
 tripInfoView.showDriverDialog(getTrip().getProfile().getUserId());
 }
 }

 /**
  * Third user of the dialogShown guard: opens the driver dialog for the first trip state that
  * arrives while no other post-booking dialog has been shown.
  */
 final void loadBookingState() {
 addSubscription(loadTripState().subscribe((rx.Observer) new ObservablePresenter<TripRecord>() {
 @Override
 public void onNext(TripRecord trip) {
 if (!dialogShown) {
 dialogShown = true;
 tripInfoView.showDriverDialog(trip.getProfile().getUserId());
 }
 }
 }));
 }

 /**
  * Message and background are always computed, but a BLOCK warning is passed with visible false,
  * so the banner is hidden.
  */
 private void showBookWarning(TripBookWarning warning) {
 String message = bookWarningFormatter.getMessage(warning, getTrip().getRetryCount());
 int background = bookWarningFormatter.getBackgroundRes(warning);
 boolean visible = warning != TripBookWarning.BLOCK;
 tripInfoView.showBookWarning(message, background, visible);
 }

 final void refreshBookingState() {
 // The identity filter drops false, so signed-out users get no follow-up at all. For a signed-in
 // user, the last trip state is checked for a bank card: a card leads to the driver dialog, no
 // card to the expiry check in loadTripBooking.
 Func1<Boolean, Boolean> stub = UtilityFunctions.identity();
 addSubscription(viewersPlateInteractor.isSignedIn()
 .toObservable()
 .filter(stub)
 .flatMap(new Func1<Boolean, Observable<TripRecord>>() {
 @Override
 public Observable<TripRecord> call(Boolean dummy) {
 return loadTripState().last();
 }
 })
 .flatMapSingle(new Func1<TripRecord, Single<Boolean>>() {
 @Override
 public Single<Boolean> call(TripRecord trip) {
 return viewersPlateInteractor.hasBankCard(trip);
 }
 })
 .subscribe(new ObservablePresenter<Boolean>() {
 @Override
 public void onNext(Boolean hasCard) {
 if (hasCard) {
 loadBookingState();
 } else {
 loadTripBooking();
 }
 }
 }));
 }

 /**
  * Review status comes from the loaded trip's profile and request status from the model; both must
  * pass, so a viewer with no request cannot review.
  */
 private boolean canLeaveReview(TripDriverViewModel trip) {
 ReviewInfo.ReviewStatus status = getTrip().getProfile()
 .getReviewStatus();
 return (status == ReviewInfo.ReviewStatus.ADD || status == ReviewInfo.ReviewStatus.EDIT)
 && trip.getRequestStatus() != TripRequest.Status.NONE;
 }

 /**
  * The marker needs a request, a FORBIDDEN review status and a driver phone at once.
  */
 private boolean isReviewForbidden(TripDriverViewModel trip) {
 return trip.getRequestStatus() != TripRequest.Status.NONE && getTrip().getProfile()
 .getReviewStatus() == ReviewInfo.ReviewStatus.FORBIDDEN && hasContact();
 }

 /**
  * The title is empty from the masked-phone path and the booking title from
  * showBookingDialogIfNeeded. No dialog is opened for BLOCK, and getSeatsBooked() sets the maximum
  * count the dialog offers.
  */
 private void openBookingDialog(String carType) {
 subscribeTripBookWarning(new Action1<TripBookWarning>() {
 @Override
 public void call(TripBookWarning warning) {
 if (warning != TripBookWarning.BLOCK) {
 TripNotice tripNotice = TripNotice.builder()
 .setSubtitle(getConfig().getTripDetails())
 .setMessage(getConfig().getTripNote())
 .setTitle(carType)
 .setBackgroundResId(bookWarningFormatter.getIconRes(warning))
 .setImageResId(bookWarningFormatter.getBackgroundRes(warning))
 .setActionLabel(bookWarningFormatter.getMessage(warning, getTrip().getRetryCount()))
 .setMaxCount(getTrip().getSeatsBooked())
 .build();
 tripInfoView.showBookingDialog(tripNotice);
 }
 }
 });
 }

 /**
  * Statuses, similar trips and the timer are reset first so no stale state survives a rebind.
  * Finished or expandable trips stop there, and a viewer in the driver role also loses the booking
  * controls. Otherwise the request status picks the panel, with NONE and unlisted values falling
  * to showNotRequested.
  */
 private void showTripStatus(TripDriverViewModel trip) {
 tripInfoView.hideStatuses();
 tripInfoView.hideSimilarTrips();
 tripInfoView.setBookTimerVisible(false);
 if (trip.isFinished()) {
 return;
 }
 if (trip.isExpandable()) {
 return;
 }
 if (trip.getRole() == Profile.Role.DRIVER) {
 hideBookingControls();
 return;
 }
 switch (trip.getRequestStatus()) {
 case PENDING:
 showPending(trip);
 break;
 case APPROVED:
 showApproved(trip);
 break;
 case DECLINED:
 showDeclined(trip);
 break;
 case REMOVED:
 case REMOVEDAPPROVED:
 showRemoved(trip);
 break;
 default:
 showNotRequested(trip);
 break;
 }
 }

 /**
  * A zero from getDurationMinutes() shows the no-seats state; otherwise the book button, warnings
  * and controls appear and confirmBooking receives getRating() as the seat count.
  */
 private void showNotRequested(TripDriverViewModel trip) {
 if (trip.getDurationMinutes() == 0) {
 showTripState();
 } else {
 tripInfoView.setBookButtonVisible(true);
 bindBookWarnings();
 tripInfoView.showBookControls();
 confirmBooking(trip.getRating());
 }
 }

 /**
  * The viewers request starts only when all three hold. For example, seats 3, timeout 30 and a
  * NORMAL warning call bookSeats(3), while seats 0 or timeout 0 do nothing.
  */
 private void confirmBooking(final int seats) {
 subscribeTripBookWarning(new Action1<TripBookWarning>() {
 @Override
 public void call(TripBookWarning warning) {
 long minLimit = getConfig().getTripTimeout();
 if (seats > 0 && minLimit > 0 && warning != TripBookWarning.BLOCK) {
 bookSeats(seats);
 }
 }
 });
 }

 private void showPending(TripDriverViewModel trip) {
 tripInfoView.showPendingStatus(trip.getStatusText());
 }

 private void showApproved(TripDriverViewModel trip) {
 // An approved request shows the paid status when the model is editable and the plain approved
 // status otherwise.
 if (trip
 .isEditable()) {
 tripInfoView.showPaidStatus(trip.getStatusText());
 } else {
 tripInfoView.showApprovedStatus(trip.getStatusText());
 }
 }

 private void showDeclined(TripDriverViewModel trip) {
 tripInfoView.showDeclinedStatus(trip.getStatusText());
 }

 private void showRemoved(TripDriverViewModel trip) {
 tripInfoView.showRemovedStatus(trip.getStatusText());
 }

 /**
  * The viewers count and its start event happen once, guarded by watchersCountShown; later
  * emissions are ignored.
  */
 private void bookSeats(int seats) {
 addSubscription(viewersPlateInteractor
 .getViewersPlateData(seats)
 .subscribe(new ObservablePresenter<ViewersPlateInteractor.ViewersPlateData>() {
 @Override
 public void onNext(ViewersPlateInteractor.ViewersPlateData countData) {
 if (!watchersCountShown) {
 watchersCountShown = true;
 tripInfoView.showViewersCount(countData);
 getAnalytics().track(getAnalyticsFactory().currViewersStartEvent());
 }
 }
 }));
 }

 @Override
 public void onLeaveReviewClicked() {
 getNavigator().navigateTo(Screens.rideConfirmScreen(getTrip().getProfile().getUserId()));
 }

 /**
  * Trip details are always shown. With no request the total is set from the waitlist count, an
  * appealable trip shows the toll row, and otherwise the full-trip label is hidden.
  */
 private void showStatusPanel(TripDriverViewModel trip) {
 tripInfoView.showTripDetails(trip.getPermissions());
 if (trip.getRequestStatus() == TripRequest.Status.NONE) {
 tripInfoView.setTotal(trip.getWaitlistCount());
 return;
 }
 if (trip.isAppealable()) {
 tripInfoView.showTollRow();
 return;
 }
 tripInfoView.hideTripFullLabel();
 }

 private void loadContactName() {
 // Each string from fetchFlag is shown as the driver name; errors go to ErrorHandler.
 addSubscription(viewersPlateInteractor.fetchFlag()
 .subscribe(new Action1<String>() {
 @Override
 public void call(String id) {
 tripInfoView.showDriverName(id);
 }
 }, new ErrorHandler()));
 }

 /**
  * Bookable only while the trip is neither finished nor expandable and the request is NONE or
  * PENDING; APPROVED, DECLINED and REMOVED are never bookable.
  */
 private boolean isBookable(TripDriverViewModel tripDriverViewModel) {
 return !tripDriverViewModel.isFinished() && !tripDriverViewModel.isExpandable()
 && (tripDriverViewModel.getRequestStatus() == TripRequest.Status.NONE
 || tripDriverViewModel.getRequestStatus() == TripRequest.Status.PENDING);
 }

 /**
  * Auth runs with the BOOK chooser. Each emitted ContactDetails triggers payInCash with the same
  * seat count; the details themselves are not read.
  */
 private void checkServiceAndBook(final int seats) {
 checkAuth(new Runnable() {
 @Override
 public void run() {
 addSubscription(viewersPlateInteractor.getCurrentUser()
 .subscribe(new ObservablePresenter<ContactDetails>() {
 @Override
 public void onNext(ContactDetails contactDetails) {
 payInCash(seats);
 }
 }));
 }
 }, AuthChooserViewType.BOOK);
 }

 /**
  * When the config shows the route and the trip is not a round trip, the cash-payment metric
  * starts, the request is built and the computed price opens the cash confirmation. Any other case
  * goes to the trip-times screen with the same ids and seats.
  */
 private void payInCash(final int seats) {
 if (getConfig().isRouteVisible() && !getTrip().getCounterOffer().isRoundTrip()) {
 getPerformanceTracker().startMetric(Metric.BOOK_CASH_PAYMENT);
 final NewTripRequest fl = NewTripRequest.newBuilder()
 .setSeats(seats)
 .setTripId(getTrip().getDuration())
 .setFromLocationId(getPickupMeetPointId())
 .setToLocationId(getDropoffMeetPointId())
 .build();
 addSubscription(paymentInteractor.calculatePrice(getTrip(), seats)
 .subscribe(new ObservablePresenter<Price>() {
 @Override
 public void onNext(Price price) {
 tripInfoView.showCashPaymentConfirmation(fl, price);
 }
 }));
 } else {
 tripInfoView.showTripTimes(getTrip().getDuration(), getPickupMeetPointId(), getDropoffMeetPointId(), seats);
 }
 }

 /**
  * The warning-dependent event is sent when the warning arrives, and the meet-point ids are
  * checked at once for -1 values.
  */
 private void trackBookAction(final int seats) {
 subscribeTripBookWarning(new Action1<TripBookWarning>() {
 @Override
 public void call(TripBookWarning warning) {
 // flushEvent is used here instead of track, so the book click is sent to the trackers at once
 // rather than waiting in their queues.
 getAnalytics().flushEvent(getAnalyticsFactory().wantGoEvent(seats, warning));
 }
 });
 reportInvalidIds(getTrip().getDuration(), getPickupMeetPointId(), getDropoffMeetPointId(), seats);
 }

 @Override
 public void onPaymentAppealCanceled() {
 getAnalytics().track(addTooDialogFactory.closeAction());
 }

 @Override
 public void onWatchersPlateShown() {
 // The timeout from config is read in seconds. For example, 30 tracks the end event and shows the
 // booking timer 30 seconds after the plate appears, and onStop hides it again.
 final long bookCloseSeconds = getConfig().getTripTimeout();
 addSubscription(viewersPlateInteractor.delayed(bookCloseSeconds, TimeUnit.SECONDS)
 .subscribe(new Action0() {
 @Override
 public void call() {
 getAnalytics().track(getAnalyticsFactory().currViewersEndEvent(bookCloseSeconds));
 tripInfoView.setBookTimerVisible(true);
 }
 }, new ErrorAction()));
 }

 @Override
 public void onPaymentAppealClicked() {
 getAnalytics().track(getAnalyticsFactory().askOnlinePaymentEvent());
 runWithAuth(viewersPlateInteractor.appealOnlinePayment(getTrip().getDuration()));
 addSubscription(viewersPlateInteractor.isPlateEnabled()
 .subscribe(new ObservablePresenter<Boolean>() {
 @Override
 public void onNext(Boolean canShow) {
 if (canShow) {
 getAnalytics().track(addTooDialogFactory.viewEvent(AddTooDialogEventFactory.What.ONLINE_PAYMENT));
 tripInfoView.showOnlinePaymentDialog();
 }
 }
 }));
 }

 @Override
 public void onSupportClicked() {
 getAnalytics().track(getAnalyticsFactory().supportAction());
 // Opens the feedback web view with both the support URL and its redirect URL from the emitted
 // link.
 viewersPlateInteractor.getPlateConfig()
 .subscribe(new ObservablePresenter<SupportLinks.SupportLink>() {
 @Override
 public void onNext(SupportLinks.SupportLink url) {
 getNavigator().navigateTo(Screens.feedbackWebViewScreen(url.getUrl(), url.getRedirectUrl()));
 }
 });
 }

 @Override
 public AnalyticsTracker getAnalytics() {
 return super.getAnalytics();
 }

 @Override
 public TripDetailsEvents getAnalyticsFactory() {
 return super.getAnalyticsFactory();
 }

 @Override
 public void onMaskedPhoneConfirmed() {
 // Records the ask action and then opens the comments flow of the base presenter.
 getAnalytics().track(tripMapEventFactory.askAction());
 onCommentsClicked();
 }

 @Override
 public TripAction getTripAction() {
 return super.getTripAction();
 }

 @Override
 public void clearTripAction() {
 super.clearTripAction();
 }

 @Override
 public void onAvatarAppealCanceled() {
 getAnalytics().track(infoDialogFactory.closeAction());
 }

 @Override
 public void onCancelReasonDismissed() {
 getAnalytics().track(tripEventFactory.closeAction());
 }

 @Override
 public void onMapRouteClicked() {
 super.onMapRouteClicked();
 }

 @Override
 public void onCommentsClicked() {
 super.onCommentsClicked();
 }

 @Override
 public void onAddCommentClicked() {
 super.onAddCommentClicked();
 }

 @Override
 public void onShareClicked() {
 super.onShareClicked();
 }

 @Override
 protected Observable<TripWrapper<TripDriverViewModel>> createTripBookObservable() {
 return loadTripState()
 .map(new Func1<TripRecord, TripWrapper<TripDriverViewModel>>() {
 @Override
 public TripWrapper<TripDriverViewModel> call(TripRecord trip) {
 TripDriverViewModel.Builder viewModelBuilder = tripDriverMapper.createModel(applyAppeals(trip));
 return new TripWrapper<>(trip, viewModelBuilder.build());
 }
 });
 }

 /**
  * Holds one combined emission for loadTripDetails: bVG receives the attachmentId argument and bGd
  * the editable flag.
  */
 private static class AppealInfo {
 private final String description;
 private final String bVG;
 private final boolean bGd;

 private AppealInfo(String description, String attachmentId, boolean editable) {
 this.description = description;
 bVG = attachmentId;
 bGd = editable;
 }
 }

 /**
  * Shared by the reason-approval and abandon flows, with the chosen reason id captured for the
  * need-approve dialog. Blocked content tracks an event and restores the content view, and
  * need-approve shows the server message. Both overrides live in a ForwardingExceptionHandler
  * built around the presenter's error handler.
  */
 private class BookTripSubscriber extends ObservablePresenter<Object> {
 BookTripSubscriber(final String reason) {
 super(new ForwardingExceptionHandler(ProfileComponent.this.getErrorHandler()) {
 @Override
 public void onBlockedContent(BlockedContentException exception) {
 getAnalytics().track(getAnalyticsFactory().emptyBlockedView());
 tripInfoView.showContent();
 }

 @Override
 public void onNeedApprove(NeedApproveException exception) {
 String message = exception.getServerError()
 .message();
 tripInfoView.showNeedApprove(reason, message);
 getAnalytics().track(tripEventFactory.cancelBookingView());
 }
 });
 }

 @Override
 public void onCompleted() {
 tripInfoView.hideLoadingDialog();
 loadTrip();
 }

 @Override
 protected void onErrorHook() {
 tripInfoView.hideLoadingDialog();
 }
 }
}
