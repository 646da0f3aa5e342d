/*
 * Draws one selectable payment option: a radio button, an icon and a label read from XML
 * attributes, and a price text. Every constructor ends in initView, which sets the background,
 * inflates the child layout into this frame and reads the attributes. Selection is driven through
 * setActivated, which keeps the radio button's checked state equal to the view's activated state.
 */
package belvario.carpool.ride.share.ui.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Price;

/**
 * payment options for booking screen
 */

public class BookingPaymentTypeView extends FrameLayout {
	private RadioButton radioButton;

	private ImageView typeIcon;

	private TextView typeLabel;

	private TextView priceView;

	public BookingPaymentTypeView(Context context) {
		super(context);
		initView(null);
	}

	public BookingPaymentTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	public BookingPaymentTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(attrs);
	}

	@SuppressLint("NewApi")
	public BookingPaymentTypeView(Context context, AttributeSet attrs, int defStyleAttr,
	                               int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(attrs);
	}

	private void initView(AttributeSet attrs) {
		setBackgroundResource(R.drawable.bg_booking_payment_type_view);

		LayoutInflater.from(getContext()).inflate(R.layout.booking_payment_type_view, this);
		radioButton = (RadioButton) findViewById(R.id.radio_view);
		typeIcon = (ImageView) findViewById(R.id.payment_type_icon);
		typeLabel = (TextView) findViewById(R.id.payment_type);
		priceView = (TextView) findViewById(R.id.price_value);

		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.BookingPaymentTypeView);
		// Indices 0 and 1 refer to entries of the BookingPaymentTypeView styleable, read as the
		// label text and the icon resource; -1 is the fallback icon id.
		String label = a.getString(0);
		int icon = a.getResourceId(1, -1);

		typeLabel.setText(label);
		typeIcon.setImageResource(icon);

		// The TypedArray is recycled once both values are copied out.
		a.recycle();
	}

	@Override
	public void setActivated(boolean activated) {
		// Clicks are handled on this frame by BookingActivity, so the radio button only mirrors
		// the state that the presenter sets.
		super.setActivated(activated);
		radioButton.setChecked(activated);
	}

	public void setPrice(Price price) {
		// The displayed text is whatever Price.toString returns.
		priceView.setText(price.toString());
	}
}
