/*
 * Sets up the app-wide Firebase Remote Config instance with local fallback values and hands out
 * small typed config objects that all read from it. The constructor turns developer mode off and
 * loads defaults taken from app resources, so each listed key has a value before any fetch
 * succeeds. Most getters first call update(), which starts an asynchronous fetch and, on success,
 * activates the fetched values and reports the experiment id to analytics. The getter then returns
 * a new wrapper around the same instance without waiting for that fetch to finish.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RemoteConfigService implements RemoteConfigProvider {

    /**
     * Twenty minutes converted to seconds: 20 × 60 = 1200. This is passed to fetch(), so cached
     * remote values younger than 1200 seconds are reused instead of asking the server again.
     */
    private final static long fetchIntervalSeconds = TimeUnit.SECONDS.convert(20L, TimeUnit.MINUTES);

    /**
     * Source of the resource-backed defaults; it is only read while the constructor builds the
     * defaults map.
     */
    private final ResourceProvider appSettings;
    /**
     * Receives the experiment id after each successful fetch and activation.
     */
    private final UserPropertySetter analytics;
    /**
     * getInstance() returns the app-wide singleton, so every RemoteConfigService and every wrapper
     * returned here share the same settings, defaults and activated values. Constructing another
     * service applies its settings and defaults to that same instance again.
     */
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseConfig =
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

    public RemoteConfigService(ResourceProvider appSettings, UserPropertySetter analytics) {
        this.analytics = analytics;
        this.appSettings = appSettings;

        // Settings are applied before the defaults and before any getter can start a fetch. With
        // developer mode off, the library uses its normal fetch limits instead of allowing
        // frequent development fetches.
        firebaseConfig.setConfigSettings(
                new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false).build());

        // This must run before the getters are used. Until a fetch has been activated, each read
        // of a listed key returns its value from this map. A key missing from the map falls back
        // to the library's static value, such as an empty string, zero or false.
        firebaseConfig.setDefaults(buildDefaults());
    }

    /**
     * The key matches the first entry in buildDefaults. update() calls this after
     * activateFetched(), so it returns the freshly activated id, or the R.string.experiment_id
     * resource value when the server supplies none.
     */
    private String getExperimentId() {
        return firebaseConfig.getString("experiment_id_Android");
    }

    /**
     * Builds a new map on each call. Its values are String, Integer or Boolean, depending on which
     * resource getter supplies them. Keys must match the strings the wrappers read: for example,
     * show_insurance_search and insurance_search_title here are the exact keys
     * FirebaseInsuranceConfig asks for.
     */
    private Map<String, Object> buildDefaults() {
        Map<String, Object> defaults = new HashMap<>();

        defaults.put("experiment_id_Android",
                appSettings.getString(R.string.experiment_id));

        defaults.put("profile_required_fields",
                appSettings.getString(R.string.profile_required_fields_val));

        defaults.put("network_retry_count",
                appSettings.getInteger(R.integer.network_retry_count_val));

        defaults.put("network_read_timeout",
                appSettings.getInteger(R.integer.network_read_timeout_val));

        defaults.put("network_connect_timeout",
                appSettings.getInteger(R.integer.network_connect_timeout_val));

        // Minimum, maximum and default seat counts are separate integer keys, so a server change
        // to one leaves the others at their own values.
        defaults.put("trip_create_min_seats",
                appSettings.getInteger(R.integer.trip_create_min_seats_val));

        defaults.put("trip_create_max_seats",
                appSettings.getInteger(R.integer.trip_create_max_seats_val));

        defaults.put("trip_create_default_seats",
                appSettings.getInteger(R.integer.trip_create_default_seats_val));

        defaults.put("trip_create_confirmation",
                appSettings.getString(R.string.trip_create_confirmation));

        // A HashMap keeps one value per key, so the api_host entry put further down, from
        // R.string.beep_car_live_api_host, replaces this one and is the value left in the map.
        defaults.put("api_host",
                appSettings.getString(R.string.api_url));

        // Stored as an Integer because FirebaseInsuranceConfig reads this key with getLong and
        // compares the result to 1. A resource value of 1 therefore shows booking insurance until
        // an activated fetch supplies a different number, and a resource value of 0 hides it.
        defaults.put("show_insurance_booking",
                appSettings.getInteger(R.integer.show_insurance_booking_val));

        defaults.put("booking_insurance_title",
                appSettings.getString(R.string.booking_insurance_title_val));

        defaults.put("show_insurance_search",
                appSettings.getInteger(R.integer.show_insurance_search_val));

        defaults.put("insurance_search_title",
                appSettings.getString(R.string.insurance_search_title_val));

        defaults.put("trip_share_show",
                appSettings.getInteger(R.integer.trip_share_show_val));

        // The search subscription flags are Booleans from bool resources, unlike the insurance and
        // trip share flags above, which are stored as integers.
        defaults.put("search_subscr_auto",
                appSettings.getBoolean(R.bool.search_subscription_auto_subscribe));

        defaults.put("search_subscr_email",
                appSettings.getBoolean(R.bool.search_subscription_use_email));

        defaults.put("search_subscr_push",
                appSettings.getBoolean(R.bool.search_subscription_use_push));

        defaults.put("search_subscr_sms",
                appSettings.getBoolean(R.bool.search_subscription_use_sms));

        defaults.put("anon_search_subscr_email",
                appSettings.getBoolean(R.bool.search_no_auth_subscription_use_email));

        defaults.put("anon_search_subscr_push",
                appSettings.getBoolean(R.bool.search_no_auth_subscription_use_push));

        defaults.put("search_history_count",
                appSettings.getInteger(R.integer.search_history_max_count));

        defaults.put("return_trip_days_offset",
                appSettings.getInteger(R.integer.return_trip_days_offset));

        defaults.put("suggest_city_url",
                appSettings.getString(R.string.suggest_city_url));

        defaults.put("book_btn_text",
                appSettings.getString(R.string.book_btn_text));

        defaults.put("book_dsc_text",
                appSettings.getString(R.string.book_description));

        // The only default written as a literal rather than read from resources, so this key
        // starts out as an empty string.
        defaults.put("book_link_text", "");

        defaults.put("book_extra_info",
                appSettings.getString(R.string.book_extra_info));

        defaults.put("book_default_payment",
                appSettings.getString(R.string.book_default_payment));

        defaults.put("skip_book_without_card",
                appSettings.getBoolean(R.bool.skip_book_without_card));

        defaults.put("show_rate_on_start",
                appSettings.getBoolean(R.bool.suggested_review_enabled));

        defaults.put("social_scr_show",
                appSettings.getBoolean(R.bool.show_social_networks_login));

        defaults.put("social_scr_show_reg",
                appSettings.getBoolean(R.bool.show_social_networks_registration));

        defaults.put("social_scr_mode",
                appSettings.getString(R.string.login_social_networks_appearance));

        defaults.put("login_social_networks",
                appSettings.getString(R.string.login_social_networks));

        defaults.put("vk_scopes",
                appSettings.getString(R.string.vk_scopes));

        defaults.put("ok_scopes",
                appSettings.getString(R.string.ok_scopes));

        defaults.put("fb_scopes",
                appSettings.getString(R.string.fb_scopes));

        defaults.put("social_scr_title",
                appSettings.getString(R.string.service_piker_title));

        defaults.put("social_scr_text",
                appSettings.getString(R.string.service_picker_text));

        defaults.put("login_title_ride_creation",
                appSettings.getString(R.string.auth_screen_create_trip_msg));

        defaults.put("login_title_booking",
                appSettings.getString(R.string.auth_screen_book_msg));

        defaults.put("login_title_comment",
                appSettings.getString(R.string.auth_screen_add_comment_msg));

        defaults.put("social_scr_social_title",
                appSettings.getString(R.string.service_picker_social_title));

        defaults.put("social_scr_phone_title",
                appSettings.getString(R.string.service_picker_phone_title));

        defaults.put("social_scr_btn_name_and",
                appSettings.getString(R.string.service_picker_button_title));

        defaults.put("select_meetpoint_suggestion_delay",
                appSettings.getInteger(R.integer.select_meetpoint_suggestion_delay));

        defaults.put("geo_perm_dlg_title",
                appSettings.getString(R.string.location_permit_dlg_title));

        defaults.put("geo_perm_dlg_message",
                appSettings.getString(R.string.location_permit_dlg_message));

        defaults.put("geo_perm_dlg_ok_btn",
                appSettings.getString(R.string.location_permit_dlg_ok_btn));

        defaults.put("geo_perm_dlg_cancel_btn",
                appSettings.getString(R.string.location_permit_dlg_cancel_btn));

        defaults.put("geo_sett_dlg_title",
                appSettings.getString(R.string.location_settings_dlg_title));

        defaults.put("geo_sett_dlg_message",
                appSettings.getString(R.string.location_settings_dlg_message));

        defaults.put("geo_sett_dlg_ok_btn",
                appSettings.getString(R.string.location_settings_dlg_ok_btn));

        defaults.put("geo_sett_dlg_cancel_btn",
                appSettings.getString(R.string.location_settings_dlg_cancel_btn));

        defaults.put("ask_geo_perm_search",
                appSettings.getInteger(R.integer.location_permis_on_search));

        defaults.put("ask_geo_perm_suggest",
                appSettings.getInteger(R.integer.location_permis_on_suggest));

        defaults.put("geo_perm_search_title",
                appSettings.getString(R.string.list_location_permission));

        defaults.put("geo_perm_search_msg",
                appSettings.getString(R.string.list_location_permission_label));

        // Uses the same resource as geo_perm_dlg_ok_btn, so both keys start with identical text
        // but can be changed independently from the server.
        defaults.put("geo_perm_search_btn",
                appSettings.getString(R.string.location_permit_dlg_ok_btn));

        defaults.put("geo_perm_suggest_title",
                appSettings.getString(R.string.suggest_location_permission));

        defaults.put("location_accuracy_meters",
                appSettings.getInteger(R.integer.location_accuracy_meters));

        defaults.put("location_ttl_sec",
                appSettings.getInteger(R.integer.location_ttl_sec));

        defaults.put("rate_pass_solid_btn",
                appSettings.getBoolean(R.bool.review_solid_btn));

        defaults.put("app_rate_first_launch",
                appSettings.getInteger(R.integer.app_rate_first_show_launch_count));

        defaults.put("app_rate_show_count",
                appSettings.getInteger(R.integer.app_rate_show_count));

        defaults.put("app_rate_pause_count",
                appSettings.getInteger(R.integer.app_rate_pause_launch_count));

        defaults.put("app_feedback_url",
                appSettings.getString(R.string.app_feedback_link));

        // Overwrites the api_host entry set earlier in this method, so this resource value is the
        // fallback that reads of api_host get before a fetch is activated.
        defaults.put("api_host",
                appSettings.getString(R.string.beep_car_live_api_host));

        defaults.put("libverify_host",
                appSettings.getString(R.string.libverify_host));

        defaults.put("mytracker_host",
                appSettings.getString(R.string.mytracker_host));

        defaults.put("copy_prev_trip_btn",
                appSettings.getString(R.string.copy_last_trip));

        defaults.put("passport_verif_dlg_title",
                appSettings.getString(R.string.passport_verified_dlg_title));

        defaults.put("passport_verif_dlg_text",
                appSettings.getString(R.string.passport_verified_dlg_text));

        defaults.put("passport_verif_dlg_btn",
                appSettings.getString(R.string.passport_verified_dlg_btn));

        defaults.put("passport_pending_dlg_title",
                appSettings.getString(R.string.passport_pending_dlg_title));

        defaults.put("passport_pending_dlg_text",
                appSettings.getString(R.string.passport_pending_dlg_text));

        // Takes its text from the platform's android.R.string.ok rather than an app string;
        // all_docs_verif_dlg_btn does the same.
        defaults.put("passport_pending_dlg_btn",
                appSettings.getString(android.R.string.ok));

        defaults.put("passport_failed_dlg_title",
                appSettings.getString(R.string.passport_failed_dlg_title));

        defaults.put("passport_failed_dlg_text",
                appSettings.getString(R.string.passport_failed_dlg_text));

        defaults.put("passport_failed_dlg_btn",
                appSettings.getString(R.string.passport_failed_dlg_btn));

        defaults.put("dr_licence_verif_dlg_title",
                appSettings.getString(R.string.dr_licence_verif_dlg_title));

        defaults.put("dr_licence_verif_dlg_text",
                appSettings.getString(R.string.dr_licence_verif_dlg_text));

        defaults.put("dr_licence_verif_dlg_btn",
                appSettings.getString(R.string.dr_licence_verif_dlg_btn));

        defaults.put("dr_licence_failed_dlg_title",
                appSettings.getString(R.string.dr_licence_failed_dlg_title));

        defaults.put("dr_licence_failed_dlg_text",
                appSettings.getString(R.string.dr_licence_failed_dlg_text));

        defaults.put("dr_licence_failed_dlg_btn",
                appSettings.getString(R.string.dr_licence_failed_dlg_btn));

        defaults.put("car_registration_fix_dlg_title",
                appSettings.getString(R.string.car_registration_fix_dlg_title));

        defaults.put("car_registration_fix_dlg_text",
                appSettings.getString(R.string.car_registration_fix_dlg_text));

        defaults.put("car_registration_fix_dlg_btn",
                appSettings.getString(R.string.car_registration_fix_dlg_btn));

        defaults.put("car_registration_ready_dlg_title",
                appSettings.getString(R.string.car_registration_ready_dlg_title));

        defaults.put("car_registration_ready_dlg_text",
                appSettings.getString(R.string.car_registration_ready_dlg_text));

        defaults.put("car_registration_ready_dlg_btn",
                appSettings.getString(R.string.car_registration_ready_dlg_btn));

        defaults.put("car_registration_failed_dlg_title",
                appSettings.getString(R.string.car_registration_failed_dlg_title));

        defaults.put("car_registration_failed_dlg_text",
                appSettings.getString(R.string.car_registration_failed_dlg_text));

        defaults.put("car_registration_failed_dlg_btn",
                appSettings.getString(R.string.car_registration_failed_dlg_btn));

        defaults.put("all_docs_verif_dlg_title",
                appSettings.getString(R.string.documents_verified_dialog_title));

        defaults.put("all_docs_verif_dlg_text",
                appSettings.getString(R.string.documents_verified_dialog_message));

        defaults.put("all_docs_verif_dlg_btn",
                appSettings.getString(android.R.string.ok));

        defaults.put("masked_phone_hint",
                appSettings.getString(R.string.masked_phone_hint));

        defaults.put("masked_phone_alert_title",
                appSettings.getString(R.string.masked_phone_alert_title));

        defaults.put("masked_phone_alert_book",
                appSettings.getString(R.string.masked_phone_alert_book));

        defaults.put("profile_add_photo_btn",
                appSettings.getString(R.string.profile_add_photo_button));

        defaults.put("profile_add_photo_msg",
                appSettings.getString(R.string.profile_add_photo_message));

        defaults.put("profile_ask_photo_msg",
                appSettings.getString(R.string.profile_ask_photo_message));

        defaults.put("profile_ask_photo_already",
                appSettings.getString(R.string.profile_ask_photo_already));

        defaults.put("profile_ask_photo_btn",
                appSettings.getString(R.string.profile_ask_photo_button));

        defaults.put("profile_add_profile_info_btn",
                appSettings.getString(R.string.profile_add_profile_info_button));

        defaults.put("profile_add_profile_info_msg",
                appSettings.getString(R.string.profile_add_profile_info_message));

        defaults.put("profile_ask_profile_info_msg",
                appSettings.getString(R.string.profile_ask_profile_info_message));

        defaults.put("profile_ask_profile_info_btn",
                appSettings.getString(R.string.profile_ask_profile_info_button));

        defaults.put("profile_ask_profile_info_already",
                appSettings.getString(R.string.profile_ask_profile_info_already));

        defaults.put("passport_validation_enabled",
                appSettings.getBoolean(R.bool.passport_validation_enabled));

        defaults.put("passport_appeal_enabled",
                appSettings.getBoolean(R.bool.passport_appeal_enabled));

        defaults.put("trip_car_add_msg",
                appSettings.getString(R.string.trip_car_add_msg));

        defaults.put("trip_car_add_btn",
                appSettings.getString(R.string.trip_car_add_btn));

        defaults.put("trip_car_photo_add_btn",
                appSettings.getString(R.string.trip_car_photo_add_btn));

        defaults.put("trip_car_photo_add_msg",
                appSettings.getString(R.string.trip_car_photo_add_msg));

        defaults.put("trip_car_appeal_msg",
                appSettings.getString(R.string.trip_car_appeal_msg));

        defaults.put("trip_car_appeal_btn",
                appSettings.getString(R.string.trip_car_appeal_btn));

        defaults.put("trip_car_appeal_ok",
                appSettings.getString(R.string.trip_car_appeal_ok));

        defaults.put("trip_car_photo_appeal_msg",
                appSettings.getString(R.string.trip_car_photo_appeal_msg));

        defaults.put("trip_car_photo_appeal_btn",
                appSettings.getString(R.string.trip_car_photo_appeal_btn));

        defaults.put("trip_car_photo_appeal_ok",
                appSettings.getString(R.string.trip_car_photo_appeal_ok));

        defaults.put("requests_yellow_threshold",
                appSettings.getInteger(R.integer.trip_book_wait_requests_yellow_warning));

        defaults.put("requests_red_threshold",
                appSettings.getInteger(R.integer.trip_book_wait_requests_red_warning));

        defaults.put("meeting_place",
                appSettings.getString(R.string.meeting_place_mode));

        defaults.put("meeting_map_zoom",
                appSettings.getInteger(R.integer.meeting_map_zoom));

        defaults.put("meeting_poi_types",
                appSettings.getString(R.string.meeting_poi_types));

        defaults.put("meeting_poi_addr_excl",
                appSettings.getString(R.string.meeting_poi_addr_excl));

        defaults.put("meeting_poi_onmap_min",
                appSettings.getInteger(R.integer.meeting_poi_onmap_min));

        defaults.put("meeting_poi_via_proxy",
                appSettings.getBoolean(R.bool.meeting_poi_via_proxy));

        defaults.put("meeting_web_api_token",
                appSettings.getString(R.string.api_key_google));

        defaults.put("meeting_ya_api_token",
                appSettings.getString(R.string.api_key_yandex));

        defaults.put("review_text_required",
                appSettings.getBoolean(R.bool.review_text_required));

        defaults.put("review_min_len",
                appSettings.getInteger(R.integer.review_text_min_length));

        defaults.put("no_trip_text_min_length",
                appSettings.getInteger(R.integer.no_trip_text_min_length));

        defaults.put("route_map_state",
                appSettings.getString(R.string.route_map_state));

        defaults.put("trip_support_enable",
                appSettings.getBoolean(R.bool.trip_support_enabled));

        defaults.put("connect_user_dialog_ask_question",
                appSettings.getBoolean(R.bool.connect_user_dialog_show_ask_question));

        defaults.put("add_meetpoint_passengers",
                appSettings.getBoolean(R.bool.need_meet_point_action_with_passengers));

        defaults.put("show_may_have_online_payment_discount",
                appSettings.getBoolean(R.bool.show_may_have_online_payment_discount));

        defaults.put("viewers_count_hide_after",
                appSettings.getInteger(R.integer.viewers_plate_duration));

        defaults.put("viewers_plate_message",
                appSettings.getString(R.string.watchers_plate_text));

        defaults.put("viewers_plate_state",
                appSettings.getString(R.string.watchers_plate_state_default));

        defaults.put("firebase_perf_enabled",
                appSettings.getBoolean(R.bool.firebase_performance_enabled));

        defaults.put("suggest_phone",
                appSettings.getString(R.string.suggest_phone));

        defaults.put("face_detection_enabled",
                appSettings.getBoolean(R.bool.face_detection_enabled));

        defaults.put("promise_alert_show_image",
                appSettings.getBoolean(R.bool.show_promo_plate_background_image));

        // The constructor passes this map straight to setDefaults; no field keeps it.
        return defaults;
    }

    /**
     * update() only starts the fetch, so this returns before any new values arrive. The wrapper
     * receives the shared instance itself, not a copy of the current values.
     */
    @Override
    public GeoPermissionConfig getGeoPermissionConfig() {
        update();

        return new GeoPermissionConfigImpl(firebaseConfig);
    }

    /**
     * Unlike most getters here, this one starts no fetch. It depends on values activated by an
     * earlier update() or on the defaults.
     */
    @Override
    public FaceDetectionProvider getRouteConfig() {
        return new FaceDetectionRemoteConfig(firebaseConfig);
    }

    @Override
    public ExperimentConfig getProfileSuggestConfig() {
        update();

        return new ExperimentConfig(firebaseConfig);
    }

    @Override
    public ProfileConfig getProfileConfig() {
        update();

        return new ProfileConfigImpl(firebaseConfig);
    }

    /**
     * Nothing here caches wrappers, so two calls return two separate objects over the same
     * Firebase instance, and each call may start another fetch.
     */
    @Override
    public NetworkConfig getNetworkConfig() {
        update();

        return new NetworkConfigImpl(firebaseConfig);
    }

    @Override
    public TripCreateConfigProvider getCarpoolConfig() {
        update();

        return new TripCreateRemoteConfig(firebaseConfig);
    }

    /**
     * Returns FirebaseInsuranceConfig, which reads show_insurance_booking, show_insurance_search
     * and the two title keys on each call. For example, once a fetch activates
     * show_insurance_search = 0, isInsuranceSearchShown() on this object starts returning false,
     * even if the object was created earlier.
     */
    @Override
    public InsuranceConfig getPassengerConfig() {
        update();

        return new FirebaseInsuranceConfig(firebaseConfig);
    }

    @Override
    public TripShareConfig getTripShareConfig() {
        update();

        return new TripShareConfigImpl(firebaseConfig);
    }

    @Override
    public SearchSubscriptionConfig getSearchSubscriptionConfig() {
        update();

        return new SearchSubscriptionConfigImpl(firebaseConfig);
    }

    @Override
    public ReturnTripConfig getReturnTripConfig() {
        update();

        return new ReturnTripConfigImpl(firebaseConfig);
    }

    @Override
    public TripInfoConfigProvider getTripInfoConfig() {
        update();

        return new TripInfoRemoteConfig(firebaseConfig);
    }

    @Override
    public BookingTextProvider getDriverConfig() {
        update();

        return new BookingRemoteConfig(firebaseConfig);
    }

    /**
     * Passes the four geo_perm_dlg_* keys, whose defaults are set in buildDefaults.
     * getRouteConfigB builds the same wrapper type with the geo_sett_dlg_* keys, so one class
     * serves both dialogs and differs only in the keys it is given.
     */
    @Override
    public ActionDialogTextProvider getRouteConfigA() {
        update();

        return new ActionDialogTextConfig(firebaseConfig,
                "geo_perm_dlg_title",
                "geo_perm_dlg_message",
                "geo_perm_dlg_ok_btn",
                "geo_perm_dlg_cancel_btn");
    }

    @Override
    public ActionDialogTextProvider getRouteConfigB() {
        update();

        return new ActionDialogTextConfig(firebaseConfig,
                "geo_sett_dlg_title",
                "geo_sett_dlg_message",
                "geo_sett_dlg_ok_btn",
                "geo_sett_dlg_cancel_btn");
    }

    @Override
    public SocialProvidersConfig getSocialProvidersConfig() {
        update();

        return new SocialRemoteConfig(firebaseConfig);
    }

    @Override
    public SocialAuthScreenConfig getSocialAuthScreenConfig() {
        update();

        return new SocialAuthScreenConfigImpl(firebaseConfig);
    }

    @Override
    public RatePassConfig getRatePassConfig() {
        update();

        return new RatePassConfigImpl(firebaseConfig);
    }

    /**
     * The three host getters each start a fetch and return a different HostConfig implementation
     * over the same instance.
     */
    @Override
    public HostConfig getHostConfigA() {
        update();

        return new MyTrackerHostConfig(firebaseConfig);
    }

    @Override
    public HostConfig getHostConfigB() {
        update();

        return new ApiHostConfig(firebaseConfig);
    }

    @Override
    public HostConfig getHostConfigC() {
        update();

        return new LibVerifyHostConfig(firebaseConfig);
    }

    @Override
    public VerificationDialogsProvider getMeetPointsMapConfig() {
        update();

        return new VerificationDialogsRemoteConfig(firebaseConfig);
    }

    @Override
    public RequestThresholdsProvider getShareConfig() {
        update();

        return new RequestThresholdsRemoteConfig(firebaseConfig);
    }

    @Override
    public MeetPointsConfig getMeetPointsConfig() {
        update();

        return new MeetPointsConfigImpl(firebaseConfig);
    }

    @Override
    public ReviewConfig getReviewConfig() {
        update();

        return new ReviewConfigImpl(firebaseConfig);
    }

    @Override
    public SuggestionDelayConfig getSuggestionDelayConfig() {
        update();

        return new SuggestionDelayConfigImpl(firebaseConfig);
    }

    @Override
    public PerformanceMonitoringProvider getReviewPromptConfig() {
        update();

        return new PerformanceMonitoringRemoteConfig(firebaseConfig);
    }

    @Override
    public PhoneVerificationConfigProvider getPhoneVerificationConfig() {
        update();

        return new PhoneVerificationConfigImpl(firebaseConfig);
    }

    /**
     * Like getRouteConfig, this starts no fetch, so the wrapper sees the currently active values
     * or the defaults.
     */
    @Override
    public PromiseAlertConfig getPromiseAlertConfig() {
        return new PromiseAlertConfigImpl(firebaseConfig);
    }

    @Override
    public TimingConfig getTimingConfig() {
        update();

        return new AppRateRemoteConfig(firebaseConfig);
    }

    // Fetches remote values (cached for the fetch interval), activates them and reports the experiment id.
    @Override
    public void update() {
        // fetch() runs asynchronously and only a success listener is attached. If a fetch fails,
        // nothing is activated or reported, and the previously active values or the defaults stay
        // in effect. When several getters run within the 1200-second window, their fetches are
        // answered from the cache.
        firebaseConfig.fetch(fetchIntervalSeconds).addOnSuccessListener(
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Makes the last fetched values the ones returned by get calls. Without
                        // this step, fetched values would stay pending and every wrapper would
                        // keep reading the old values or the defaults.
                        firebaseConfig.activateFetched();
                        // Runs after activation so analytics receives the id from the newly active
                        // values, not the one active before the fetch.
                        analytics.setExperimentId(getExperimentId());
                    }
                });
    }
}
