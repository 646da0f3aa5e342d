/*
 * Hosts one bank-card row view and a dialogs helper, and wires both to a component taken from the
 * enclosing screen. onCreateView creates the two objects. onActivityCreated runs after it and
 * injects the view with that component's view builder and the helper. The start, resume and stop
 * callbacks go to the view, and activity results go to the helper.
 */
package belvario.carpool.ride.share.ui.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.bankcard.BankCardParentComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;

public class BankCardFragment extends BaseFragment {

    private BankCardItemView cardView;

    private BankCardDialogs presenter;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The component comes from the parent fragment when this one is nested and from the
        // activity otherwise; whichever is used must implement Provider and supply a
        // BankCardParentComponent, or the casts throw ClassCastException.
        final Provider provider = (Provider) (getParentFragment() != null ? getParentFragment() : getActivity());
        cardView.inject(((BankCardParentComponent) provider.get()).getViewBuilder(), presenter);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the helper sees every result this fragment
        // receives.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        cardView = new BankCardItemView(getContext());
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The helper gets the child fragment manager, which ties any fragments it adds to this
        // fragment.
        presenter = new BankCardDialogs(this, getChildFragmentManager());
        return cardView;
    }

    @Override
    public void onResume() {
        super.onResume();
        cardView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        cardView.onStart();
    }

    @Override
    public void onStop() {
        // The view is stopped before the base onStop runs, the reverse of onStart, where the base
        // runs first.
        cardView.onStop();
        super.onStop();
    }
}
