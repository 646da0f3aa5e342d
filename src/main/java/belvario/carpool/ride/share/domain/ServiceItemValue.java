/*
 * Value object for a coupon card, built through its Builder: setters reject null at once, build()
 * checks that every property was set, and only then the private constructor makes the immutable
 * value that equals, hashCode and toString read without null checks.
 */
package belvario.carpool.ride.share.domain;

/**
 * Immutable ServiceItem (a coupon card). Every property is required; the builder reports all
 * unset ones together. title, description, label and code are read back through the
 * ErrorDetails accessors title, message, kind and detail.
 */
final class ServiceItemValue extends ServiceItem {

  private final String header;
  private final Price price;
  private final String title;
  private final String description;
  private final String label;
  private final String code;

  /**
   * Private, so every instance passes the builder's checks and no field is null.
   */
  private ServiceItemValue(String header, Price price, String title, String description,
      String label, String code) {
    this.header = header;
    this.price = price;
    this.title = title;
    this.description = description;
    this.label = label;
    this.code = code;
  }

  @Override
  public String getHeader() {
    return header;
  }

  @Override
  public Price getPrice() {
    return price;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String message() {
    return description;
  }

  @Override
  public String kind() {
    return label;
  }

  @Override
  public String detail() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceItem) {
      ServiceItem that = (ServiceItem) o;
      // The other side is read through title(), message(), kind() and detail(), so another
      // ServiceItem compares equal when those accessors return matching title, description, label
      // and code.
      return header.equals(that.getHeader())
          && price.equals(that.getPrice())
          && title.equals(that.title())
          && description.equals(that.message())
          && label.equals(that.kind())
          && code.equals(that.detail());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Six multiply-and-XOR steps, one per field in declaration order; the position of each field
    // affects the result, so reordering these steps changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= header.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= label.hashCode();
    h *= 1000003;
    h ^= code.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ServiceItem{"
        + "header=" + header + ", "
        + "price=" + price + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "label=" + label + ", "
        + "code=" + code
        + "}";
  }

  static final class Builder extends ServiceItem.Builder {
    private String header;
    private Price price;
    private String title;
    private String description;
    private String label;
    private String code;

    Builder() {
    }

    @Override
    public ServiceItem.Builder setHeader(String header) {
      // Rejecting null here means a property stays null in the builder only if its setter was
      // never called, which is what build() then checks for.
      if (header == null) {
        throw new NullPointerException("Null header");
      }
      this.header = header;
      return this;
    }

    @Override
    public ServiceItem.Builder setPrice(Price price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }

    @Override
    public ServiceItem.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ServiceItem.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public ServiceItem.Builder setLabel(String label) {
      if (label == null) {
        throw new NullPointerException("Null label");
      }
      this.label = label;
      return this;
    }

    @Override
    public ServiceItem.Builder setCode(String code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public ServiceItem build() {
      // Collects the name of each unset property with a leading space; with only price and code
      // unset the message reads "Missing required properties: price code".
      String missing = "";
      if (header == null) {
        missing += " header";
      }
      if (price == null) {
        missing += " price";
      }
      if (title == null) {
        missing += " title";
      }
      if (description == null) {
        missing += " description";
      }
      if (label == null) {
        missing += " label";
      }
      if (code == null) {
        missing += " code";
      }
      // Throws once for all gaps instead of on the first one, so a caller sees every missing
      // property in a single error.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only with all six properties set, which is what lets the value class drop its own
      // null checks.
      return new ServiceItemValue(header, price, title, description, label, code);
    }
  }
}
