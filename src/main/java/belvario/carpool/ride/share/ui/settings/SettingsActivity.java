package belvario.carpool.ride.share.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.settings.SettingsActivityComponent;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

/**
 * Settings screen (route "Settings"). Every row forwards its tap to the SettingsView presenter,
 * whose method names do not say what they open (openTermsOfService opens edit profile, openAbout
 * the developer settings, ...). The presenter drives the rows back through SettingsView.Callbacks:
 * the signed-in state shows edit profile, promo codes, route subscriptions and sign out.
 */
public class SettingsActivity extends BaseActivity implements SettingsView.Callbacks, ActivityResultListener {

    /**
     * Ties the sign-out confirmation's result back to onActivityResult2.
     */
    private static final int REQ_CONFIRM_SIGN_OUT = 101;

    private static final String CONFIRMATION_DIALOG_TAG = "confirmation_dialog_tag";

    SettingsView view;

    private View progressView;
    private View editProfileView;
    private View promoCodesView;
    private View subscriptionsView;
    private View signOutView;

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    private void setupRows() {
        progressView = findViewById(R.id.progress_bar);
        editProfileView = findViewById(R.id.settings_edit_profile);
        promoCodesView = findViewById(R.id.settings_promo_codes);
        subscriptionsView = findViewById(R.id.settings_route_subscriptions);
        signOutView = findViewById(R.id.settings_sign_out);

        editProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.openTermsOfService();
            }
        });
        findViewById(R.id.settings_contact_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.openWebLink();
            }
        });
        subscriptionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.openHelpCenter();
            }
        });
        promoCodesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.openLicenses();
            }
        });
        findViewById(R.id.settings_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.openFaq();
            }
        });
        findViewById(R.id.settings_developer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.openAbout();
            }
        });
        findViewById(R.id.settings_send_logs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.sendLogs();
            }
        });
        signOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignOutConfirmation();
            }
        });
    }

    private void showSignOutConfirmation() {
        new DialogProvider.SimpleBuilder()
                .setTitleRes(R.string.settings_sign_out_confirmation_title)
                .setMessageRes(R.string.settings_sign_out_confirmation_message)
                .setOkButtonRes(R.string.settings_sign_out)
                .setCancelButtonRes(android.R.string.cancel)
                .show(getSupportFragmentManager(), REQ_CONFIRM_SIGN_OUT);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // A confirmed sign-out closes the dialog and logs the click, then signs out.
        if (requestCode == REQ_CONFIRM_SIGN_OUT && resultCode == Activity.RESULT_OK) {
            view.onCancelTapped();
            view.deleteAccount();
        }
    }

    /**************************************************************************************************
     * Implementation of SettingsView.Callbacks
     */

    @Override
    public void showNotificationsChecked() {
        progressView.setVisibility(View.GONE);
        signOutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotificationsUnchecked() {
        progressView.setVisibility(View.GONE);
        signOutView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(CONFIRMATION_DIALOG_TAG);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    @Override
    public void showEnabledState() {
        editProfileView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnabledState() {
        editProfileView.setVisibility(View.GONE);
    }

    @Override
    public void resetLoggedOutState() {
        // After signing out the screen looks as it does for a user who never signed in.
        hideExtraOptions();
    }

    @Override
    public void showLogsSent() {
        Toast.makeText(this, R.string.settings_logs_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showExtraOptions() {
        promoCodesView.setVisibility(View.VISIBLE);
        subscriptionsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExtraOptions() {
        promoCodesView.setVisibility(View.GONE);
        subscriptionsView.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteProgress() {
        ProgressDialogFragment.showDefault(getSupportFragmentManager());
    }

    @Override
    public void hideDeleteProgress() {
        ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
    }

    /**************************************************************************************************
     * Activity Lifecycle methods
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and its parts attached before super.onCreate runs.
        SettingsActivityComponent component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getRouteComponent()
                .activity(this)
                .build();
        addCallback(component.getTracker());
        addCallback(component.getExceptionHandler());
        addCallback(component.getInteractor());
        addCallback(component.getAdapter());
        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setupToolbar();
        setupRows();
    }

    @Override
    public void onStart() {
        // The presenter shows loading in its onStart; the signed-in state then sets the rows.
        super.onStart();
        view.toggleNotifications();
    }

    @Override
    public void onBackPressed() {
        // The presenter exits through the router, which closes this screen.
        view.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                view.onCloseRequested();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
