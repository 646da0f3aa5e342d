/*
 * Concrete value class behind ErrorHandlerFactory, in the shape AutoValue generates: immutable
 * fields, getters, value equality, hashing and toString. Its Builder stores each property in a
 * nullable field, so build can tell which properties were never set. In that case it fails with
 * their names instead of creating a partial object.
 */
package belvario.carpool.ride.share.exceptions;

import android.content.Context;

final class ErrorHandlerFactoryImpl extends ErrorHandlerFactory {

  private final int serverErrorMessage;
  private final int importantServerErrorMessage;
  private final int networkErrorMessage;

  private final Context context;

  /**
   * Private, so instances come only from Builder.build.
   */
  private ErrorHandlerFactoryImpl(
      Context context, int serverErrorMessage, int importantServerErrorMessage, int networkErrorMessage) {
    this.context = context;
    this.serverErrorMessage = serverErrorMessage;
    this.importantServerErrorMessage = importantServerErrorMessage;
    this.networkErrorMessage = networkErrorMessage;
  }

  @Override
  protected Context getContext() {
    return context;
  }

  @Override
  protected int getServerErrorMessage() {
    return serverErrorMessage;
  }

  @Override
  protected int getImportantServerErrorMessage() {
    return importantServerErrorMessage;
  }

  @Override
  protected int getNetworkErrorMessage() {
    return networkErrorMessage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ErrorHandlerFactory through its getters, not only this class; the
    // context is compared with equals and the ids with ==.
    if (o instanceof ErrorHandlerFactory) {
      ErrorHandlerFactory that = (ErrorHandlerFactory) o;
      return (this.context.equals(that.getContext()))
          && (this.serverErrorMessage == that.getServerErrorMessage())
          && (this.importantServerErrorMessage == that.getImportantServerErrorMessage())
          && (this.networkErrorMessage == that.getNetworkErrorMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the order context, server, important, network, multiplying before each
    // XOR; equals compares the same four fields, so equal objects hash alike.
    int h = 1;
    h *= 1000003;
    h ^= context.hashCode();
    h *= 1000003;
    h ^= serverErrorMessage;
    h *= 1000003;
    h ^= importantServerErrorMessage;
    h *= 1000003;
    h ^= networkErrorMessage;
    return h;
  }

  @Override
  public String toString() {
    // The property labels differ from the field names and match the names that build reports as
    // missing.
    return "ErrorHandlerFactory{"
        + "context=" + context + ", "
        + "serverErrorHandlerMessage=" + serverErrorMessage + ", "
        + "importantServerErrorHandlerMessage=" + importantServerErrorMessage + ", "
        + "networkErrorHandlerMessage=" + networkErrorMessage
        + "}";
  }

  static final class Builder implements ErrorHandlerFactory.Builder {
    /**
     * Boxed Integer, so null means the value was never set; a value of 0 that was set still counts
     * as present.
     */
    private Integer serverErrorMessage;
    private Integer importantServerErrorMessage;
    private Integer networkErrorMessage;
    private Context context;

    /**
     * Rejects null at once; the int setters cannot receive null.
     */
    public ErrorHandlerFactory.Builder setContext(Context context) {
      if (context == null) {
        throw new NullPointerException("Null context");
      }
      this.context = context;
      return this;
    }

    @Override
    public ErrorHandlerFactory build() {
      // Collects every missing name before throwing. For example, with no context and no network
      // id the message is "Missing required properties: context networkErrorHandlerMessage".
      String missing = "";
      if (this.context == null) {
        missing += " context";
      }
      if (this.serverErrorMessage == null) {
        missing += " serverErrorHandlerMessage";
      }
      if (this.importantServerErrorMessage == null) {
        missing += " importantServerErrorHandlerMessage";
      }
      if (this.networkErrorMessage == null) {
        missing += " networkErrorHandlerMessage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each Integer is non-null here because any null threw above, so unboxing cannot fail.
      return new ErrorHandlerFactoryImpl(
          this.context, this.serverErrorMessage, this.importantServerErrorMessage, this.networkErrorMessage);
    }

    @Override
    public ErrorHandlerFactory.Builder setServerErrorMessage(int serverErrorMessage) {
      this.serverErrorMessage = serverErrorMessage;
      return this;
    }

    @Override
    public ErrorHandlerFactory.Builder setImportantServerErrorMessage(
        int importantServerErrorMessage) {
      this.importantServerErrorMessage = importantServerErrorMessage;
      return this;
    }

    @Override
    public ErrorHandlerFactory.Builder setNetworkErrorMessage(int networkErrorMessage) {
      this.networkErrorMessage = networkErrorMessage;
      return this;
    }
  }

}
