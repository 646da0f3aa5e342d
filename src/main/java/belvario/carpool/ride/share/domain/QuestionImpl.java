/*
 * Immutable Question built only through its nested Builder. The setters store values, and build()
 * checks that text, type and options are present before handing all five fields to the private
 * constructor. equals and hashCode cover every field and treat a null title or code as a value of
 * its own. equals accepts any Question implementation as a match, not only this class.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

/**
 * Value implementation of Question. Text, type and options are required; the code (the question's
 * tag, set through setTitle) and the title value (its image) may be null.
 */
final class QuestionImpl extends Question {
    private final String text;
    private final LocalizedText title;
    private final String code;
    private final Type type;
    private final List<SelectableOption> options;

    /**
     * Does no null checks of its own. build() is its only caller and has already made sure that
     * text, type and options are set.
     */
    private QuestionImpl(String text, LocalizedText title, String code, Type type,
                         List<SelectableOption> options) {
        this.text = text;
        this.title = title;
        this.code = code;
        this.type = type;
        this.options = options;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public LocalizedText getTitle() {
        return title;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public List<SelectableOption> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "Question{"
                + "text=" + text + ", "
                + "title=" + title + ", "
                + "code=" + code + ", "
                + "type=" + type + ", "
                + "options=" + options
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Question)) {
            return false;
        }
        Question that = (Question) o;
        // text, type and options are used without a null check because build() guarantees them.
        // title and code may be null, and a null matches only a null on the other side.
        return text.equals(that.getText())
                && (title == null ? that.getTitle() == null : title.equals(that.getTitle()))
                && (code == null ? that.getCode() == null : code.equals(that.getCode()))
                && type.equals(that.getType())
                && options.equals(that.getOptions());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        // A null title or code contributes 0 here, which agrees with equals treating two nulls as
        // equal.
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= options.hashCode();
        return h;
    }

    static final class Builder extends Question.Builder {
        private String text;
        private LocalizedText title;
        private String code;
        private Type type;
        private List<SelectableOption> options;

        Builder() {
        }

        @Override
        public Question.Builder setType(Type type) {
            // The setters for required fields fail at once on null, so a null never enters the
            // builder's state. build() still checks for fields that were never set.
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Question.Builder setOptions(List<SelectableOption> options) {
            if (options == null) {
                throw new NullPointerException("Null options");
            }
            this.options = options;
            return this;
        }

        /**
         * Sets the question's code, the tag the server knows it by.
         */
        @Override
        public Question.Builder setTitle(String title) {
            // The value is stored in code, not in title. The title field is filled only by
            // setTitleValue.
            this.code = title;
            return this;
        }

        @Override
        public Question.Builder setText(String text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        @Override
        public Question.Builder setTitleValue(LocalizedText value) {
            this.title = value;
            return this;
        }

        @Override
        public Question build() {
            // Collects every missing property before throwing, so one message names them all. With
            // only text set, the message is "Missing required properties: type options".
            String missing = "";
            if (this.text == null) {
                missing += " text";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.options == null) {
                missing += " options";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The options list is passed on as given, so the built question shares the same list
            // object with whoever set it.
            return new QuestionImpl(this.text, this.title, this.code, this.type, this.options);
        }
    }
}
