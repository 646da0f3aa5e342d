/*
 * Immutable survey question with text, localized title, code, type and selectable options, made
 * through a builder.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class Question {
    /**
     * Defaults are empty text, type NONE and a new empty ArrayList for options, so each builder
     * gets its own list object. Title and code get no default here.
     */
    public static Question.Builder newBuilder() {
        return new QuestionImpl.Builder()
                .setText("")
                .setType(Type.NONE)
                .setOptions(new ArrayList<SelectableOption>());
    }

    public abstract String getText();

    public abstract LocalizedText getTitle();

    public abstract String getCode();

    public abstract Type getType();

    public abstract List<SelectableOption> getOptions();

    public enum Type {TWO_OPTIONS_ONE_CHOICE, NONE}

    public static abstract class Builder {
        public abstract Builder setType(Type type);

        public abstract Builder setOptions(List<SelectableOption> options);

        public abstract Question build();

        /**
         * The title can be given either as a plain string here or as a LocalizedText through
         * setTitleValue.
         */
        public abstract Builder setTitle(String title);

        public abstract Builder setText(String text);

        public abstract Builder setTitleValue(LocalizedText value);
    }
}
