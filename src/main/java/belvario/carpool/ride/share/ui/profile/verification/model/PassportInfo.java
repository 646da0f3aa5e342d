/*
 * Concrete immutable PassportData and its builder. The builder collects values in nullable fields,
 * and build() checks every one. It reports all unset properties in a single IllegalStateException,
 * then hands the values to the private constructor. Because of that path, a built instance holds
 * no nulls. equals and hashCode rely on this and dereference fields without null checks. Both
 * compare or fold the same sixteen values, so objects that are equal get the same hash.
 */
package belvario.carpool.ride.share.ui.profile.verification.model;

/**
 * Package-private and final, with a private constructor, so instances come only from the nested
 * builder.
 */
final class PassportInfo extends PassportData {

    /**
     * Never null in an instance built by PassportInfoBuilder, because string setters reject null
     * and build() requires every field to be set.
     */
    private final String name;
    private final boolean needHighlightName;
    private final String surname;
    private final boolean needHighlightSurname;
    private final String series;
    private final boolean needHighlightSeries;
    private final String number;
    private final boolean needHighlightNumber;
    private final String birthday;
    private final boolean needHighlightBirthday;
    private final String patronymic;
    private final boolean needHighlightPatronymic;
    private final String issueDate;
    private final boolean needHighlightIssueDate;
    private final String photoUri;
    private final boolean needHighlightAnyField;

    /**
     * Each value is paired with its flag in the parameter order. build() must pass arguments in
     * exactly this order. Many parameters share the type String or boolean, so swapping two of
     * them still compiles and silently mixes up fields.
     */
    private PassportInfo(
            String name,
            boolean needHighlightName,
            String surname,
            boolean needHighlightSurname,
            String series,
            boolean needHighlightSeries,
            String number,
            boolean needHighlightNumber,
            String birthday,
            boolean needHighlightBirthday,
            String patronymic,
            boolean needHighlightPatronymic,
            String issueDate,
            boolean needHighlightIssueDate,
            String photoUri,
            boolean needHighlightAnyField) {
        this.name = name;
        this.needHighlightName = needHighlightName;
        this.surname = surname;
        this.needHighlightSurname = needHighlightSurname;
        this.series = series;
        this.needHighlightSeries = needHighlightSeries;
        this.number = number;
        this.needHighlightNumber = needHighlightNumber;
        this.birthday = birthday;
        this.needHighlightBirthday = needHighlightBirthday;
        this.patronymic = patronymic;
        this.needHighlightPatronymic = needHighlightPatronymic;
        this.issueDate = issueDate;
        this.needHighlightIssueDate = needHighlightIssueDate;
        this.photoUri = photoUri;
        this.needHighlightAnyField = needHighlightAnyField;
    }

    @Override
    public String getSurname() {
        return surname;
    }

