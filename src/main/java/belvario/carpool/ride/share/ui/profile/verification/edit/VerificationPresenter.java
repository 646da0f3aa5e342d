/*
 * Drives the passport-verification edit screen. It loads the stored document through the
 * interactor, maps it with the ProfileMapper into a PassportData view model, and pushes every
 * field and its highlight flag into the view. Each edit or date pick writes to the interactor
 * first, then re-reads and re-maps the whole document to refresh only the affected error flag.
 * Sending compares the document with the profile, then either moves on to the send screen, shows
 * an empty-fields error or opens an assertion dialog. Most subscriptions are registered through
 * addSubscription from BasePresenter, and failures are reported through ErrorAction.
 */
package belvario.carpool.ride.share.ui.profile.verification.edit;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.documentverification.DocumentInteractor;
import belvario.carpool.ride.share.interactor.documentverification.DocumentInteractor.DocumentValidationResult;
import belvario.carpool.ride.share.interactor.documentverification.DocumentInteractor.FieldsStatistic;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DocumentEditEvents;
import belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyFactory;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.mapper.ProfileMapper;
import belvario.carpool.ride.share.ui.profile.verification.model.PassportData;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;
import belvario.carpool.ride.share.util.StringUtils;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Single;

import java.util.Calendar;

public class VerificationPresenter extends BasePresenter implements PassportPresenter {

    private final PassportView view;
    private final DocumentInteractor interactor;
    final Router router;
    private final ProfileMapper mapper;
    /**
     * Source of the birthday picker's maximum and minimum dates, in milliseconds.
     */
    private final ProfileConfig clock;
    private final AnalyticsTracker analytics;
    /**
     * Event factory for the close, view, send-verify and local-verify events.
     */
    private final DocumentVerifyFactory analyticsEvents;
    /**
     * Second event factory, used for the photo-cancel close event, the edit event and the
     * wrong-fields event.
     */
    private final DocumentEditEvents analyticsEventsFactory;
    private final PerformanceMonitor performance;
    /**
     * Supplies the screen titles and the hint resource ids; stringResolver turns an id into
     * display text.
     */
    private final PassportLabels resources;
    private final ResourceProvider stringResolver;

    public VerificationPresenter(ExceptionHandler exceptions,
                                 PassportView view,
                                 ProfileMapper mapper,
                                 DocumentInteractor interactor,
                                 Router router,
                                 ProfileConfig clock,
                                 AnalyticsTracker analytics,
                                 DocumentVerifyFactory analyticsEvents,
                                 DocumentEditEvents analyticsEventsFactory,
                                 PerformanceMonitor performance,
                                 PassportLabels resources,
                                 ResourceProvider stringResolver) {
        super(exceptions);
        this.view = view;
        this.interactor = interactor;
        this.router = router;
        this.mapper = mapper;
        this.clock = clock;
        this.analytics = analytics;
        this.analyticsEvents = analyticsEvents;
        this.analyticsEventsFactory = analyticsEventsFactory;
        this.performance = performance;
        this.resources = resources;
        this.stringResolver = stringResolver;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The close event is tracked each time the presenter stops, after the base class has run
        // its own stop handling.
        analytics.track(analyticsEvents.closeAction());
    }

    private void applyVerificationState(PassportData passportData) {
        // The same third hint text is shown in both branches; only the highlighted or plain
        // variant differs, chosen by the any-field flag that the mapper takes from the document's
        // hasProblems check.
        String message = stringResolver.getString(resources.getThirdHintRes());

        if (passportData.isNeedHighlightAnyField()) {
            view.showHighlightedCheckData(message);
        } else {
            view.showCheckData(message);
        }
    }

    private void trackDocumentNameChange() {
        // Reads the wrong and empty field counts from the interactor and tracks them as the view
        // event; for example, 2 wrong fields and 1 empty field give view(2, 1). It runs once per
        // onViewReady.
        addSubscription(interactor
                .getStatistics()
                .subscribe(new Action1<FieldsStatistic>() {
                    @Override
                    public void call(FieldsStatistic statistic) {
                        analytics.track(analyticsEvents.view(statistic.getWrongFieldsCount(), statistic.getEmptyFieldsCount()));
                    }
                }, new ErrorAction()));
    }

