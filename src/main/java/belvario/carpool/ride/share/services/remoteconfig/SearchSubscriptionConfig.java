/*
 * Declares remote switches for search subscription modes, with separate Anon email and push
 * variants, plus a city-suggestion URL and a history count.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface SearchSubscriptionConfig {

    boolean isSearchSubscrAuto();

    boolean isSearchSubscrEmail();

    boolean isSearchSubscrPush();

    boolean isSearchSubscrSms();

    boolean isAnonSearchSubscrEmail();

    boolean isAnonSearchSubscrPush();

    String getSuggestCityUrl();

    long getSearchHistoryCount();
}
