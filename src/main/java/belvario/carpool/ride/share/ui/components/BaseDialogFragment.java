/*
 * Forwards the DialogFragment lifecycle callbacks to a list of ComponentBase objects, so each
 * component reacts to the dialog's lifecycle without subclassing it. Components are registered
 * through addComponent or addComponents and are then called in registration order. Most callbacks
 * run super first. onActivityResult is the exception and runs super last. onDestroy clears the
 * list, so components must be added again before the fragment's lifecycle callbacks can reach them
 * after that.
 */
package belvario.carpool.ride.share.ui.components;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Dialog counterpart of BaseFragment: passes each lifecycle callback on to its registered
 * components, in the order they were added.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * An ArrayList keeps insertion order and allows duplicates, so a component added twice
     * receives every callback twice.
     */
    private final List<ComponentBase> components = new ArrayList<>();

    /**
     * Callbacks that have already fired are not replayed. A component added after onCreate never
     * receives that onCreate.
     */
    protected void addComponent(ComponentBase component) {
        components.add(component);
    }

    /**
     * Components are called in the set's iteration order. For a HashSet that order is not defined.
     */
    protected void addComponents(Set<ComponentBase> set) {
        for (ComponentBase componentBase : set) {
            addComponent(componentBase);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (ComponentBase component : components) {
            component.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here the components handle the result before the super call, unlike every other callback
        // in this class.
        for (ComponentBase component : components) {
            component.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ComponentBase component : components) {
            component.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // onFinish runs only when the host activity is finishing, as in BaseFragment.
        super.onDestroy();
        for (ComponentBase component : components) {
            component.onDestroy();
            // The check runs for each component, so every component gets onDestroy first and then
            // onFinish when the host activity is finishing.
            if (getActivity() != null && getActivity().isFinishing()) {
                component.onFinish();
            }
        }
        // Dropping the components after destruction releases their references. Later callbacks
        // reach nothing until new components are added.
        components.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (ComponentBase component : components) {
            component.onDestroyView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ComponentBase component : components) {
            component.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ComponentBase component : components) {
            component.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (ComponentBase component : components) {
            component.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (ComponentBase component : components) {
            component.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (ComponentBase component : components) {
            component.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (ComponentBase component : components) {
            component.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        for (ComponentBase component : components) {
            component.onViewStateRestored(savedInstanceState);
        }
    }
}
