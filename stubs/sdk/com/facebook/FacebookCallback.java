// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): the outcome of an SDK operation.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
