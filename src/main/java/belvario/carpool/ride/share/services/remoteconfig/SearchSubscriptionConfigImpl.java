/*
 * Reads search subscription settings from Firebase Remote Config on every call, with no caching.
 * Six switches go through one boolean helper, while the suggestion URL and history count are read
 * directly as a string and a raw long. The constructor is package-private, so instances are made
 * only within this package even though the class is public.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SearchSubscriptionConfigImpl implements SearchSubscriptionConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    SearchSubscriptionConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    private boolean getBoolean(String param) {
        return firebaseConfig.getBoolean(param);
    }

    @Override
    public boolean isSearchSubscrAuto() {
        return getBoolean("search_subscr_auto");
    }

    @Override
    public boolean isSearchSubscrEmail() {
        return getBoolean("search_subscr_email");
    }

    @Override
    public boolean isSearchSubscrPush() {
        return getBoolean("search_subscr_push");
    }

    @Override
    public boolean isSearchSubscrSms() {
        return getBoolean("search_subscr_sms");
    }

    @Override
    public boolean isAnonSearchSubscrEmail() {
        return getBoolean("anon_search_subscr_email");
    }

    @Override
    public boolean isAnonSearchSubscrPush() {
        return getBoolean("anon_search_subscr_push");
    }

    @Override
    public String getSuggestCityUrl() {
        return firebaseConfig.getString("suggest_city_url");
    }

    @Override
    public long getSearchHistoryCount() {
        // Returned as a raw long; zero or negative values are not checked here.
        return firebaseConfig.getLong("search_history_count");
    }
}
