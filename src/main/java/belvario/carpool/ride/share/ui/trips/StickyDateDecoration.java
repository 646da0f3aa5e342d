/*
 * Draws date headers for a trip list. A row whose departure falls on a different day from the row
 * above gets an in-list header, and a sticky header with the first visible row's date is painted
 * across the top. getItemOffsets reserves the gaps, onDraw paints the in-list headers beneath the
 * rows, and onDrawOver paints the sticky header and a shadow above everything. Both header views
 * are inflated once and then rebound, remeasured and reused for every row. Two shared Calendar
 * instances are reset on each day comparison.
 */
package belvario.carpool.ride.share.ui.trips;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.widgets.ShadowItemDecoration;
import belvario.carpool.ride.share.ui.widgets.adapter.TypedAdapter;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.DateHelper;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class StickyDateDecoration extends ShadowItemDecoration {

    private final TypedAdapter<TripViewModel> adapter;
    private final LinearLayoutManager layoutManager;
    /**
     * Date used for headers while the adapter holds no trips; if it is Long.MIN_VALUE, hasDateAt
     * is false and no sticky header is drawn.
     */
    private final long fallbackDate;
    private final DateHelper dateHelper;

    /**
     * Scratch calendars reused by isNewDay, so no Calendar is allocated per row on each draw pass.
     */
    private final Calendar currentDay;
    private final Calendar previousDay;

    /**
     * Day of month followed by the full month name, used for both header kinds.
     */
    private final DateFormat dateFormat = new DateFormatter().getDateFormat("dd MMMM");

    /**
     * Each is inflated on first bind and then shared across all rows; every bind overwrites its
     * text and layout.
     */
    private View stickyHeaderView;
    private View itemHeaderView;

    StickyDateDecoration(TypedAdapter<TripViewModel> adapter, LinearLayoutManager layoutManager, long fallbackDate) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.fallbackDate = fallbackDate;
        currentDay = Calendar.getInstance();
        previousDay = Calendar.getInstance();
        dateHelper = new DateHelper();
    }

    private View inflateHeader(int res, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    private View bindStickyHeader(ViewGroup parent, String date) {
        if (stickyHeaderView == null) {
            stickyHeaderView = inflateHeader(R.layout.trips_date_sticky_header, parent);
        }

        ((TextView) stickyHeaderView.findViewById(R.id.date_text)).setText(date);
        measureAndLayout(stickyHeaderView, parent);
        return stickyHeaderView;
    }

    /**
     * Paints an already laid-out header at the given vertical offset; save and restore keep the
     * translation from leaking into later drawing on the same canvas.
     */
    private void drawHeader(Canvas canvas, View headerView, int translationY) {
        canvas.save();
        canvas.translate(0, translationY);
        headerView.draw(canvas);
        canvas.restore();
    }

    private View bindItemHeader(ViewGroup parent, String date) {
        if (itemHeaderView == null) {
            itemHeaderView = inflateHeader(R.layout.trips_date_item_header, parent);
        }

        ((TextView) itemHeaderView.findViewById(R.id.date_text)).setText(date);
        measureAndLayout(itemHeaderView, parent);
        return itemHeaderView;
    }

    /**
     * Width is pinned to the list's width and height is left unspecified, so the header takes its
     * natural height. Layout at the origin is needed because getHeight stays 0 until the view is
     * laid out, and both the offsets and the draw positions read it.
     */
    private void measureAndLayout(View view, ViewGroup parent) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void drawItemHeaders(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(view);
            if (isNewDay(position)) {
                View headerView = bindItemHeader(parent, dateTextAt(position));
                // Places the header just above the row, inside the gap getItemOffsets reserved,
                // and follows the row's animation translation; with top 300, header height 48 and
                // translation 0, it is drawn at 252.
                final int translationY = (int) ((view.getTop() - headerView.getHeight()) + view.getTranslationY());
                drawHeader(canvas, headerView, translationY);
            }
        }
    }

    private void drawStickyHeader(Canvas canvas, RecyclerView parent) {
        // NO_POSITION when the list shows no rows, which hasDateAt rejects.
        final int position = layoutManager.findFirstVisibleItemPosition();
        if (hasDateAt(position)) {
            View headerView = bindStickyHeader(parent, formatDate(dateAt(position)));
            drawHeader(canvas, headerView, 0);
            // The header now covers the list's top shadow, so the shadow is drawn again over it.
            drawShadowAt(canvas, parent, 0);
            // (drawing parent here again re-entered parent.draw -> onDraw without end)
        }
    }

    private String formatDate(long dateMilliSeconds) {
        return dateFormat.format(new Date(dateMilliSeconds));
    }

    private boolean hasDateAt(int position) {

        // Long.MIN_VALUE from dateAt marks a null typed item or a missing fallback date.
        return position != RecyclerView.NO_POSITION && dateAt(position) != Long.MIN_VALUE;

    }

    // True when the item at the position starts a different day than the item before it.
    private boolean isNewDay(int position) {
        // Position 0, and the NO_POSITION value -1 that getItemOffsets may pass, never count as a
        // new day; the first row reserves sticky-header space instead.
        if (position > 0) {
            long date = dateAt(position);

            if (date != Long.MIN_VALUE) {
                currentDay.setTimeInMillis(date);
                // The previous row's value is used as returned by dateAt, including
                // Long.MIN_VALUE, and isSameDay decides the result.
                previousDay.setTimeInMillis(dateAt(position - 1));
                return !dateHelper.isSameDay(currentDay, previousDay);
            }
        }

        return false;
    }

    private String dateTextAt(int position) {
        return formatDate(dateAt(position));
    }

    // Falls back to the searched date while the adapter holds no trips.
    private long dateAt(int position) {
        if (adapter.getTypeCount() == 0) {
            return fallbackDate;
        }

        TripViewModel trip = adapter.getTypedItem(position);

        if (trip != null) {
            return trip.getDepartureTime();
        } else {
            // Long.MIN_VALUE is the no-date marker that hasDateAt and isNewDay check for.
            return Long.MIN_VALUE;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        // Item headers are painted in onDraw, after the superclass drawing, so the rows themselves
        // are drawn over them.
        drawItemHeaders(canvas, parent);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Painted in onDrawOver so the sticky header stays above the rows and above the in-list
        // headers scrolling beneath it.
        drawStickyHeader(canvas, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        View headerView;

        int position = parent.getChildAdapterPosition(view);
        if (position == 0 && hasDateAt(position)) {
            // Only the height matters here, so the header is bound with null text. The first row
            // reserves sticky-header height, and later rows that start a day reserve item-header
            // height.
            headerView = bindStickyHeader(parent, null);
        } else if (isNewDay(position)) {
            headerView = bindItemHeader(parent, null);
        } else {
            return;
        }

        // The top gap equals the bound header's height; rows needing neither header return early
        // and keep only the superclass offsets.
        outRect.top = headerView.getHeight();
    }
}
