package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class UserProfile extends ProfileDataValue {
  UserProfile( String name, String firstname, Profile.Gender gender, String patronymic,
  String lastname, String email, long createdAt, long avatarId, String region, List<RideSearchParams> countryCode ) {
    super( name, firstname, gender, patronymic, lastname, email, createdAt, avatarId, region, countryCode );
  }


  /**
   * Write order must match CREATOR's reads. The four nullable strings carry a 0/1 flag first, and
   * the reader reads the string only after a 0. gender() must be non-null because its name is
   * written and restored with Gender.valueOf.
   */
  @Override public void writeToParcel( Parcel dest, int flags ) {
    // Nullable values are preceded by a flag: 1 for null, 0 for a present value
    if ( name() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( name() );
    }
    if ( lastName() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( lastName() );
    }
    dest.writeString( gender().name() );
    if ( email() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( email() );
    }
    dest.writeString( phone() );
    dest.writeString( avatarUrl() );
    dest.writeLong( createdAt() );
    dest.writeLong( updatedAt() );
    if ( bio() == null ) {
      dest.writeInt( 1 );
    } else {
      dest.writeInt( 0 );
      dest.writeString( bio() );
    }
    dest.writeList( ridePreferences() );
  }


  public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
    @Override public UserProfile createFromParcel( Parcel in ) {
      // readArrayList returns a new ArrayList holding the elements written by writeList.
      return new UserProfile( in.readInt( ) == 0 ? in.readString( ) : null,
      in.readInt( ) == 0 ? in.readString( ) : null, Profile.Gender.valueOf( in.readString( ) ),
      in.readInt( ) == 0 ? in.readString( ) : null, in.readString( ), in.readString( ),
      in.readLong( ), in.readLong( ), in.readInt( ) == 0 ? in.readString( ) : null,
      in.readArrayList( NewProfileData.class.getClassLoader( ) ) );
    }
    @Override public UserProfile[] newArray( int size ) {return new UserProfile[size];}};


  @Override public int describeContents() {
    return 0;
  }
}
