/*
 * Form for creating or editing a user's profile: name, surname, gender, birthday, email, avatar
 * and, in EDIT mode, about text and driving start date. A UserProfile snapshot is kept in profile.
 * setProfile fills the fields from it, the date pickers replace it with their chosen dates, and
 * getProfile merges the current text, gender and avatar into it. Callers run their own validation
 * and call the show...Error methods; typing or choosing again clears each error. Clicks and focus
 * changes are reported to an optional ProfileActionsListener.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.model.AvatarImage;
import belvario.carpool.ride.share.model.UserProfile;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

public class ProfileEditView extends RelativeLayout {

    /**
     * Optional; every call site checks for null, so the form works with no listener set.
     */
    private ProfileActionsListener actionsListener;

    private EditText aboutEdit;
    private EditText driveSinceEdit;

    private TextInputLayout aboutLayout;
    private TextInputLayout driveSinceLayout;

    private TextInputLayout nameLayout;
    private TextInputLayout surnameLayout;
    private TextInputLayout birthdayLayout;
    private TextInputLayout emailLayout;
    private EditText nameEdit;
    private EditText surnameEdit;
    private EditText birthdayEdit;
    private EditText emailEdit;

    /**
     * Computed once in initView as 18 years before construction time. It is not refreshed while
     * the view lives.
     */
    private long maxBirthDate;

    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RadioGroup genderGroup;
    private TextView genderError;

    private TextView avatarAlert;
    private SimpleDraweeView avatarView;

    /**
     * Null means no avatar image is set. Placeholders are applied only then, and getProfile leaves
     * the stored avatar alone.
     */
    private Uri avatarUri;

    /**
     * Starts as EDIT, so the about and drive-since fields are visible until setMode changes it.
     */
    private ProfileMode mode = ProfileMode.EDIT;

    /**
     * Holds the birthday and drive-since values, which have no editable text source. It is
     * replaced through toBuilder on each change, never changed in place.
     */
    private UserProfile profile;

    public ProfileEditView(Context context) {
        super(context);
        initView();
    }

    public ProfileEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProfileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("NewApi")
    public ProfileEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The dialog opens on dateTime unless that is the Long.MIN_VALUE "unset" value, in which case
     * it opens on dialogInitialDate. The same Calendar is reused in the callback.
     */
    private DateSelectDialog createDatePicker(final DateSetListener dateSetListener,
                                              long dateTime, long dialogInitialDate, boolean includeDay) {
        final Calendar calendar = Calendar.getInstance();

        if (dateTime > Long.MIN_VALUE) {
            calendar.setTimeInMillis(dateTime);
        } else {
            calendar.setTimeInMillis(dialogInitialDate);
        }

        return new DateSelectDialog(getContext(), new DateSelectDialog.DateSelectListener() {

            @Override
            public void onDateSet(int year, int month, int day) {
                // Only year, month and day change, so the time of day from the seed date is kept
                // in the millis handed to the listener.
                calendar.set(year, month, day);

                final long birthDay = calendar.getTimeInMillis();

                dateSetListener.onDateSelected(birthDay);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), includeDay);
    }

    /**
     * Clears any birthday error even when the value is unset. An unset (Long.MIN_VALUE) birthday
     * leaves the text that is already shown.
     */
    private void updateBirthday(long birthday) {
        birthdayLayout.setErrorEnabled(false);

        if (birthday > Long.MIN_VALUE) {
            final String birthdayStr = DateUtils.formatDateTime(getContext(), birthday,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
            birthdayEdit.setText(birthdayStr);
        }
    }

    private void showDatePicker(DateSetListener dateSetListener, boolean includeDay,
                                long dateTime, long dialogInitialDate, long maxDate) {
        final DateSelectDialog dialog = createDatePicker(dateSetListener, dateTime, dialogInitialDate, includeDay);
        // The limit is applied after creation and before show, so dates later than maxDate cannot
        // be picked.
        dialog.getDatePicker().setMaxDate(maxDate);
        dialog.show();
    }

    private void updateDriveSince(long driveSince) {
        // FORMAT_NO_MONTH_DAY drops the day, so only month and year are shown, matching the picker
        // opened without a day.
        final String driveSinceStr = DateUtils.formatDateTime(getContext(), driveSince,
            DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        driveSinceEdit.setText(driveSinceStr);
    }

    /**
     * Keeps today's month, day and time and changes only the year. A birthday picker with nothing
     * set therefore opens on today's date in 1980.
     */
    private long getBirthdayDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1980);
        return calendar.getTimeInMillis();
    }

    /**
     * Same day and time as now, 18 years earlier. It is used as the picker's upper limit, so later
     * birth dates cannot be chosen.
     */
    private long getMaxBirthDate() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -18);
        return calendar.getTimeInMillis();
    }

    private void initView() {
        // An empty profile exists before any listener is bound, so a date picked before setProfile
        // can still call toBuilder.
        profile = UserProfile.newBuilder().build();

        final View rootView = inflate(getContext(), R.layout.profile_edit_view, this);

        nameLayout = (TextInputLayout) rootView.findViewById(R.id.profile_edit_name_layout);
        surnameLayout = (TextInputLayout) rootView.findViewById(R.id.profile_edit_surname_layout);
        nameEdit = (EditText) rootView.findViewById(R.id.profile_edit_name);
        surnameEdit = (EditText) rootView.findViewById(R.id.profile_edit_surname);

        genderError = (TextView) rootView.findViewById(R.id.gender_required_error);
        maleRadio = (RadioButton) rootView.findViewById(R.id.gender_male_radio);
        femaleRadio = (RadioButton) rootView.findViewById(R.id.gender_female_radio);
        genderGroup = (RadioGroup) rootView.findViewById(R.id.gender_radio_view);

        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.avatar_image_view);
        avatarAlert = (TextView) rootView.findViewById(R.id.avatar_required_alert);

        aboutEdit = (EditText) rootView.findViewById(R.id.profile_edit_about);
        driveSinceEdit = (EditText) rootView.findViewById(R.id.profile_edit_drive_since_edit_text);

        aboutLayout = (TextInputLayout) rootView.findViewById(R.id.profile_edit_about_layout);
        driveSinceLayout = (TextInputLayout) rootView.findViewById(R.id.profile_edit_drive_since_layout);

        // The binders use fields found above, so they must run after those lookups; bindEmailViews
        // looks up its own two views.
        bindEmailViews();

        bindNameWatchers();

        bindSurnameWatchers();

        bindGenderListener();

        maxBirthDate = getMaxBirthDate();

        birthdayLayout = (TextInputLayout) findViewById(R.id.profile_edit_birthday_layout);
        birthdayEdit = (EditText) findViewById(R.id.profile_edit_birthday);
        birthdayEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (actionsListener != null) {
                    actionsListener.onBirthdayClick();
                }

                // Birthday picker: day included, opens on the stored birthday or the 1980 default,
                // limited to maxBirthDate. The listener is told about the click before the dialog
                // shows.
                showDatePicker(new DateSetListener() {

                    @Override
                    public void onDateSelected(long birthDay) {
                        profile = profile.toBuilder().setBirthday(birthDay).build();

                        updateBirthday(birthDay);
                    }
                }, true, profile.getBirthday(),
                    getBirthdayDefaultDate(),
                    maxBirthDate);
            }
        });

        driveSinceEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drive-since picker: no day, opens on now when unset, limited to one second
                // before the moment of the click.
                showDatePicker(new DateSetListener() {

                    @Override
                    public void onDateSelected(long driveSince) {
                        profile = profile.toBuilder().setDriveSince(driveSince).build();

                        updateDriveSince(driveSince);
                    }
                }, false, profile.getDriveSince(),
                    System.currentTimeMillis(),
                    System.currentTimeMillis() - 1000);
            }
        });

        // Tapping the avatar hides the alert and reports onAvatarCleared. The placeholder only
        // changes if no avatarUri is set, because this handler does not clear it.
        avatarView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                avatarAlert.setVisibility(View.GONE);
                setAvatarPlaceholder(R.drawable.ic_profile_edit_avatar_empty);

                if (actionsListener != null) {
                    actionsListener.onAvatarCleared();
                }
            }
        });

        // Applies the default mode at construction; setMode repeats this after a change.
        updateModeVisibility();
    }

    private void updateModeVisibility() {
        // REGISTER hides both the edit texts and their layouts; EDIT shows both the edit texts and
        // their layouts again.
        if (mode == ProfileMode.REGISTER) {
            aboutEdit.setVisibility(GONE);
            aboutLayout.setVisibility(GONE);
            driveSinceEdit.setVisibility(GONE);
            driveSinceLayout.setVisibility(GONE);
        }

        if (mode == ProfileMode.EDIT) {
            aboutEdit.setVisibility(VISIBLE);
            aboutLayout.setVisibility(VISIBLE);
            driveSinceEdit.setVisibility(VISIBLE);
            driveSinceLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Like getEmail, getName and getSurname, returns trimmed text, or "" when the field has no
     * Editable.
     */
    private String getAbout() {
        final Editable about = aboutEdit.getText();
        return about != null ?
            about.toString().trim() :
            "";
    }

    private String getEmail() {
        final Editable email = emailEdit.getText();
        return email != null ?
            email.toString().trim() :
            "";
    }

    /**
     * MALE wins when checked, then FEMALE, and UNKNOWN when neither is checked.
     */
    private UserProfile.Gender getGender() {
        return maleRadio.isChecked() ?
            UserProfile.Gender.MALE :
            femaleRadio.isChecked() ?
                UserProfile.Gender.FEMALE :
                UserProfile.Gender.UNKNOWN;
    }

    private String getName() {
        final Editable name = nameEdit.getText();
        return name != null ?
            name.toString().trim() :
            "";
    }

    private String getSurname() {
        final Editable surname = surnameEdit.getText();
        return surname != null ?
            surname.toString().trim() :
            "";
    }

    /**
     * Any text change clears the name error, so an error from showNameError disappears as soon as
     * the user types. Gaining focus is reported to the listener.
     */
    private void bindNameWatchers() {
        nameEdit.addTextChangedListener(new TextChangeWatcher(new Runnable() {

            @Override
            public void run() {
                clearNameError();
            }
        }));

        nameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean gainedFocus) {
                if (gainedFocus && actionsListener != null) {
                    actionsListener.onNameFocused();
                }
            }

        });
    }

    private void bindSurnameWatchers() {
        surnameEdit.addTextChangedListener(new TextChangeWatcher(new Runnable() {

            @Override
            public void run() {
                clearSurnameError();
            }
        }));

        surnameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean gainedFocus) {
                if (gainedFocus && actionsListener != null) {
                    actionsListener.onSurnameFocused();
                }
            }

        });
    }

    private void bindGenderListener() {
        // Any change of the checked radio hides the gender error and notifies the listener,
        // including a change made by setProfile.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hideGenderError();
                if (actionsListener != null) {
                    actionsListener.onGenderChanged();
                }
            }
        });
    }

    private void bindEmailViews() {
        emailLayout = (TextInputLayout) findViewById(R.id.registration_email_layout);
        emailEdit = (EditText) findViewById(R.id.registration_email);

        emailEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is dropped on the first edit, so an error from showEmailRequired or
                // showInvalidEmail lasts only until the user types.
                emailLayout.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean gainedFocus) {
                if (gainedFocus && actionsListener != null) {
                    actionsListener.onEmailFocused();
                }
            }

        });
    }

    private void hideGenderError() {
        genderError.setVisibility(View.GONE);
    }

    private void clearNameError() {
        nameLayout.setErrorEnabled(false);
    }

    private void clearSurnameError() {
        surnameLayout.setErrorEnabled(false);
    }

    private void setAvatarPlaceholder(int placeholderRes) {
        GenericDraweeHierarchy hierarchy = avatarView.getHierarchy();

        // only while no avatar image is set
        if (avatarUri == null) {
            hierarchy.b(placeholderRes);
            // The changed hierarchy is set back on the view so the new placeholder takes effect.
            avatarView.setHierarchy(hierarchy);
        }
    }

    public void showGenderError() {
        genderError.setVisibility(View.VISIBLE);
    }

    public void showNameError(String nameError) {
        nameLayout.setErrorEnabled(true);
        nameLayout.setError(nameError);
    }

    public void showBirthdayError() {
        birthdayLayout.setErrorEnabled(true);
        birthdayLayout.setError(getContext().getString(R.string.birthday_required_text));
    }

    public void showSurnameError(String surnameError) {
        surnameLayout.setErrorEnabled(true);
        surnameLayout.setError(surnameError);
    }

    public void showEmailRequired() {
        emailLayout.setErrorEnabled(true);
        emailLayout.setError(getContext().getString(R.string.email_required_text));
    }

    public void showInvalidEmail() {
        emailLayout.setErrorEnabled(true);
        emailLayout.setError(getContext().getString(R.string.invalid_email));
    }

    /**
     * The alert always shows, but the error placeholder only appears when no avatar image is set.
     */
    public void showAvatarError() {
        avatarAlert.setVisibility(View.VISIBLE);
        setAvatarPlaceholder(R.drawable.ic_profile_edit_avatar_empty_error);
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    /**
     * The avatar is overwritten only when a URI was picked; otherwise the snapshot's avatar stays.
     * The result is stored back into profile, so later date picks build on these values.
     */
    public UserProfile getProfile() {
        final UserProfile.UserProfileBuilder builder = profile.toBuilder();

        if (avatarUri != null) {
            builder.setAvatar(AvatarImage.create(avatarUri.toString()));
        }

        profile = builder
            .setName(getName())
            .setSurname(getSurname())
            .setGender(getGender())
            .setAbout(getAbout())
            .setEmail(getEmail())
            .build();

        return profile;
    }

    public void setActionsListener(ProfileActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Passing null makes the placeholder methods active again, and getProfile stops overwriting
     * the avatar.
     */
    public void setAvatar(Uri picked) {
        this.avatarUri = picked;
        avatarView.setImageURI(picked);
    }

    public void setMode(ProfileMode mode) {
        this.mode = mode;
        updateModeVisibility();
    }

    public void setProfile(UserProfile userProfile) {
        // The fields are filled from userProfile below. Setting the name, surname and email text
        // clears their errors through the text watchers.
        profile = userProfile.toBuilder().build();

        nameEdit.setText(userProfile.getName());
        surnameEdit.setText(userProfile.getSurname());

        // UNKNOWN leaves the current radio selection untouched. Checking a radio here also runs
        // the gender listener.
        if (userProfile.getGender() != UserProfile.Gender.UNKNOWN) {
            genderGroup.check(userProfile.getGender() == UserProfile.Gender.MALE ?
                R.id.gender_male_radio :
                R.id.gender_female_radio);
        }

        updateBirthday(userProfile.getBirthday());

        emailEdit.setText(userProfile.getEmail());
        aboutEdit.setText(userProfile.getAbout());

        // Drive-since is only shown when positive; 0 or less leaves the field's current text.
        if (userProfile.getDriveSince() > 0) {
            updateDriveSince(userProfile.getDriveSince());
        }

        AvatarImage avatarImage = userProfile.getAvatar();

        // An avatar with a null or empty URL keeps any avatarUri set earlier.
        if (avatarImage != null) {
            String url = avatarImage.getUrl();
            if (!TextUtils.isEmpty(url)) {
                setAvatar(Uri.parse(url));
            }
        }
    }

    public enum ProfileMode {
        REGISTER,
        EDIT
    }

    /**
     * Runs its callback on every onTextChanged; the other two TextWatcher hooks do nothing.
     */
    private static class TextChangeWatcher implements TextWatcher {

        private final Runnable callback;

        private TextChangeWatcher(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            callback.run();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Notifications for the hosting screen. Each is sent only when a listener is set.
     */
    public interface ProfileActionsListener {

        void onBirthdayClick();

        void onAvatarCleared();

        void onEmailFocused();

        void onNameFocused();

        void onSurnameFocused();

        void onGenderChanged();
    }

    /**
     * Receives the chosen date in epoch milliseconds, including the time of day kept from the
     * picker's seed date.
     */
    public interface DateSetListener {

        void onDateSelected(long date);
    }
}
