/*
 * Inflates the profile edit form (avatar, name, surname, a date field and gender radios) into this
 * RelativeLayout, forwards user input to an injected ProfileWidget presenter, and shows the values
 * and validation errors that the presenter pushes back through the ProfileWidgetView methods. User
 * edits travel from listeners to the presenter; the presenter answers through methods such as
 * bindProfile, showName, showLocation, setGender and showValidationErrors. These methods and the
 * listeners share the updatingFromModel flag, which keeps values filled in by code from being
 * reported back as user edits. setComponentBuilder must run before any listener fires or any
 * lifecycle method is called, because the presenter field stays null until injection. The host
 * receives some events through an optional ActionsListener.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.profile.di.ProfileEditViewMainComponent;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;
import belvario.carpool.ride.share.ui.widgets.SpinnerDatePickerDialog;
import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Implements ProfileWidget.ProfileWidgetView so the injected presenter can drive these views
 * directly.
 */
public class ProfileEditViewMain extends RelativeLayout implements ProfileWidget.ProfileWidgetView {
    /**
     * Host callbacks reached only through presenter calls: showEmailInvalid triggers onAvatarClick
     * and showAvatarSettings triggers onItemChosen.
     */
    public interface ActionsListener {
        void onAvatarClick();

        void onItemChosen(SeatOptions item);

    }

    /**
     * Null until setActionsListener is called; both forwarding methods check for null and do
     * nothing without a listener.
     */
    private ActionsListener actionsListener;

    /**
     * Filled by setComponentBuilder; until then any listener, onStart, onPause or detach would
     * throw NullPointerException.
     */
    @Inject
    ProfileWidget presenter;

    private SimpleDraweeView avatarImage;
    private TextView avatarAddLabel;
    /**
     * Whether this alert is visible decides if an avatar click also resets the placeholder
     * drawable.
     */
    TextView avatarAlert;
    private TextInputLayout nameLayout;
    private TextInputLayout surnameLayout;
    private EditText nameEdit;
    private EditText surnameEdit;
    private TextInputLayout birthdayLayout;
    private EditText birthdayEdit;
    private View genderLayout;
    private TextView genderError;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RadioGroup genderGroup;

    // Set while views are filled from the model so that listeners don't report the changes back.
    private boolean updatingFromModel;

    /**
     * Every constructor ends in init, so each creation path inflates the layout and binds the
     * listeners.
     */
    public ProfileEditViewMain(Context context) {
        super(context);
        init();
    }

    public ProfileEditViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileEditViewMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument super constructor exists only on newer platform levels, so older devices
     * must use the other constructors.
     */
    @SuppressLint("NewApi")
    public ProfileEditViewMain(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Seeds one Calendar and reuses it in the callback, so only year, month and day change; the
     * time of day comes from the seed. Example: seeded at 10:30 on one day, picking another day
     * yields that day at 10:30.
     */
    private static SpinnerDatePickerDialog createDatePicker(Context context,
                                                      final ProfileEditViewExtended.DatePickerListener listener,
                                                      long dateInMillis,
                                                      long minDate,
                                                      boolean includeDay) {
        final Calendar calendar = Calendar.getInstance();
        // Long.MIN_VALUE marks an unset date
        calendar.setTimeInMillis(dateInMillis <= Long.MIN_VALUE ? minDate : dateInMillis);

        SpinnerDatePickerDialog.OnDateSetListener dateSetCallback = new SpinnerDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                // The dialog was seeded with Calendar's zero-based month, and its result goes back
                // into Calendar.set without any offset.
                calendar.set(year,
                             month,
                             dayOfMonth);
                long timeInMillis = calendar.getTimeInMillis();
                listener.onDateSelected(timeInMillis);
            }
        };

