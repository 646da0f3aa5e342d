/*
 * Builds a passenger row by inflating a fixed layout of avatar, info text, request label, price,
 * rating, verification badges, route and contact and review buttons, and exposes setters that fill
 * them or toggle their visibility. Measuring and layout are adjusted by hand around
 * RelativeLayout's own passes. Before measuring, the top margins are chosen from which optional
 * rows are gone. After measuring, the info text is narrowed to fit beside its neighbours. After
 * layout, the info text and request label are placed again using that narrowed width. The two
 * attribute flags are read before init so that init can apply them.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.mytrips.model.TripRoute;
import belvario.carpool.ride.share.util.AvatarBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class PassengerInfoView extends RelativeLayout {
    private SimpleDraweeView avatarView;
    private TextView personalInfoView;
    private RatingView ratingView;
    private TextView passportVerifiedView;
    private TextView driverLicenceVerifiedView;
    private TextView requestLabel;
    private TextView priceInfoView;
    private ReviewProfileButton reviewButton;
    private ImageButton contactButton;
    /**
     * Initial values for the XML flags; the Context-only constructor keeps them because it reads
     * no attributes.
     */
    private boolean ratingVisible = true;
    private boolean requestLabelVisible = false;
    private View onlinePaymentView;
    private RouteTextView routeView;

    public PassengerInfoView(Context context) {
        super(context);
        init();
    }

    public PassengerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init();
    }

    public PassengerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        init();
    }

    /**
     * Must run before super.onMeasure so that the new margins count in this pass. If rating,
     * passport and licence rows are all gone, a visible contact button gives 15dp and also sets
     * the route's top margin to 10dp, and a gone one gives 20dp. Otherwise 12dp is used. The
     * chosen value goes to both the info and price views.
     */
    private void adjustTopMargins() {
        int topMargin;
        if (isGone(ratingView) && isGone(passportVerifiedView) && isGone(driverLicenceVerifiedView)) {
            if (!isGone(contactButton)) {
                topMargin = dpToPx(15);
                MarginLayoutParams params = (MarginLayoutParams) routeView.getLayoutParams();
                params.topMargin = dpToPx(10);
            } else {
                topMargin = dpToPx(20);
            }
        } else {
            topMargin = dpToPx(12);
        }
        MarginLayoutParams personalInfoParams = (MarginLayoutParams) personalInfoView.getLayoutParams();
        personalInfoParams.topMargin = topMargin;

        MarginLayoutParams priceInfoParams = (MarginLayoutParams) priceInfoView.getLayoutParams();
        priceInfoParams.topMargin = topMargin;
    }

    /**
     * The space left for the info text is the row's measured width minus its own side margins and
     * the full widths, with margins, of avatar, request label and price. For example, 360 − 16 −
     * 64 − 88 − 68 = 124px. An info text measured at 150px is then measured again at exactly 124px
     * and keeps its height. A text that already fits is left as measured.
     */
    private void measureInfoWidth() {
        int availableInfoWidth = getMeasuredWidth()
                - horizontalMargins(personalInfoView)
                - widthWithMargins(avatarView)
                - widthWithMargins(requestLabel)
                - widthWithMargins(priceInfoView);

        if (personalInfoView.getMeasuredWidth() > availableInfoWidth) {
            personalInfoView.measure(
                    MeasureSpec.makeMeasureSpec(availableInfoWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(personalInfoView.getMeasuredHeight(), MeasureSpec.EXACTLY)
            );
        }
    }

    /**
     * Puts the info text back at its old left, top and bottom but with the width from
     * measureInfoWidth, because RelativeLayout placed it using the wider size. The request label
     * is then placed right after it.
     */
    private void layoutChildren() {
        personalInfoView.layout(
                personalInfoView.getLeft(),
                personalInfoView.getTop(),
                personalInfoView.getLeft() + personalInfoView.getMeasuredWidth(),
                personalInfoView.getBottom()
        );

        if (requestLabel.getVisibility() != GONE) {
            MarginLayoutParams infoParams = (MarginLayoutParams) personalInfoView.getLayoutParams();
            MarginLayoutParams requestLabelParams = (MarginLayoutParams) requestLabel.getLayoutParams();
            // The label's left edge sits after both margins. With info right 200, right margin 8
            // and label left margin 4, it is 212. Its top is shifted by the label's top margin
            // minus its bottom margin.
            int offset = personalInfoView.getRight() + infoParams.rightMargin + requestLabelParams.leftMargin;
            int top = personalInfoView.getTop() + requestLabelParams.topMargin - requestLabelParams.bottomMargin;
            requestLabel.layout(offset, top, offset + requestLabel.getMeasuredWidth(), top + requestLabel.getMeasuredHeight());
        }
    }

    /**
     * The route is described as a PickerState. Searchable true makes RouteTextView build the full
     * "from → … → to" text from title, choices and hint.
     */
    private PickerState buildRouteModel(TripRoute tripRoute) {
        return PickerState.newBuilder()
                .setTitle(tripRoute.getFromPoint())
                .setHint(tripRoute.getToPoint())
                .setEnabled(false)
                .setMultiSelect(false)
                .setSingleSelect(true)
                .setSearchable(true)
                .build();
    }

    private int widthWithMargins(View view) {
        return view.getMeasuredWidth() + horizontalMargins(view);
    }

    /**
     * Assumes every view passed here has MarginLayoutParams, which the cast requires.
     */
    private int horizontalMargins(View view) {
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return params.leftMargin + params.rightMargin;
    }

    private boolean isGone(View view) {
        return view.getVisibility() == GONE;
    }

    /**
     * The bounds must be set because setCompoundDrawables draws with the drawable's bounds, not
     * its intrinsic size. This gives a 12dp square icon.
     */
    private Drawable getVerifiedDrawable() {
        Drawable ok = ContextCompat.getDrawable(getContext(), R.drawable.ic_status_ok);
        int size = dpToPx(12);
        ok.setBounds(0, 0, size, size);
        return ok;
    }

    private void init() {
        // Adds 10dp below whatever bottom padding the view already has.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + dpToPx(10));

        LayoutInflater.from(getContext()).inflate(R.layout.passenger_info_view, this);
        avatarView = (SimpleDraweeView) findViewById(R.id.passenger_avatar);
        personalInfoView = (TextView) findViewById(R.id.passenger_info);
        requestLabel = (TextView) findViewById(R.id.request_label);
        priceInfoView = (TextView) findViewById(R.id.seats_and_price_info);
        ratingView = (RatingView) findViewById(R.id.rating_view);
        routeView = (RouteTextView) findViewById(R.id.route_info);
        contactButton = (ImageButton) findViewById(R.id.call_button);
        passportVerifiedView = (TextView) findViewById(R.id.passport_verified);
        driverLicenceVerifiedView = (TextView) findViewById(R.id.driver_licence_verified);
        reviewButton = (ReviewProfileButton) findViewById(R.id.review_button);
        onlinePaymentView = findViewById(R.id.has_bank_card_payment);

        // Pushes the flags, either the defaults or the values from readAttributes, onto the child
        // views that were just inflated.
        setRatingVisible(ratingVisible);
        setRequestLabelVisible(requestLabelVisible);
    }

    private void readAttributes(AttributeSet attrs) {
        // Index 0 is read as the rating flag, defaulting to true, and index 1 as the request label
        // flag, defaulting to false. The recycle in finally releases the TypedArray even if a read
        // throws.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PassengerInfoView);
        try {
            ratingVisible = a.getBoolean(0, true);
            requestLabelVisible = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    private int dpToPx(int dp) {
        // The int cast truncates. At a density of 2.625, 12dp is 31.5 and becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setRating(double rating, int votes) {
        ratingView.setRating(rating, votes);
    }

    public void setAvatar(String imageUrl, Profile.Gender gender) {
        AvatarBinder.setAvatar(avatarView, getResources(), gender);
        avatarView.setImageURI(imageUrl);
    }

    public void setPrice(String price, boolean highlight) {
        priceInfoView.setText(price);
        // Highlighted prices use contrast_blue and all others use text_primary_color.
        priceInfoView.setTextColor(getResources().getColor(highlight ? R.color.contrast_blue : R.color.text_primary_color));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        adjustTopMargins();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureInfoWidth();
    }

    public void setContactVisibility(boolean contactVisibility) {
        contactButton.setVisibility(contactVisibility ? VISIBLE : GONE);
    }

    /**
     * The badge icon is set only when the view becomes visible, because a hidden badge needs no
     * drawable.
     */
    public void setDriverLicenceVerified(boolean driverLicenceVerified) {
        driverLicenceVerifiedView.setVisibility(driverLicenceVerified ? VISIBLE : GONE);
        if (driverLicenceVerified) {
            driverLicenceVerifiedView.setCompoundDrawables(getVerifiedDrawable(), null, null, null);
        }
    }

    public void setHasOnlinePayment(boolean hasOnlinePayment) {
        onlinePaymentView.setVisibility(hasOnlinePayment ? VISIBLE : GONE);
    }

    public void setOnContactClickListener(OnClickListener onClickListener) {
        contactButton.setOnClickListener(onClickListener);
    }

    public void setOnReviewClickListener(OnClickListener onReviewClickListener) {
        reviewButton.setOnClickListener(onReviewClickListener);
    }

    public void setPassportVerified(boolean passportVerified) {
        passportVerifiedView.setVisibility(passportVerified ? VISIBLE : GONE);
        if (passportVerified) {
            passportVerifiedView.setCompoundDrawables(getVerifiedDrawable(), null, null, null);
        }
    }

    public void setPersonalInfo(String info) {
        personalInfoView.setText(info);
    }

    public void setPriceVisible(boolean priceVisible) {
        priceInfoView.setVisibility(priceVisible ? VISIBLE : GONE);
    }

    /**
     * The field is stored as well so that it stays in step with the rating view's visibility.
     */
    public void setRatingVisible(boolean ratingVisible) {
        this.ratingVisible = ratingVisible;
        ratingView.setVisibility(ratingVisible ? VISIBLE : GONE);
    }

    public void setRequestLabelVisible(boolean requestLabelVisible) {
        this.requestLabelVisible = requestLabelVisible;
        requestLabel.setVisibility(requestLabelVisible ? VISIBLE : GONE);
    }

    public void setReviewButtonTransparent(boolean reviewButtonTransparent) {
        reviewButton.setReviewButtonTransparent(reviewButtonTransparent);
    }

    public void setReviewButtonVisibility(boolean visible) {
        reviewButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRoute(TripRoute tripRoute) {
        routeView.setRoute(buildRouteModel(tripRoute));
    }

    public void setRouteVisibility(boolean visible) {
        routeView.setVisibility(visible ? VISIBLE : GONE);
    }
}
