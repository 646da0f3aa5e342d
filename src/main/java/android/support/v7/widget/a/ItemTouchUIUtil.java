package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws item views while they are being moved and restores them afterwards.
 *
 * @see ItemTouchUIUtilImpl
 */
public interface ItemTouchUIUtil {

    /**
     * Called when the given View is selected.
     *
     * @param view The View that interacts with the user
     */
    void onSelected(View view);

    /**
     * Draws the given View at its current offset.
     *
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param recyclerView      The RecyclerView that holds the View
     * @param view              The View that is being moved
     * @param dX                Horizontal offset of the View
     * @param dY                Vertical offset of the View
     * @param actionState       Current action state
     * @param isCurrentlyActive True if this view is currently being controlled by the user
     */
    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
                boolean isCurrentlyActive);


    /**
     * Draws over the given View.
     *
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param recyclerView      The RecyclerView that holds the View
     * @param view              The View that is being moved
     * @param dX                Horizontal offset of the View
     * @param dY                Vertical offset of the View
     * @param actionState       Current action state
     * @param isCurrentlyActive True if this view is currently being controlled by the user
     */
    void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
                    boolean isCurrentlyActive);

    /**
     * Resets the given View once the interaction is over.
     *
     * @param view The current View
     */
    void clearView(View view);
}
