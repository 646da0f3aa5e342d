/*
 * Hosts the developer preferences screen. It inflates a layout with a toolbar and a container,
 * places a DeveloperSettingsFragment in that container once, and closes when the toolbar's up
 * arrow is tapped.
 */
package belvario.carpool.ride.share.ui.settings.developer;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.components.BaseActivity;

public class DeveloperSettingsActivity extends BaseActivity {

	/**
	 * Must run after setContentView because the toolbar comes from that layout.
	 */
	private void setupToolbar() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dev_settings_activity);
		setupToolbar();

		// On recreation the fragment manager restores the tagged fragment, so a new one is added
		// only when none is found.
		if (getFragmentManager().findFragmentByTag("dev_settings_fragment") == null) {
			getFragmentManager().beginTransaction()
					.replace(R.id.container, new DeveloperSettingsFragment(), "dev_settings_fragment")
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
