/*
 * Makes ProfileDocument an Android Parcelable. writeToParcel flattens the sixteen properties in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order into a new
 * instance. Booleans travel as int 1 or 0, and fullDocumentImageUri is preceded by a marker int so
 * that null survives the round trip. Any change to the order or types in one method must be
 * mirrored in the other.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProfileDocument extends $AutoValue_ProfileDocument {
    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<AutoValue_ProfileDocument> CREATOR =
            new Parcelable.Creator<AutoValue_ProfileDocument>() {
                @Override
                public AutoValue_ProfileDocument createFromParcel(Parcel in) {
                    // Java evaluates these arguments left to right, which keeps the reads in the
                    // order writeToParcel wrote them. If a required String came back null, the
                    // superclass constructor would throw NullPointerException.
                    return new AutoValue_ProfileDocument(
                            in.readString(),
                            in.readInt() == 1,
                            in.readString(),
                            in.readInt() == 1,
                            in.readString(),
                            in.readInt() == 1,
                            in.readString(),
                            in.readInt() == 1,
                            in.readLong(),
                            in.readInt() == 1,
                            in.readString(),
                            in.readInt() == 1,
                            in.readLong(),
                            in.readInt() == 1,
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null
                    );
                }

                @Override
                public AutoValue_ProfileDocument[] newArray(int size) {
                    return new AutoValue_ProfileDocument[size];
                }
            };

    AutoValue_ProfileDocument(String name, boolean needDoubleCheckName, String surname, boolean needDoubleCheckSurname, String series, boolean needDoubleCheckSeries, String number, boolean needDoubleCheckNumber, long birthday, boolean needDoubleCheckBirthday, String patronymic, boolean needDoubleCheckPatronymic, long issueDate, boolean needDoubleCheckIssueDate, String photoImageUri, String fullDocumentImageUri) {
        super(name, needDoubleCheckName, surname, needDoubleCheckSurname, series, needDoubleCheckSeries, number, needDoubleCheckNumber, birthday, needDoubleCheckBirthday, patronymic, needDoubleCheckPatronymic, issueDate, needDoubleCheckIssueDate, photoImageUri, fullDocumentImageUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeInt(isNeedDoubleCheckName() ? 1 : 0);
        dest.writeString(getSurname());
        dest.writeInt(isNeedDoubleCheckSurname() ? 1 : 0);
        dest.writeString(getSeries());
        dest.writeInt(isNeedDoubleCheckSeries() ? 1 : 0);
        dest.writeString(getNumber());
        dest.writeInt(isNeedDoubleCheckNumber() ? 1 : 0);
        dest.writeLong(getBirthday());
        dest.writeInt(isNeedDoubleCheckBirthday() ? 1 : 0);
        dest.writeString(getPatronymic());
        dest.writeInt(isNeedDoubleCheckPatronymic() ? 1 : 0);
        dest.writeLong(getIssueDate());
        dest.writeInt(isNeedDoubleCheckIssueDate() ? 1 : 0);
        dest.writeString(getPhotoImageUri());
        // This marker is the reverse of the boolean flags: 1 means null and nothing follows, while
        // 0 means a string follows. createFromParcel reads the string only after a 0.
        if (getFullDocumentImageUri() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFullDocumentImageUri());
        }
    }
}
