/*
 * Tutorial page with create-trip and search-trip buttons whose clicks are forwarded to an injected
 * TutorialMotivationListener. onCreateView wires the buttons before onActivityCreated injects the
 * listener through the activity's TutorialComponent fragment builder. The handlers only read
 * presenter when clicked, so it is set by then.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.tutorial.TutorialComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;

public class TutorialMotivationFragment extends BaseFragment {

	public static Fragment newInstance() {
		return new TutorialMotivationFragment();
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TutorialComponent) ((Provider) getActivity()).get())
                .getFragmentBuilder()
                .setFragment(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_motivation_fragment, container, false);
        view.findViewById(R.id.create_trip_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onCreateTripClicked();
			}
		});
		view.findViewById(R.id.search_trip_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onSearchTripClicked();
			}
		});
        return view;
    }

	/**
	 * Package-private so TutorialMotivationFragmentInjector can assign it.
	 */
	TutorialMotivationListener presenter;
}
