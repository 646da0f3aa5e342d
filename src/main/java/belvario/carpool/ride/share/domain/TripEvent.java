/*
 * Parcelable trip event that flattens the thirty constructor values into a parcel and rebuilds
 * them through CREATOR. A Parcel has no field names, so the write order in writeToParcel must line
 * up with the argument order in createFromParcel, field for field. One misplaced read shifts every
 * value after it. Longs and strings go in directly, booleans as 1 or 0, enums by name, nested
 * objects as parcelables, and the list via writeList.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.deeplink.DeepLink;

import java.util.List;

final class TripEvent extends EventBase {
    TripEvent(long id, boolean visible, Type type, String message, String localizable,
    long imageResId, LocalizedText timestampText, long actionResId, long relativeTime, long notificationId,
    Profile authorProfile, ReviewStatus reviewStatus, boolean replyable, Location pickupLocation,
    Location dropoffLocation, long startDate, long endDate, TripRecord tripRecord,
    TripRequest tripRequest, RideSearchParams rideSearchParams, String label, DeepLink clipboardText,
    String captionText, String originAction, List<ReviewedRequest> contentText, long intentUri,
    Review resultCode, AppealType meetPoints, DeepLink tripMatch, Location resolution ) {
    super( id, visible, type, message, localizable, imageResId, timestampText,
    actionResId, relativeTime, notificationId, authorProfile, reviewStatus,
    replyable, pickupLocation, dropoffLocation, startDate, endDate, tripRecord,
    tripRequest, rideSearchParams, label, clipboardText, captionText, originAction,
    contentText, intentUri, resultCode, meetPoints, tripMatch, resolution );
  }


  /**
   * Each nullable string or enum is preceded by a flag int. Adding or removing one here without
   * the matching read in CREATOR would misalign every later field.
   */
  @Override public void writeToParcel( Parcel dest, int flags ) {
    dest.writeLong( getId() );
    dest.writeInt( isHidden() ? 1 : 0 );
    // getType() must be non-null; its name is restored with Type.valueOf, which throws for a name
    // the enum lacks.
    dest.writeString( getType().name() );
    dest.writeString( getTripName() );
    // Nullable values are preceded by a flag: 1 for null, 0 for a present value
    if ( message() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( message() );
    }
    dest.writeLong( getRequestId() );
    dest.writeParcelable( getTripInfo(), flags );
    dest.writeLong( getUpdatedTime() );
    dest.writeLong( getTripId() );
    dest.writeLong( getTimestamp() );
    dest.writeParcelable( getProfile(), flags );
    // Optional enums write the null flag and then their name. The reader calls valueOf only after
    // a 0 flag, so a null status is read back as null.
    if ( getReviewStatus() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getReviewStatus().name() );
    }
    dest.writeInt( isVisible() ? 1 : 0 );
    dest.writeParcelable( getFromLocation(), flags );
    dest.writeParcelable( getToLocation(), flags );
    dest.writeLong( getStartTime() );
    dest.writeLong( getEndTime() );
    dest.writeParcelable( getPaymentType(), flags );
    dest.writeParcelable( getTripRequest(), flags );
    dest.writeParcelable( getDriver(), flags );
    if ( getComment() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getComment() );
    }
    dest.writeParcelable( getDriverAvatar(), flags );
    if ( getTitle() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getTitle() );
    }
    if ( getSubtitle() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getSubtitle() );
    }
    // The list goes in with writeList and is read back as an ArrayList, using Event's class loader
    // for its elements.
    dest.writeList( getPassengers() );
    dest.writeLong( getCreatedTime() );
    dest.writeParcelable( getReview(), flags );
    if ( getAppealType() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getAppealType().name() );
    }
    dest.writeParcelable( getPassengerAvatar(), flags );
    dest.writeParcelable( getMeetPoint(), flags );
  }


  public static final Parcelable.Creator<TripEvent> CREATOR = new Creator<TripEvent>() {
    @Override public TripEvent createFromParcel( Parcel in ) {
      // Left-to-right argument evaluation makes the reads follow this list. Every nested read uses
      // Event's class loader. Example: a null comment is written as the single int 1, so the
      // reader takes the 1, skips readString, passes null, and its next read is the DeepLink
      // parcelable written after it.
      return new TripEvent( in.readLong(), in.readInt( ) == 1, Type.valueOf( in.readString( ) ),
      in.readString( ), in.readInt( ) == 0 ? in.readString( ) : null, in.readLong( ),
      (LocalizedText) in.readParcelable( Event.class.getClassLoader( ) ), in.readLong(), in.readLong(),
      in.readLong(), (Profile) in.readParcelable( Event.class.getClassLoader( ) ),
      in.readInt( ) == 0 ? ReviewStatus.valueOf( in.readString( ) ) : null, in.readInt( ) == 1,
      (Location) in.readParcelable( Event.class.getClassLoader( ) ),
      (Location) in.readParcelable( Event.class.getClassLoader( ) ), in.readLong(),
      in.readLong(), (TripRecord) in.readParcelable( Event.class.getClassLoader( ) ),
      (TripRequest) in.readParcelable( Event.class.getClassLoader( ) ),
      (RideSearchParams) in.readParcelable( Event.class.getClassLoader( ) ),
      in.readInt( ) == 0 ? in.readString( ) : null,
      (DeepLink) in.readParcelable( Event.class.getClassLoader( ) ),
      in.readInt( ) == 0 ? in.readString( ) : null,
      in.readInt( ) == 0 ? in.readString( ) : null,
      in.readArrayList( Event.class.getClassLoader( ) ), in.readLong( ),
      (Review) in.readParcelable( Event.class.getClassLoader( ) ),
      in.readInt( ) == 0 ? AppealType.valueOf( in.readString( ) ) : null,
      (DeepLink) in.readParcelable( Event.class.getClassLoader( ) ),
      (Location) in.readParcelable( Event.class.getClassLoader( ) ) );
    }
    @Override public TripEvent[] newArray( int size ) {return new TripEvent[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
