/*
 * Holds one identity document of a profile: name, surname, patronymic, series, number, birthday
 * and issue date, two image URIs, and, beside each text or date field, a flag saying whether that
 * field needs a double check. The constructor rejects null for every String except
 * fullDocumentImageUri. Because of that, the accessors, equals and hashCode can dereference those
 * fields without further checks. The nested Builder collects values in boxed fields, and build()
 * turns them into an AutoValue_ProfileDocument, the subclass that adds Parcel support. toBuilder()
 * goes the other way, loading an existing document back into a Builder. All fields are final, so a
 * built document never changes.
 */
package belvario.carpool.ride.share.domain;

/**
 * Abstract, so it is instantiated only through a subclass such as AutoValue_ProfileDocument. It
 * supplies that subclass's accessors, equals, hashCode and toString.
 */
abstract class $AutoValue_ProfileDocument extends ProfileDocument {

  /**
   * Required text: both the constructor and Builder.setName refuse null.
   */
  private final String name;
  private final boolean needDoubleCheckName;
  private final String surname;
  private final boolean needDoubleCheckSurname;
  private final String series;
  private final boolean needDoubleCheckSeries;
  private final String number;
  private final boolean needDoubleCheckNumber;
  /**
   * Birthday and issueDate are plain long values, so they can't be absent here. Whatever number
   * the caller passes, 0 included, is stored as is.
   */
  private final long birthday;
  private final boolean needDoubleCheckBirthday;
  private final String patronymic;
  private final boolean needDoubleCheckPatronymic;
  private final long issueDate;
  private final boolean needDoubleCheckIssueDate;
  private final String photoImageUri;
  /**
   * This is the only reference field allowed to be null. equals, hashCode and the subclass's
   * Parcel code each handle its null case separately.
   */
  private final String fullDocumentImageUri;

