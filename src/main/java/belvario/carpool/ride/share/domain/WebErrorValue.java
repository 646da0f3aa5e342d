/*
 * Immutable WebError whose type, code, description and failed URL are all required. Each getter
 * returns one field: getMessage() the description, getUrl() the code, getErrorType() the type and
 * getDetails() the failed URL. equals, hashCode and toString are written out over the same four
 * fields.
 */
package belvario.carpool.ride.share.domain;

final class WebErrorValue extends WebError {

  private final Type type;
  private final String code;
  private final String description;
  private final String failedUrl;

  WebErrorValue(Type type,
                String code,
                String description,
                String failedUrl) {
    // Nulls are rejected in parameter order, so the first null argument is the one named in the
    // NullPointerException message.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (failedUrl == null) {
      throw new NullPointerException("Null failedUrl");
    }
    this.failedUrl = failedUrl;
  }

  @Override
  public String getMessage() {
    return description;
  }

  @Override
  public String getUrl() {
    return code;
  }

  @Override
  public Type getErrorType() {
    return type;
  }

  @Override
  public String getDetails() {
    return failedUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WebError and compares each field with the getter that returns it in this class,
    // so another WebError implementation with equal getter results compares equal.
    if (o instanceof WebError) {
      WebError that = (WebError) o;
      return (this.type.equals(that.getErrorType()))
          && (this.code.equals(that.getUrl()))
          && (this.description.equals(that.getMessage()))
          && (this.failedUrl.equals(that.getDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= failedUrl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "WebError{"
        + "type=" + type + ", "
        + "code=" + code + ", "
        + "description=" + description + ", "
        + "failedUrl=" + failedUrl
        + "}";
  }
}
