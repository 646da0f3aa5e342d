/*
 * What a complaint targets: a profile, a trip or a comment.
 */
package belvario.carpool.ride.share.domain;

public enum ComplainType {
	PROFILE,
	TRIP,
	COMMENT;
}