    @Override
    public String getSeries() {
        return series;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getPatronymic() {
        return patronymic;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public boolean isNeedHighlightName() {
        return needHighlightName;
    }

    @Override
    public boolean isNeedHighlightSurname() {
        return needHighlightSurname;
    }

    @Override
    public boolean isNeedHighlightSeries() {
        return needHighlightSeries;
    }

    @Override
    public boolean isNeedHighlightNumber() {
        return needHighlightNumber;
    }

    @Override
    public boolean isNeedHighlightBirthday() {
        return needHighlightBirthday;
    }

    @Override
    public boolean isNeedHighlightPatronymic() {
        return needHighlightPatronymic;
    }

    @Override
    public String getIssueDate() {
        return issueDate;
    }

    @Override
    public boolean isNeedHighlightIssueDate() {
        return needHighlightIssueDate;
    }

    @Override
    public String getPhotoUri() {
        return photoUri;
    }

    @Override
    public boolean isNeedHighlightAnyField() {
        return needHighlightAnyField;
    }

    /**
     * Accepts any PassportData, not only PassportInfo, and reads the other side through its
     * accessors. Strings are compared with equals and flags with ==. Each && stops at the first
     * difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching any field
        // access.
        if (obj instanceof PassportData) {
            PassportData that = (PassportData) obj;
            // this.name is never null here. If the other object's name() returns null,
            // String.equals returns false instead of throwing.
            return (this.name.equals(that.name()))
                    && (this.needHighlightName == that.isNeedHighlightName())
                    && (this.surname.equals(that.getSurname()))
                    && (this.needHighlightSurname == that.isNeedHighlightSurname())
                    && (this.series.equals(that.getSeries()))
                    && (this.needHighlightSeries == that.isNeedHighlightSeries())
                    && (this.number.equals(that.getNumber()))
                    && (this.needHighlightNumber == that.isNeedHighlightNumber())
                    && (this.birthday.equals(that.getBirthday()))
                    && (this.needHighlightBirthday == that.isNeedHighlightBirthday())
                    && (this.patronymic.equals(that.getPatronymic()))
                    && (this.needHighlightPatronymic == that.isNeedHighlightPatronymic())
                    && (this.issueDate.equals(that.getIssueDate()))
                    && (this.needHighlightIssueDate == that.isNeedHighlightIssueDate())
                    && (this.photoUri.equals(that.getPhotoUri()))
                    && (this.needHighlightAnyField == that.isNeedHighlightAnyField());
        }
        return false;
    }

    /**
     * Folds the fields in declaration order by multiplying by 1000003 and then XOR-ing in each
     * field's hash. Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses.
     * Overflow simply wraps. Example: h starts at 1 and becomes 1000003, then a name of "A" (hash
     * 65) gives 1000003 ^ 65 = 999938.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.needHighlightName ? 1231 : 1237;
        h *= 1000003;
        h ^= this.surname.hashCode();
        h *= 1000003;
        h ^= this.needHighlightSurname ? 1231 : 1237;
        h *= 1000003;
        h ^= this.series.hashCode();
        h *= 1000003;
        h ^= this.needHighlightSeries ? 1231 : 1237;
        h *= 1000003;
        h ^= this.number.hashCode();
        h *= 1000003;
        h ^= this.needHighlightNumber ? 1231 : 1237;
        h *= 1000003;
        h ^= this.birthday.hashCode();
        h *= 1000003;
        h ^= this.needHighlightBirthday ? 1231 : 1237;
        h *= 1000003;
        h ^= this.patronymic.hashCode();
        h *= 1000003;
        h ^= this.needHighlightPatronymic ? 1231 : 1237;
        h *= 1000003;
        h ^= this.issueDate.hashCode();
        h *= 1000003;
        h ^= this.needHighlightIssueDate ? 1231 : 1237;
        h *= 1000003;
        h ^= this.photoUri.hashCode();
        h *= 1000003;
        h ^= this.needHighlightAnyField ? 1231 : 1237;
        return h;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        // The prefix is "PassportViewModel", not the class name. Every value, including the name
        // fields and the photo URI, is printed as plain text.
        return "PassportViewModel{"
                + "name=" + name + ", "
                + "needHighlightName=" + needHighlightName + ", "
                + "surname=" + surname + ", "
                + "needHighlightSurname=" + needHighlightSurname + ", "
                + "series=" + series + ", "
                + "needHighlightSeries=" + needHighlightSeries + ", "
                + "number=" + number + ", "
                + "needHighlightNumber=" + needHighlightNumber + ", "
                + "birthday=" + birthday + ", "
                + "needHighlightBirthday=" + needHighlightBirthday + ", "
                + "patronymic=" + patronymic + ", "
                + "needHighlightPatronymic=" + needHighlightPatronymic + ", "
                + "issueDate=" + issueDate + ", "
                + "needHighlightIssueDate=" + needHighlightIssueDate + ", "
                + "photoUri=" + photoUri + ", "
                + "needHighlightAnyField=" + needHighlightAnyField
                + "}";
    }

    /**
     * Mutable and reusable. build() can be called more than once, and each call creates a new
     * instance from the current values.
     */
    static final class PassportInfoBuilder extends PassportData.PassportDataBuilder {

        /**
         * Null means the property has not been set yet. build() lists it as missing.
         */
        private String name;
        private String surname;
        private String series;
        private String number;
        private String birthday;
        private String patronymic;
        private String issueDate;
        private String photoUri;
        /**
         * Boxed Boolean rather than boolean, so null can mean never set and build() can tell an
         * unset flag from false.
         */
        private Boolean needHighlightName;
        private Boolean needHighlightSurname;
        private Boolean needHighlightSeries;
        private Boolean needHighlightNumber;
        private Boolean needHighlightBirthday;
        private Boolean needHighlightPatronymic;
        private Boolean needHighlightIssueDate;
        private Boolean needHighlightAnyField;

        @Override
        public PassportData build() {
            // Each missing property appends its name with a leading space. For example, if only
            // name and photoUri are unset, the message is "Missing required properties: name
            // photoUri".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.needHighlightName == null) {
                missing += " needHighlightName";
            }
            if (this.surname == null) {
                missing += " surname";
            }
            if (this.needHighlightSurname == null) {
                missing += " needHighlightSurname";
            }
            if (this.series == null) {
                missing += " series";
            }
            if (this.needHighlightSeries == null) {
                missing += " needHighlightSeries";
            }
            if (this.number == null) {
                missing += " number";
            }
            if (this.needHighlightNumber == null) {
                missing += " needHighlightNumber";
            }
            if (this.birthday == null) {
                missing += " birthday";
            }
            if (this.needHighlightBirthday == null) {
                missing += " needHighlightBirthday";
            }
            if (this.patronymic == null) {
                missing += " patronymic";
            }
            if (this.needHighlightPatronymic == null) {
                missing += " needHighlightPatronymic";
            }
            if (this.issueDate == null) {
                missing += " issueDate";
            }
            if (this.needHighlightIssueDate == null) {
                missing += " needHighlightIssueDate";
            }
            if (this.photoUri == null) {
                missing += " photoUri";
            }
            if (this.needHighlightAnyField == null) {
                missing += " needHighlightAnyField";
            }
            // Throwing here, before construction, is what guarantees that no PassportInfo ever
            // holds a null field.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Boolean fields are unboxed to boolean here. This cannot hit null, because each
            // one was checked above.
            return new PassportInfo(
                    this.name,
                    this.needHighlightName,
                    this.surname,
                    this.needHighlightSurname,
                    this.series,
                    this.needHighlightSeries,
                    this.number,
                    this.needHighlightNumber,
                    this.birthday,
                    this.needHighlightBirthday,
                    this.patronymic,
                    this.needHighlightPatronymic,
                    this.issueDate,
                    this.needHighlightIssueDate,
                    this.photoUri,
                    this.needHighlightAnyField
            );
        }

        /**
         * Takes a primitive boolean, so null cannot be passed. The value is autoboxed into the
         * Boolean field, which marks the flag as set.
         */
        @Override
        public PassportDataBuilder setNeedHighlightName(boolean needHighlightName) {
            this.needHighlightName = needHighlightName;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightSurname(boolean needHighlightSurname) {
            this.needHighlightSurname = needHighlightSurname;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightSeries(boolean needHighlightSeries) {
            this.needHighlightSeries = needHighlightSeries;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightNumber(boolean needHighlightNumber) {
            this.needHighlightNumber = needHighlightNumber;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightBirthday(boolean needHighlightBirthday) {
            this.needHighlightBirthday = needHighlightBirthday;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightPatronymic(boolean needHighlightPatronymic) {
            this.needHighlightPatronymic = needHighlightPatronymic;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightIssueDate(boolean needHighlightIssueDate) {
            this.needHighlightIssueDate = needHighlightIssueDate;
            return this;
        }

        @Override
        public PassportDataBuilder setNeedHighlightAnyField(boolean needHighlightAnyField) {
            this.needHighlightAnyField = needHighlightAnyField;
            return this;
        }

        /**
         * Rejects null right away with a NullPointerException that names the property, so the
         * error surfaces at the call rather than as missing in build(). An empty string is
         * accepted.
         */
        @Override
        public PassportDataBuilder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public PassportDataBuilder setSurname(String surname) {
            if (surname == null) {
                throw new NullPointerException("Null surname");
            }
            this.surname = surname;
            return this;
        }

        @Override
        public PassportDataBuilder setSeries(String series) {
            if (series == null) {
                throw new NullPointerException("Null series");
            }
            this.series = series;
            return this;
        }

        @Override
        public PassportDataBuilder setNumber(String number) {
            if (number == null) {
                throw new NullPointerException("Null number");
            }
            this.number = number;
            return this;
        }

        @Override
        public PassportDataBuilder setBirthday(String birthday) {
            if (birthday == null) {
                throw new NullPointerException("Null birthday");
            }
            this.birthday = birthday;
            return this;
        }

        @Override
        public PassportDataBuilder setPatronymic(String patronymic) {
            if (patronymic == null) {
                throw new NullPointerException("Null patronymic");
            }
            this.patronymic = patronymic;
            return this;
        }

        @Override
        public PassportDataBuilder setIssueDate(String issueDate) {
            if (issueDate == null) {
                throw new NullPointerException("Null issueDate");
            }
            this.issueDate = issueDate;
            return this;
        }

        @Override
        public PassportDataBuilder setPhotoUri(String photoUri) {
            if (photoUri == null) {
                throw new NullPointerException("Null photoUri");
            }
            this.photoUri = photoUri;
            return this;
        }
    }
}
