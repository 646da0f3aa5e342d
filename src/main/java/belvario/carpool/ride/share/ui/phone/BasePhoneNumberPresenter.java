/*
 * Shared presenter logic for phone-number screens. It keeps the selected country in step with the
 * view, turns relayed or autofilled input into a country plus phone, and records analytics for
 * user actions. Input goes through resolveInput and lookupCountry and ends in submitPhone, which
 * subclasses override after calling this version. The selected country and whether the hint picker
 * was offered survive recreation through onSaveInstanceState and onCreate; when no country is
 * restored, the repository's default is loaded.
 */
package belvario.carpool.ride.share.ui.phone;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.domain.TimedCode;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.ui.auth.HintPicker;
import belvario.carpool.ride.share.ui.auth.QueryRelay;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.Func1;
import rx.Single;

public abstract class BasePhoneNumberPresenter extends BasePresenter
        implements PhoneNumberPresenter {

    private final CountryRepository countryRepository;
    private final Router navigator;
    private final HintPicker phoneHintHelper;
    private final QueryRelay interactor;
    private final PhoneVerificationConfigProvider configProvider;
    /**
     * Null until restored, picked, loaded by default or set from a lookup; changes go through
     * setSelectedCountry so the view shows the same country.
     */
    private NamedCount selectedCountry;

    final PhoneNumberPresenter.View2 view;
    final AnalyticsTracker analytics;
    final PhoneVerificationFactory analyticsFactory;
    /**
     * Set once the system hint picker has been offered, so onPhoneHintRequested does not offer it
     * again; saved across recreation.
     */
    private boolean phoneHintRequested;

    public BasePhoneNumberPresenter(PhoneNumberPresenter.View2 view,
                                    CountryRepository countryRepository,
                                    Router navigator, AnalyticsTracker analytics,
                                    PhoneVerificationFactory analyticsFactory,
                                    ExceptionHandler exceptionHandler, HintPicker phoneHintHelper,
                                    QueryRelay interactor,
                                    PhoneVerificationConfigProvider configProvider) {
        super(exceptionHandler);
        this.view = view;
        this.countryRepository = countryRepository;
        this.navigator = navigator;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.phoneHintHelper = phoneHintHelper;
        this.interactor = interactor;
        this.configProvider = configProvider;
    }

    /**
     * Each emitted query is resolved like an autofill, and a stream error falls back to manual
     * entry through showPhoneEntry.
     */
    private void requestPhoneHint() {
        addSubscription(interactor.getQueryStream()
                .subscribe(new ObservablePresenter<String>(new NoOpErrorHandler()) {

                    @Override
                    public void onNext(String query) {
                        resolveInput(query, PhoneVerificationFactory.PhoneSuggestType.AUTO_FILL);
                    }

                    @Override
                    protected void onErrorHook() {
                        showPhoneEntry();
                    }
                }));
    }

    /**
     * Null or empty input shows the phone hint instead of looking anything up; for example,
     * autofill of "" only shows the hint.
     */
    private void resolveInput(String query, PhoneVerificationFactory.PhoneSuggestType type) {
        if(StringUtils.isNullOrEmpty(query)) {
            showPhoneEntry();
            return;
        }

        lookupCountry(query, type);
    }

    final void showPhoneEntry() {
        view.showPhoneHint();
    }

    /**
     * Two chained lookups: findCountryByCode maps the query to a TimedCode, whose code is then
     * passed as an id to getCountryById, and the result pairs both in a CountrySuggestion.
     */
    private void lookupCountry(final String query,
                               final PhoneVerificationFactory.PhoneSuggestType type) {

        Single<CountrySuggestion> o = countryRepository.findCountryByCode(query)
                .flatMap(new Func1<TimedCode, Single<CountrySuggestion>>() {
                    @Override
                    public Single<CountrySuggestion> call(final TimedCode timedCode) {
                        return countryRepository.getCountryById(timedCode.getCode())
                                .map(new Func1<NamedCount, CountrySuggestion>() {
                                    @Override
                                    public CountrySuggestion call(NamedCount namedCount) {
                                        return toSuggestion(namedCount);
                                    }

                                    public CountrySuggestion toSuggestion(NamedCount namedCount) {
                                        return new CountrySuggestion(timedCode, namedCount);
                                    }
                                });
                    }
                });

        // On success the country is selected, the TimedCode's timestamp becomes the phone text,
        // loading is shown and submitPhone runs with the formatted code, so code 44 gives "+44".
        // Because submitPhone is overridable, a subclass's submit logic runs here too. An error in
        // either lookup shows the invalid-number message.
        addSubscription(o.subscribe( new ObservablePresenter<CountrySuggestion>(new NoOpErrorHandler()) {

                                 @Override
                                 public void onNext(CountrySuggestion suggestion) {
                                     analytics.track(analyticsFactory.fillFieldEvent(type));
                                     setSelectedCountry(suggestion.country);
                                     String phone = String.valueOf(suggestion.suggestion.getTimestamp());
                                     view.setPhone(phone);
                                     view.showLoading();
                                     String countryCode = formatCountryCode(suggestion.suggestion.getCode());
                                     submitPhone(countryCode, phone);
                                 }

                                 @Override
                                 protected void onErrorHook() {
                                     view.showInvalidNumber();
                                 }
                             }
        ));
    }

    /**
     * Pushes the country's name to the view, and its rank, formatted, as the country code.
     */
    private void applyCountry(NamedCount country) {
        view.setCountryName(country.name());
        view.setCountryCode(formatCountryCode(country.rank()));
    }
    
    final void setSelectedCountry(NamedCount country) {
        this.selectedCountry = country;
        applyCountry(country);
    }

    /**
     * Prefixes a plus sign without padding: 44 becomes "+44" and 1 becomes "+1".
     */
    final String formatCountryCode(int countryCode) {
        return "+"+countryCode;
    }

    protected AnalyticsTracker getAnalytics() {
        return analytics;
    }

    /**
     * Base behaviour only tracks the OK action; subclasses add the actual submission after calling
     * super.
     */
    @Override
    public void submitPhone(String countryCode, String phone) {
        analytics.track(analyticsFactory.okActionEvent());
    }

    @Override
    public void onPhoneHintCancelled() {

    }

    /**
     * Tracks the back action before the router navigates back.
     */
    @Override
    public void onBackPressed() {
        analytics.track(analyticsFactory.backAction());
        navigator.back();
    }

    @Override
    public void onAddPhoneClicked() {
        analytics.track(analyticsFactory.fieldAction("phone"));
    }

    @Override
    public void onCountrySelected(NamedCount country) {
        setSelectedCountry(country);
    }

    @Override
    public void onPhoneAutoFill(String phone) {
        resolveInput(phone, PhoneVerificationFactory.PhoneSuggestType.AUTO_FILL);
    }

    @Override
    public void onPhoneHintRequested(String query) {
        boolean showPicker = true;
        // The system hint picker is offered once, for an empty field; manual entry is the fallback
        if(configProvider.getPhoneSuggest() == PhoneVerificationConfigProvider.PhoneSuggest.DIALOG
                && !phoneHintRequested && query.trim().isEmpty())
        {
            // With DIALOG config, a first call with "  " trims to empty and the picker is shown.
            // If showHintPicker returns true the view hint is skipped, and from then on
            // phoneHintRequested sends calls straight to view.showPhoneHint. If the picker reports
            // failure, the view hint shows at once.
            boolean hintPickerSuccessful = phoneHintHelper.showHintPicker();
            showPicker = !hintPickerSuccessful;
            phoneHintRequested = true;
        }
        
        if(showPicker) {
            view.showPhoneHint();
        }
    }

    @Override
    public void onCountryCodeEntered(String code) {
        // Expects one leading character before the digits: "+44" parses to 44. Input of length 0
        // or 1 shows the invalid-code message. A non-numeric remainder also shows the
        // invalid-code message.
        if (code.length() > 1) {
            int countryCode;
            try {
                countryCode = Integer.parseInt(code.substring(1));
            } catch (NumberFormatException e) {
                view.showInvalidCode();
                return;
            }
            // The result goes to CountrySubscriber, which selects the country or reports that none
            // was found.
            addSubscription(countryRepository.getCountryById(countryCode)
                    .subscribe(new CountrySubscriber()));
        } else {
            view.showInvalidCode();
        }
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        if(savedBundle != null) {
            phoneHintRequested = savedBundle.getBoolean("extra_phone_hint_requested", false);
            if(selectedCountry == null) {
                selectedCountry = savedBundle.getParcelable("extra_country");
                if(selectedCountry != null) {
                    setSelectedCountry(selectedCountry);
                }
            }
        }

        if(selectedCountry == null) {
            addSubscription(countryRepository.loadDefaultCountry()
                    .subscribe(new CountrySubscriber()));
        }
        
        view.setLoading(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate; a null country is saved as null and restores as no
        // selection.
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_country", this.selectedCountry);
        outState.putBoolean("extra_phone_hint_requested", phoneHintRequested);
    }

    @Override
    public void onStart() {
        // Each start adds a new subscription to the relay's query stream.
        super.onStart();
        requestPhoneHint();
    }

    /**
     * Pairs the TimedCode from the first lookup with the NamedCount it resolved to.
     */
    private static class CountrySuggestion {
        final TimedCode suggestion;
        final NamedCount country;

        CountrySuggestion(TimedCode suggestion, NamedCount country) {
            this.suggestion = suggestion;
            this.country = country;
        }
    }

    /**
     * Shared subscriber for default-country and typed-code lookups; a null country shows the
     * no-country message instead of changing the selection.
     */
    private class CountrySubscriber extends ObservablePresenter<NamedCount> {

        @Override
        public void onNext(NamedCount country) {
            onCountryLoaded(country);
        }

        public void onCountryLoaded(NamedCount country) {
            if(country != null) {
                setSelectedCountry(country);
            }else{
                view.showNoCountry();
            }
        }
    }
}
