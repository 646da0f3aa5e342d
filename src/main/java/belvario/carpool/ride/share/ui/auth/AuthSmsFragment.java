/*
 * Drives the SMS code entry step of sign-in as the screen side of AuthSmsPresenter. User actions
 * such as typing, submitting, asking for an SMS or a call, or going back are forwarded to the
 * presenter, which answers through setPhone, setCode, setCodeHint, showError, setProgressVisible,
 * startRetryTimer and showRequestButtons. onCreate builds the auth component and injects the
 * presenter, onCreateView binds the views and listeners, onViewCreated asks the presenter to
 * restore the phone, and onResume asks it to restore the resend timer. The countdown text and the
 * request buttons take turns: a running ResendTimer writes the time left into retryText, and when
 * it ends the presenter gets onRetryClicked.
 */
package belvario.carpool.ride.share.ui.auth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.auth.AuthComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.util.KeyboardUtils;

public class AuthSmsFragment extends BaseFragment implements AuthSmsPresenter.PhoneVerificationScreen,
        AuthCancelListener {

    @Inject
    AuthSmsPresenter presenter;


    private Toolbar toolbar;
    private TextView phoneText;
    private EditText codeInput;
    /**
     * Latest text of codeInput, copied on every change; the menu submit and the keyboard Done
     * action both send this value instead of reading the field. It is null until the first change,
     * and setCode also refreshes it because setText fires the text watcher.
     */
    private String code;

    private View requestButtons;

    private TextView retryText;
    /**
     * Holds at most one live countdown: startRetryTimer cancels the old one before replacing it,
     * and onPause cancels it.
     */
    private CountDownTimer retryTimer;

    private View contentView;
    private View progressView;

    /**
     * Makes the layout's toolbar the activity's action bar with only the home-as-up option, so the
     * up arrow reaches onOptionsItemSelected as android.R.id.home and cancels the step; the casts
     * require an AppCompatActivity host.
     */
    private void setupToolbar(View rootView) {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_HOME_AS_UP
        );
        toolbar.setTitle(getString(R.string.auth_sms_title));
    }

    private void hideKeyboard(View rootView) {
        KeyboardUtils.hideKeyboard(rootView);
    }

    /**
     * Every dismissal ends in presenter.onChangeNumber, whether it comes from the single retry
     * button, which only dismisses, or from any other way of closing the dialog.
     */
    private AlertDialog buildErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.authorization_alert_title);
        builder.setMessage(message);
        builder.setNeutralButton(R.string.retry_button_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                presenter.onChangeNumber();
            }
        });
        return builder.create();
    }

    public static Fragment newInstance(Bundle bundle) {
        AuthSmsFragment authSmsFragment = new AuthSmsFragment();
        authSmsFragment.setArguments(bundle);
        return authSmsFragment;
    }

    @Override
    public void showRequestButtons() {
        // Reverse of startRetryTimer; INVISIBLE keeps the countdown's space in the layout while
        // the SMS and call buttons show.
        retryText.setVisibility(View.INVISIBLE);
        requestButtons.setVisibility(View.VISIBLE);
    }

    public void submitCode() {
        presenter.onCodeEntered(code);
    }

    @Override
    public void onCancel() {
        presenter.onCancel();
    }

    @Override
    public void setCode(String code) {
        codeInput.setText(code);
    }

    @Override
    public void startRetryTimer(long millis) {
        // The buttons are hidden while the countdown runs, and an older timer is cancelled so two
        // timers never write retryText or both fire onFinish.
        requestButtons.setVisibility(View.INVISIBLE);
        retryText.setVisibility(View.VISIBLE);

        if (retryTimer != null) {
            retryTimer.cancel();
        }
        retryTimer = new ResendTimer(millis);
        retryTimer.start();
    }

    @Override
    public void setProgressVisible(boolean progressVisible) {
        // Exactly one of the content and progress views is shown; GONE also drops the hidden one
        // from layout.
        contentView.setVisibility(progressVisible ? View.GONE : View.VISIBLE);
        progressView.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorMessage) {

        // Null or empty messages fall back to a generic error string.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.unknown_auth_error);
        }

        final AlertDialog alertDialog = buildErrorDialog(errorMessage);

        alertDialog.show();
    }

    @Override
    public void setCodeHint(String codeHint) {
        codeInput.setHint(codeHint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The host activity must implement Provider and return the authenticator AuthComponent,
        // whose step builder receives this fragment. Both parts are registered with addComponent
        // before super.onCreate runs, and the presenter is injected only afterwards, so it is null
        // until onCreate returns.
        final AuthComponent authComponent = ((belvario.carpool.ride.share.di.auth.authenticator.AuthComponent) ((Provider) getActivity())
                .get()).getAuthStepComponentBuilder().setActivity(this).build();

        addComponent(authComponent.getSummaryView());
        addComponent(authComponent.provideComponent());

        super.onCreate(savedInstanceState);

        authComponent.inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.submit_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.auth_sms_fragment, container, false);

        setupToolbar(view);

        // Lets onCreateOptionsMenu add the submit item to the toolbar.
        setHasOptionsMenu(true);

        phoneText = (TextView) view.findViewById(R.id.phone_number);
        codeInput = (EditText) view.findViewById(R.id.sms_code);
        retryText = (TextView) view.findViewById(R.id.retry_request_code_text);
        requestButtons = view.findViewById(R.id.request_buttons_layout);
        contentView = view.findViewById(R.id.content);
        progressView = view.findViewById(R.id.progress_view);

        final Button requestSms = (Button) view.findViewById(R.id.request_sms);
        requestSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSmsClicked();
            }
        });

        final Button requestCall = (Button) view.findViewById(R.id.request_call);
        requestCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPhoneCallClicked();
            }
        });

        codeInput.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change, including text set by setCode, updates code and reports it
                        // through presenter.onPhoneEntered.
                        code = s.toString();
                        presenter.onPhoneEntered(code);
                    }
                }
        );

        codeInput.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the IME Done action submits and is consumed; other actions return
                        // false and get default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            presenter.onCodeEntered(code);
                            return true;
                        }
                        return false;
                    }
                }
        );

        codeInput.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the field itself is reported as a code request.
                        presenter.onCodeRequested();
                    }
                }
        );

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The submit item submits and then still reaches super.onOptionsItemSelected, while the up
        // arrow cancels the step and is consumed here.
        if (item.getItemId() == R.id.app_bar_submit) {
            submitCode();
        }
        if (item.getItemId() == android.R.id.home) {
            onCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown is stopped while paused; onResume calls presenter.restoreResendTimer to
        // bring it back.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.restoreResendTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.restorePhone();

        // The code field takes focus while the soft keyboard is hidden.
        codeInput.requestFocus();

        hideKeyboard(codeInput);
    }

    @Override
    public void setPhone(String phoneTextValue) {
        final String phoneNumber = String.format(getString(R.string.sms_sent_info_text),
                phoneTextValue);
        // The span starts at the first "+" in the formatted text, so the template must have no "+"
        // before the number and the number must start with one; for "+1234567" (8 characters)
        // placed at index 10, characters 10 to 17 get TextPrimary.
        final int start = phoneNumber.indexOf("+");
        final Spannable spannable = new SpannableString(phoneNumber);
        spannable.setSpan(
                new TextAppearanceSpan(getContext(), R.style.TextPrimary),
                start,
                start + phoneTextValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        phoneText.setText(spannable);
    }

    /**
     * Counts down from the requested duration in one-second ticks.
     */
    private class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            presenter.onRetryClicked();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Ticks that come after the fragment is detached are dropped, since getString needs an
            // attached context.
            if (!isAdded()) {
                return;
            }

            // Time left is shown as whole seconds in elapsed-time form: 65000 ms gives 65 and
            // "01:05", and integer division turns 1999 ms into "00:01".
            final String formattedTime = DateUtils.formatElapsedTime(millisUntilFinished / 1000);
            retryText.setText(String.format(getString(R.string.retry_request_text), formattedTime));
        }
    }
}
