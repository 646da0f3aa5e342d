/*
 * Parcelable notification event about trips, requests, reviews, profiles and appeals, created
 * through newBuilder(). The Type tells which kind of event it is, and the other properties carry
 * what that kind uses: locations, times, the trip request, passengers, a review, an appeal type, a
 * profile and display text. newBuilder() presets the type, times, ids, comment, payment type,
 * passengers, visibility flags, timestamp and trip request. The remaining properties are left for
 * the caller to set.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.deeplink.DeepLink;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class Event implements Parcelable {

	/**
	 * UNKNOWN is the type newBuilder() presets, so an event whose kind was never set reports
	 * UNKNOWN.
	 */
	public enum Type {
		NEW_REQUEST,
		REQUEST_DELETED,
		REQUEST_APPROVED,
		REQUEST_DECLINED,
		APPROVED_REQUEST_DECLINED,
		NEW_APPROVED_PASSENGER,
		TRIP_DELETED,
		GOT_REVIEW,
		NEED_REVIEW_ABOUT_DRIVER,
		NEED_REVIEW_ABOUT_PASSENGERS,
		CORRECT_REVIEW,
		CORRECT_PROFILE,
		CORRECT_PROFILE_AVATAR,
		CORRECT_TRIP,
		CORRECT_CAR_AVATAR,
		SEARCH_MOTIVATION,
		ADD_TRIP_MOTIVATION,
		TRIP_SUBSCRIPTION_OFFER,
		TRIP_REMIND,
		INFORMATION,
		RATE_APP,
		ADD_CHAT_COMMENT,
		NEW_APPEAL,
		PASSPORT_CHECK_FAIL,
		NEED_PASSPORT_CHECK,
		REQUEST_NOT_ANSWERED_DRIVER_NOTIFY,
		REQUEST_NOT_ANSWERED_DRIVER_DELETION,
		REQUEST_NOT_ANSWERED_PASSENGER_NOTIFY,
		REQUEST_NOT_ANSWERED_PASSENGER_DELETION,
		UNKNOWN;
	}

	/**
	 * NONE stands for an event without a review state.
	 */
	public enum ReviewStatus {
		ALLOW,
		RESOLVED,
		FORBIDDEN,
		OVERDUE,
		NONE
	}

	/**
	 * Kinds of appeal an event can carry; NONE means the event carries no appeal.
	 */
	public enum AppealType {
		NEED_PROFILE_INFO,
		NEED_PROFILE_AVATAR,
		NEED_CAR,
		NEED_CAR_AVATAR,
		NEED_PASSPORT,
		NEED_MEET_POINT,
		NEED_ONLINE_PAYMENT,
		NONE
	}

	/**
	 * Presets fourteen properties: UNKNOWN type, an empty comment, and 0 for the four times,
	 * requestId, tripId and timestamp. It also presets TripRecord.DEFAULT as payment type, an
	 * empty passenger list, TripRequest.DEFAULT, visible true and hidden false. Id, locations,
	 * meet point, driver, both avatars, title, subtitle, trip name, trip info, review, review
	 * status, appeal type and profile are left to the caller.
	 */
	public static Builder newBuilder() {
		return new EventBase.Builder()
				.setType(Type.UNKNOWN)
				.setComment("")
				.setStartTime(0L)
				.setEndTime(0L)
				.setCreatedTime(0L)
				.setUpdatedTime(0L)
				.setRequestId(0L)
				.setTripId(0L)
				.setPaymentType(TripRecord.DEFAULT)
				.setPassengers(Collections.emptyList())
				.setHidden(false)
				.setVisible(true)
				.setTimestamp(0L)
				.setTripRequest(TripRequest.DEFAULT);
	}

	public abstract long getId();

	/**
	 * Kept separately from isHidden: newBuilder sets visible true and hidden false, and this code
	 * derives neither flag from the other.
	 */
	public abstract boolean isVisible();

	public abstract Location getFromLocation();

	public abstract Location getToLocation();

	public abstract long getStartTime();

	public abstract long getEndTime();

	public abstract TripRecord getPaymentType();

	public abstract TripRequest getTripRequest();

	public abstract RideSearchParams getDriver();

	public abstract String getComment();

	public abstract DeepLink getDriverAvatar();

	public abstract String getTitle();

	public abstract String getSubtitle();

	/**
	 * Defaults to Collections.emptyList(), an immutable list, unless the caller sets its own.
	 */
	public abstract List<ReviewedRequest> getPassengers();

	public abstract long getCreatedTime();

	public abstract Review getReview();

	public abstract AppealType getAppealType();

	public abstract DeepLink getPassengerAvatar();

	public abstract Location getMeetPoint();

	public abstract Type getType();

	public abstract String getTripName();

	public abstract long getRequestId();

	public abstract LocalizedText getTripInfo();

	public abstract long getUpdatedTime();

	public abstract long getTripId();

	public abstract Profile getProfile();

	public abstract ReviewStatus getReviewStatus();

	public abstract String message();

	public abstract boolean isHidden();

	public abstract long getTimestamp();

	/**
	 * Every setter returns the builder for chaining; build() turns the collected values into the
	 * Event.
	 */
	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Event build();

		public abstract Builder setId(long id);

		public abstract Builder setVisible(boolean visible);

		public abstract Builder setFromLocation(Location fromLocation);

		public abstract Builder setToLocation(Location toLocation);

		public abstract Builder setStartTime(long time);

		public abstract Builder setEndTime(long time);

		public abstract Builder setPaymentType(TripRecord paymentType);

		public abstract Builder setTripRequest(TripRequest tripRequest);

		public abstract Builder setDriver(RideSearchParams driver);

		public abstract Builder setComment(String comment);

		public abstract Builder setDriverAvatar(DeepLink deepLink);

		public abstract Builder setTitle(String title);

		public abstract Builder setSubtitle(String subtitle);

		public abstract Builder setPassengers(List<ReviewedRequest> passengers);

		public abstract Builder setCreatedTime(long time);

		public abstract Builder setReview(Review review);

		public abstract Builder setAppealType(AppealType appealType);

		public abstract Builder setPassengerAvatar(DeepLink deepLink);

		public abstract Builder setMeetPoint(Location location);

		public abstract Builder setType(Type type);

		public abstract Builder setTripName(String tripName);

		public abstract Builder setRequestId(long requestId);

		public abstract Builder setTripInfo(LocalizedText tripInfo);

		public abstract Builder setUpdatedTime(long time);

		public abstract Builder setTripId(long tripId);

		public abstract Builder setProfile(Profile profile);

		public abstract Builder setReviewStatus(ReviewStatus reviewStatus);

		public abstract Builder setHidden(boolean hidden);

		public abstract Builder setTimestamp(long timestamp);
	}
}