    private Single<PassportData> documentViewModels() {
        // Fetches the document anew on every subscription and maps it, so onViewReady and every
        // setter see the document as stored after the latest write.
        return interactor.getDocument().map(new Func1<ProfileDocument, PassportData>() {
            @Override
            public PassportData call(ProfileDocument document) {
                return mapper.toViewModel(document);
            }
        });
    }

    private void trackDocumentDateChange() {
        // Tracks the same counts as the view event, but as the send-verify event. onSendClicked
        // fires it before validation, so it is recorded whether or not the send goes ahead.
        addSubscription(interactor
                .getStatistics()
                .subscribe(new Action1<FieldsStatistic>() {
                    @Override
                    public void call(FieldsStatistic statistic) {
                        analytics.track(analyticsEvents.sendVerify(statistic.getWrongFieldsCount(), statistic.getEmptyFieldsCount()));
                    }
                }, new ErrorAction()));
    }

    private void showDocumentDetails() {
        // Loads the document again instead of reusing the one validated in onSendClicked, and
        // hands it to the send screen.
        addSubscription(interactor.getDocument().subscribe(new Action1<ProfileDocument>() {
            @Override
            public void call(ProfileDocument document) {
                router.navigateTo(DocumentScreens.sendDocScreen(document));
            }
        }, new ErrorAction()));
    }

    @Override
    public void onPhotoCancelled() {
        analytics.track(analyticsEventsFactory.closeAction());
    }

