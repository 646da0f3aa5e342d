/*
 * Layout orientation for the social sign-in screen: horizontal or vertical.
 */
package belvario.carpool.ride.share.domain;

public enum SocialAuthScreenType {
    HORIZONTAL, VERTICAL
}
