/*
 * Activity base that forwards its lifecycle events to a list of ComponentBase callbacks, each
 * after the framework's own handling and in the order the callbacks were added. Callbacks added
 * after onCreate has run do not get onCreate, and the list is emptied in onDestroy.
 */
package belvario.carpool.ride.share.ui.components;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BaseActivity extends AppCompatActivity {
    private final List<ComponentBase> callbacks = new ArrayList<>();

    protected void addCallback(ComponentBase callback) {
        callbacks.add(callback);
    }

    /**
     * Adds in the set's iteration order, which decides the order events are forwarded.
     */
    protected void addCallbacks(Set<ComponentBase> callbacks) {
        for (ComponentBase callback : callbacks) {
            addCallback(callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ComponentBase callback : callbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ComponentBase callback : callbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ComponentBase callback : callbacks) {
            callback.onDestroy();
            // isFinishing separates a real exit from a destroy for a configuration change, so
            // onFinish reaches callbacks only when the activity is going away for good.
            if (isFinishing()) {
                callback.onFinish();
            }
        }
        // Cleared so no callback receives further events once the activity is destroyed.
        callbacks.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ComponentBase callback : callbacks) {
            callback.onPause();
        }
    }

    @Override
    protected void onPostResume() {
        // Callbacks get onResume from onPostResume, which runs after the activity's resume has
        // fully completed.
        super.onPostResume();
        for (ComponentBase callback : callbacks) {
            callback.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
    protected void onStop() {
        super.onStop();
        for (ComponentBase callback : callbacks) {
            callback.onStop();
        }
    }
}
