/*
 * Parcelable holding two flags and two counts, written as four ints and read back in the same
 * order, with each flag stored as 1 or 0.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class PreferenceSet extends ImagePickConfig {
  PreferenceSet( boolean id, boolean enabled, int autoComplete, int left) {
    super( id, enabled, autoComplete, left );
  }


  @Override public void writeToParcel( Parcel dest, int flags ) {
    dest.writeInt( enabled() ? 1 : 0 );
    dest.writeInt( recurring() ? 1 : 0 );
    dest.writeInt( minCount() );
    dest.writeInt( maxCount() );
  }


  public static final Parcelable.Creator<PreferenceSet> CREATOR = new Parcelable.Creator<PreferenceSet>() {
    @Override public PreferenceSet createFromParcel( Parcel in ) {
      // The values map to the constructor by position: the first int becomes id, the second
      // enabled, and the last two autoComplete and left.
      return new PreferenceSet( in.readInt( ) == 1, in.readInt( ) == 1, in.readInt( ), in.readInt( ) );
    }
    @Override public PreferenceSet[] newArray( int size ) {return new PreferenceSet[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
