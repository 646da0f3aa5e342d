/*
 * Immutable notice model that maps its seven fields onto the TripNotice getters: title to
 * getTitle, buttonText to getSubtitle, buttonBackground to getImageResId, warningLeftDrawable to
 * getBackgroundResId, warningText to getActionLabel, maxSeats to getMaxCount and message to
 * message(). The abstract class holds the data plus equals, hashCode and toString. Its Builder
 * yields the concrete DriverPhoneDialogViewModelValue, which adds Parcelable support. The four
 * strings must be non-null; the three ints take any value.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

abstract class DriverPhoneDialogViewModel extends TripNotice {
  private final String title;
  private final String message;
  private final String buttonText;
  private final int buttonBackground;
  private final int warningLeftDrawable;
  private final String warningText;
  private final int maxSeats;

  /**
   * Fails fast with NullPointerException naming the first null string field found, in the order
   * title, message, buttonText, warningText.
   */
  DriverPhoneDialogViewModel(String title, String message, String buttonText, int buttonBackground,
      int warningLeftDrawable, String warningText, int maxSeats) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (buttonText == null) {
      throw new NullPointerException("Null buttonText");
    }
    this.buttonText = buttonText;
    this.buttonBackground = buttonBackground;
    this.warningLeftDrawable = warningLeftDrawable;
    if (warningText == null) {
      throw new NullPointerException("Null warningText");
    }
    this.warningText = warningText;
    this.maxSeats = maxSeats;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSubtitle() {
    return buttonText;
  }

  @Override
  public int getImageResId() {
    return buttonBackground;
  }

  @Override
  public int getBackgroundResId() {
    return warningLeftDrawable;
  }

  @Override
  public String getActionLabel() {
    return warningText;
  }

  @Override
  public int getMaxCount() {
    return maxSeats;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any TripNotice and compares all seven values through the interface getters,
    // so another TripNotice implementation with the same values is equal to this one.
    if (o instanceof TripNotice) {
      TripNotice other = (TripNotice) o;
      return title.equals(other.getTitle()) && message.equals(other.message())
          && buttonText.equals(other.getSubtitle()) && buttonBackground == other.getImageResId()
          && warningLeftDrawable == other.getBackgroundResId() && warningText.equals(other.getActionLabel())
          && maxSeats == other.getMaxCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the seven fields in declaration order, each step XOR-ing the next value into the
    // running hash times 1000003; the three ints enter raw.
    return ((((((title.hashCode() ^ 1000003) * 1000003 ^ message.hashCode()) * 1000003 ^ buttonText.hashCode()) * 1000003
        ^ buttonBackground) * 1000003 ^ warningLeftDrawable) * 1000003 ^ warningText.hashCode()) * 1000003 ^ maxSeats;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "DriverPhoneDialogViewModel{title=" + title + ", message=" + message + ", buttonText=" + buttonText
        + ", buttonBackground=" + buttonBackground + ", warningLeftDrawable=" + warningLeftDrawable
        + ", warningText=" + warningText + ", maxSeats=" + maxSeats + "}";
  }

  /**
   * Int properties are held as Integer so that null marks an unset value, which build can then
   * report.
   */
  static final class Builder extends TripNotice.Builder {
    private String buttonText;
    private String warningText;
    private Integer buttonBackground;
    private Integer warningLeftDrawable;
    private Integer maxSeats;
    private String message;
    private String title;

    @Override
    public TripNotice build() {
      // Collects every missing property name before throwing, so setting only title and message
      // gives "Missing required properties: buttonText buttonBackground warningLeftDrawable
      // warningText maxSeats".
      String missing = "";
      if (title == null) {
        missing += " title";
      }
      if (message == null) {
        missing += " message";
      }
      if (buttonText == null) {
        missing += " buttonText";
      }
      if (buttonBackground == null) {
        missing += " buttonBackground";
      }
      if (warningLeftDrawable == null) {
        missing += " warningLeftDrawable";
      }
      if (warningText == null) {
        missing += " warningText";
      }
      if (maxSeats == null) {
        missing += " maxSeats";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor's own null checks cannot fire here, because the string setters reject null
      // and build has already checked that every field is set.
      return new DriverPhoneDialogViewModelValue(title, message, buttonText, buttonBackground,
          warningLeftDrawable, warningText, maxSeats);
    }

    @Override
    public TripNotice.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public TripNotice.Builder setMessage(String message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }

    /**
     * The setter names follow TripNotice while the fields keep their own names, so setSubtitle
     * fills buttonText and setActionLabel fills warningText.
     */
    @Override
    public TripNotice.Builder setSubtitle(String buttonText) {
      if (buttonText == null) {
        throw new NullPointerException("Null buttonText");
      }
      this.buttonText = buttonText;
      return this;
    }

    @Override
    public TripNotice.Builder setActionLabel(String warningText) {
      if (warningText == null) {
        throw new NullPointerException("Null warningText");
      }
      this.warningText = warningText;
      return this;
    }

    @Override
    public TripNotice.Builder setImageResId(int buttonBackground) {
      this.buttonBackground = buttonBackground;
      return this;
    }

    @Override
    public TripNotice.Builder setBackgroundResId(int warningLeftDrawable) {
      this.warningLeftDrawable = warningLeftDrawable;
      return this;
    }

    @Override
    public TripNotice.Builder setMaxCount(int maxSeats) {
      this.maxSeats = maxSeats;
      return this;
    }
  }
}
