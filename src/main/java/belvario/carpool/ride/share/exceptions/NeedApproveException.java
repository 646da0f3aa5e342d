package belvario.carpool.ride.share.exceptions;

import belvario.carpool.ride.share.domain.ServerError;

/**
 * Неудачный результат который содержит информацию об ошибке.
 */
public class NeedApproveException extends ServerErrorException {

  /**
   * As a ServerErrorException it keeps the server error and the message format built by
   * getMessage.
   */
  public NeedApproveException(ServerError serverError) {
    super(serverError);
  }

}
