/*
 * Shows a single line of notice text as a horizontal row. The row inflates its own layout into
 * itself, and each constructor calls init, so the text view is in place before setText is used.
 * The price list row uses two of these, one for border notes and one for dates.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class TripNoticeView extends LinearLayout {

    private TextView noticeText;

    public TripNoticeView(Context context) {
        super(context);
        init();
    }

    public TripNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This constructor relies on the API 21 LinearLayout constructor; the annotation only silences
     * lint.
     */
    @SuppressLint("NewApi")
    public TripNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.trip_create_notice_view, this);
        noticeText = (TextView) findViewById(R.id.notice_text);
    }

    /**
     * Only the text is changed here; the caller controls visibility.
     */
    public void setText(String text) {
        noticeText.setText(text);
    }

}
