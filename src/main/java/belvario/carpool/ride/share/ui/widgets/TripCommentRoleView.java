/*
 * Small label that shows a trip comment author's role as text on a colored background. init looks
 * up the three labels, text colors and backgrounds once. setRole picks the set for the given role
 * and applyRole shows it, while any other role hides the view.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripComment;

public class TripCommentRoleView extends AppCompatTextView {

    /**
     * White text is used for drivers and passengers; guests use guestTextColor instead.
     */
    private int whiteColor;
    private int guestTextColor;
    private String driverLabel;
    private String passengerLabel;
    private String guestLabel;
    private Drawable driverBackground;
    private Drawable passengerBackground;
    private Drawable guestBackground;

    public TripCommentRoleView(Context context) {
        super(context);
        init();
    }

    public TripCommentRoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripCommentRoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void applyRole(String role, int textColor, Drawable background) {
        setText(role);
        setBackgroundDrawable(background);
        setTextColor(textColor);
        // The view is made visible on each call because an earlier call with an unhandled role may
        // have hidden it.
        setVisibility(VISIBLE);
    }

    private void init() {
        whiteColor = ContextCompat.getColor(getContext(), android.R.color.white);
        guestTextColor = ContextCompat.getColor(getContext(), R.color.darkGray);
        driverLabel = getContext().getString(R.string.trip_comments_driver_label);
        passengerLabel = getContext().getString(R.string.trip_comments_passenger_label);
        guestLabel = getContext().getString(R.string.trip_comments_guest_label);
        driverBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_comment_driver);
        passengerBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_comment_passenger);
        guestBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_comment_guest);
    }

    public void setRole(TripComment.Role role) {
        String roleText;
        int roleTextColor;
        Drawable roleBackground;
        // role must not be null, because a switch on a null enum throws NullPointerException.
        switch (role) {
            case DRIVER:
                roleText = driverLabel;
                roleTextColor = whiteColor;
                roleBackground = driverBackground;
                break;
            case PASSENGER:
                roleText = passengerLabel;
                roleTextColor = whiteColor;
                roleBackground = passengerBackground;
                break;
            case GUEST:
                roleText = guestLabel;
                roleTextColor = guestTextColor;
                roleBackground = guestBackground;
                break;
            // A role without a label hides the view rather than leaving earlier text on screen.
            default:
                setVisibility(GONE);
                return;
        }
        applyRole(roleText, roleTextColor, roleBackground);
    }
}
