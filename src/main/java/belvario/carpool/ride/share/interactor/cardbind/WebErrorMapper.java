/*
 * Turns a WebError into an IntAttributes record. The record holds a dotted key built from the
 * configured prefix, an error-type code and the error's URL, the constant 1, and a map holding the
 * error's message and details.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.domain.IntAttributes;
import belvario.carpool.ride.share.domain.WebError;

import java.util.HashMap;

public class WebErrorMapper {
    private final String prefix;

    public WebErrorMapper(String prefix) {
        this.prefix = prefix;
    }

    private String errorTypeCode(WebError.Type errorType) {
        // IO and HTTP each get their own code, and any other type falls through to unknownerror. A
        // null type throws.
        switch (errorType) {
            case IO:
                return "ioerror";
            case HTTP:
                return "httperror";
        }
        return "unknownerror";
    }

    private String buildErrorKey(String prefix, WebError error) {
        // Example: prefix "web", an HTTP error and URL "/pay" give "web.httperror./pay".
        return prefix + "." + errorTypeCode(error.getErrorType()) + "." + error.getUrl();
    }

    private HashMap<String, String> buildErrorDetails(WebError error) {
        HashMap<String, String> data = new HashMap<>();
        data.put("description", error.getMessage());
        data.put("url", error.getDetails());

        return data;
    }

    IntAttributes toErrorInfo(WebError error) {
        HashMap<String, String> details = buildErrorDetails(error);
        String errorKey = buildErrorKey(prefix, error);
        return IntAttributes.of(errorKey,
                1,
                details
        );
    }
}
