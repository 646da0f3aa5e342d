/*
 * A compound horizontal widget that shows a seat count with a label and minus and plus buttons. It
 * inflates its own layout and colours its text and icons from XML attributes. It also creates a
 * SeatsPresenter that owns the count: button clicks go to the presenter, which calls back setSeats
 * and the enable setters here. getSeats returns the last value the presenter pushed, and
 * setMaxSeats is forwarded to the presenter.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class SeatsPicker extends LinearLayout implements SeatsController.SeatsListener {
    private TextView seatsLabelView;
    private TextView seatsCountView;

    private ColorStateList textColor;
    private ColorStateList iconTint;

    private AppCompatImageView decreaseButton;
    private AppCompatImageView increaseButton;

    /**
     * Created last in setup, after the child views are looked up, because the presenter's
     * constructor immediately calls setSeats and the enable setters, which use those views.
     */
    private SeatsController presenter;
    /**
     * A copy of the count last pushed by the presenter, so its value is 1 once construction
     * finishes.
     */
    private int seats;

    public SeatsPicker(Context context) {
        super(context);
        setup(null);
    }

    public SeatsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public SeatsPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    @SuppressLint("NewApi")
    public SeatsPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(attrs);
    }

    /**
     * wrap plus mutate gives this view its own drawable state, so the tint does not spread to
     * other users of the same icon resource.
     */
    private void tintIcon(AppCompatImageView view) {
        Drawable uncoloredIcon = view.getDrawable();
        Drawable coloredIcon = DrawableCompat.wrap(uncoloredIcon).mutate();
        DrawableCompat.setTintList(coloredIcon, iconTint);
        view.setImageDrawable(coloredIcon);
    }

    private void setup(AttributeSet attrs) {
        // Must run before applyColors, which reads textColor and iconTint.
        readAttributes(attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.seats_picker, this);
        decreaseButton = (AppCompatImageView) findViewById(R.id.seats_decrease_btn);
        increaseButton = (AppCompatImageView) findViewById(R.id.seats_increase_btn);
        seatsCountView = (TextView) findViewById(R.id.booking_seats_count);
        seatsLabelView = (TextView) findViewById(R.id.booking_seats_label);
        applyColors();
        setupClickListeners();
        presenter = new SeatsPresenter(this);
    }

    private void applyColors() {
        seatsCountView.setTextColor(textColor);
        seatsLabelView.setTextColor(textColor);
        // The icons keep their own colours when no tint list was resolved.
        if (iconTint != null) {
            tintIcon(decreaseButton);
            tintIcon(increaseButton);
        }
    }

    private void setupClickListeners() {
        decreaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.decrease();
            }
        });
        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.increase();
            }
        });
    }

    private void readAttributes(AttributeSet attrs) {
        // With null attrs, as passed by the one-argument constructor, values can come only from
        // the theme, so without theme values both colours fall back to white_widget_color.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SeatsPicker);

        // index 1: text color, index 0: icon tint
        int textColorRes = a.getResourceId(1, R.color.white_widget_color);

        // The text colour is read as a resource id and then resolved, so the attribute must
        // reference a colour resource; a literal colour has no id, and the default is used
        // instead.
        textColor = ContextCompat.getColorStateList(getContext(), textColorRes);

        if (a.hasValue(0)) {
            iconTint = a.getColorStateList(0);
        } else {
            iconTint = getContext().getResources().getColorStateList(R.color.white_widget_color);
        }
        // Must come after every read from the TypedArray, because recycling returns it to a shared
        // pool.
        a.recycle();
    }

    public int getSeats() {
        return seats;
    }

    @Override
    public void setDecreaseSeatsEnable(boolean enable) {
        decreaseButton.setEnabled(enable);
    }

    @Override
    public void setIncreaseSeatsEnable(boolean enable) {
        increaseButton.setEnabled(enable);
    }

    public void setMaxSeats(int maxSeats) {
        // The presenter re-evaluates both buttons against the new maximum and pushes the count
        // again.
        presenter.setMaxSeats(maxSeats);
    }

    @Override
    public void setSeats(int seats) {
        // Stored before the views are updated, so getSeats matches what is displayed.
        this.seats = seats;
        // The label gets only the plural word with no format arguments; the number itself goes to
        // the separate count view.
        String seatsTemplate = getResources().getQuantityString(R.plurals.seats, seats);
        seatsLabelView.setText(seatsTemplate);
        seatsCountView.setText(String.valueOf(seats));
    }

    /**
     * Toggles only the two text views, which lets a state-aware text colour list show its disabled
     * colour; the buttons are left unchanged.
     */
    public void setTextEnabled(boolean enabled) {
        seatsCountView.setEnabled(enabled);
        seatsLabelView.setEnabled(enabled);
    }
}
