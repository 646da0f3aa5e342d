/*
 * Parcelable holder of two ReadStatus values, written as two nested parcelables and rebuilt by
 * CREATOR in the same first-then-second order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class Route extends MyTripsSummary {
  Route( ReadStatus reminderType, ReadStatus reminderTime ) {
    super( reminderType, reminderTime );
  }


  @Override public void writeToParcel( Parcel dest, int flags ) {
    dest.writeParcelable( first(), flags );
    dest.writeParcelable( second(), flags );
  }


  public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
    @Override public Route createFromParcel( Parcel in ) {
      // Both reads use EndpointPair's class loader to resolve the nested ReadStatus classes, and
      // each result is cast back to ReadStatus.
      return new Route( (ReadStatus) in.readParcelable( EndpointPair.class.getClassLoader( ) ), (ReadStatus) in.readParcelable( EndpointPair.class.getClassLoader( ) ) );
    }
    @Override public Route[] newArray( int size ) {return new Route[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
