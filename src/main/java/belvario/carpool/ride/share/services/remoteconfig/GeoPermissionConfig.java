/*
 * Declares remote settings for asking location permission: int switches for the search and suggest
 * prompts, their texts, and location accuracy and lifetime limits.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface GeoPermissionConfig {

    int isGeoSearchPermAsked();

    String getGeoPermSearchTitle();

    String getGeoPermSearchMsg();

    String getGeoPermSearchBtn();

    int isGeoSuggestPermAsked();

    String getGeoSuggestTitle();

    int getLocationAccuracyMeters();

    int getLocationTtlSec();
}
