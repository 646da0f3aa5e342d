/*
 * Scrollable placeholder shown instead of the events list, holding a message and an authorization
 * button. Callers wire the button's click and visibility, and pick the message text by
 * authorization state.
 */
package belvario.carpool.ride.share.ui.events;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class EventsEmptyView extends NestedScrollView {

    private View authButton;
    private TextView emptyText;

    public EventsEmptyView(Context context) {
        super(context);
        init();
    }

    public EventsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventsEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors. Inflating with this as root attaches the layout, so both
     * lookups search this view.
     */
    private void init() {
        // Stretches the content to the viewport height even when the content is shorter.
        setFillViewport(true);
        View rootView = inflate(getContext(), R.layout.events_empty_view, this);
        authButton = rootView.findViewById(R.id.auth_btn);
        emptyText = findViewById(R.id.empty_text);
    }

    public void setAuthBtnClickListener(OnClickListener clickListener) {
        authButton.setOnClickListener(clickListener);
    }

    public void setAuthBtnVisibility(int visibility) {
        authButton.setVisibility(visibility);
    }

    /**
     * Only swaps the text; the visibility of the view and of the button is set separately.
     */
    public void setAuthorized(boolean authorized) {
        if (authorized) {
            emptyText.setText(R.string.notifications_empty_text_auth);
        } else {
            emptyText.setText(R.string.notifications_empty_text_unauth);
        }
    }
}
