/*
 * Next step suggested for a profile: add a photo, verify documents, or none.
 */
package belvario.carpool.ride.share.domain;

public enum ProfileAction {
    ADD_PHOTO,
    VERIFY_DOCUMENTS,
    NONE
}
