/*
 * Abstract contract for an error described by four strings: title, message, kind and detail.
 */
package belvario.carpool.ride.share.domain;

public abstract class ErrorDetails {


  public abstract String title();

  public abstract String message();

  public abstract String kind();

  public abstract String detail();
}
