package belvario.carpool.ride.share.ui.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * A lifecycle listener that BaseActivity, BaseFragment and LifecycleFragment call for each event
 * of their host. Every callback does nothing here; a component overrides the ones it needs.
 * onFinish comes after onDestroy when the host is really finishing.
 */
public abstract class ComponentBase {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onFinish() {
    }
}
