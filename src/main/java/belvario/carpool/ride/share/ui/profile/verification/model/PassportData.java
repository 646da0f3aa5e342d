/*
 * Immutable passport form state: each passport field is held as a string next to a flag saying
 * whether that field should be highlighted, plus a separate any-field flag. builder() returns
 * PassportInfo's builder, which is the concrete implementation shown. Every setter must be called
 * before build(), or build() fails. Equality and hashing cover all sixteen values.
 */
package belvario.carpool.ride.share.ui.profile.verification.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PassportData {

    /**
     * Each call returns a new, empty builder. Nothing is shared between builders.
     */
    public static PassportDataBuilder builder() {
        return new PassportInfo.PassportInfoBuilder();
    }

    public abstract String getSurname();

    public abstract String getSeries();

    public abstract String getNumber();

    public abstract String getPatronymic();

    public abstract String getBirthday();

    public abstract boolean isNeedHighlightName();

    public abstract boolean isNeedHighlightSurname();

    public abstract boolean isNeedHighlightSeries();

    public abstract boolean isNeedHighlightNumber();

    public abstract boolean isNeedHighlightBirthday();

    public abstract boolean isNeedHighlightPatronymic();

    public abstract String getIssueDate();

    public abstract boolean isNeedHighlightIssueDate();

    public abstract String getPhotoUri();

    /**
     * The builder stores this as its own value and does not derive it from the per-field flags.
     * Callers must keep it consistent with those flags themselves.
     */
    public abstract boolean isNeedHighlightAnyField();

    /**
     * Named name() rather than getName(), unlike the other getters. equals in PassportInfo reads
     * the other object's name through this accessor.
     */
    public abstract String name();

    /**
     * Every setter returns the builder so calls can be chained. Calling a setter again overwrites
     * the earlier value.
     */
    public static abstract class PassportDataBuilder {

        public abstract PassportDataBuilder setName(String name);

        public abstract PassportDataBuilder setSurname(String surname);

        public abstract PassportDataBuilder setSeries(String series);

        public abstract PassportDataBuilder setNumber(String number);

        public abstract PassportDataBuilder setBirthday(String birthday);

        public abstract PassportDataBuilder setPatronymic(String patronymic);

        public abstract PassportDataBuilder setIssueDate(String issueDate);

        public abstract PassportDataBuilder setPhotoUri(String photoUri);

        public abstract PassportDataBuilder setNeedHighlightName(boolean needHighlightName);

        public abstract PassportDataBuilder setNeedHighlightSurname(boolean needHighlightSurname);

        public abstract PassportDataBuilder setNeedHighlightSeries(boolean needHighlightSeries);

        public abstract PassportDataBuilder setNeedHighlightNumber(boolean needHighlightNumber);

        public abstract PassportDataBuilder setNeedHighlightBirthday(boolean needHighlightBirthday);

        public abstract PassportDataBuilder setNeedHighlightPatronymic(boolean needHighlightPatronymic);

        public abstract PassportDataBuilder setNeedHighlightIssueDate(boolean needHighlightIssueDate);

        public abstract PassportDataBuilder setNeedHighlightAnyField(boolean needHighlightAnyField);

        public abstract PassportData build();
    }
}
