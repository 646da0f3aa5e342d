/*
 * Immutable identity-document record, both Parcelable and Serializable, that pairs each extracted
 * field with a flag telling whether it still needs a second check. newBuilder starts with every
 * flag set and every value empty or Long.MIN_VALUE. hasProblems reports whether any flag is still
 * set, so a document stays flagged until each field has been cleared one by one.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class ProfileDocument implements Parcelable, Serializable{

    /**
     * All seven double-check flags start true. Birthday and issue date use Long.MIN_VALUE to mean
     * no date, and the text fields and photo URI start empty. The full document image URI gets no
     * default here.
     */
    public static ProfileDocument.Builder newBuilder() {
        return new $AutoValue_ProfileDocument.Builder()
                .setNeedDoubleCheckName(true)
                .setNeedDoubleCheckSurname(true)
                .setNeedDoubleCheckSeries(true)
                .setNeedDoubleCheckNumber(true)
                .setNeedDoubleCheckBirthday(true)
                .setNeedDoubleCheckPatronymic(true)
                .setNeedDoubleCheckIssueDate(true)
                .setIssueDate(Long.MIN_VALUE)
                .setBirthday(Long.MIN_VALUE)
                .setName("")
                .setSurname("")
                .setSeries("")
                .setNumber("")
                .setPatronymic("")
                .setPhotoImageUri("");
    }

    public abstract String name();

    public abstract long getBirthday();

    public abstract String getSurname();

    public abstract boolean isNeedDoubleCheckName();

    public abstract boolean isNeedDoubleCheckSurname();

    public abstract String getSeries();

    public abstract boolean isNeedDoubleCheckSeries();

    public abstract String getNumber();

    public abstract boolean isNeedDoubleCheckNumber();

    public abstract boolean isNeedDoubleCheckBirthday();

    public abstract String getPatronymic();

    public abstract boolean isNeedDoubleCheckPatronymic();

    public abstract long getIssueDate();

    public abstract boolean isNeedDoubleCheckIssueDate();

    public abstract String getPhotoImageUri();

    public abstract String getFullDocumentImageUri();

    public abstract Builder toBuilder();

    /**
     * OR over all seven flags: with six cleared and only the issue-date flag still true, the
     * result is still true. It is false only when all seven are false. A new checked field must be
     * added to this expression before it can affect the result.
     */
    public boolean hasProblems(){
        return isNeedDoubleCheckName() || isNeedDoubleCheckSurname() || isNeedDoubleCheckPatronymic() ||
                isNeedDoubleCheckBirthday() || isNeedDoubleCheckSeries() || isNeedDoubleCheckNumber() ||
                isNeedDoubleCheckIssueDate();
    }

    public static abstract class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setBirthday(long birthday);

        public abstract Builder setSurname(String surname);

        public abstract Builder setIssueDate(long issueDate);

        public abstract Builder setNeedDoubleCheckName(boolean needDoubleCheckName);

        public abstract Builder setNeedDoubleCheckSurname(boolean needDoubleCheckSurname);

        public abstract Builder setNeedDoubleCheckSeries(boolean needDoubleCheckSeries);

        public abstract Builder setNeedDoubleCheckNumber(boolean needDoubleCheckNumber);

        public abstract Builder setNeedDoubleCheckBirthday(boolean needDoubleCheckBirthday);

        public abstract Builder setNeedDoubleCheckPatronymic(boolean needDoubleCheckPatronymic);

        public abstract Builder setNeedDoubleCheckIssueDate(boolean needDoubleCheckIssueDate);

        public abstract Builder setPatronymic(String patronymic);

        public abstract Builder setSeries(String series);

        public abstract Builder setNumber(String number);

        public abstract Builder setPhotoImageUri(String uri);

        public abstract Builder setFullDocumentImageUri(String fullDocumentImageUri);

        public abstract ProfileDocument build();
    }
}
