/*
 * Maps the presenter's list of page type codes to pager fragments. A position selects a code from
 * the list, and the code picks the fragment to build.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import belvario.carpool.ride.share.R;

import java.util.List;

class TutorialPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Held by reference; getCount and getPageType read it directly.
	 */
	private final List<Integer> pageTypes;

	TutorialPagerAdapter(FragmentManager fragmentManager, List<Integer> pageTypes) {
		super(fragmentManager);
		this.pageTypes = pageTypes;
	}

	@Override
	public Fragment getItem (int position) {
		int titleRes;
		int labelRes;
		// getPageType returns int, so the Integer constants are unboxed and compared by value.
		// Permission and motivation codes return their own fragments. The drivers code and any
		// other value, including TYPE_PASSENGERS, fall through to a label fragment.
		if (getPageType(position) == TutorialPresenter.TYPE_DRIVERS) {
			titleRes = R.string.tutorial_for_drivers_title;
			labelRes = R.string.tutorial_for_drivers_label;
		} else if (getPageType(position) == TutorialPresenter.TYPE_PERMISSION) {
			return TutorialPermissionFragment.newInstance();
		} else if (getPageType(position) == TutorialPresenter.TYPE_MOTIVATION) {
			return TutorialMotivationFragment.newInstance();
		} else {
			titleRes = R.string.tutorial_for_passengers_title;
			labelRes = R.string.tutorial_for_passengers_label;
		}
		return TutorialLabelFragment.newInstance(titleRes, labelRes);
	}

	@Override
	public int getCount() {
		return pageTypes.size();
	}

	int getPageType(int position) {
		// A position outside the list throws IndexOutOfBoundsException.
		return pageTypes.get(position);
	}
}
