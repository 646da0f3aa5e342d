/*
 * Shows one trip as a compact card. init inflates the layout once and caches its child views, and
 * each public setter writes one piece of trip data into those cached views. The seat wording is
 * kept in two stored strings that setAvailableSeats fills. setFull picks between those strings,
 * disables the children and strikes through the price. The setters may be called in any order, but
 * the stored seat strings are null until setAvailableSeats runs, so calling setFull first leaves
 * the seat label empty.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.StringUtils;

/**
 * Compact view of a trip: departure and arrival time, price, route, available seats and driver badges
 */
public class TripDigestView extends RelativeLayout {
    private TextView departureTimeView;
    private TextView arrivalDateView;
    private TextView availableSeatsView;
    private RouteView routeView;
    private TextView priceView;
    private TextView fullView;
    private View instantBookingView;
    private View unoptimalHintView;
    private View licenceVerifiedView;
    private View passportVerifiedView;
    private View socialVerifiedView;
    private TextView discountView;
    private TextView oldPriceView;
    private ImageView bankCardIcon;

    /**
     * When true, the seat label shows the total-seats wording and the card is drawn disabled; only
     * setFull writes it.
     */
    private boolean full;
    /**
     * Both seat texts are built by setAvailableSeats and kept, so switching full on or off can
     * swap the label without the counts being passed again.
     */
    private String availableSeatsText;
    private String allSeatsText;


    public TripDigestView(Context context) {
        super(context);
        init();
    }

    public TripDigestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripDigestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    protected TripDigestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Shared by setAvailableSeats and setFull, so whichever of them runs last shows the text that
     * matches the current full flag.
     */
    private void updateSeatsText() {
        availableSeatsView.setText(full ? allSeatsText : availableSeatsText);
    }

    /**
     * Every constructor ends here, so the cached child references are set before any setter can
     * run.
     */
    private void init() {
        View rootView = inflate(getContext(), R.layout.trip_digest_view, this);
        departureTimeView = (TextView) rootView.findViewById(R.id.departure_time);
        arrivalDateView = (TextView) rootView.findViewById(R.id.arrival_time_date);
        fullView = (TextView) rootView.findViewById(R.id.is_full);
        priceView = (TextView) rootView.findViewById(R.id.price);
        routeView = (RouteView) rootView.findViewById(R.id.from_to);
        availableSeatsView = (TextView) rootView.findViewById(R.id.available_seats);
        unoptimalHintView = rootView.findViewById(R.id.unoptimal_route_hint);
        instantBookingView = rootView.findViewById(R.id.instant_booking);
        discountView = (TextView) rootView.findViewById(R.id.discount);
        licenceVerifiedView = rootView.findViewById(R.id.licence_verified);
        passportVerifiedView = rootView.findViewById(R.id.passport_verified);
        socialVerifiedView = rootView.findViewById(R.id.social_verified);
        oldPriceView = (TextView) rootView.findViewById(R.id.price_before_discount);
        // Keeps the existing paint flags and adds strike-through, so the old price is always drawn
        // crossed out.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        bankCardIcon = (ImageView) rootView.findViewById(R.id.has_bank_card_payment);

        // The full label starts hidden.
        fullView.setVisibility(GONE);
    }

