/*
 * Immutable value implementing TripTagFilter, with phone numbers serving as the tags and title as
 * the label. Its Builder requires the phone numbers and lets the title stay null; equals and
 * hashCode follow the value-class pattern, comparing against any TripTagFilter through its
 * getters.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import java.util.List;

final class ConnectUserViewModel extends TripTagFilter {
  private final List<String> phoneNumbers;
  private final String title;

  private ConnectUserViewModel(List<String> phoneNumbers, String title) {
    this.phoneNumbers = phoneNumbers;
    this.title = title;
  }

  @Override
  public String getLabel() {
    return title;
  }

  @Override
  public List<String> getTags() {
    return phoneNumbers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripTagFilter) {
      TripTagFilter other = (TripTagFilter) o;
      // Title is compared null-safely because the builder never requires it, while phoneNumbers is
      // always non-null.
      return phoneNumbers.equals(other.getTags())
          && (title == null ? other.getLabel() == null : title.equals(other.getLabel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the list hash and the title hash with the constant 1000003; int overflow wraps
    // silently, and a null title contributes 0.
    return (phoneNumbers.hashCode() ^ 1000003) * 1000003 ^ (title == null ? 0 : title.hashCode());
  }

  @Override
  public String toString() {
    return "ConnectUserViewModel{phoneNumbers=" + phoneNumbers + ", title=" + title + "}";
  }

  static final class Builder extends TripTagFilter.Builder {
    private List<String> phoneNumbers;
    private String title;

    @Override
    public TripTagFilter build() {
      // Null arguments are rejected by setTags at once; this check catches a builder on which
      // setTags was never called.
      String missing = "";
      if (phoneNumbers == null) {
        missing += " phoneNumbers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ConnectUserViewModel(phoneNumbers, title);
    }

    @Override
    public TripTagFilter.Builder setTags(List<String> phoneNumbers) {
      if (phoneNumbers == null) {
        throw new NullPointerException("Null phoneNumbers");
      }
      this.phoneNumbers = phoneNumbers;
      return this;
    }

    @Override
    public TripTagFilter.Builder setLabel(String title) {
      this.title = title;
      return this;
    }
  }
}