  /**
   * Checks arguments in declaration order, so with several nulls the exception names the first
   * one. For example, a null surname and a null series report "Null surname". The long and boolean
   * values are not checked at all.
   */
  $AutoValue_ProfileDocument(
      String name,
      boolean needDoubleCheckName,
      String surname,
      boolean needDoubleCheckSurname,
      String series,
      boolean needDoubleCheckSeries,
      String number,
      boolean needDoubleCheckNumber,
      long birthday,
      boolean needDoubleCheckBirthday,
      String patronymic,
      boolean needDoubleCheckPatronymic,
      long issueDate,
      boolean needDoubleCheckIssueDate,
      String photoImageUri,
      String fullDocumentImageUri) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.needDoubleCheckName = needDoubleCheckName;
    if (surname == null) {
      throw new NullPointerException("Null surname");
    }
    this.surname = surname;
    this.needDoubleCheckSurname = needDoubleCheckSurname;
    if (series == null) {
      throw new NullPointerException("Null series");
    }
    this.series = series;
    this.needDoubleCheckSeries = needDoubleCheckSeries;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    this.needDoubleCheckNumber = needDoubleCheckNumber;
    this.birthday = birthday;
    this.needDoubleCheckBirthday = needDoubleCheckBirthday;
    if (patronymic == null) {
      throw new NullPointerException("Null patronymic");
    }
    this.patronymic = patronymic;
    this.needDoubleCheckPatronymic = needDoubleCheckPatronymic;
    this.issueDate = issueDate;
    this.needDoubleCheckIssueDate = needDoubleCheckIssueDate;
    if (photoImageUri == null) {
      throw new NullPointerException("Null photoImageUri");
    }
    this.photoImageUri = photoImageUri;
    // Stored without a null check; null means the document has no full-document image.
    this.fullDocumentImageUri = fullDocumentImageUri;
  }

  @Override
  public long getBirthday() {
    return birthday;
  }

  @Override
  public String getSurname() {
    return surname;
  }

  @Override
  public boolean isNeedDoubleCheckName() {
    return needDoubleCheckName;
  }

  @Override
  public boolean isNeedDoubleCheckSurname() {
    return needDoubleCheckSurname;
  }

  @Override
  public String getSeries() {
    return series;
  }

  @Override
  public boolean isNeedDoubleCheckSeries() {
    return needDoubleCheckSeries;
  }

  @Override
  public String getNumber() {
    return number;
  }

  @Override
  public boolean isNeedDoubleCheckNumber() {
    return needDoubleCheckNumber;
  }

  @Override
  public boolean isNeedDoubleCheckBirthday() {
    return needDoubleCheckBirthday;
  }

  @Override
  public String getPatronymic() {
    return patronymic;
  }

  @Override
  public boolean isNeedDoubleCheckPatronymic() {
    return needDoubleCheckPatronymic;
  }

  @Override
  public long getIssueDate() {
    return issueDate;
  }

  @Override
  public boolean isNeedDoubleCheckIssueDate() {
    return needDoubleCheckIssueDate;
  }

  @Override
  public String getPhotoImageUri() {
    return photoImageUri;
  }

  @Override
  public String getFullDocumentImageUri() {
    return fullDocumentImageUri;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * Lists every property in declaration order, the document series and number included, in the
   * form ProfileDocument{name=..., ..., fullDocumentImageUri=...}.
   */
  @Override
  public String toString() {
    return "ProfileDocument{"
        + "name=" + name + ", "
        + "needDoubleCheckName=" + needDoubleCheckName + ", "
        + "surname=" + surname + ", "
        + "needDoubleCheckSurname=" + needDoubleCheckSurname + ", "
        + "series=" + series + ", "
        + "needDoubleCheckSeries=" + needDoubleCheckSeries + ", "
        + "number=" + number + ", "
        + "needDoubleCheckNumber=" + needDoubleCheckNumber + ", "
        + "birthday=" + birthday + ", "
        + "needDoubleCheckBirthday=" + needDoubleCheckBirthday + ", "
        + "patronymic=" + patronymic + ", "
        + "needDoubleCheckPatronymic=" + needDoubleCheckPatronymic + ", "
        + "issueDate=" + issueDate + ", "
        + "needDoubleCheckIssueDate=" + needDoubleCheckIssueDate + ", "
        + "photoImageUri=" + photoImageUri + ", "
        + "fullDocumentImageUri=" + fullDocumentImageUri
        + "}";
  }

  /**
   * Accepts any ProfileDocument, not only this class, and reads the other side through its
   * accessors. Another implementation therefore compares equal when all sixteen properties match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileDocument) {
      ProfileDocument that = (ProfileDocument) o;
      // This side's Strings are dereferenced directly because the constructor rejected null for
      // them. Only fullDocumentImageUri, at the end, needs a null-aware comparison.
      return this.name.equals(that.name())
          && this.needDoubleCheckName == that.isNeedDoubleCheckName()
          && this.surname.equals(that.getSurname())
          && this.needDoubleCheckSurname == that.isNeedDoubleCheckSurname()
          && this.series.equals(that.getSeries())
          && this.needDoubleCheckSeries == that.isNeedDoubleCheckSeries()
          && this.number.equals(that.getNumber())
          && this.needDoubleCheckNumber == that.isNeedDoubleCheckNumber()
          && this.birthday == that.getBirthday()
          && this.needDoubleCheckBirthday == that.isNeedDoubleCheckBirthday()
          && this.patronymic.equals(that.getPatronymic())
          && this.needDoubleCheckPatronymic == that.isNeedDoubleCheckPatronymic()
          && this.issueDate == that.getIssueDate()
          && this.needDoubleCheckIssueDate == that.isNeedDoubleCheckIssueDate()
          && this.photoImageUri.equals(that.getPhotoImageUri())
          && (this.fullDocumentImageUri == null ? that.getFullDocumentImageUri() == null : this.fullDocumentImageUri.equals(that.getFullDocumentImageUri()));
    }
    return false;
  }

  /**
   * Folds the fields in the same order as equals: multiply the running value by 1000003, then XOR
   * in the field's hash. Booleans contribute 1231 or 1237, the values Boolean.hashCode uses, and a
   * null fullDocumentImageUri contributes 0. As a result, documents that are equal under equals
   * also hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= needDoubleCheckName ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= surname.hashCode();
    h$ *= 1000003;
    h$ ^= needDoubleCheckSurname ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= series.hashCode();
    h$ *= 1000003;
    h$ ^= needDoubleCheckSeries ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= number.hashCode();
    h$ *= 1000003;
    h$ ^= needDoubleCheckNumber ? 1231 : 1237;
    h$ *= 1000003;
    // Same fold as Long.hashCode. For example, birthday = (1L << 32) + 5 gives 1 ^ ((1L << 32) +
    // 5) = (1L << 32) + 4, which the int cast cuts down to 4.
    h$ ^= (int) ((birthday >>> 32) ^ birthday);
    h$ *= 1000003;
    h$ ^= needDoubleCheckBirthday ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= patronymic.hashCode();
    h$ *= 1000003;
    h$ ^= needDoubleCheckPatronymic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (int) ((issueDate >>> 32) ^ issueDate);
    h$ *= 1000003;
    h$ ^= needDoubleCheckIssueDate ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= photoImageUri.hashCode();
    h$ *= 1000003;
    h$ ^= (fullDocumentImageUri == null) ? 0 : fullDocumentImageUri.hashCode();
    return h$;
  }

  /**
   * Returns a new Builder preloaded with this document's values; setters called on it never affect
   * this instance.
   */
  @Override
  public ProfileDocument.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Keeps each property in a reference field whose null means "not yet set". Using Boolean and
   * Long instead of boolean and long is how build() tells a missing flag or date from false or 0.
   */
  static final class Builder extends ProfileDocument.Builder {
    private String name;
    private Boolean needDoubleCheckName;
    private String surname;
    private Boolean needDoubleCheckSurname;
    private String series;
    private Boolean needDoubleCheckSeries;
    private String number;
    private Boolean needDoubleCheckNumber;
    private Long birthday;
    private Boolean needDoubleCheckBirthday;
    private String patronymic;
    private Boolean needDoubleCheckPatronymic;
    private Long issueDate;
    private Boolean needDoubleCheckIssueDate;
    private String photoImageUri;
    private String fullDocumentImageUri;
    /**
     * Starts with every property unset. All of them except fullDocumentImageUri must then be set
     * before build().
     */
    Builder() {
    }
    /**
     * Copies all sixteen properties through the source's accessors. For a document built by this
     * class every required value is non-null, so build() can succeed without further setters.
     */
    private Builder(ProfileDocument source) {
      this.name = source.name();
      this.needDoubleCheckName = source.isNeedDoubleCheckName();
      this.surname = source.getSurname();
      this.needDoubleCheckSurname = source.isNeedDoubleCheckSurname();
      this.series = source.getSeries();
      this.needDoubleCheckSeries = source.isNeedDoubleCheckSeries();
      this.number = source.getNumber();
      this.needDoubleCheckNumber = source.isNeedDoubleCheckNumber();
      this.birthday = source.getBirthday();
      this.needDoubleCheckBirthday = source.isNeedDoubleCheckBirthday();
      this.patronymic = source.getPatronymic();
      this.needDoubleCheckPatronymic = source.isNeedDoubleCheckPatronymic();
      this.issueDate = source.getIssueDate();
      this.needDoubleCheckIssueDate = source.isNeedDoubleCheckIssueDate();
      this.photoImageUri = source.getPhotoImageUri();
      this.fullDocumentImageUri = source.getFullDocumentImageUri();
    }
    /**
     * Like every String setter except setFullDocumentImageUri, this fails at once on null rather
     * than leaving the gap for build() to report.
     */
    @Override
    public ProfileDocument.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckName(boolean needDoubleCheckName) {
      this.needDoubleCheckName = needDoubleCheckName;
      return this;
    }
    @Override
    public ProfileDocument.Builder setSurname(String surname) {
      if (surname == null) {
        throw new NullPointerException("Null surname");
      }
      this.surname = surname;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckSurname(boolean needDoubleCheckSurname) {
      this.needDoubleCheckSurname = needDoubleCheckSurname;
      return this;
    }
    @Override
    public ProfileDocument.Builder setSeries(String series) {
      if (series == null) {
        throw new NullPointerException("Null series");
      }
      this.series = series;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckSeries(boolean needDoubleCheckSeries) {
      this.needDoubleCheckSeries = needDoubleCheckSeries;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNumber(String number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckNumber(boolean needDoubleCheckNumber) {
      this.needDoubleCheckNumber = needDoubleCheckNumber;
      return this;
    }
    @Override
    public ProfileDocument.Builder setBirthday(long birthday) {
      // Autoboxed to Long; once set, even to 0, build() treats birthday as present.
      this.birthday = birthday;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckBirthday(boolean needDoubleCheckBirthday) {
      this.needDoubleCheckBirthday = needDoubleCheckBirthday;
      return this;
    }
    @Override
    public ProfileDocument.Builder setPatronymic(String patronymic) {
      if (patronymic == null) {
        throw new NullPointerException("Null patronymic");
      }
      this.patronymic = patronymic;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckPatronymic(boolean needDoubleCheckPatronymic) {
      this.needDoubleCheckPatronymic = needDoubleCheckPatronymic;
      return this;
    }
    @Override
    public ProfileDocument.Builder setIssueDate(long issueDate) {
      this.issueDate = issueDate;
      return this;
    }
    @Override
    public ProfileDocument.Builder setNeedDoubleCheckIssueDate(boolean needDoubleCheckIssueDate) {
      this.needDoubleCheckIssueDate = needDoubleCheckIssueDate;
      return this;
    }
    @Override
    public ProfileDocument.Builder setPhotoImageUri(String photoImageUri) {
      if (photoImageUri == null) {
        throw new NullPointerException("Null photoImageUri");
      }
      this.photoImageUri = photoImageUri;
      return this;
    }
    @Override
    public ProfileDocument.Builder setFullDocumentImageUri(String fullDocumentImageUri) {
      // Accepts null, which clears any URI set earlier; build() doesn't require this property.
      this.fullDocumentImageUri = fullDocumentImageUri;
      return this;
    }
    @Override
    public ProfileDocument build() {
      // Collects every missing required property before failing, each with a leading space. A
      // builder with only name and surname set reports "Missing required properties:
      // needDoubleCheckName needDoubleCheckSurname series ..." and so on through photoImageUri.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.needDoubleCheckName == null) {
        missing += " needDoubleCheckName";
      }
      if (this.surname == null) {
        missing += " surname";
      }
      if (this.needDoubleCheckSurname == null) {
        missing += " needDoubleCheckSurname";
      }
      if (this.series == null) {
        missing += " series";
      }
      if (this.needDoubleCheckSeries == null) {
        missing += " needDoubleCheckSeries";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (this.needDoubleCheckNumber == null) {
        missing += " needDoubleCheckNumber";
      }
      if (this.birthday == null) {
        missing += " birthday";
      }
      if (this.needDoubleCheckBirthday == null) {
        missing += " needDoubleCheckBirthday";
      }
      if (this.patronymic == null) {
        missing += " patronymic";
      }
      if (this.needDoubleCheckPatronymic == null) {
        missing += " needDoubleCheckPatronymic";
      }
      if (this.issueDate == null) {
        missing += " issueDate";
      }
      if (this.needDoubleCheckIssueDate == null) {
        missing += " needDoubleCheckIssueDate";
      }
      if (this.photoImageUri == null) {
        missing += " photoImageUri";
      }
      // An empty string means nothing was appended, that is, all fifteen required properties are
      // set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean and Long fields are unboxed here, which can't hit null because the checks
      // above already passed.
      return new AutoValue_ProfileDocument(
          this.name,
          this.needDoubleCheckName,
          this.surname,
          this.needDoubleCheckSurname,
          this.series,
          this.needDoubleCheckSeries,
          this.number,
          this.needDoubleCheckNumber,
          this.birthday,
          this.needDoubleCheckBirthday,
          this.patronymic,
          this.needDoubleCheckPatronymic,
          this.issueDate,
          this.needDoubleCheckIssueDate,
          this.photoImageUri,
          this.fullDocumentImageUri);
    }
  }

}
