/*
 * Debug component that writes one Log.d line under the constructor's tag for each lifecycle
 * callback it overrides, then hands the call to ComponentBase. Each message is the callback name
 * followed by this object's toString(), so several components that share a tag can still be told
 * apart in the log. onActivityResult and onFinish are not overridden, so those callbacks pass
 * through without a log line.
 */
package belvario.carpool.ride.share.ui.components;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class NamedComponent extends ComponentBase {

    private final String tag;

    public NamedComponent(final String tag) {
        this.tag = tag;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // The line is logged before the superclass runs, so it still appears if the superclass
        // handler throws.
        Log.d(tag, "OnActivityCreated " + toString());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d(tag, "OnCreate " + toString());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "OnDestroy " + toString());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(tag, "OnDestroyView " + toString());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        Log.d(tag, "OnPause " + toString());
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(tag, "OnResume " + toString());
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        Log.d(tag, "OnSaveInstanceState " + toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        Log.d(tag, "OnStart " + toString());
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d(tag, "OnStop " + toString());
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Log.d(tag, "OnViewCreated " + toString());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        Log.d(tag, "OnViewStateRestored " + toString());
        super.onViewStateRestored(savedInstanceState);
    }
}
