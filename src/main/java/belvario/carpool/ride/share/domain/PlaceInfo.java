/*
 * Parcelable saved place: the id, three strings, a GeoPoint, the zoom, two flags and the map
 * provider are written in order, and CREATOR reads them back the same way.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaceInfo extends LocationInfo {
  PlaceInfo( long id, String name, String address, String city, GeoPoint geoSource,
  int zoom, boolean primary, boolean verified, MapProvider mapProvider ) {
    super( id, name, address, city, geoSource, zoom, primary, verified, mapProvider );
  }


  @Override public void writeToParcel( Parcel dest, int flags ) {
    dest.writeLong( getId() );
    dest.writeString( name() );
    dest.writeString( getAddress() );
    dest.writeString( getCity() );
    dest.writeParcelable( getGeoSource(), flags );
    dest.writeInt( getZoom() );
    // Booleans are written as 1 or 0 and restored by comparing the int read with 1.
    dest.writeInt( isPrimary() ? 1 : 0 );
    dest.writeInt( isVerified() ? 1 : 0 );
    // getMapProvider() must be non-null; on read, its name is turned back into the enum with
    // MapProvider.valueOf.
    dest.writeString( getMapProvider().name() );
  }


  public static final Parcelable.Creator<PlaceInfo> CREATOR = new Parcelable.Creator<PlaceInfo>() {
    @Override public PlaceInfo createFromParcel( Parcel in ) {
      return new PlaceInfo( in.readLong( ), in.readString( ), in.readString( ),
      in.readString( ), (GeoPoint) in.readParcelable( Location.class.getClassLoader( ) ), in.readInt( ), in.readInt( ) == 1, in.readInt( ) == 1, MapProvider.valueOf( in.readString( ) ) );
    }
    @Override public PlaceInfo[] newArray( int size ) {return new PlaceInfo[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
