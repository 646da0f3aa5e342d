// Stand-in for the Mail.ru auth SDK, which cannot be had here (no Mail.ru app or server): why a sign-in failed.
package ru.pelraro.auth.sdk;

public enum AuthError {
    USER_CANCELLED("Cancelled"),
    NOT_AVAILABLE("Mail.ru sign-in is not available"),
    FAILED("Sign-in failed");

    private final String message;

    AuthError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String bvQ() {
        return message;
    }
}
