/*
 * Maps parsed server error payloads to domain ServerError values, turning the code string into an
 * enum constant and copying the message and importance flag unchanged.
 */
package belvario.carpool.ride.share.net.error;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.ServerError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ErrorConverter implements Mapper<ServerError, ErrorResponse> {

    /**
     * Null, empty or unmatched codes all fall back to UNKNOWN. Matching ignores case because the
     * code is upper-cased first, so "timeout" is tried as "TIMEOUT". Locale.ROOT keeps
     * locale-specific rules, such as the Turkish dotless i, out of that conversion.
     */
    private ServerError.Code parseCode(String code) {
        if (TextUtils.isEmpty(code)) return ServerError.Code.UNKNOWN;

        try {
            return ServerError.Code.valueOf(code.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return ServerError.Code.UNKNOWN;
        }
    }

    @Override
    public ServerError mapOne(ErrorResponse from) {
        return toServerError(from);
    }

    public ServerError toServerError(ErrorResponse from) {
        return ServerError.create(parseCode(from.getCode()), from.getMessage(), from.isImportant());
    }

    @Override
    public List<ServerError> mapList(List<ErrorResponse> list) {
        List<ServerError> errors = new ArrayList<>();

        for (ErrorResponse errorResponse : list) {
            errors.add(toServerError(errorResponse));
        }

        return errors;
    }
}
