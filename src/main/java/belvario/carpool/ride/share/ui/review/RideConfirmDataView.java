/*
 * Builds a vertical, centred layout in code and fills it from a ProfileInfo in bind. Every
 * constructor runs init, which creates the avatar, question and route views in that order and
 * gives each an id. bind sets the avatar by gender and URI, formats the question with the name,
 * and builds the route from the review's start and end locations, hiding the route row when
 * neither end is known.
 */
package belvario.carpool.ride.share.ui.review;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.util.AvatarBinder;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows whom and which trip a ride confirmation is about: the co-traveller's avatar, the question
 * whether the ride took place, and the trip's route. RideConfirmDialog uses it as its content.
 */
public class RideConfirmDataView extends LinearLayout {

    /**
     * Protected so a subclass can reach the child views; init creates them before any subclass
     * constructor body runs.
     */
    protected SimpleDraweeView avatarView;
    protected TextView questionView;
    protected TextView routeView;

    public RideConfirmDataView(Context context) {
        super(context);
        init();
    }

    public RideConfirmDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RideConfirmDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts density-independent pixels to pixels and drops the fraction: 56 at density 1.5
     * gives 84, and 16 at density 2.0 gives 32.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        avatarView = new SimpleDraweeView(getContext());
        avatarView.setId(R.id.ride_confirm_avatar);
        addView(avatarView, new LayoutParams(dp(56), dp(56)));

        questionView = new TextView(getContext());
        questionView.setId(R.id.ride_confirm_question);
        questionView.setGravity(Gravity.CENTER_HORIZONTAL);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams questionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        questionParams.topMargin = dp(8);
        addView(questionView, questionParams);

        routeView = new TextView(getContext());
        routeView.setId(R.id.ride_confirm_route);
        routeView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(routeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Prefers the location's name and falls back to its address when the name is null or empty; a
     * null location yields an empty string, which bind treats as missing.
     */
    private static String placeName(Location location) {
        if (location == null) {
            return "";
        }
        return location.name() != null && !location.name().isEmpty()
                ? location.name() : location.getAddress();
    }

    /**
     * A null info leaves the view as it is.
     */
    public void bind(ProfileInfo info) {
        if (info == null) {
            return;
        }
        // AvatarBinder gets the gender before the image URI is set; when the contact text is
        // missing, a null URI is passed.
        AvatarBinder.setAvatar(avatarView, getResources(), info.gender());
        LocalizedText avatar = info.contact();
        avatarView.setImageURI(avatar != null ? avatar.firstText() : null);

        questionView.setText(getResources().getString(R.string.ride_confirm_question, info.name()));

        ReviewInfo reviewInfo = info.reviewInfo();
        String from = reviewInfo != null ? placeName(reviewInfo.getStartLocation()) : "";
        String to = reviewInfo != null ? placeName(reviewInfo.getEndLocation()) : "";
        // The visibility is set on every call, so a rebound view can show the row again. The row
        // is hidden only when both ends are empty; if just one end is known, the row shows with
        // the other end empty in the formatted text.
        if (from.isEmpty() && to.isEmpty()) {
            routeView.setVisibility(GONE);
        } else {
            routeView.setVisibility(VISIBLE);
            routeView.setText(getResources().getString(R.string.ride_confirm_route, from, to));
        }
    }
}
