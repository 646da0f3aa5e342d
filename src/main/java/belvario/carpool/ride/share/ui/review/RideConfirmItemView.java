/*
 * Extends the confirmation data view with a row of no and yes buttons under the route line. Each
 * constructor calls the parent constructor, whose init runs first, and then initButtons, so the
 * button row always ends up as the last child.
 */
package belvario.carpool.ride.share.ui.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import belvario.carpool.ride.share.R;

/**
 * A ride confirmation row: the data of RideConfirmDataView plus yes and no buttons. Each tap goes
 * to the listener set last; with no listener a tap does nothing.
 */
public class RideConfirmItemView extends RideConfirmDataView {

    private Button yesButton;
    private Button noButton;
    /**
     * Null until setListener is called; it can be swapped at any time because the click handlers
     * look it up on each tap.
     */
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onYesClicked();

        void onNoClicked();
    }

    public RideConfirmItemView(Context context) {
        super(context);
        initButtons();
    }

    public RideConfirmItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons();
    }

    public RideConfirmItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButtons();
    }

    private void initButtons() {
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);

        // The no button is added first, so in the horizontal row it sits before the yes button.
        noButton = new Button(getContext());
        noButton.setId(R.id.ride_confirm_no);
        noButton.setText(R.string.no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNoClicked();
                }
            }
        });
        buttons.addView(noButton);

        yesButton = new Button(getContext());
        yesButton.setId(R.id.ride_confirm_yes);
        yesButton.setText(R.string.yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onYesClicked();
                }
            }
        });
        buttons.addView(yesButton);

        // Appended after the parent's children, so the row lies below the route line and spans the
        // full width.
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