    @Override
    public void onViewReady() {
        // The first sets the hint variant and the second binds every field; both work on the same
        // freshly mapped model.
        addSubscription(documentViewModels()
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        applyVerificationState(passportData);
                        bindVerification(passportData);
                    }
                }, new ErrorAction() {
                    // Leave the screen when the document cannot be loaded
                    @Override
                    protected void onErrorHook() {
                        router.back();
                    }
                })
        );

        // These calls run right after the load is subscribed and do not wait for its result, so
        // the titles, the statistics event and the end of the scan metric happen whether or not
        // the load succeeds.
        view.showTitles(resources);

        trackDocumentNameChange();
        performance.stopMetric(Metric.SCAN_PASSPORT);
    }

    @Override
    public void onBirthdayClicked() {
        addSubscription(interactor.getDocument().subscribe(new Action1<ProfileDocument>() {
            @Override
            public void call(ProfileDocument document) {
                // The picker opens at the stored birthday and is bounded by the configured limits;
                // the view takes the maximum before the minimum.
                long maxBirthdayMillis = clock.getMaxBirthdayMillis();
                long minBirthdayMillis = clock.getMinBirthdayMillis();
                view.showBirthdayPicker(document.getBirthday(), maxBirthdayMillis, minBirthdayMillis);
            }
        }, new ErrorAction()));
    }

    @Override
    public void onIssueDateClicked() {
        addSubscription(interactor.getDocument().subscribe(new Action1<ProfileDocument>() {
            @Override
            public void call(ProfileDocument document) {
                // The current time is passed as both the second and the third picker argument.
                long selectedDate = Calendar.getInstance().getTimeInMillis();
                view.showIssueDatePicker(document.getIssueDate(), selectedDate, selectedDate);
            }
        }, new ErrorAction()));
    }

    @Override
    public void onSendClicked() {
        trackDocumentDateChange();
        // Reads the stored document and passes it to compareWithProfile; flatMap makes the
        // comparison start only after the read succeeds.
        interactor.getDocument()
                .flatMap(new Func1<ProfileDocument, Single<DocumentValidationResult>>() {
                    @Override
                    public Single<DocumentValidationResult> call(ProfileDocument document) {
                        return interactor.compareWithProfile(document);
                    }
                })
                .subscribe(new Action1<DocumentValidationResult>() {
                    @Override
                    public void call(DocumentValidationResult result) {
                        // The branches are checked in priority order. If both checks pass, the
                        // send screen opens. Any unfilled field shows the empty-fields error, even
                        // when the name is also invalid. Otherwise only the name check failed: for
                        // example, fieldsFilled=true and nameValid=false track two events and show
                        // the fourth hint dialog.
                        if (result.getFieldsFilled() && result.isNameValid()) {
                            showDocumentDetails();
                        } else if (!result.getFieldsFilled()) {
                            view.showEmptyFieldsError();
                        } else if (!result.isNameValid()) {
                            analytics.track(analyticsEvents.localVerifyView());
                            analytics.track(analyticsEventsFactory.wrongFieldsEvent(result));
                            view.showAssertionDialog(resources.getFourthHintRes());
                        }
                    }
                }, new ErrorAction());
    }

    private void bindVerification(PassportData viewModel) {
        view.setName(viewModel.name());
        view.setNameError(viewModel.isNeedHighlightName());

        view.showSurname(viewModel.getSurname());
        view.setSurnameError(viewModel.isNeedHighlightSurname());

        view.showPatronymic(viewModel.getPatronymic());
        view.setPatronymicError(viewModel.isNeedHighlightPatronymic());

        view.showSeries(viewModel.getSeries());
        view.setSeriesError(viewModel.isNeedHighlightSeries());

        view.showNumber(viewModel.getNumber());
        view.setNumberError(viewModel.isNeedHighlightNumber());

        view.showBirthday(viewModel.getBirthday());
        view.showBirthdayError(viewModel.isNeedHighlightBirthday());

        view.showIssueDate(viewModel.getIssueDate());
        view.setIssueDateError(viewModel.isNeedHighlightIssueDate());

        // Null and empty URIs both hide the photo view instead of loading it with no address.
        if (!StringUtils.isNullOrEmpty(viewModel.getPhotoUri())) {
            view.setPhotoVisible(true);
            view.showPhoto(viewModel.getPhotoUri());
        } else {
            view.setPhotoVisible(false);
        }
    }

    @Override
    public void onPhotoPicked() {
        // goBackTo runs first so that the intro screen opens on top of the available-dialog screen
        // rather than on top of this one.
        router.goBackTo(DocumentScreens.availableDialogScreen());
        router.navigateTo(DocumentScreens.introDocScreen());

        analytics.track(analyticsEventsFactory.editAction());
    }

    @Override
    public void onBackPressed() {
        router.back();
    }

    @Override
    public void onBirthdaySet(long birthDate) {
        // andThen starts the re-read only after the write completes, so the refreshed birthday
        // text and flag come from the updated document.
        addSubscription(interactor.setBirthDate(birthDate)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.showBirthday(passportData.getBirthday());
                        view.showBirthdayError(passportData.isNeedHighlightBirthday());
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onIssueDateSet(long issueDate) {
        // Follows the same write-then-reread order as onBirthdaySet and refreshes the issue date
        // text and its flag.
        addSubscription(interactor.setIssueDate(issueDate)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.showIssueDate(passportData.getIssueDate());
                        view.setIssueDateError(passportData.isNeedHighlightIssueDate());
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onNameChanged(String fullName) {
        // Passes the text to the interactor's setSeries, then re-reads the document and updates
        // only the name error flag; the field text itself is not rebound.
        addSubscription(interactor.setSeries(fullName)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.setNameError(passportData.isNeedHighlightName());
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onSurnameChanged(String surname) {
        // Writes through setLastName, then refreshes only the surname error flag.
        addSubscription(interactor.setLastName(surname)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.setSurnameError(passportData.isNeedHighlightSurname());
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onPatronymicChanged(String patronymic) {
        // Writes through setIssuer, then refreshes only the patronymic error flag.
        addSubscription(interactor.setIssuer(patronymic)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.setPatronymicError(passportData.isNeedHighlightPatronymic());
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onSeriesChanged(String series) {
        // Writes through setMiddleName, then refreshes only the series error flag.
        addSubscription(interactor.setMiddleName(series)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.setSeriesError(passportData.isNeedHighlightSeries());
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onNumberChanged(String number) {
        // Writes through setPlaceOfBirth, then refreshes only the number error flag.
        addSubscription(interactor.setPlaceOfBirth(number)
                .andThen(documentViewModels())
                .subscribe(new Action1<PassportData>() {
                    @Override
                    public void call(PassportData passportData) {
                        view.setNumberError(passportData.isNeedHighlightNumber());
                    }
                }, new ErrorAction()));
    }
}
