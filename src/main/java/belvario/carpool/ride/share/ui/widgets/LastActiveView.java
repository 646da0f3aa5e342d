/*
 * A text view that shows a profile summary's title between start and end icons, or hides itself
 * when it is given the empty summary.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;

import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.util.DimensionUtils;

public class LastActiveView extends TextViewCompat{

    public LastActiveView(Context context) {
        super(context);
    }

    public LastActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastActiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLastActive(ProfileSummary lastActive) {
        int visibility;
        // This is an identity check against the shared EMPTY instance, so an equal but separate
        // object still takes the visible branch.
        if (lastActive == ProfileSummary.EMPTY) {
            visibility = GONE;
        } else {
            setText(lastActive.getTitle());
            VectorDrawableCompat start = loadDrawable(lastActive.getFirstIndex());
            VectorDrawableCompat end = loadDrawable(lastActive.getLastIndex());
            // loadDrawable can yield null; only a loaded end icon is tinted, and it takes the
            // current text colour.
            if (end != null) {
                end.setTint(getCurrentTextColor());
            }
            setCompoundDrawablesWithIntrinsicBounds(start, null, end, null);
            setCompoundDrawablePadding(DimensionUtils.dpToPx(getResources(), 4));
            visibility = VISIBLE;
        }
        setVisibility(visibility);
    }
}
