/*
 * Hosts the authentication flow and serves the AuthComponent that its fragments fetch through
 * Provider.get(). onCreate builds the component, registers its lifecycle parts including the login
 * helpers, and picks up an AccountAuthenticatorResponse when AccountManager started the activity.
 * After each resume the presenter is told to show the chooser. The presenter reports back through
 * progress, error, setPhone and showCodeDialog; the last two answer the AccountManager caller and
 * set this activity's result.
 */
package belvario.carpool.ride.share.ui.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.auth.authenticator.AuthComponent;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.components.BaseActivity;

public class AuthenticatorActivity extends BaseActivity implements Provider, AuthenticatorContract.AuthenticatorScreen {

    /**************************************************************************************************
     * Injected fields
     */

    AuthenticatorContract presenter;

    /**************************************************************************************************
     * Views
     */
    private View progressView;
    private View containerView;
    private AuthComponent component;

    /**************************************************************************************************
     * Fields
     */

    private AccountAuthenticatorResponse accountResponse;

    /**************************************************************************************************
     * Initialization
     */

    private AuthChooserViewType getChooserViewType() {
        // A missing extra gives DEFAULT. The key matches the one AuthChooserActivity uses for its
        // own arguments.
        AuthChooserViewType type = (AuthChooserViewType) getIntent().getSerializableExtra("auth_chooser_view_type");
        if (type != null) {
            return type;
        } else {
            return AuthChooserViewType.DEFAULT;
        }
    }

    /**************************************************************************************************
     * Navigation
     */

    private AuthCancelListener getVerifyFragment() {
        android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
        // "verify_code" is checked before "verify_phone", so if both are present the code fragment
        // receives the cancel. Whichever is found must implement AuthCancelListener, or the cast
        // throws.
        Fragment verifyFragment = manager.findFragmentByTag("verify_code");
        if (verifyFragment == null) {
            verifyFragment = manager.findFragmentByTag(("verify_phone"));
        }
        return (AuthCancelListener) verifyFragment;
    }

    /**************************************************************************************************
     * Public API
     */

    public static Bundle createArguments(AuthChooserViewType type) {
        // getChooserViewType reads this key from the intent extras, so the bundle belongs in the
        // launching intent.
        Bundle bundle = new Bundle();
        bundle.putSerializable("auth_chooser_view_type", type);
        return bundle;
    }

    private void showAuthErrorDialog(String error) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.authorization_alert_title)
                .setMessage(error)
                .setNeutralButton(R.string.retry_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every way the dialog closes, including the neutral button, back or a tap
                        // outside, passes through this listener and calls
                        // presenter.onChangeNumber.
                        presenter.onChangeNumber();
                    }
                })
                .create()
                .show();
    }

    /**************************************************************************************************
     * Implementation of Auth view
     */

    @Override
    public void showCodeSent() {
        finish();
    }

    @Override
    public void showCodeError() {
        showAuthErrorDialog(getString(R.string.unknown_auth_error));
    }

    public AuthComponent getComponent() {
        return component;
    }

    @Override
    public void setProgress(boolean progress) {
        // Progress and content swap visibility: while true the container is GONE and the progress
        // view shows, and the reverse when false.
        containerView.setVisibility(progress ? View.GONE:View.VISIBLE);
        progressView.setVisibility(progress ?View.VISIBLE:View.GONE);
    }

    @Override
    public void showError(String e) {
        // Skips the dialog once the activity is finishing. A null or empty message falls back to
        // unknown_auth_error.
        if (!isFinishing())
            showAuthErrorDialog(TextUtils.isEmpty(e) ? getString(R.string.unknown_auth_error):e);
    }

    @Override
    public void setPhone(String phone) {
        if (accountResponse != null) {
            // Reports an error to the AccountManager caller with the phone string as its message,
            // then marks the activity cancelled. Without a response, only the result is set.
            accountResponse.onError(9, phone);
        }
        setResult(RESULT_CANCELED, getIntent());
    }

    @Override
    public void showCodeDialog(String phone, String deviceId, String signature) {
        if (accountResponse != null) {
            Bundle bundle = new Bundle();
            // deviceId goes under KEY_AUTHTOKEN, signature under KEY_ACCOUNT_TYPE and phone under
            // KEY_ACCOUNT_NAME in the bundle returned to the AccountManager caller.
            bundle.putString(AccountManager.KEY_AUTHTOKEN, deviceId);
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, signature);
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, phone);
            accountResponse.onResult(bundle);
        }
        setResult(RESULT_OK, getIntent());
    }

    /**************************************************************************************************
     * Activity lifecycle methods
     */

    @Override
    public void onBackPressed() {
        // When a verification fragment is present, back is handed to its onCancel and the activity
        // stays; otherwise normal back handling runs.
        AuthCancelListener listener = getVerifyFragment();
        if (listener != null) {
            listener.onCancel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent applicationComponent = (ApplicationComponent) ((Provider) getApplication()).get();
        // Built before super.onCreate, which can re-create saved fragments whose onCreate calls
        // get() on this activity for the component.
        component = applicationComponent
                .getCarComponentBuilder()
                .setActivity(this)
                .build();

        addCallback(component.getErrorComponent());
        addCallback(component.getRouterLifecycleBinder());
        addCallback(component.getQueryPresenter());
        addCallback(component.getPresenterLifecycle());
        addCallback(component.getSessionReleaser());
        addCallback(component.getVkLogin());
        addCallback(component.getFacebookLogin());
        addCallback(component.getOkLogin());
        addCallback(component.getGoogleLogin());
        addCallback(component.getMailRuLogin());
        addCallback(component.getVerificationCompleteHandler());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.authenticator_activity);

        // onRequestContinued tells the AccountManager caller that the request is still in progress
        // while this UI runs.
        accountResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountResponse != null) {
            accountResponse.onRequestContinued();
        }
        progressView = findViewById(R.id.progress_view);
        containerView = findViewById(R.id.container);

        component.inject(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, not only the first, so the presenter receives showChooser again
        // whenever the user returns to this activity.
        presenter.showChooser(getChooserViewType());
    }

    @Override
    public Object get() {
        // Returns null before onCreate has built the component.
        return getComponent();
    }
}