        return new SpinnerDatePickerDialog(context,
                                     dateSetCallback,
                                     calendar.get(Calendar.YEAR),
                                     calendar.get(Calendar.MONTH),
                                     calendar.get(Calendar.DAY_OF_MONTH),
                                     includeDay);
    }

    /**
     * Only maxDate becomes a limit on the picker; minDate is used just as the starting date when
     * dateInMillis is unset.
     */
    static void showDatePicker(Context context,
                               final ProfileEditViewExtended.DatePickerListener listener,
                               boolean includeDay,
                               long dateInMillis,
                               long minDate,
                               long maxDate) {
        SpinnerDatePickerDialog dialog = createDatePicker(context,
                                                    listener,
                                                    dateInMillis,
                                                    minDate,
                                                    includeDay);
        dialog.getDatePicker()
              .setMaxDate(maxDate);
        dialog.show();
    }

    /**
     * Text changes go to the presenter unless the model is being bound; gaining focus reports a
     * click, and losing focus asks the presenter to reload the profile.
     */
    private void bindNameListeners() {
        nameEdit.addTextChangedListener(new FieldTextWatcher() {
            void onValueChanged(String value) {
                presenter.onNameEdited(value);
            }
        });

        nameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    presenter.onNameClicked();
                }
                else {
                    presenter.reloadProfile();
                }
            }
        });
    }

    /**
     * Unlike the name field, losing focus here triggers nothing; only gaining focus is reported.
     */
    private void bindSurnameListeners() {
        surnameEdit.addTextChangedListener(new FieldTextWatcher() {
            void onValueChanged(String value) {
                presenter.onSurnameEdited(value);
            }
        });

        surnameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    presenter.onSurnameClicked();
                }
            }
        });
    }

    /**
     * The field reacts to clicks rather than typing; the presenter answers by calling
     * showBirthdayDate when a picker should open.
     */
    private void bindBirthdayListener() {
        birthdayEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBirthdayClicked();
            }
        });
    }

    /**
     * RadioGroup.check also fires this callback, so the flag keeps a gender set by code from being
     * echoed back as a selection.
     */
    private void bindGenderListener() {
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!updatingFromModel) {
                    presenter.onGenderSelected(getGender());
                }
            }
        });
    }

    /**
     * A visible avatar alert is cleared and the normal placeholder restored before the presenter
     * is notified through onScreenShown.
     */
    private void bindAvatarListener(View avatarOverlay) {
        avatarOverlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarAlert.getVisibility() == VISIBLE) {
                    avatarAlert.setVisibility(GONE);
                    setAvatarPlaceholder(R.drawable.ic_profile_edit_avatar_empty);
                }
                presenter.onScreenShown();
            }
        });
    }

    /**
     * UNKNOWN leaves the group untouched rather than clearing it, so a radio checked earlier stays
     * checked.
     */
    private void selectGender(Profile.Gender gender) {
        if (gender != Profile.Gender.UNKNOWN) {
            genderGroup.check(gender == Profile.Gender.MALE ? R.id.gender_male_radio : R.id.gender_female_radio);
        }
    }

    /**
     * Reads the buttons themselves; with neither checked the result is UNKNOWN.
     */
    private Profile.Gender getGender() {
        if (maleRadio.isChecked()) {
            return Profile.Gender.MALE;
        }

        if (femaleRadio.isChecked()) {
            return Profile.Gender.FEMALE;
        }
        return Profile.Gender.UNKNOWN;
    }

    /**
     * Stays visible until showGenderSaving hides it.
     */
    private void showGenderError(String error) {
        genderError.setVisibility(View.VISIBLE);
        genderError.setText(error);
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The error is enabled before the text is set; showNameSaving turns it off again.
     */
    private void showNameError(String error) {
        nameLayout.setErrorEnabled(true);
        nameLayout.setError(error);
    }

    private void showSurnameError(String error) {
        surnameLayout.setErrorEnabled(true);
        surnameLayout.setError(error);
    }

    /**
     * Cleared again by showLocation, which disables this layout's error.
     */
    private void showBirthdayError(String error) {
        birthdayLayout.setErrorEnabled(true);
        birthdayLayout.setError(error);
    }

    /**
     * Swaps in the error placeholder; an avatar click or showName later hides the alert.
     */
    private void showAvatarError(String error) {
        avatarAlert.setVisibility(View.VISIBLE);
        avatarAlert.setText(error);
        setAvatarPlaceholder(R.drawable.ic_profile_edit_avatar_empty_error);
    }

    /**
     * Passing this as root attaches the layout to this view, and inflate then returns this view,
     * so lookups on main and on this find the same children.
     */
    private void init() {
        View main = inflate(getContext(),
                            R.layout.profile_edit_view_main,
                            this);

        avatarImage = (SimpleDraweeView) main.findViewById(R.id.avatar_image_view);
        avatarAddLabel = (TextView) main.findViewById(R.id.avatar_add_label);
        View avatarOverlay = main.findViewById(R.id.avatar_overlay);
        avatarAlert = (TextView) main.findViewById(R.id.avatar_required_alert);
        nameLayout = (TextInputLayout) main.findViewById(R.id.profile_edit_name_layout);
        surnameLayout = (TextInputLayout) main.findViewById(R.id.profile_edit_surname_layout);
        nameEdit = (EditText) main.findViewById(R.id.profile_edit_name);
        surnameEdit = (EditText) main.findViewById(R.id.profile_edit_surname);
        birthdayLayout = (TextInputLayout) findViewById(R.id.profile_edit_birthday_layout);
        birthdayEdit = (EditText) findViewById(R.id.profile_edit_birthday);
        genderLayout = main.findViewById(R.id.gender_layout);
        genderError = (TextView) main.findViewById(R.id.gender_required_error);
        maleRadio = (RadioButton) main.findViewById(R.id.gender_male_radio);
        femaleRadio = (RadioButton) main.findViewById(R.id.gender_female_radio);
        genderGroup = (RadioGroup) main.findViewById(R.id.gender_radio_view);

        // Binding comes after every lookup because the binders read the fields set above.
        bindAvatarListener(avatarOverlay);
        bindNameListeners();
        bindSurnameListeners();
        bindBirthdayListener();
        bindGenderListener();
    }

    /**
     * Rebuilds the whole drawee hierarchy on each call, always with circular rounding, so the
     * avatar stays round whichever placeholder is shown.
     */
    final void setAvatarPlaceholder(int drawableId) {
        avatarImage.setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).lC(drawableId)
                                                      .setRoundingParams(RoundingParams.asCircle())
                                                      .build());
    }

    /**
     * Hides an error that showGenderError made visible.
     */
    @Override
    public void showGenderSaving() {
        genderError.setVisibility(View.GONE);
    }

    @Override
    public void showNameSaving() {
        // Disabling the error removes the message set by showNameError.
        nameLayout.setErrorEnabled(false);
    }

    @Override
    public void showSurnameSaving() {
        surnameLayout.setErrorEnabled(false);
    }

    /**
     * GONE also frees the space the gender block occupied in the layout.
     */
    public void hideGenderLayout() {
        genderLayout.setVisibility(View.GONE);
    }

    /**
     * The view does not follow the host's lifecycle on its own; the host must call this, and it
     * forwards to presenter.onAvatarRequested.
     */
    public void onStart() {
        presenter.onAvatarRequested();
    }

    /**
     * Forwards to presenter.onLocationClicked when the host pauses.
     */
    public void onPause() {
        presenter.onLocationClicked();
    }

    /**
     * Forwards to the host's onAvatarClick; without a listener nothing happens.
     */
    @Override
    public void showEmailInvalid() {
        if (actionsListener != null) {
            actionsListener.onAvatarClick();
        }
    }

    /**
     * The flag brackets every write so watchers and the gender listener stay quiet. The name field
     * gets name(), the surname field getEmail(), the date field getAbout() through showLocation,
     * and the avatar image getSurname() through showName.
     */
    public void bindProfile(ProfileModel profile) {
        updatingFromModel = true;
        nameEdit.setText(profile.name());
        surnameEdit.setText(profile.getEmail());
        showLocation(profile.getAbout());
        showName(profile.getSurname());
        selectGender(profile.getGender());
        updatingFromModel = false;
    }

    /**
     * Only non-empty errors are shown, and nothing is cleared here, so errors from earlier calls
     * remain until the matching clearing method runs. The about error has no field on this view
     * and appears as a short toast.
     */
    public void showValidationErrors(ProfileValidationViewModel model) {
        if (!StringUtils.isNullOrEmpty(model.getNameError())) {
            showNameError(model.getNameError());
        }

        if (!StringUtils.isNullOrEmpty(model.getSurnameError())) {
            showSurnameError(model.getSurnameError());
        }
        if (!StringUtils.isNullOrEmpty(model.getBirthDayError())) {
            showBirthdayError(model.getBirthDayError());
        }

        if (!StringUtils.isNullOrEmpty(model.getAvatarError())) {
            showAvatarError(model.getAvatarError());
        }

        if (!StringUtils.isNullOrEmpty(model.getGenderError())) {
            showGenderError(model.getGenderError());
        }

        if (!StringUtils.isNullOrEmpty(model.getAboutError())) {
            showToast(model.getAboutError());
        }
    }

    /**
     * Passes the chosen SeatOptions to the host's onItemChosen when a listener is set.
     */
    @Override
    public void showAvatarSettings(SeatOptions image) {
        if (actionsListener != null) {
            actionsListener.onItemChosen(image);
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty URL shows the add label; the
     * alert is hidden in every case.
     */
    @Override
    public void showName(String imageUrl) {
        avatarImage.setImageURI(imageUrl);
        avatarAddLabel.setVisibility(TextUtils.isEmpty(imageUrl) ? VISIBLE : GONE);
        avatarAlert.setVisibility(GONE);
    }

    /**
     * Clears any date-field error before writing the new text.
     */
    @Override
    public void showLocation(String countryName) {
        birthdayLayout.setErrorEnabled(false);
        birthdayEdit.setText(countryName);
    }

    /**
     * Forwards the text to presenter.onEmailChanged.
     */
    public void onTextEntered(String searchString) {
        presenter.onEmailChanged(searchString);
    }

    /**
     * The presenter is stopped before super runs, while the view is still attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        presenter.onStop();
        super.onDetachedFromWindow();
    }

    public void setActionsListener(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Builds the component around this view and injects the presenter; it must run before anything
     * that uses the presenter.
     */
    public void setComponentBuilder(ProfileEditViewMainComponent.Builder builder) {
        builder.setView(this)
               .build()
               .inject(this);
    }

    /**
     * The flag keeps the listener from reporting this change back to the presenter.
     */
    @Override
    public void setGender(Profile.Gender gender) {
        updatingFromModel = true;
        selectGender(gender);
        updatingFromModel = false;
    }

    /**
     * Opens the picker with the day shown and passes the chosen time in milliseconds to
     * presenter.onCountrySelected.
     */
    @Override
    public void showBirthdayDate(long dateInMillis,
                                 long minDate,
                                 long maxDate) {
        showDatePicker(getContext(),
                       new ProfileEditViewExtended.DatePickerListener() {
                           @Override
                           public void onDateSelected(long date) {
                               presenter.onCountrySelected(date);
                           }
                       },
                       true,
                       dateInMillis,
                       minDate,
                       maxDate);
    }

    /**
     * An inner class, so every instance reads the outer updatingFromModel; subclasses get the
     * whole new text as a String.
     */
    abstract class FieldTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged also fires for setText calls, so the flag check drops the changes made
            // during bindProfile.
            if (!updatingFromModel) {
                onValueChanged(s.toString());
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }

        abstract void onValueChanged(String value);
    }
}