    /**
     * Builds "- time (date)" and drops whichever part is empty. For example, time "14:30" with
     * date "Tue" gives "- 14:30 (Tue)", a date alone gives "(Tue)", and both empty or null clear
     * the label.
     */
    public void setArrivalInfo(String time, String date) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(time)) {
            text.append("- ").append(time);
        }
        if (!TextUtils.isEmpty(date)) {
            // The separating space is added only after a time, so a lone date has no leading
            // blank.
            if (text.length() > 0) {
                text.append(" ");
            }
            text.append("(").append(date).append(")");
        }

        arrivalDateView.setText(text);
    }

    public void hideDiscount() {
        discountView.setVisibility(GONE);
    }

    public void setAvailableSeats(int availableSeats, int allSeats) {
        // The available text takes both counts, for example 2 of 4. The total text picks its
        // plural form from allSeats and then fills in the same number through String.format.
        availableSeatsText = getContext().getString(R.string.trip_available_seats, availableSeats, allSeats);
        allSeatsText = String.format(getResources().getQuantityString(getSeatsInfoRes(), allSeats), allSeats);
        updateSeatsText();
    }

    /**
     * The plurals resource for the seats text; subclasses may word it for their side.
     */
    protected int getSeatsInfoRes() {
        return R.plurals.trip_all_seats;
    }

    public void setBankCardPaymentVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views in the relative
        // layout do not shift between cards with and without card payment.
        bankCardIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setPrice(String formattedPrice, boolean discount) {
        // The colour is set even when the price is empty, so the discount colour is applied
        // whether or not text is shown.
        priceView.setTextColor(ContextCompat.getColor(getContext(), discount ? R.color.discount_label : R.color.text_primary_color));
        if (!TextUtils.isEmpty(formattedPrice)) {
            priceView.setVisibility(VISIBLE);
            priceView.setText(formattedPrice);
        } else {
            // An empty or null price hides the label but keeps its slot in the layout.
            priceView.setVisibility(INVISIBLE);
        }
    }

    public void showDiscount(String text) {
        discountView.setVisibility(VISIBLE);
        discountView.setText(text);
    }

    public void setDepartureTime(String departureTime) {
        departureTimeView.setText(departureTime);
    }

    /**
     * Toggles only the listed children; super.setEnabled is not called, so the layout's own
     * enabled flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        departureTimeView.setEnabled(enabled);
        arrivalDateView.setEnabled(enabled);
        fullView.setEnabled(enabled);
        priceView.setEnabled(enabled);
        oldPriceView.setEnabled(enabled);
        routeView.setEnabled(enabled);
        availableSeatsView.setEnabled(enabled);
        unoptimalHintView.setEnabled(enabled);
        instantBookingView.setEnabled(enabled);
        licenceVerifiedView.setEnabled(enabled);
        passportVerifiedView.setEnabled(enabled);
        socialVerifiedView.setEnabled(enabled);
        discountView.setEnabled(enabled);
        bankCardIcon.setEnabled(enabled);
    }

    public void setFull(boolean full) {
        this.full = full;
        // A full trip disables every listed child view, so the whole card is drawn in its disabled
        // state.
        setEnabled(!full);
        updateSeatsText();
        availableSeatsView.setText(full ? allSeatsText : availableSeatsText);
        // Adds strike-through when full and clears only that bit when not, leaving any other paint
        // flags untouched.
        priceView.setPaintFlags(full
                ?  priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : priceView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public void setInstantBooking(boolean instantBooking) {
        instantBookingView.setVisibility(instantBooking ? VISIBLE : GONE);
    }

    public void setLicenceVerified(boolean licenceVerified) {
        licenceVerifiedView.setVisibility(licenceVerified ? VISIBLE : GONE);
    }

    public void setOldPrice(String oldPrice) {
        if (StringUtils.isNullOrEmpty(oldPrice)) {
            // INVISIBLE keeps the slot, so the current price does not move when there is no old
            // price.
            oldPriceView.setVisibility(INVISIBLE);
        } else {
            oldPriceView.setText(oldPrice);
            oldPriceView.setVisibility(VISIBLE);
        }
    }

    public void setPassportVerified(boolean passportVerified) {
        passportVerifiedView.setVisibility(passportVerified ? VISIBLE : GONE);
    }

    public void setRoute(PickerState state) {
        routeView.setRoute(state);
    }

    public void setSocialVerified(boolean socialVerified) {
        socialVerifiedView.setVisibility(socialVerified ? VISIBLE : GONE);
    }

    public void setUnoptimalRoute(boolean unoptimal) {
        unoptimalHintView.setVisibility(unoptimal ? VISIBLE : GONE);
    }
}
