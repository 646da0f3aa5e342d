/*
 * Compound view that inflates complain_view_layout into itself and exposes setters for its
 * description text and action button label.
 */
package belvario.carpool.ride.share.ui.complain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class ComplainView extends LinearLayout {

    private TextView descriptionView;
    private Button actionButton;

    public ComplainView(Context context) {
        this(context, null);
    }

    public ComplainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21; the annotation
     * turns off lint's check for that.
     */
    @SuppressLint("NewApi")
    public ComplainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaches the layout to this view so the lookups below find its children; every
        // constructor reaches init, so both fields are assigned before any setter can run.
        inflate(getContext(), R.layout.complain_view_layout, this);
        descriptionView = (TextView) findViewById(R.id.complain_description);
        actionButton = (Button) findViewById(R.id.complain_action);
    }

    public void setActionText(String text) {
        actionButton.setText(text);
    }

    public void setDescription(String text) {
        descriptionView.setText(text);
    }
}
