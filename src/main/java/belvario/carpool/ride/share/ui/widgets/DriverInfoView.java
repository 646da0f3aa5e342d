/*
 * Renders a driver's profile card: avatar, name and age, car, rating, social network friends,
 * verification marks, a review button and an appeal button or label. setDriverInfo is the entry
 * point. It stores the model and pushes each part into the inflated child views, hiding rows whose
 * data is absent. Style attributes read before init set the avatar margin, whether verification
 * shows as separate rows or as icons on the name and car lines, and whether appeals are offered.
 * On each measure pass, the appeal UI is hidden while the review button shows, and the name's top
 * margin is tuned to how many rows remain.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.SocialNetworkViewModel;
import belvario.carpool.ride.share.util.AvatarBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class DriverInfoView extends RelativeLayout {

    private SimpleDraweeView avatarView;
    private TextView driverInfoText;
    private TextView carModelText;
    private RatingView ratingView;
    private TextView socialNetworkText;
    private TextView passportVerifiedText;
    private TextView licenceVerifiedText;

    /**
     * Tint applied to the avatar while the view is disabled; it is loaded once in init.
     */
    private int avatarOverlayColor;

    private ReviewProfileButton reviewButton;

    private TextView appealButtonText;
    private ViewGroup appealButtonLayout;
    private View appealButtonInfo;

    private ViewGroup appealLabelLayout;
    private TextView appealLabelText;

    private DriverInfo driverInfo;
    /**
     * Pixel size from the style attribute. When it is above zero, init uses it as the avatar's
     * right margin; zero leaves the inflated margin unchanged.
     */
    private int avatarSize;
    /**
     * True shows passport and licence as separate rows; false moves the check icon onto the name
     * line and the car line instead.
     */
    private boolean verifiedStatusExpanded;

    /**
     * Set by the style attribute; false keeps the appeal button and label hidden whatever the
     * statuses are.
     */
    private boolean appealEnabled;

    /**
     * Check icon created lazily and shared by every row that shows it.
     */
    private Drawable okStatusIcon;

    /**
     * The forwarders exist from construction and read appealListener at click time, so the
     * listener can be set or replaced after binding.
     */
    private View.OnClickListener askPhotoClickListener = new AskPhotoClickListener();
    private View.OnClickListener askPassportClickListener = new AskPassportClickListener();

    private AppealClickListener appealListener;
    private View.OnClickListener passportInfoClickListener = new PassportInfoClickListener();
    private View.OnClickListener photoInfoClickListener = new PhotoInfoClickListener();

    public DriverInfoView(Context context) {
        super(context);
        init(context);
    }

    public DriverInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        init(context);
    }

    public DriverInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
        init(context);
    }

    @SuppressLint("NewApi")
    public DriverInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(context, attrs);
        init(context);
    }

    /**
     * Copies the current params and replaces only the right margin, keeping the other margins and
     * the relative-layout rules. The view's params must already be RelativeLayout ones, which
     * holds for children inflated into this layout.
     */
    private void setEndMargin(View view, int margin) {
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(lp);
        newLp.setMargins(lp.leftMargin, lp.topMargin, margin, lp.bottomMargin);
        view.setLayoutParams(newLp);
    }

    /**
     * Only GONE is excluded, so an INVISIBLE view still counts as a line.
     */
    private int countVisible(View... views) {
        int cnt = 0;
        for (View view : views) {
            cnt += view.getVisibility() == GONE ? 0 : 1;
        }
        return cnt;
    }

    /**
     * Shows at most one appeal element, in fixed priority: ask for photo, then ask for passport,
     * then the passport-already label, then the photo-already label. For example, photo ADDED with
     * passport ABLE shows the ask-passport button, not the photo label.
     */
    private void updateAppealButtons(AppealStatus phStatus, AppealStatus passStatus) {
        if (appealEnabled) {
            if (phStatus == AppealStatus.ABLE) {
                showAppealButton(getContext().getString(R.string.profile_ask_photo_button),
                        askPhotoClickListener);
                // The info icon is wired to the same subject as the button it accompanies.
                appealButtonInfo.setVisibility(VISIBLE);
                appealButtonInfo.setOnClickListener(photoInfoClickListener);
            } else if (passStatus == AppealStatus.ABLE) {
                appealButtonInfo.setVisibility(VISIBLE);
                appealButtonInfo.setOnClickListener(passportInfoClickListener);
                showAppealButton(getContext().getString(R.string.profile_ask_passport_button), askPassportClickListener);
            } else if (passStatus == AppealStatus.ADDED) {
                showAppealLabel(getContext().getString(R.string.profile_ask_passport_already));
            } else if (phStatus == AppealStatus.ADDED) {
                showAppealLabel(getContext().getString(R.string.profile_ask_photo_already));
            } else {
                hideAppealButtons();
            }
        } else {
            hideAppealButtons();
        }
    }

    private void showAppealButton(String btnText, OnClickListener listener) {
        appealButtonLayout.setVisibility(VISIBLE);
        appealButtonText.setText(btnText);
        appealButtonText.setOnClickListener(listener);
        appealLabelLayout.setVisibility(GONE);
    }

    /**
     * The review button takes precedence over appeals. Because this runs on every measure, a later
     * setReviewButtonVisibility call takes effect without rebinding.
     */
    private void hideAppealForReview() {
        if (reviewButton.getVisibility() == VISIBLE) {
            hideAppealButtons();
        }
    }

    /**
     * Pads the name line so short cards sit lower. With one visible row out of the eight counted
     * it gets 20dp on top, with two rows 10dp, and with three or more none.
     */
    private void updateInfoTopMargin() {
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) driverInfoText.getLayoutParams();
        int infoTopMargin;
        switch (getLinesCount()) {
            case 1:
                infoTopMargin = 20;
                break;
            case 2:
                infoTopMargin = 10;
                break;
            default:
                infoTopMargin = 0;
                break;
        }
        // The params object is edited in place and then set again so the change is applied.
        lp.topMargin = dpToPx(infoTopMargin);
        driverInfoText.setLayoutParams(lp);
    }

    private void hideAppealButtons() {
        appealButtonLayout.setVisibility(GONE);
        appealLabelLayout.setVisibility(GONE);
    }

    /**
     * A null model counts as nothing verified, so this can run before setDriverInfo. Expanded mode
     * shows the passport and licence rows with the icon. Collapsed mode hides those rows and puts
     * the icon on the name for a verified passport and on the car line for a verified car; the
     * licence has no collapsed mark.
     */
    private void updateVerifiedIcons() {
        boolean passportVerified = driverInfo != null && driverInfo.isPassportVerified();
        boolean licenceVerified = driverInfo != null && driverInfo.isDriverLicenceVerified();
        boolean carVerified = driverInfo != null && driverInfo.isCarVerified();
        Drawable statusIcon = getOkStatusIcon();
        passportVerifiedText.setVisibility(verifiedStatusExpanded && passportVerified ? VISIBLE : GONE);
        licenceVerifiedText.setVisibility(verifiedStatusExpanded && licenceVerified ? VISIBLE : GONE);
        passportVerifiedText.setCompoundDrawables(verifiedStatusExpanded && passportVerified ? statusIcon : null, null, null, null);
        licenceVerifiedText.setCompoundDrawables(verifiedStatusExpanded && licenceVerified ? statusIcon : null, null, null, null);
        driverInfoText.setCompoundDrawables(!verifiedStatusExpanded && passportVerified ? statusIcon : null, null, null, null);
        carModelText.setCompoundDrawables(!verifiedStatusExpanded && carVerified ? statusIcon : null, null, null, null);
    }

    private void setRating(double rating, int reviewCount) {
        ratingView.setRating(rating, reviewCount);
    }

    /**
     * Applies the gender-based avatar setup through AvatarBinder first, then hands the URL to the
     * drawee view.
     */
    private void loadAvatar(String photoUrl, Profile.Gender gender) {
        AvatarBinder.setAvatar(avatarView, getResources(), gender);
        avatarView.setImageURI(photoUrl);
    }

    /**
     * Eight candidate rows; the avatar is not counted.
     */
    private int getLinesCount() {
        return countVisible(driverInfoText, carModelText, ratingView, socialNetworkText, passportVerifiedText, licenceVerifiedText, reviewButton, appealButtonLayout);
    }

    /**
     * setCompoundDrawables needs explicit bounds, so the drawable gets 12dp square bounds once and
     * is then reused.
     */
    private Drawable getOkStatusIcon() {
        if (okStatusIcon == null) {
            okStatusIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_status_ok);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            okStatusIcon.setBounds(0, 0, size, size);
        }
        return okStatusIcon;
    }

    /**
     * Must run after readStyleAttributes because it reads avatarSize. The single-argument
     * constructor skips the attributes, so the avatar margin stays as inflated there.
     */
    private void init(Context context) {
        inflate(context, R.layout.driver_info_view, this);
        avatarView = (SimpleDraweeView) findViewById(R.id.driver_avatar);
        driverInfoText = (TextView) findViewById(R.id.driver_info);
        carModelText = (TextView) findViewById(R.id.car_model);
        ratingView = (RatingView) findViewById(R.id.rating_view);
        socialNetworkText = (TextView) findViewById(R.id.social_network_info);
        passportVerifiedText = (TextView) findViewById(R.id.passport_verified);
        licenceVerifiedText = (TextView) findViewById(R.id.driver_licence_verified);
        avatarOverlayColor = ContextCompat.getColor(getContext(), R.color.avatarOverlay);
        reviewButton = (ReviewProfileButton) findViewById(R.id.review_button);
        appealButtonText = (TextView) findViewById(R.id.driver_appeal_btn);
        appealButtonLayout = (ViewGroup) findViewById(R.id.appeal_btn_layout);
        appealButtonInfo = findViewById(R.id.driver_appeal_btn_info);
        appealLabelLayout = (ViewGroup) findViewById(R.id.driver_appeal_label_layout);
        appealLabelText = (TextView) findViewById(R.id.driver_appeal_label);
        final ImageView icon = (ImageView) findViewById(R.id.driver_appeal_label_icon);
        // Makes the icon report its bottom edge as its baseline when aligned by baseline.
        icon.setBaselineAlignBottom(true);
        if (avatarSize > 0) {
            setEndMargin(avatarView, avatarSize);
        }
    }

    private void showAppealLabel(String text) {
        appealButtonLayout.setVisibility(GONE);
        appealLabelLayout.setVisibility(VISIBLE);
        appealLabelText.setText(text);
    }

    /**
     * An age above zero appends a comma, the number and its plural word, so 25 gives the name, ",
     * 25 " and the plural form for 25. Zero or less shows the name alone.
     */
    private void setNameAndAge(String name, int age) {
        String userAgePostfix = getContext().getResources().getQuantityString(R.plurals.user_age, age);
        String info = name + (age > 0 ? ", " + age + " " + userAgePostfix : "");
        driverInfoText.setText(info);
    }

    /**
     * The int cast truncates: 10dp at density 1.5 gives 15px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Reads styleable entries by position: index 0 as the avatar size (default 0), index 2 as the
     * expanded flag and index 1 as the appeal flag (both default false). The TypedArray is
     * recycled before returning.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DriverInfoView);
        avatarSize = ta.getDimensionPixelSize(0, 0);
        verifiedStatusExpanded = ta.getBoolean(2, false);
        appealEnabled = ta.getBoolean(1, false);
        ta.recycle();
    }

    /**
     * Null or empty car text hides the row, which also drops it from the line count.
     */
    private void setCarInfo(String carInfo) {
        carModelText.setVisibility(TextUtils.isEmpty(carInfo) ? GONE : VISIBLE);
        carModelText.setText(carInfo);
    }

    /**
     * A null model hides the row. Otherwise the count and its plural word, such as 12 with the
     * plural for 12, are substituted into the network type's format string.
     */
    private void setSocialNetworkInfo(SocialNetworkViewModel socialNetwork) {
        if (socialNetwork != null) {
            socialNetworkText.setVisibility(VISIBLE);
            final int cnt = socialNetwork.getFriendsCount();
            final String sFriends = cnt + " " + getResources().getQuantityString(R.plurals.social_friends, cnt);
            socialNetworkText.setText(getResources().getString(socialNetwork.getType().getStrResId(), sFriends));
        } else {
            socialNetworkText.setVisibility(GONE);
        }
    }

    /**
     * Both steps change child visibility or margins, so they run before super measures the
     * children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        hideAppealForReview();
        updateInfoTopMargin();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAppealClickListener(AppealClickListener listener) {
        this.appealListener = listener;
    }

    /**
     * The model must not be null. Review visibility is set here, but appeals are only hidden in
     * favour of the review button on the next measure.
     */
    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
        loadAvatar(driverInfo.getAvatarUrl(), driverInfo.getGender());
        setNameAndAge(driverInfo.name(), driverInfo.getAge());
        setRating(driverInfo.getRating(), driverInfo.getVotes());
        setReviewButtonVisibility(driverInfo.getReviewStatus() != ReviewInfo.ReviewStatus.FORBIDDEN);
        setCarInfo(driverInfo.getCarInfo());
        setSocialNetworkInfo(driverInfo.getSocialNetworkInfo());
        updateVerifiedIcons();
        updateAppealButtons(driverInfo.getAvatarAppealStatus(), driverInfo.getPassportAppealStatus());
    }

    /**
     * Only the avatar, name, car and rating views follow the enabled state. Disabling also tints
     * the avatar with the overlay colour, and enabling clears the filter.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        avatarView.setEnabled(enabled);
        driverInfoText.setEnabled(enabled);
        carModelText.setEnabled(enabled);
        ratingView.setEnabled(enabled);
        if (enabled) {
            avatarView.setColorFilter(null);
        } else {
            avatarView.setColorFilter(avatarOverlayColor);
        }
    }

    public void setOnReviewClickListener(View.OnClickListener clickListener) {
        reviewButton.setOnClickListener(clickListener);
    }

    public void setReviewButtonTransparent(boolean transparent) {
        reviewButton.setReviewButtonTransparent(transparent);
    }

    public void setReviewButtonVisibility(boolean visible) {
        reviewButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Reapplies the icons to the current model without rebinding the rest.
     */
    public void setVerifiedStatusExpanded(boolean verifiedStatusExpanded) {
        this.verifiedStatusExpanded = verifiedStatusExpanded;
        updateVerifiedIcons();
    }

    /**
     * Callbacks for the appeal button and its info icon; the view only forwards clicks and changes
     * no state itself.
     */
    public interface AppealClickListener {

        void onAskPhotoClicked();

        void onAskPassportClicked();

        void onPassportInfoClicked();

        void onPhotoInfoClicked();
    }

    /**
     * Does nothing while no AppealClickListener is set; the other three forwarders behave the same
     * way.
     */
    private class AskPhotoClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (appealListener != null) {
                appealListener.onAskPhotoClicked();
            }
        }
    }

    private class AskPassportClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (appealListener != null) {
                appealListener.onAskPassportClicked();
            }
        }
    }

    private class PassportInfoClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (appealListener != null) {
                appealListener.onPassportInfoClicked();
            }
        }
    }

    private class PhotoInfoClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (appealListener != null) {
                appealListener.onPhotoInfoClicked();
            }
        }
    }
}
