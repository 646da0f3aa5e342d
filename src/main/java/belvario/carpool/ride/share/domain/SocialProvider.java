/*
 * Social networks a user can link to a profile or sign in with.
 */
package belvario.carpool.ride.share.domain;

public enum SocialProvider {
    VK, OK, FB, GOOGLE, MAILRU
}
