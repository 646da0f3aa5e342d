/*
 * Horizontal compound widget with a previous and a next date label, each clickable. Owners hand
 * dates to setDates, which goes through ArrowsPresenterImpl and comes back as the visibility and
 * text calls below. The owner wires click handling separately through the two listener setters.
 */
package belvario.carpool.ride.share.ui.trips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;

public class SearchArrowsView extends LinearLayout implements ArrowsPresenter.ArrowsView {

    private TextView prevDateText;

    private TextView nextDateText;

    private ArrowsPresenter presenter;

    /**
     * Month name and day with no year; one formatter serves both labels.
     */
    private final DateFormat dateFormat = new DateFormatter().getDateFormat("MMMM dd");

    public SearchArrowsView(Context context) {
        super(context);
        init();
    }

    public SearchArrowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchArrowsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public SearchArrowsView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so the child labels and the presenter exist before any setter
     * can be called.
     */
    private void init() {
        setOrientation(HORIZONTAL);

        // Inflates the layout straight into this view, so the two labels become its children and
        // findViewById finds them.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.search_arrows_view, this);

        prevDateText = (TextView) findViewById(R.id.search_prev_date);
        nextDateText = (TextView) findViewById(R.id.search_next_date);
        presenter = new ArrowsPresenterImpl(this);
    }

    /**
     * Entry point for owners. Pass Long.MIN_VALUE for a side that has no date to hide that label.
     */
    public void setDates(long prevDate, long nextDate) {
        presenter.setDates(prevDate, nextDate);
    }

    @Override
    public void setPrevVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden label takes no space in the row.
        prevDateText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNextVisible(boolean visible) {
        nextDateText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNextClickListener(OnClickListener onClickListener) {
        nextDateText.setOnClickListener(onClickListener);
    }

    @Override
    public void setNextDate(long date) {
        // The long is boxed and read by DateFormat as epoch milliseconds, and the right arrow
        // trails the text.
        nextDateText.setText(dateFormat.format(date) + " \u2192");
    }

    public void setPrevClickListener(OnClickListener onClickListener) {
        prevDateText.setOnClickListener(onClickListener);
    }

    @Override
    public void setPrevDate(long date) {
        // Mirrors setNextDate, with the left arrow leading the text.
        prevDateText.setText("\u2190 " + dateFormat.format(date));
    }
}
