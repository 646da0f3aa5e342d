/*
 * Lays out a trip's points as a vertical column of rows. setTripPoints rebuilds every child from a
 * list of view models, where the first and last entries flagged as endpoints mark the selected
 * stretch. Each row gets a TripPointType from its position relative to that stretch and from the
 * mode. In FULL mode an interval row with distance and price is inserted before every point after
 * the first. setMode and setTripPointViewListener affect only rows built afterwards, so they must
 * be called before setTripPoints.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

import java.util.List;

public class TripPointsView extends LinearLayout {
    /**
     * SIMPLE greys out the points outside the selected stretch; FULL shows all points as active,
     * with interval rows between them.
     */
    private Mode mode = Mode.SIMPLE;
    private TripPointView.TripPointListener listener;

    public TripPointsView(Context context) {
        super(context);
        init();
    }

    public TripPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripPointsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public TripPointsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public enum Mode {
        SIMPLE,
        FULL
    }

    /**
     * Placed before the point and filled from that point's distanceFrom and priceFrom values.
     */
    private void addSummary(TripPointViewModel pointViewModel) {
        if (mode == Mode.FULL) {
            TripIntervalView tripIntervalView = new TripIntervalView(getContext());
            tripIntervalView.bind(pointViewModel.getDistanceFrom(), pointViewModel.getPriceFrom());
            addView(tripIntervalView);
        }
    }

    private void addPoint(TripPointViewModel pointViewModel, TripPointType type) {
        TripPointView view = new TripPointView(getContext());
        view.setListener(listener);
        view.bind(type, pointViewModel);
        addView(view);
    }

    /**
     * Returns the index of the first flagged endpoint, or -1 when none is flagged.
     */
    private int findFirstSelectedIndex(List<TripPointViewModel> pointViewModel) {
        for (int i = 0; i < pointViewModel.size(); i++) {
            if (pointViewModel.get(i).isEndpoint()) {
                return i;
            }
        }
        return -1;
    }

    private int findLastSelectedIndex(List<TripPointViewModel> pointViewModel) {
        for (int i = pointViewModel.size() - 1; i >= 0; i--) {
            if (pointViewModel.get(i).isEndpoint()) {
                return i;
            }
        }
        return -1;
    }

    private void addStartPoint(List<TripPointViewModel> pointViewModels, int firstSelectedIndex) {
        // The start row is active when the selection begins at the route's first point, or in FULL
        // mode.
        boolean startActive = firstSelectedIndex == 0 || mode == Mode.FULL;

        TripPointViewModel startPointViewModel = pointViewModels.get(0);
        addPoint(startPointViewModel, startActive ? TripPointType.START : TripPointType.START_INACTIVE);
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.trip_points_view, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TripPointView) {
                maxWidth = Math.max(maxWidth, ((TripPointView) getChildAt(i)).getDateTextMeasuredWidth());
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TripPointView) {
                ((TripPointView) childAt).setDateTextWidth(maxWidth);
            } else if (childAt instanceof TripIntervalView) {
                childAt.setPadding(maxWidth, 0, 0, 0);
            }
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setTripPointViewListener(TripPointView.TripPointListener listener) {
        this.listener = listener;
    }

    public void setTripPoints(List<TripPointViewModel> tripPointViewModels) {
        removeAllViews();

        int firstSelectedIndex = findFirstSelectedIndex(tripPointViewModels);
        int lastSelectedIndex = findLastSelectedIndex(tripPointViewModels);
        // No endpoint, or a single endpoint (which also covers lists shorter than two), leaves the
        // view empty after removeAllViews.
        if (firstSelectedIndex < 0 || lastSelectedIndex < 0) {
            return;
        }

        if (firstSelectedIndex == lastSelectedIndex) {
            return;
        }

        addStartPoint(tripPointViewModels, firstSelectedIndex);

        // Only interior points are handled here; index 0 and the last index get start and end
        // types. For example, five points with endpoints at 1 and 3 in SIMPLE mode give
        // START_INACTIVE, START_INTERMEDIATE, INTERMEDIATE_PASSENGER, END_INTERMEDIATE and
        // END_INACTIVE, while in FULL mode the three interior rows are all INTERMEDIATE_DRIVER.
        for (int i = 1; i < tripPointViewModels.size() - 1; i++) {
            TripPointViewModel pointViewModel = tripPointViewModels.get(i);
            addSummary(pointViewModel);

            TripPointType tripPointType;
            // When the first endpoint is index 0 this branch never matches, because the loop
            // starts at 1, and the start row alone marks where the selection begins.
            if (i == firstSelectedIndex) {
                tripPointType = mode != Mode.FULL ? TripPointType.START_INTERMEDIATE : TripPointType.INTERMEDIATE_DRIVER;
            } else if (i < firstSelectedIndex || i > lastSelectedIndex) {
                tripPointType = mode != Mode.FULL ? TripPointType.INTERMEDIATE_INACTIVE : TripPointType.INTERMEDIATE_DRIVER;
            } else if (i == lastSelectedIndex) {
                tripPointType = mode != Mode.FULL ? TripPointType.END_INTERMEDIATE : TripPointType.INTERMEDIATE_DRIVER;
            } else {
                tripPointType = mode != Mode.FULL ? TripPointType.INTERMEDIATE_PASSENGER : TripPointType.INTERMEDIATE_DRIVER;
            }

            addPoint(pointViewModel, tripPointType);
        }

        // Same rule as the start: the end row is active if the selection reaches the last point,
        // or in FULL mode.
        boolean endActive = lastSelectedIndex == tripPointViewModels.size() - 1 || mode == Mode.FULL;

        TripPointViewModel endPointViewModel = tripPointViewModels.get(tripPointViewModels.size() - 1);
        addSummary(endPointViewModel);
        addPoint(endPointViewModel, endActive ? TripPointType.END : TripPointType.END_INACTIVE);
    }
}
