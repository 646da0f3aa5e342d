/*
 * Shows a phone-number entry screen with a country-code field, a country picker and a phone field,
 * sends user actions to a PhoneNumberPresenter, and implements the view callbacks that presenter
 * drives. Two text watchers rewrite their own fields as the user types. One keeps the country code
 * to a short '+'-prefixed string and reports it to the presenter; the other reformats the national
 * number with libphonenumber, using the current code. The number type given to newInstance is read
 * in onCreate to build the dependency component. The presenter field is set only in
 * onActivityCreated, after onCreateView has wired the listeners that call it.
 */
package belvario.carpool.ride.share.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.auth.AuthDependencies;
import belvario.carpool.ride.share.di.auth.phone.PhoneComponent;
import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.ui.auth.AuthCancelListener;
import belvario.carpool.ride.share.ui.auth.AuthCountriesActivity;
import belvario.carpool.ride.share.ui.auth.AutoFilledEditText;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.util.KeyboardUtils;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneVerificationFragment extends BaseFragment implements AuthCancelListener, PhoneNumberPresenter.View2 {

    private EditText countryNameView;
    private View progressView;
    private View contentView;
    /**
     * Holds the calling code with its leading '+'; the phone formatter drops the first character
     * of this text to get the bare digits.
     */
    private EditText countryCodeField;
    private AutoFilledEditText phoneField;
    private CountryCodeWatcher countryCodeWatcher;
    private PhoneNumberUtil phoneNumberUtil;
    /**
     * Built with an empty region, so it learns the country from the '+' code fed into it; it keeps
     * state between digits and is cleared after each full reformat.
     */
    private AsYouTypeFormatter asYouTypeFormatter;

    /**
     * Package-private so the injector can assign it; it stays null until component.inject runs in
     * onActivityCreated.
     */
    PhoneNumberPresenter presenter;
    private PhoneComponent component;

    /**
     * Stores the number type under the same key getPhoneNumberType reads. A null bundle is
     * replaced by a new one; otherwise the caller's own bundle receives the extra entry.
     */
    public static Fragment newInstance(Bundle args, PhoneNumberPresenter.Type numberType) {
        PhoneVerificationFragment f = new PhoneVerificationFragment();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("phone_number_extra", numberType);
        f.setArguments(args);
        return f;
    }

    /**
     * Accepts the '+' sign as well as digits, so both watchers keep the plus when they filter
     * text.
     */
    private boolean isPhoneChar(char s) {
        return Character.isDigit(s) || s == '+';
    }

    private PhoneNumberPresenter.Type getPhoneNumberType() {
        return (PhoneNumberPresenter.Type) getArguments().getSerializable("phone_number_extra");
    }

    private void setupToolbar(View toolbar) {
        Toolbar mToolbar = (Toolbar) toolbar.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
        mToolbar.setTitle(getString(R.string.auth_phone_number_title));
    }

    /**
     * The retry button dismisses the dialog, and any dismissal reaches the dismiss listener, which
     * tells the presenter the hint was cancelled.
     */
    private AlertDialog createErrorDialog(String error) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(R.string.authorization_alert_title);
        dialog.setMessage(error);
        dialog.setNeutralButton(R.string.retry_button_text, (dialog2, i) -> dialog2.dismiss());
        dialog.setOnDismissListener((dialogInterface) -> {
            presenter.onPhoneHintCancelled();
        });
        return dialog.create();
    }

    public void submitCredentials() {
        presenter.submitPhone(
                countryCodeField.getText().toString(),
                phoneField.getText().toString());
    }

    @Override
    public void onCancel() {
        showLoading();
        presenter.onBackPressed();
    }

    /**
     * Only hides the keyboard; the swap between content and progress views happens in setLoading.
     */
    @Override
    public void showLoading() {
        KeyboardUtils.hideKeyboard(phoneField);
    }

    @Override
    public void showPhoneHint() {
        KeyboardUtils.showKeyboard(phoneField);
    }

    @Override
    public void showNoCountry() {
        countryNameView.setHint(R.string.phone_verification_incorrect_country);
    }

    @Override
    public void showInvalidCode() {
        countryNameView.setHint(R.string.phone_verification_spinner_hint);
    }

    @Override
    public void showInvalidNumber() {
        if (isAdded()) Toast.makeText(getContext(), R.string.phone_incorrect_number, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean isLoading) {
        contentView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // A null or empty message falls back to the generic unknown-error text.
        createErrorDialog(TextUtils.isEmpty(errorMessage) ? getString(R.string.unknown_auth_error) : errorMessage).show();
    }

    @Override
    public void setCountryCode(String countryCode) {
        // The watcher is detached while the code is written, so a code supplied by the presenter
        // is not filtered and reported back to it; the caret then goes to the end.
        countryCodeField.removeTextChangedListener(countryCodeWatcher);
        countryCodeField.setText(countryCode);
        countryCodeField.addTextChangedListener(countryCodeWatcher);
        Selection.setSelection(countryCodeField.getText(), countryCodeField.length());
    }

    @Override
    public void setCountryName(String countryName) {
        countryNameView.setHint(countryName);
    }

    @Override
    public void setPhone(String phone) {
        phoneField.setText(phone);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because the watcher below and presenter.onCreate both need
        // the presenter.
        component.inject(this);
        countryCodeWatcher = new CountryCodeWatcher(countryCodeField, presenter);
        countryCodeField.addTextChangedListener(countryCodeWatcher);
        presenter.onCreate(savedInstanceState);
        phoneField.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Matches the request code used when the country list is started; results without data are
        // ignored.
        if (i != null && requestCode == 103) {
            NamedCount result = i.getParcelableExtra("country_extra");
            presenter.onCountrySelected(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate from the number type stored in the arguments, with the
        // fragment handing itself to the builder.
        component = ((AuthDependencies) ((Provider) getActivity()).get())
                .authComponent()
                .setType(getPhoneNumberType())
                .setFragment(this)
                .build();
        addComponent(component.getPhoneComponent());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.submit_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.phone_verification_fragment, container, false);
        countryNameView = (EditText) view.findViewById(R.id.phone_verification_cities);
        countryNameView.setOnClickListener(v -> {
            Intent i = new Intent(getContext(), AuthCountriesActivity.class);
            startActivityForResult(i, 103);
        });
        setupToolbar(view);
        setHasOptionsMenu(true);
        contentView = view.findViewById(R.id.content);
        progressView = view.findViewById(R.id.progress_view);
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter("");
        countryCodeField = (EditText) view.findViewById(R.id.phone_verification_code);
        phoneField = (AutoFilledEditText) view.findViewById(R.id.phone_verification_phone);
        // The keyboard Done action submits the same way as the menu item; other actions return
        // false and get default handling.
        phoneField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCredentials();
                return true;
            }
            return false;
        });
        phoneField.addTextChangedListener(new PhoneNumberFormatWatcher());
        countryCodeField.setSelection(countryCodeField.length());
        phoneField.setOnClickListener(v -> presenter.onAddPhoneClicked());
        // Auto-filled numbers go to the presenter through the field's interceptor.
        phoneField.setAutoFillInterceptor(phone -> presenter.onPhoneAutoFill(phone));
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The submit branch does not return, so execution continues to the home check and then to
        // super.
        if (item.getItemId() == R.id.app_bar_submit) {
            submitCredentials();
        }
        if (item.getItemId() == android.R.id.home) {
            onCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // The presenter is started first and then asked for a phone hint with whatever text the
        // phone field already holds.
        presenter.onPhoneHintRequested(phoneField.getText().toString());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Rewrites the code field on every edit and reports the filtered value to the presenter. The
     * updating flag stops the setText call inside onTextChanged from re-entering it.
     */
    private class CountryCodeWatcher implements TextWatcher {

        private final EditText codeField;
        private final PhoneNumberPresenter presenter;
        private boolean updating;

        CountryCodeWatcher(EditText codeField, PhoneNumberPresenter presenter) {
            this.codeField = codeField;
            this.presenter = presenter;
        }

        private String digitsOnly(CharSequence s) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (isPhoneChar(c)) b.append(c);
            }
            return b.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (updating) return;
            updating = true;
            // The code always starts with the start symbol and keeps at most four characters
            if (!s.toString().startsWith("+")) {
                s = getString(R.string.phone_verification_code_start_symbol);
            }
            // For '+12345' only '+123' is kept; digitsOnly then drops anything other than digits
            // and '+'.
            if (s.length() > 3) {
                s = s.subSequence(0, 4);
            }
            String onlyDigits = digitsOnly(s);
            // Calling setText here triggers this watcher again, and that nested call returns at
            // once because updating is set.
            codeField.setText(onlyDigits);
            presenter.onCountryCodeEntered(onlyDigits);
            Selection.setSelection(codeField.getText(), codeField.length());
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Reformats the phone field as a national number for the code currently in the code field,
     * replacing the whole text and putting the caret at the end.
     */
    private class PhoneNumberFormatWatcher implements TextWatcher {

        private boolean updating;

        private String getCountryCodeDigits() {
            // Drops the first character, the '+', so '+44' gives '44'.
            return countryCodeField.getText().toString().substring(1);
        }

        // Formats the number together with the country code, then strips the code again
        private String formatPhone(CharSequence s) {
            String result = "";
            CharSequence plusCountryCode = prependPlus(s);
            try {
                // An empty or non-numeric code throws NumberFormatException, and an unknown
                // calling code maps to libphonenumber's 'ZZ' region; both cases return the text
                // unformatted.
                if (!phoneNumberUtil.getRegionCodeForCountryCode(Integer.valueOf(getCountryCodeDigits())).equals("ZZ")) {
                    // Only digits and '+' are fed, one at a time. The formatter returns the whole
                    // formatted string so far, so the last value returned is the full result.
                    for (int i = 0; i < plusCountryCode.length(); i++) {
                        char c = plusCountryCode.charAt(i);
                        if (isPhoneChar(c)) {
                            result = asYouTypeFormatter.inputDigit(c);
                        }
                    }
                    // With code '+1' and input '2025550123', the formatter output begins with
                    // '+1'. Dropping the '+', removing the first '1' and trimming leaves only the
                    // national part.
                    result = result.substring(1);
                    result = result.replaceFirst(getCountryCodeDigits(), "");
                    result = result.trim();
                    // Resets the formatter so the next edit is formatted from scratch rather than
                    // appended to the previous digits.
                    asYouTypeFormatter.clear();
                } else {
                    result = s.toString();
                }
            } catch (NumberFormatException e) {
                result = s.toString();
            }
            return result;
        }

        private String prependPlus(CharSequence s) {
            return "+" + getCountryCodeDigits() + s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The updating flag turns the nested call caused by setText below into a no-op.
            if (updating) return;
            updating = true;
            String formattedNumber = formatPhone(s);
            phoneField.setText(formattedNumber);
            Selection.setSelection(phoneField.getText(), phoneField.length());
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
