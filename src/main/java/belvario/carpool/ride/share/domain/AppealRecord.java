/*
 * Parcelable form of a meet-point appeal: writeToParcel stores the id and then the status name,
 * and CREATOR reads them back in that same order to rebuild the record.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class AppealRecord extends MeetPointAppeal {
  AppealRecord( long id, AppealStatus status ) {
    super( id, status );
  }


  @Override public void writeToParcel( Parcel dest, int flags ) {
    dest.writeLong( id() );
    // status() must be non-null, since its name() is written here and restored with
    // AppealStatus.valueOf.
    dest.writeString( status().name() );
  }


  public static final Parcelable.Creator<AppealRecord> CREATOR = new Parcelable.Creator<AppealRecord>() {
    @Override public AppealRecord createFromParcel( Parcel in ) {
      return new AppealRecord( in.readLong(), AppealStatus.valueOf( in.readString( ) ) );
    }
    @Override public AppealRecord[] newArray( int size ) {return new AppealRecord[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
