/*
 * Parcelable meet-point suggestion that writes its twelve properties in a fixed order and rebuilds
 * them through CREATOR by reading that same order. Plain strings, two lists and two parcelables
 * are written directly. Three optional strings carry a null flag, and the suggest type travels as
 * its enum name.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class MeetPointSuggestion extends MeetPointInfo {
  MeetPointSuggestion( String title, String data, List<String> value, GeoPoint extras,
  BoundingBox result, String latitude, List<StringPairWithList> points, String subtitle,
  String street, String house, SuggestType suggestType, String landmark ) {
    super( title, data, value, extras, result, latitude, points, subtitle, street, house, suggestType, landmark );
  }


  @Override public void writeToParcel( Parcel dest, int flags ) {
    dest.writeString( getTitle() );
    dest.writeString( name() );
    // writeList records each element along with its type. On the read side, readArrayList rebuilds
    // the elements using MeetPoint's class loader.
    dest.writeList( getTags() );
    dest.writeParcelable( getGeoSource(), flags );
    dest.writeParcelable( getCoordinates(), flags );
    dest.writeString( getNote() );
    dest.writeList( getPoints() );
    // Nullable values are preceded by a flag: 1 for null, 0 for a present value
    if ( getSubtitle() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getSubtitle() );
    }
    if ( getStreet() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getStreet() );
    }
    if ( getHouse() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( getHouse() );
    }
    // getSuggestType() must be non-null because its name() is written here. On read,
    // SuggestType.valueOf turns the name back into the enum and throws for a name it does not
    // know.
    dest.writeString( getSuggestType().name() );
    dest.writeString( getLandmark() );
  }


  public static final Parcelable.Creator<MeetPointSuggestion> CREATOR = new Parcelable.Creator<MeetPointSuggestion>() {
    @Override public MeetPointSuggestion createFromParcel( Parcel in ) {
      // Arguments are evaluated left to right, which is what makes this single expression read
      // fields in write order. Each "readInt() == 0 ?" consumes the flag and reads the string only
      // when it was present; otherwise it passes null.
      return new MeetPointSuggestion( in.readString( ), in.readString( ), in.readArrayList( MeetPoint.class.getClassLoader( ) ), (GeoPoint) in.readParcelable( MeetPoint.class.getClassLoader( ) ), (BoundingBox) in.readParcelable( MeetPoint.class.getClassLoader( ) ), in.readString( ), in.readArrayList( MeetPoint.class.getClassLoader( ) ), in.readInt( ) == 0 ? in.readString( ) : null, in.readInt( ) == 0 ? in.readString( ) : null, in.readInt( ) == 0 ? in.readString( ) : null, SuggestType.valueOf( in.readString( ) ), in.readString( ) );
    }
    @Override public MeetPointSuggestion[] newArray( int size ) {return new MeetPointSuggestion[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
