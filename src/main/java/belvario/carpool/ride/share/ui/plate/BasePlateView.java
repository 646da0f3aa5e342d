/*
 * Inflates one plate card layout into itself and exposes setters that a PlateCardPresenter uses to
 * fill the title, message, button, icon, info button and background image. Button and info-button
 * taps are passed back to the presenter. setData hands an item to the presenter's bind, which then
 * calls the setters here. The presenter field is assigned from outside by PlateViewInjector, so it
 * must be set before setData or any tap.
 */
package belvario.carpool.ride.share.ui.plate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ErrorDetails;
import belvario.carpool.ride.share.util.DimensionUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BasePlateView<T extends ErrorDetails> extends RelativeLayout implements PlateCardPresenter.PlateCardView {

    /**
     * Package-private so PlateViewInjector can assign it; it stays null until then.
     */
    PlateCardPresenter<T> presenter;

    private SimpleDraweeView backgroundView;
    private TextView buttonView;
    private View iconView;
    private TextView messageView;
    private View infoButton;
    private TextView titleView;

    public BasePlateView(final Context context) {
        super(context);
        init();
    }

    public BasePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePlateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The lint annotation suppresses the API-level check on the four-argument RelativeLayout
     * constructor.
     */
    @SuppressLint("NewApi")
    public BasePlateView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so the child views exist whichever constructor the inflater
     * picks. If plate_view lacks one of the six ids, findViewById returns null and the later cast
     * or setOnClickListener call throws.
     */
    private void init() {
        inflate(getContext(), R.layout.plate_view, this);
        // Pads all four sides by the same amount, the pixel value DimensionUtils returns for 4.
        final int padding = DimensionUtils.dpToPx(getResources(), 4);
        setPadding(padding, padding, padding, padding);
        backgroundView = (SimpleDraweeView) findViewById(R.id.plate_background);
        iconView = findViewById(R.id.plate_icon);
        titleView = (TextView) findViewById(R.id.plate_title);
        messageView = (TextView) findViewById(R.id.plate_message);
        buttonView = (TextView) findViewById(R.id.plate_button);
        // The listener reads presenter when the tap happens, not during init, so a presenter
        // injected after construction still receives taps.
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.onButtonClick();
            }
        });
        infoButton = findViewById(R.id.plate_info_button);
        infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.onInfoClick();
            }
        });
    }

    @Override
    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    @Override
    public void hideMessage() {
        messageView.setVisibility(GONE);
    }

    /**
     * Setting text also makes the message visible again, which undoes an earlier hideMessage when
     * the card is reused for another item.
     */
    @Override
    public void setMessage(String msg) {
        messageView.setText(msg);
        messageView.setVisibility(VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    @Override
    public void setBackground(int res) {
        backgroundView.setBackgroundResource(res);
    }

    /**
     * Not declared in PlateCardView, so a presenter cannot call it through that interface.
     */
    public void setButtonEnabled(boolean enabled) {
        buttonView.setEnabled(enabled);
    }

    @Override
    public void setButtonText(String text) {
        buttonView.setText(text);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
        buttonView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Passes the item to presenter.bind; this throws NullPointerException if no presenter has been
     * injected.
     */
    public void setData(T item) {
        presenter.bind(item);
    }

    @Override
    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setImageUrl(String image) {
        // On its no-image branch, PlateCardBasePresenter.bind passes an empty string here.
        backgroundView.setImageURI(image);
    }

    @Override
    public void setInfoButtonVisible(final boolean visible) {
        infoButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
