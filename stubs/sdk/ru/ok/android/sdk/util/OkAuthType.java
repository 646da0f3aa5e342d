// Stand-in for the OK (Odnoklassniki) SDK, which cannot be had here (no OK app or server): which sign-in ways may be used.
package ru.ok.android.sdk.util;

public enum OkAuthType {
    NATIVE_SSO,
    WEBVIEW_OAUTH,
    ANY
}
