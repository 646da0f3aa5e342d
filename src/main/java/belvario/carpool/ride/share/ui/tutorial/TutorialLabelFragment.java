/*
 * Shows one tutorial page with a title and a label. Both are string resource ids that newInstance
 * stores in the argument bundle and onCreateView reads back. Keeping them in the arguments lets
 * the framework recreate the fragment with the same text.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class TutorialLabelFragment extends Fragment {

	private static final String EXTRA_TITLE_RES = "extra_title_res";
	private static final String EXTRA_LABEL_RES = "extra_label_res";

	/**
	 * Requires the fragment to have been created through newInstance; otherwise getArguments
	 * returns null.
	 */
	private int getTitleRes() {
		return getArguments().getInt(EXTRA_TITLE_RES);
	}

	private int getLabelRes() {
		return getArguments().getInt(EXTRA_LABEL_RES);
	}

	public static Fragment newInstance(int titleRes, int labelRes) {
		Bundle arguments = new Bundle();
		arguments.putInt(EXTRA_TITLE_RES, titleRes);
		arguments.putInt(EXTRA_LABEL_RES, labelRes);
		TutorialLabelFragment fragment = new TutorialLabelFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the pager adds the page view itself; both texts
        // are set from the stored resource ids.
        View view = inflater.inflate(R.layout.tutorial_label_fragment, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getTitleRes());
		((TextView) view.findViewById(R.id.label)).setText(getLabelRes());
        return view;
    }
}
