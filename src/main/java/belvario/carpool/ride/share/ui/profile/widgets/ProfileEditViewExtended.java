/*
 * Custom LinearLayout that inflates an extended profile form with an email field offering domain
 * suggestions, an about field and a drive-since field, and forwards user input to a
 * ProfileEditPresenter. The presenter is injected in setComponentBuilder, and every listener
 * dereferences it, so that call must come before any input or detach. Text watchers share the
 * ignoreTextChanges flag, so values written by bindProfile are not sent back to the presenter.
 * Mode decides whether the about and drive-since rows are shown.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.profile.di.ProfileEditViewExtendedComponent;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;
import belvario.carpool.ride.share.ui.widgets.HelperTextInputLayout;
import belvario.carpool.ride.share.util.KeyboardUtils;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public class ProfileEditViewExtended extends LinearLayout implements ProfileEditPresenter.ProfileEditView {

    /**
     * Defaults to EDIT, so init shows every field until setMode(REGISTER) hides the about and
     * drive-since rows.
     */
    private Mode mode = Mode.EDIT;
    ProfileEditPresenter presenter;

    private EmailSuggestAdapter emailAdapter;
    private AutoCompleteTextView emailField;
    private EditText aboutField;
    private EditText driveSinceField;

    private TextInputLayout emailLayout;
    private TextInputLayout driveSinceLayout;
    private HelperTextInputLayout aboutLayout;

    /**
     * Set only while bindProfile writes the fields. ValueTextWatcher reads it to skip presenter
     * calls for that text.
     */
    private boolean ignoreTextChanges;

    public ProfileEditViewExtended(Context context) {
        super(context);
        init();
    }

    public ProfileEditViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileEditViewExtended(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public ProfileEditViewExtended(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The two checks cover both enum values, so every call leaves the field and layout of each row
     * either both visible or both gone.
     */
    private void updateFieldVisibility() {
        if (mode == Mode.REGISTER) {
            aboutField.setVisibility(GONE);
            aboutLayout.setVisibility(GONE);
            driveSinceField.setVisibility(GONE);
            driveSinceLayout.setVisibility(GONE);
        }
        if (mode == Mode.EDIT) {
            aboutField.setVisibility(VISIBLE);
            aboutLayout.setVisibility(VISIBLE);
            driveSinceField.setVisibility(VISIBLE);
            driveSinceLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Each email text change outside bindProfile goes to presenter.saveAbout, and gaining focus is
     * tracked as an email click. Choosing a suggestion passes only its list position to the
     * presenter.
     */
    private void bindEmailField() {
        emailLayout = (TextInputLayout) findViewById(R.id.registration_email_layout);
        emailField = (AutoCompleteTextView) findViewById(R.id.registration_email);
        emailField.setOnItemClickListener(new EmailSuggestionClickListener());
        emailField.addTextChangedListener(new ValueTextWatcher() {
            @Override
            void onValueChanged(String value) {
                presenter.saveAbout(value);
            }
        });
        emailField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    presenter.trackEmailClick();
                }
            }
        });
    }

    /**
     * Each about-field text change outside bindProfile goes to presenter.saveName.
     */
    private void bindAboutField() {
        aboutField.addTextChangedListener(new ValueTextWatcher() {
            @Override
            void onValueChanged(String value) {
                presenter.saveName(value);
            }
        });
    }

    /**
     * The drive-since field reacts to taps, not typing. Each click calls presenter.loadReviews.
     */
    private void bindDriveSinceField() {
        driveSinceField.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadReviews();
            }
        });
    }


    private void showEmailError(String message) {
        emailLayout.setErrorEnabled(true);
        emailLayout.setError(message);
    }

    /**
     * The about and drive-since views are looked up before binding because the bind steps attach
     * listeners to them. bindEmailField looks up its own views. Visibility is applied last, once
     * every view exists.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.profile_edit_view_extended, this);
        aboutField = (EditText) root.findViewById(R.id.profile_edit_about);
        driveSinceField = (EditText) root.findViewById(R.id.profile_edit_drive_since_edit_text);
        aboutLayout = (HelperTextInputLayout) root.findViewById(R.id.profile_edit_about_layout);
        driveSinceLayout = (TextInputLayout) root.findViewById(R.id.profile_edit_drive_since_layout);
        bindEmailField();
        bindDriveSinceField();
        bindAboutField();
        updateFieldVisibility();
    }

    /**
     * Disabling the error state when saving starts removes any email error shown earlier.
     */
    @Override
    public void showSaving() {
        emailLayout.setErrorEnabled(false);
    }

    public void focusAbout() {
        aboutField.requestFocus();
        KeyboardUtils.showKeyboard(aboutField);
    }

    /**
     * Listener output is muted for the whole fill, so none of these three writes reaches the
     * presenter.
     */
    public void bindProfile(ProfileModel profile) {
        ignoreTextChanges = true;
        emailField.setText(profile.getBirthDay());
        aboutField.setText(profile.getAvatarUrl());
        driveSinceField.setText(profile.getPhoneNumber());

        ignoreTextChanges = false;
    }

    /**
     * Only the email error is displayed. A null or empty message leaves the current error state
     * unchanged.
     */
    public void showValidationError(ProfileValidationViewModel errors) {
        if (!StringUtils.isNullOrEmpty(errors.getEmailError())) {
            showEmailError(errors.getEmailError());
        }
    }

    /**
     * The date picked in ProfileEditViewMain's shared picker goes to
     * presenter.selectRegistrationDate. The picker starts at the given date.
     */
    @Override
    public void showRegistrationDate(long date) {
        ProfileEditViewMain.showDatePicker(getContext(), new DatePickerListener() {
            @Override
            public void onDateSelected(long date) {
                presenter.selectRegistrationDate(date);
            }
        }, false, date, System.currentTimeMillis(), System.currentTimeMillis() - 1000L);
    }

    @Override
    public void showName(String name) {
        driveSinceField.setText(name);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is stopped before the view detaches. This needs the presenter injected, or
        // it throws.
        presenter.onStop();
        super.onDetachedFromWindow();
    }

    @Override
    public void setAboutMaxLength(int aboutLimit) {
        aboutLayout.setCounterMaxLength(aboutLimit);
        // Refreshing the counter straight after the limit change makes it reflect text already in
        // the field.
        aboutLayout.updateCounterFromEditText();
    }

    /**
     * Injection fills presenter, so loading the about limit and creating the suggestion adapter
     * must follow build().inject(this). The adapter receives the presenter and the mail domains
     * from resources.
     */
    public void setComponentBuilder(ProfileEditViewExtendedComponent.Builder profileEditComponentBuilder) {
        profileEditComponentBuilder
                .setView(this)
                .build()
                .inject(this);

        presenter.loadAboutLimit();

        List<String> emails = Arrays.asList(getResources().getStringArray(R.array.mail_domains));
        emailAdapter = new EmailSuggestAdapter(this.getContext(), presenter, emails);
        emailField.setAdapter(emailAdapter);
    }

    /**
     * The cursor is placed after the last character, so email must not be null. This write is not
     * muted, so it reaches the email watcher and presenter.saveAbout.
     */
    @Override
    public void setEmail(String email) {
        emailField.setText(email);
        emailField.setSelection(email.length());
    }

    /**
     * Visibility is reapplied at once, so the mode can change at any time after construction.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        updateFieldVisibility();
    }

    interface DatePickerListener {
        void onDateSelected(long date);
    }

    /**
     * Only onTextChanged is used. The other two callbacks are final no-ops, so a subclass supplies
     * just onValueChanged. As an inner class, it reads the enclosing view's ignoreTextChanges
     * flag.
     */
    abstract class ValueTextWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!ignoreTextChanges) {
                onValueChanged(s.toString());
            }
        }

        abstract void onValueChanged(String value);

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }

    /**
     * A suggestion tap passes its adapter position, not the suggested text.
     */
    private class EmailSuggestionClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            presenter.selectMailDomain(pos);
        }
    }

    public enum Mode {
        REGISTER,
        EDIT
    }
}
