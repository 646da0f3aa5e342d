// Stand-in for Google Sign-In / Play services auth (no Play services or Google server here): a failed Play services call.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /** The user must sign in. */
    public static final int SIGN_IN_REQUIRED = 4;
    /** An internal error. */
    public static final int INTERNAL_ERROR = 8;
    /** The sign-in was cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;
    /** The sign-in failed. */
    public static final int SIGN_IN_FAILED = 12500;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
