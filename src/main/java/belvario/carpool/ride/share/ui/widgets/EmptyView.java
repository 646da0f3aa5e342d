/*
 * Shows an icon, a message and an optional description chosen by a Type constant. The layout is
 * inflated during construction into this vertical LinearLayout, which centres it vertically.
 * setType must be called to fill the children, and it can be called again to switch to another
 * constant.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class EmptyView extends LinearLayout {

    private ImageView iconView;
    private TextView messageView;
    private TextView descriptionView;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    protected EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates directly into this view, and the three children are looked up once and kept.
     */
    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final View inflate = inflate(getContext(), R.layout.empty_view, this);
        iconView = (ImageView) inflate.findViewById(R.id.empty_view_icon);
        messageView = (TextView) inflate.findViewById(R.id.empty_view_message);
        descriptionView = (TextView) inflate.findViewById(R.id.empty_view_description);
    }

    /**
     * A description id of zero or less hides the description line, so switching away from a type
     * that had one hides it again.
     */
    public void setType(Type type) {
        iconView.setImageResource(type.getIconResId());
        messageView.setText(type.getMessageResId());
        if (type.getDescriptionResId() > 0) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(type.getDescriptionResId());
        } else {
            descriptionView.setVisibility(GONE);
        }
    }

    public enum Type {
        EMPTY_LOCATION(R.drawable.ic_search_empty_search_result, R.string.location_search_empty_description),
        EMPTY_SEARCH_NEAR(R.drawable.ic_search_empty_search_result, R.string.empty_search, R.string.empty_search_near),
        EMPTY_SEARCH(R.drawable.ic_search_empty_search_result, R.string.empty_search),
        EMPTY_VIEWERS(R.drawable.ic_search_empty_search_result, R.string.viewers_driver_empty),
        EMPTY_TRIP_COMMENTS(R.drawable.ic_chat_empty, R.string.empty_view_trip_comments),
        SERVER_ERROR(R.drawable.ic_search_server_error, R.string.empty_view_server_error),
        NETWORK_ERROR(R.drawable.ic_search_connection_error, R.string.empty_view_network_error),
        PROMO_CODES(R.drawable.ic_empty_state_promo_codes, R.string.empty_promo_codes),
        TRIP_SUBSCRIPTIONS(R.drawable.ic_empty_state_trip_subscriptions, R.string.empty_trip_subscriptions);

        /**
         * Android resource ids, fixed per constant.
         */
        final int iconResId;
        final int messageResId;
        final int descriptionResId;

        /**
         * -1 marks a type without a description, which setType treats as hidden. Among the
         * constants, only EMPTY_SEARCH_NEAR passes a description.
         */
        Type(int iconResId, int messageResId) {
            this(iconResId, messageResId, -1);
        }

        Type(int iconResId, int messageResId, int descriptionResId) {
            this.iconResId = iconResId;
            this.messageResId = messageResId;
            this.descriptionResId = descriptionResId;
        }

        public int getMessageResId() {
            return messageResId;
        }

        public int getDescriptionResId() {
            return descriptionResId;
        }

        public int getIconResId() {
            return iconResId;
        }
    }
}
