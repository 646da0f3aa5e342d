/*
 * Custom vertical LinearLayout that inflates the profile info layout and fills it from a Profile.
 * bindProfile is the main entry point: it stores the avatar listener and then updates each
 * section, with every helper deciding its own section's visibility. Prompts, list adapters,
 * last-active text and click listeners are set through separate public methods. setAnalytics must
 * come before any bindProfile that can show the review button, and setAdapters before
 * setAdapterItems, because both rely on fields that stay null until then. onMeasure resizes the
 * avatar on every measure pass.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.bankcard.BankCardViewComponent;
import belvario.carpool.ride.share.di.ride.RideConfirmViewComponent;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.ui.bankcard.BankCardDialogs;
import belvario.carpool.ride.share.ui.profile.ProfileScreen;
import belvario.carpool.ride.share.ui.profile.adapter.BankCardAdapter;
import belvario.carpool.ride.share.ui.profile.adapter.DocumentAdapter;
import belvario.carpool.ride.share.ui.profile.adapter.DocumentHolder;
import belvario.carpool.ride.share.ui.profile.adapter.SocialAdapter;
import belvario.carpool.ride.share.ui.profile.adapter.SocialHolder;
import belvario.carpool.ride.share.ui.profile.adapter.TitleAdapter;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.review.RideConfirmViewGroup;
import belvario.carpool.ride.share.ui.widgets.BlockedPlateView;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.CarsView;
import belvario.carpool.ride.share.ui.widgets.LastActiveView;
import belvario.carpool.ride.share.ui.widgets.ProfileInfoStatistics;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateAdapter;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;
import belvario.carpool.ride.share.util.DateFormatter;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ProfileInfoView extends LinearLayout {

    private View shadowTop;
    private View shadowBottom;
    private SimpleDraweeView avatarView;
    private TextView nameView;
    private LastActiveView lastActiveView;
    private TextView registrationDateView;

    private TextView experienceView;

    private TextView aboutView;
    private ProfileInfoStatistics statistics;
    private CarsView carsView;
    private RideConfirmViewGroup rideConfirmView;
    private Button leaveReviewButton;

    private TextView addPhotoMessage;
    private TextView addPhotoSuggestedMessage;
    private Button addPhotoButton;
    private View addPhotoInfo;
    private Button addAboutButton;
    private TextView addAboutMessage;
    private TextView addAboutAlready;
    private View addAboutInfo;
    private DateFormatter dateFormatter;

    private RecyclerView socialsList;
    private DelegateAdapter adapter;
    private BlockedPlateView blockedPlate;
    private Button contactUserButton;
    private View experienceLayout;
    /**
     * Written by sizeAvatarSquare during onMeasure; it stays 0 until the first measure pass.
     */
    private int avatarHeight;
    /**
     * Set by bindProfile and possibly null, so every avatar callback checks it before use.
     */
    private ProfileInfoViewListener listener;
    private ProfileEventFactory analyticsFactory;
    private AnalyticsTracker analytics;

    public ProfileInfoView(Context context) {
        super(context);
        init();
    }

    public ProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21, hence the lint
     * suppression.
     */
    @SuppressLint("NewApi")
    public ProfileInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Receives avatar load outcomes from PictureLoadListener; onAvatarClicked can fire only after
     * an image has loaded.
     */
    public interface ProfileInfoViewListener {
        void onAvatarLoaded();

        void onAvatarFailed();

        void onAvatarClicked();
    }

    /**
     * Wraps every car in a view model with status NONE, keeping the order; an empty list gives an
     * empty list.
     */
    private List<CarViewModel> toCarItems(List<RideSearchParams> carProfiles) {
        List<CarViewModel> items = new ArrayList<>();
        for (RideSearchParams car : carProfiles) {
            items.add(CarViewModel.create(car, CarsEmptyView.Status.NONE));
        }
        return items;
    }

    // The avatar height is kept at five sixths of its measured width.
    private void sizeAvatarSquare(ImageView imageView) {
        // The new params start from the view's current width and height, and both are then
        // overwritten. A measured width of 360 px gives a height of 360 * 5 / 6 = 300 px; integer
        // division drops the remainder, so 100 px gives 83.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageView.getLayoutParams());
        int width = imageView.getMeasuredWidth();
        avatarHeight = width * 5 / 6;
        layoutParams.width = width;
        layoutParams.height = avatarHeight;
        imageView.setLayoutParams(layoutParams);
    }

    private void updateContactButton(Profile profile, boolean self) {
        // The button appears only when all three hold: this is not the user's own profile, the
        // profile's review status is FORBIDDEN, and the email or the avatar URL is non-empty.
        // TextUtils.isEmpty treats null as empty.
        boolean showContactButton = !self
                && profile.getReviewStatus() == ReviewInfo.ReviewStatus.FORBIDDEN
                && (!TextUtils.isEmpty(profile.getEmail())
                || !TextUtils.isEmpty(profile.getAvatarUrl()));

        contactUserButton.setVisibility(showContactButton ? VISIBLE : GONE);
    }

    private void updateCarsView(Profile profile, boolean self) {
        List<RideSearchParams> cars = profile.getAttributes();
        // Cars are listed only on the user's own profile with at least one car; every other case
        // hides the block.
        boolean show = self && !cars.isEmpty();
        if (show) {
            carsView.setVisibility(VISIBLE);
            carsView.setIsCurrentProfile(true);
            carsView.showCars(toCarItems(cars));
        } else {
            carsView.setVisibility(GONE);
        }
    }

    private int getFailureImageResource() {
        return R.drawable.ic_profile_photo_placeholder;
    }

    private class PictureLoadListener extends BaseControllerListener<ImageInfo> {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            shadowTop.setVisibility(VISIBLE);
            shadowBottom.setVisibility(VISIBLE);
            // The click handler is installed only after a successful load, so a pending or failed
            // avatar is not clickable. It re-reads listener at click time because a later
            // bindProfile may have replaced it.
            if (listener != null) {
                listener.onAvatarLoaded();
                avatarView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAvatarClicked();
                        }
                    }
                });
            }
        }

        @Override
        public void b(String id, Throwable throwable) {
            super.b(id, throwable);
            shadowTop.setVisibility(View.INVISIBLE);
            shadowBottom.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onAvatarFailed();
            }
        }
    }

    private void init() {
        // Using this view as the inflate root attaches the layout here, so every lookup below
        // searches that tree. The name starts hidden until setProfileNameVisibility(true).
        View view = inflate(getContext(), R.layout.profile_info_view, this);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.profile_info_image);
        nameView = (TextView) view.findViewById(R.id.profile_info_name);
        nameView.setVisibility(GONE);
        lastActiveView = (LastActiveView) view.findViewById(R.id.profile_info_last_active);
        registrationDateView = (TextView) view.findViewById(R.id.profile_registration_date);
        experienceLayout = view.findViewById(R.id.profile_info_experience_layout);
        experienceView = (TextView) view.findViewById(R.id.profile_info_experience);
        aboutView = (TextView) view.findViewById(R.id.profile_info_about);
        statistics = (ProfileInfoStatistics) view.findViewById(R.id.profile_info_stat);
        carsView = (CarsView) view.findViewById(R.id.cars_view);
        shadowTop = view.findViewById(R.id.profile_info_image_shadow_top);
        shadowBottom = view.findViewById(R.id.profile_info_image_shadow_bottom);
        rideConfirmView = (RideConfirmViewGroup) view.findViewById(R.id.ride_confirm_view);
        leaveReviewButton = (Button) view.findViewById(R.id.leave_review_button);
        contactUserButton = (Button) view.findViewById(R.id.contact_user_button);
        addPhotoButton = (Button) view.findViewById(R.id.profile_info_add_photo_button);
        addPhotoMessage = (TextView) view.findViewById(R.id.profile_info_add_photo_message);
        addPhotoSuggestedMessage = (TextView) view.findViewById(R.id.profile_info_add_photo_suggested_message);
        blockedPlate = (BlockedPlateView) view.findViewById(R.id.blocked_plate);
        addPhotoInfo = view.findViewById(R.id.profile_info_add_photo_info);
        addAboutMessage = (TextView) view.findViewById(R.id.profile_info_add_about_msg);
        addAboutButton = (Button) view.findViewById(R.id.profile_info_add_about_btn);
        addAboutInfo = view.findViewById(R.id.profile_info_add_about_info);
        addAboutAlready = (TextView) view.findViewById(R.id.profile_info_add_about_already);
        dateFormatter = new DateFormatter();
        socialsList = (RecyclerView) view.findViewById(R.id.socials_list);
        setOrientation(VERTICAL);
    }

    private void setAboutView(Profile profile) {
        // A null or empty description hides the about block entirely.
        if (!TextUtils.isEmpty(profile.getDescription())) {
            aboutView.setText(profile.getDescription());
            aboutView.setVisibility(View.VISIBLE);
        } else {
            aboutView.setVisibility(GONE);
        }
    }

    private void setAvatarView(Profile profile) {
        // Each bind builds a fresh hierarchy holding the failure placeholder and the empty-profile
        // background.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .lD(getFailureImageResource()).P(getResources().getDrawable(R.drawable.empty_profile_image_background))
                .build();
        LocalizedText strings = profile.getStrings();
        // The URL comes from the profile's localized strings; with no strings it is null.
        String avatarUrl = (strings != null) ? strings.secondText() : null;
        AbstractDraweeController controller = com.facebook.drawee.a.a.b.aYa()
                .b(new PictureLoadListener())
                .mb(avatarUrl)
                .aYF();
        // The old click handler is removed before the new image starts loading, so a tap cannot
        // act on the previous avatar. PictureLoadListener reinstalls it on success.
        avatarView.setOnClickListener(null);
        avatarView.setHierarchy(hierarchy);
        avatarView.setController(controller);
    }

    private void setExperienceValue(int years) {
        // Integer.MIN_VALUE means there is no value and hides the whole row. Otherwise 3 shows "3
        // " followed by the plural text for 3, and 0 or any negative value shows the
        // less-than-a-year string.
        if (years == Integer.MIN_VALUE) {
            experienceLayout.setVisibility(GONE);
            return;
        }
        experienceLayout.setVisibility(VISIBLE);
        if (years > 0) {
            String ageStr = getResources().getQuantityString(R.plurals.user_age, years);
            String holder = "%1$s %2$s";
            experienceView.setText(String.format(holder, String.valueOf(years), ageStr));
        } else {
            experienceView.setText(R.string.profile_experience_less_than_year);
        }
    }

    private void setProfileStat(Profile profile) {
        statistics.setProfile(profile);
    }

    private void setRegistrationDate(long date) {
        // Only Long.MIN_VALUE hides the row. The date is formatted as day, full month name and
        // year, and the text is set whether or not the row is visible.
        registrationDateView.setVisibility(date > Long.MIN_VALUE ? VISIBLE : GONE);
        String localDate = dateFormatter.formatDate("dd MMMM yyyy", date);
        String template = getContext().getString(R.string.profile_registration_date, localDate);
        registrationDateView.setText(template);
    }


    private void setReviewButton(Profile profile) {
        List<ReviewInfo> reviews = profile.getReviews();
        // Only the first review decides; an empty review list hides the button.
        if (profile.getReviews().isEmpty()) {
            leaveReviewButton.setVisibility(GONE);
            return;
        }
        ReviewInfo review = reviews.get(0);
        if (review.getReviewStatus() == ReviewInfo.ReviewStatus.FORBIDDEN ||
                review.getFinishStatus() == ReviewInfo.FinishStatus.QUESTION ||
                review.getFinishStatus() == ReviewInfo.FinishStatus.UNKNOWN) {
            leaveReviewButton.setVisibility(GONE);
            return;
        }
        // The show event is tracked on every bind that makes the button visible, and it needs
        // setAnalytics to have run first.
        analytics.track(analyticsFactory.showGiveFeedbackEvent());
        leaveReviewButton.setVisibility(VISIBLE);
    }

    /**
     * The button form and the suggestion form of the photo prompt are alternatives, so this hides
     * the suggestion text that showAddPhotoSuggestion shows.
     */
    public void showAddPhotoPrompt(String text, String buttonText) {
        addPhotoMessage.setText(text);
        addPhotoButton.setText(buttonText);
        addPhotoSuggestedMessage.setVisibility(GONE);
        addPhotoButton.setVisibility(VISIBLE);
        addPhotoInfo.setVisibility(VISIBLE);
        addPhotoMessage.setVisibility(VISIBLE);
    }

    public void showAddAboutPrompt(String text, String buttonText) {
        addAboutMessage.setText(text);
        addAboutButton.setText(buttonText);
        addAboutMessage.setVisibility(VISIBLE);
        addAboutButton.setVisibility(VISIBLE);
        addAboutInfo.setVisibility(VISIBLE);
        addAboutAlready.setVisibility(GONE);
    }

    public void setAdapters(BankCardViewComponent.Builder builder,
                            BankCardDialogs dialog,
                            DocumentHolder.DocumentListener documentListener,
                            SocialHolder.SocialListener socialListener) {
        // Each call builds a new adapter with document, social, bank-card and title delegates,
        // replacing any earlier adapter and its items.
        adapter = new DelegateAdapter();
        adapter.registerDelegate(new DocumentAdapter(documentListener));
        adapter.registerDelegate(new SocialAdapter(socialListener));
        adapter.registerDelegate(new BankCardAdapter(builder, dialog));
        adapter.registerDelegate(new TitleAdapter());
        socialsList.setLayoutManager(new LinearLayoutManager(getContext()));
        socialsList.setAdapter(adapter);
    }

    public void setRideConfirmBuilder(RideConfirmViewComponent.RideConfirmViewComponentBuilder builder) {
        rideConfirmView.initComponent(builder);
    }

    public void bindProfile(Profile profile, boolean self, ProfileInfoViewListener listener) {
        // The listener is stored before setAvatarView starts loading, so load callbacks report to
        // it. The experience row is fed from getHeight() and the registration row from
        // getLastSeen().
        this.listener = listener;
        nameView.setText(profile.getDisplayName());
        setProfileStat(profile);
        setAboutView(profile);
        updateCarsView(profile, self);
        setAvatarView(profile);
        setReviewButton(profile);
        updateContactButton(profile, self);
        setExperienceValue(profile.getHeight());
        setRegistrationDate(profile.getLastSeen());
        // The blocked plate is visible only on the user's own profile.
        blockedPlate.setVisible(self);
    }

    public void setAnalytics(AnalyticsTracker analytics, ProfileEventFactory analyticsFactory) {
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    public void hideAddAboutPrompt() {
        addAboutMessage.setVisibility(GONE);
        addAboutButton.setVisibility(GONE);
        addAboutAlready.setVisibility(GONE);
        addAboutInfo.setVisibility(GONE);
    }

    public void hideAddPhotoPrompt() {
        addPhotoButton.setVisibility(GONE);
        addPhotoMessage.setVisibility(GONE);
        addPhotoSuggestedMessage.setVisibility(GONE);
        addPhotoInfo.setVisibility(GONE);
    }

    public void setLastActive(ProfileSummary lastActive, int colorRes) {
        // colorRes is a color resource id, resolved against this view's context.
        lastActiveView.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), colorRes));
        lastActiveView.setLastActive(lastActive);
    }

    /**
     * Swaps the add-about button for waiting text; showInfo decides whether the info area stays
     * visible.
     */
    public void showAddAboutAlready(String textAlready, String textWait, boolean showInfo) {
        addAboutMessage.setText(textAlready);
        addAboutAlready.setText(textWait);
        addAboutButton.setVisibility(GONE);
        addAboutMessage.setVisibility(VISIBLE);
        addAboutAlready.setVisibility(VISIBLE);
        addAboutInfo.setVisibility(showInfo ? VISIBLE : GONE);
    }

    public void setAdapterItems(List<ListItem> items) {
        // adapter stays null until setAdapters runs.
        adapter.setItems(items);
    }

    public void setRideConfirmData(List<ProfileInfo> data) {
        rideConfirmView.setData(data);
    }

    public void showAddPhotoSuggestion(String text, boolean showInfo) {
        addPhotoSuggestedMessage.setText(text);
        addPhotoButton.setVisibility(GONE);
        addPhotoMessage.setVisibility(GONE);
        addPhotoSuggestedMessage.setVisibility(VISIBLE);
        addPhotoInfo.setVisibility(showInfo ? VISIBLE : GONE);
    }

    public int getAvatarHeight() {
        // This is 0 before the first measure pass.
        return avatarHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the normal measure so the avatar's measured width is known; setLayoutParams
        // then requests another layout.
        sizeAvatarSquare(avatarView);
    }

    public void setAddAboutClickListener(OnClickListener listener) {
        addAboutButton.setOnClickListener(listener);
    }

    public void setAddAboutInfoClickListener(OnClickListener listener) {
        addAboutInfo.setOnClickListener(listener);
    }

    public void setAddPhotoClickListener(OnClickListener listener) {
        addPhotoButton.setOnClickListener(listener);
    }

    public void setAddPhotoInfoClickListener(OnClickListener listener) {
        addPhotoInfo.setOnClickListener(listener);
    }

    public void setCarClickListener(ProfileScreen.ProfileActionListener listener) {
        carsView.setCarActionListener(listener);
    }

    public void setContactUserClickListener(OnClickListener listener) {
        contactUserButton.setOnClickListener(listener);
    }

    public void setOnLeaveReviewClickListener(OnClickListener listener) {
        leaveReviewButton.setOnClickListener(listener);
    }

    public void setProfileNameVisibility(boolean visible) {
        nameView.setVisibility(visible ? VISIBLE : GONE);
    }
}
