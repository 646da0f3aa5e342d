/*
 * Passport data entry screen that keeps no form logic of its own: it shows what the presenter
 * tells it and forwards every edit, click and lifecycle event back. onAttach injects the
 * presenter, onCreate hands it the saved state, onCreateView binds the views and attaches
 * listeners, and onViewCreated signals that the view is ready, so presenter calls that touch
 * widgets only work after that point. Text fields report their full contents on each change
 * through watchers, while the two date fields open spinner pickers on click and return epoch
 * milliseconds. When the presenter writes a value back, the matching watcher is detached first so
 * the write is not echoed as a user edit.
 */
package belvario.carpool.ride.share.ui.profile.verification.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.widgets.SpinnerDatePickerDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

public class PassportFragment extends BaseFragment
        implements PassportPresenter.PassportView {
    /**
     * Written directly by PassportFragmentInjector; it must be set before onCreate, which calls
     * it.
     */
    PassportPresenter presenter;
    private TextInputLayout nameLayout;
    private EditText nameEdit;
    private TextInputLayout surnameLayout;
    private EditText surnameEdit;
    private TextInputLayout patronymicLayout;
    private EditText patronymicEdit;
    private TextInputLayout seriesLayout;
    private EditText seriesEdit;
    private TextInputLayout numberLayout;
    private EditText numberEdit;
    private TextInputLayout birthdayLayout;
    private EditText birthdayEdit;
    private TextInputLayout issueDateLayout;
    private EditText issueDateEdit;
    private TextView photoTitle;
    private TextView checkDataView;
    private SimpleDraweeView photoView;
    private Button sendButton;
    /**
     * Watcher instances are created once so the show and set methods can detach and reattach the
     * same objects that onCreateView registered.
     */
    private final NameWatcher nameWatcher = new NameWatcher();
    private final SurnameWatcher surnameWatcher = new SurnameWatcher();
    private final PatronymicWatcher patronymicWatcher = new PatronymicWatcher();
    private final SeriesWatcher seriesWatcher = new SeriesWatcher();
    private final PassportFragment.NumberWatcher numberWatcher = new NumberWatcher();

    /**
     * The key names the argument carrying the ProfileDocument; any reader of these arguments must
     * use the same key.
     */
    public static Bundle createArguments(ProfileDocument value) {
        Bundle args = new Bundle();
        args.putParcelable("profile_passport", value);
        return args;
    }

    /**
     * show is unboxed, so a null value throws.
     */
    @Override public void showBirthdayError(Boolean show) {
        setFieldError(birthdayLayout, show);
    }

    /**
     * Uses the support action bar that setupToolbar installs, so it is only valid after
     * onCreateView; the title set here replaces the one setupToolbar put on the toolbar.
     */
    @Override public void showTitles(PassportLabels labels) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(labels.getTitleRes());
        seriesLayout.setHint(getString(labels.getSeriesHintRes()));
        numberLayout.setHint(getString(labels.getNumberHintRes()));
    }

    @Override public void showEmptyFieldsError() {
        // A duration of -1 is Snackbar's short length; the bar is anchored to the send button's
        // view tree.
        Snackbar.make(sendButton, getString(R.string.please_enter_all_fields), -1).show();
    }

    private void setFieldError(TextInputLayout layout, boolean show) {
        // An empty string rather than the message hides the layout's error line.
        layout.setError(show ? getString(R.string.please_check_data) : "");
    }

    /**
     * Opens on the given date or, when none is chosen, on defaultDate; the picked day is written
     * into that same Calendar, so the time of day of the starting value carries over into the
     * result.
     */
    private SpinnerDatePickerDialog createDatePicker(final DateSetCallback callback, long date, long defaultDate) {
        final Calendar calendar = Calendar.getInstance();
        // Long.MIN_VALUE means no date has been chosen yet
        if (date > Long.MIN_VALUE) {
            calendar.setTimeInMillis(date);
        } else {
            calendar.setTimeInMillis(defaultDate);
        }
        return new SpinnerDatePickerDialog(getContext(), new SpinnerDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Only year, month and day change here, so the time of day of the starting date is
                // kept: starting from a value at 10:30, picking a new day returns that day at
                // 10:30 in the default time zone.
                calendar.set(year, month, day);
                callback.onDateSet(calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
    }

    private void showDatePicker(DateSetCallback callback, long date, long defaultDate, long maxDate) {
        SpinnerDatePickerDialog datePickerDialog = createDatePicker(callback, date, defaultDate);
        // Applied after construction and before show, so the limit is in place when the dialog
        // appears.
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();
    }

    public TextInputLayout getSeriesLayout() {
        return seriesLayout;
    }

    protected EditText getNumberEdit() {
        return numberEdit;
    }

    @Override public void showSurname(String surname) {
        // Detaching the watcher keeps setText from calling onSurnameChanged with the presenter's
        // own value; reattaching restores reporting of user edits.
        surnameEdit.removeTextChangedListener(surnameWatcher);
        surnameEdit.setText(surname);
        surnameEdit.addTextChangedListener(surnameWatcher);
        surnameLayout.setHintAnimationEnabled(true);
    }

    @Override public void showBirthday(String birthday) {
        // The birthday field has no watcher and changes only through the picker, so no detaching
        // is needed here.
        birthdayEdit.setText(birthday);
        birthdayLayout.setHintAnimationEnabled(true);
    }

    @Override public void setIssueDateError(boolean hasError) {
        setFieldError(issueDateLayout, hasError);
    }

    @Override public void setPhotoVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden title and photo take no layout space.
        photoTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        photoView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public void setNameError(boolean hasError) {
        setFieldError(nameLayout, hasError);
    }

    @Override public void setSurnameError(boolean hasError) {
        setFieldError(surnameLayout, hasError);
    }

    @Override public void setPatronymicError(boolean hasError) {
        setFieldError(patronymicLayout, hasError);
    }

    @Override public void setSeriesError(boolean hasError) {
        setFieldError(seriesLayout, hasError);
    }

    @Override public void setNumberError(boolean hasError) {
        setFieldError(numberLayout, hasError);
    }

    @Override public void showIssueDate(String issueDate) {
        issueDateEdit.setText(issueDate);
        issueDateLayout.setHintAnimationEnabled(true);
    }

    @Override public void showPhoto(String photoUrl) {
        // The Fresco drawee loads the image from this URI string.
        photoView.setImageURI(photoUrl);
    }

    @Override public void showHighlightedCheckData(String highlighted) {
        // The highlighted text is inserted into the resource string before Html.fromHtml parses
        // it, so markup in either one is rendered as formatting.
        checkDataView.setText(Html.fromHtml(getString(R.string.check_data_in_highlighted_fields, highlighted)));
    }

    @Override public void showCheckData(String data) {
        // Plain formatting with no HTML parsing, unlike showHighlightedCheckData.
        checkDataView.setText(getString(R.string.check_data_is_correct, data));
    }

    @Override public void showPatronymic(String patronymic) {
        patronymicEdit.removeTextChangedListener(patronymicWatcher);
        patronymicEdit.setText(patronymic);
        patronymicEdit.addTextChangedListener(patronymicWatcher);
        patronymicLayout.setHintAnimationEnabled(true);
    }

    @Override public void showSeries(String series) {
        seriesEdit.removeTextChangedListener(seriesWatcher);
        seriesEdit.setText(series);
        seriesEdit.addTextChangedListener(seriesWatcher);
        seriesLayout.setHintAnimationEnabled(true);
    }

    @Override public void showNumber(String number) {
        numberEdit.removeTextChangedListener(numberWatcher);
        numberEdit.setText(number);
        numberEdit.addTextChangedListener(numberWatcher);
        numberLayout.setHintAnimationEnabled(true);
    }

    @Override public void showAssertionDialog(int messageRes) {
        DialogProvider.showFragment(new DialogProvider.SimpleBuilder()
                .setMessageRes(messageRes)
                .setOkButtonRes(R.string.continue_button)
                .create(), "assertion_dialog", 1, getChildFragmentManager());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled: RESULT_OK counts as a picked photo, and any other result
        // code, cancelled included, counts as a cancelled pick.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK)
                presenter.onPhotoPicked();
            else
                presenter.onPhotoCancelled();
        }
    }

    /**
     * Injection happens here, before onCreate calls presenter.onCreate. The activity must
     * implement Provider with get() returning a VerificationComponent, or the casts throw.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((VerificationComponent) ((Provider<?>) getActivity()).get())
                .editSubcomponentBuilder().setView(this).build().inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Runs after the injection in onAttach, so presenter is set; the views do not exist yet,
        // so the presenter must not touch them here.
        presenter.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view fields are bound here, and each text watcher and click listener is attached as
        // its field is found; the presenter-facing view methods depend on these references.
        View root = inflater.inflate(R.layout.verify_passport_edit_fragment, container, false);
        checkDataView = root.findViewById(R.id.check_data_in_highlighted_fields);
        nameEdit = root.findViewById(R.id.passport_name);
        nameEdit.addTextChangedListener(nameWatcher);
        nameLayout = root.findViewById(R.id.passport_name_layout);
        surnameEdit = root.findViewById(R.id.passport_surname);
        surnameEdit.addTextChangedListener(surnameWatcher);
        surnameLayout = root.findViewById(R.id.passport_surname_layout);
        patronymicEdit = root.findViewById(R.id.passport_patronymic);
        patronymicEdit.addTextChangedListener(patronymicWatcher);
        patronymicLayout = root.findViewById(R.id.passport_patronymic_layout);
        seriesEdit = root.findViewById(R.id.passport_series);
        seriesEdit.addTextChangedListener(seriesWatcher);
        seriesLayout = root.findViewById(R.id.passport_series_layout);
        numberEdit = root.findViewById(R.id.passport_number);
        numberEdit.addTextChangedListener(numberWatcher);
        numberLayout = root.findViewById(R.id.passport_number_layout);
        birthdayEdit = root.findViewById(R.id.passport_birthday);
        birthdayEdit.setOnClickListener(new PassportFragment.BirthdayClickListener());
        birthdayLayout = root.findViewById(R.id.passport_birthday_layout);
        issueDateEdit = root.findViewById(R.id.passport_issue_date);
        issueDateEdit.setOnClickListener(new PassportFragment.IssueDateClickListener());
        issueDateLayout = root.findViewById(R.id.passport_issue_date_layout);
        photoTitle = root.findViewById(R.id.passport_photo_title);
        photoView = root.findViewById(R.id.passport_photo_view);
        sendButton = root.findViewById(R.id.passport_send);
        sendButton.setOnClickListener(new PassportFragment.SendClickListener());
        // Done last so the toolbar is the activity's support action bar before onViewCreated tells
        // the presenter that the view is ready.
        setupToolbar(root);
        return root;
    }

    private void setupToolbar(View content) {
        // The host activity must be an AppCompatActivity or the casts below throw;
        // setDisplayOptions replaces all display flags, so any flag not listed is cleared.
        Toolbar toolbar = content.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.passport_confirmation);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // show home-as-up and title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home-as-up arrow enabled in setupToolbar lands here; it is routed to the presenter
        // and consumed instead of being left to the activity.
        if (menuItem.getItemId() == android.R.id.home) {
            presenter.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state goes into the same bundle that onCreate later passes back to it.
        presenter.onSaveInstanceState(outState);
    }

    @Override public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Signals the presenter once all views and the toolbar are set up, so from now on it can
        // fill fields and titles.
        presenter.onViewReady();
    }

    /**
     * nowDate is shown when date is Long.MIN_VALUE, and maxDate is the latest selectable date.
     */
    @Override public void showBirthdayPicker(long date, long nowDate, long maxDate) {
        showDatePicker(new DateSetCallback() {
            @Override
            public void onDateSet(long date) {
                presenter.onBirthdaySet(date);
            }
        }, date, nowDate, maxDate);
    }

    @Override public void setName(String name) {
        // Same detach, write, reattach pattern as the show methods, so presenter writes do not
        // come back as onNameChanged.
        nameEdit.removeTextChangedListener(nameWatcher);
        nameEdit.setText(name);
        nameEdit.addTextChangedListener(nameWatcher);
        nameLayout.setHintAnimationEnabled(true);
    }

    @Override public void showIssueDatePicker(long date, long nowDate, long maxDate) {
        showDatePicker(new DateSetCallback() {
            @Override
            public void onDateSet(long date) {
                presenter.onIssueDateSet(date);
            }
        }, date, nowDate, maxDate);
    }

    private class PatronymicWatcher extends SimpleTextWatcher {
        private PatronymicWatcher() {
        }

        @Override public void afterTextChanged(Editable s) {
            presenter.onPatronymicChanged(patronymicEdit.getText().toString());
        }
    }

    private class SurnameWatcher extends SimpleTextWatcher {
        private SurnameWatcher() {
        }

        @Override public void afterTextChanged(Editable s) {
            presenter.onSurnameChanged(surnameEdit.getText().toString());

        }
    }

    /**
     * Leaves beforeTextChanged and onTextChanged empty so that subclasses only implement
     * afterTextChanged.
     */
    private abstract class SimpleTextWatcher implements TextWatcher {
        SimpleTextWatcher() {
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    private class NameWatcher extends SimpleTextWatcher {
        private NameWatcher() {
        }

        @Override public void afterTextChanged(Editable s) {
            // Reads the EditText, whose Editable holds the same text as the argument, and sends
            // the full value on every change rather than just the edited part.
            presenter.onNameChanged(nameEdit.getText().toString());
        }
    }

    public interface DateSetCallback {
        /**
         * Carries the picked date in epoch milliseconds for both the birthday and the issue-date
         * pickers.
         */
        void onDateSet(long birthday);
    }

    private class NumberWatcher extends SimpleTextWatcher {
        private NumberWatcher() {
        }

        @Override public void afterTextChanged(Editable s) {
            presenter.onNumberChanged(numberEdit.getText().toString());
        }
    }

    private class SeriesWatcher extends SimpleTextWatcher {
        private SeriesWatcher() {
        }

        @Override public void afterTextChanged(Editable s) {
            presenter.onSeriesChanged(seriesEdit.getText().toString());
        }
    }

    private class SendClickListener implements View.OnClickListener {
        SendClickListener() {
        }

        @Override public void onClick(View v) {
            // The click passes no field values; the fragment already sent each one through the
            // watchers and date callbacks.
            presenter.onSendClicked();
        }
    }

    private class IssueDateClickListener implements View.OnClickListener {
        IssueDateClickListener() {
        }

        @Override public void onClick(View v) {
            presenter.onIssueDateClicked();
        }
    }

    private class BirthdayClickListener implements View.OnClickListener {
        BirthdayClickListener() {
        }

        @Override public void onClick(View v) {
            // The field opens no picker by itself; it only notifies the presenter, and a picker
            // appears only when showBirthdayPicker is called.
            presenter.onBirthdayClicked();
        }
    }
}
