/*
 * Parcelable form of a ViewPortValue holding two GeoPoints, north-east and south-west.
 * writeToParcel() writes them in that order and CREATOR reads them back in the same order into the
 * constructor, so the two sides must change together.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationPair extends ViewPortValue {

  public static final Parcelable.Creator<LocationPair> CREATOR = new Parcelable.Creator<LocationPair>() {

    @Override
    public LocationPair createFromParcel(Parcel in) {
      // Both reads resolve the GeoPoint type with BoundingBox's class loader, and the first value
      // read becomes northEast.
      return new LocationPair((GeoPoint) in.readParcelable(BoundingBox.class.getClassLoader()),
          (GeoPoint) in.readParcelable(BoundingBox.class.getClassLoader()));
    }

    @Override
    public LocationPair[] newArray(int size) {
      return new LocationPair[size];
    }
  };

  LocationPair(GeoPoint northEast, GeoPoint southWest) {
    super(northEast, southWest);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getNorthEast(), flags);
    parcel.writeParcelable(getSouthWest(), flags);
  }
}
