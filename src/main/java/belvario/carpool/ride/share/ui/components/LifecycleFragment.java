/*
 * DialogFragment base that forwards each fragment lifecycle event, including view creation, view
 * state restore and view destruction, to its ComponentBase callbacks after the framework's own
 * handling, in the order they were added. A callback must be added before an event fires to
 * receive it, and the list is emptied in onDestroy.
 */
package belvario.carpool.ride.share.ui.components;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LifecycleFragment extends DialogFragment {
    /**
     * Holds callbacks in insertion order; duplicates are kept and would receive each event twice.
     */
    private final List<ComponentBase> callbacks = new ArrayList<>();

    protected void addCallback(ComponentBase callback) {
        callbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (ComponentBase callback : callbacks) {
            callback.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Callbacks added in a subclass constructor or field initializer are present here; ones
        // added later miss onCreate.
        super.onCreate(savedInstanceState);
        for (ComponentBase callback : callbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ComponentBase callback : callbacks) {
            callback.onDestroy();
        }
        // Cleared after forwarding so no callback gets events past onDestroy; onDestroyView has
        // already been forwarded by the time this runs.
        callbacks.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (ComponentBase callback : callbacks) {
            callback.onDestroyView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ComponentBase callback : callbacks) {
            callback.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ComponentBase callback : callbacks) {
            callback.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (ComponentBase callback : callbacks) {
            callback.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (ComponentBase callback : callbacks) {
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (ComponentBase callback : callbacks) {
            callback.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Forwarding happens after super so callbacks see the created view with the fragment's own
        // setup done.
        super.onViewCreated(view, savedInstanceState);
        for (ComponentBase callback : callbacks) {
            callback.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        for (ComponentBase callback : callbacks) {
            callback.onViewStateRestored(savedInstanceState);
        }
    }

}
