/*
 * Declares remote texts and layout type for the social auth screen, plus lookup of any string by
 * key.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.SocialAuthScreenType;

public interface SocialAuthScreenConfig {
    SocialAuthScreenType getSocialScreenType();

    String getSocialTitle();

    String getBtnNameAnd();

    String getConfigString(String key);

    String getTitle();
}
