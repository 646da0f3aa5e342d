/*
 * Parcelable event push: writeToParcel writes the event, five strings and a NamePair detail, then
 * an optional message, and CREATOR reads them back in the same order. Both nested parcelables are
 * read with EventRecord's class loader.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class EventDetails extends EventPush {
  EventDetails(Event message, String title, String type,
  String operation, String user, String phone, NamePair recipient, String deviceId) {
    super(message, title, type, operation, user, phone, recipient, deviceId);
  }


  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable( event(), flags );
    dest.writeString( title() );
    dest.writeString( sourceId() );
    dest.writeString( type() );
    dest.writeString( targetId() );
    dest.writeString( reference() );
    dest.writeParcelable( detail(), flags );
    // Nullable value is preceded by a flag: 1 for null, 0 for a present value
    if ( message() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( message() );
    }
  }


  public static final Parcelable.Creator<EventDetails> CREATOR = new Parcelable.Creator<EventDetails>() {
    @Override public EventDetails createFromParcel( Parcel in ) {
      // Java evaluates these arguments left to right, so the reads follow the write order. The
      // trailing flag is read first, and only a 0 leads to reading the message string, so a null
      // message stays aligned with the writer.
      return new EventDetails( (Event) in.readParcelable( EventRecord.class.getClassLoader( ) ),
      in.readString( ), in.readString( ), in.readString( ), in.readString( ), in.readString( ),
      (NamePair) in.readParcelable( EventRecord.class.getClassLoader( ) ),
      in.readInt( ) == 0 ? in.readString( ) : null );
    }
    @Override public EventDetails[] newArray( int size ) {return new EventDetails[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
