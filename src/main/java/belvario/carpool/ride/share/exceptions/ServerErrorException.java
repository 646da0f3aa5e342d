/*
 * Exception that wraps a ServerError and builds its message from that error's code and text.
 */
package belvario.carpool.ride.share.exceptions;

import belvario.carpool.ride.share.domain.ServerError;

/**
 * Неудачный результат который содержит информацию об ошибке.
 */
public class ServerErrorException extends Exception {

  private final ServerError serverError;

  /**
   * No message is passed to super, so getMessage below is the only source of text.
   */
  public ServerErrorException(ServerError serverError) {
    this.serverError = serverError;
  }

  public ServerError getServerError() {
    return serverError;
  }

  @Override
  public String getMessage() {
    // Joins the code and the message with " : " between them; a null serverError makes this throw
    // NullPointerException.
    return serverError.getCode() + " : " + serverError.message();
  }

}
