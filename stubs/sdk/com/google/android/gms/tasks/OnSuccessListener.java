// Stand-in for the Google Play services Tasks API, which can't be had here: the success callback of a Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
