/*
 * Maps what a Retrofit call failed with onto the app's exceptions. map() handles stream failures:
 * an HttpException has its error body parsed as an error envelope, which is converted to a
 * ServerError and switched on its code, while an IOException becomes a NetworkErrorException.
 * fromEnvelope() runs the same code switch for an envelope found in a successful answer. Anything
 * else is returned unchanged.
 */
package belvario.carpool.ride.share.api;

import belvario.carpool.ride.share.domain.ServerError;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.exceptions.BlockedUserException;
import belvario.carpool.ride.share.exceptions.DeprecatedErrorException;
import belvario.carpool.ride.share.exceptions.IgnoreException;
import belvario.carpool.ride.share.exceptions.InternalException;
import belvario.carpool.ride.share.exceptions.NeedApproveException;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.net.error.ErrorConverter;
import belvario.carpool.ride.share.net.error.ErrorResponse;
import belvario.carpool.ride.share.net.error.ResponseParser;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns what a call failed with into the app's exceptions, which ErrorDispatcher routes: an
 * "Error" envelope (in an error body or in a 2xx answer) by its code, a failed connection into
 * NetworkErrorException.
 */
class ApiErrorMapper {

    private final ResponseParser responseParser = new ResponseParser();
    private final ErrorConverter errorConverter = new ErrorConverter();

    Throwable map(Throwable error) {
        if (error instanceof HttpException) {
            return fromHttp((HttpException) error);
        }
        // HttpException is checked first; an IOException that reaches this point is a transport
        // failure with no HTTP answer.
        if (error instanceof IOException) {
            return new NetworkErrorException(error.getMessage());
        }
        return error;
    }

    Throwable fromEnvelope(ErrorResponse errorResponse) {
        return fromServerError(errorConverter.toServerError(errorResponse));
    }

    private Throwable fromHttp(HttpException exception) {
        ErrorResponse errorResponse = null;
        Response<?> response = exception.response();
        ResponseBody body = response != null ? response.errorBody() : null;
        if (body != null) {
            try {
                // string() reads and consumes the body, so it is read only once, here.
                errorResponse = responseParser.parseResponse(body.string());
            } catch (IOException | RuntimeException ignored) {
                // A body that is no error envelope falls back to the status code below.
            }
        }
        // A parsed envelope wins over the status code, so a 401 with an error body is mapped by
        // the envelope's code.
        if (errorResponse != null) {
            return fromEnvelope(errorResponse);
        }
        if (exception.code() == 401) {
            return new AuthException(exception.message());
        }
        // Without an envelope, the status code and message make the text; for example, code 500
        // with the message "Internal Server Error" gives "500 Internal Server Error".
        return new ServerErrorException(ServerError.create(ServerError.Code.UNKNOWN,
                exception.code() + " " + exception.message(), false));
    }

    private Throwable fromServerError(ServerError serverError) {
        // Both session codes lead to AuthException; codes without a case, including UNKNOWN,
        // become a ServerErrorException that carries the whole ServerError.
        switch (serverError.getCode()) {
            case INVALID_SESSION:
            case NOT_AUTHORIZED:
                return new AuthException(serverError.message());
            case DEPRECATED:
                return new DeprecatedErrorException();
            case USER_MODERATED:
                return new BlockedUserException();
            case CONTENT_MODERATED:
                return new BlockedContentException();
            case NEED_APPROVE:
                return new NeedApproveException(serverError);
            case IGNORE:
                return new IgnoreException();
            case INTERNAL:
                return new InternalException(serverError.message(), false);
            default:
                return new ServerErrorException(serverError);
        }
    }
}
