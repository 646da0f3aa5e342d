/*
 * Builds the developer settings screen from the preference entries declared in the
 * developer_settings XML resource when the fragment is created.
 */
package belvario.carpool.ride.share.ui.settings.developer;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import belvario.carpool.ride.share.R;

public class DeveloperSettingsFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.developer_settings);
	}
}
