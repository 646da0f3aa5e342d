/*
 * Immutable server error made of a code, an optional message and an importance flag.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ServerError {

    /**
     * Shorthand for a code with a null message and importance false.
     */
    public static ServerError create(Code code) {
        return create(code, null, false);
    }

    public static ServerError create(Code code, String message, boolean important) {
        return new ServerErrorValue(code, message, important);
    }

    public abstract Code getCode();

    public abstract String message();

    public abstract boolean getImportant();

    public enum Code {
        DEPRECATED,
        INVALID_SESSION,
        INTERNAL,

        INVALID_REQUEST, NO_FREE_SEATS, FEMALE_EXPECTED,
        NOT_AUTHORIZED, CAR_USED, FORBIDDEN,

        NOT_EMPTY, USER_MODERATED, CONTENT_MODERATED,

        NEED_APPROVE, IGNORE,

        NOT_FOUND, UNKNOWN
    }

}
