// Stand-in for the VK SDK, which cannot be had here (no VK app or server): an SDK error.
package com.vk.sdk.api;

public class VKError {
    /** The user cancelled. */
    public static final int VK_CANCELED = -102;
    /** The request failed. */
    public static final int VK_REQUEST_NOT_PREPARED = -103;

    public final int errorCode;
    /** The error message. */
    public final String dda;

    public VKError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.dda = message;
    }
}
