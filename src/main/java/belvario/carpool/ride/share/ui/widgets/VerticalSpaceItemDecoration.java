/*
 * Adds spacing above the first item and below the last item of a RecyclerView. A single-item list
 * gets both, and items in between keep the default offsets.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public VerticalSpaceItemDecoration(int spacing) {
        // spacing is used as given, in pixels, with no dp conversion.
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes the rect, so offsets from an earlier use of the rect
        // do not carry over.
        super.getItemOffsets(rect, itemView, parent, state);
        int position = parent.getChildAdapterPosition(itemView);
        if (position == 0) {
            rect.top = spacing;
        }
        if (position == parent.getAdapter().getItemCount() - 1) {
            rect.bottom = spacing;
        }
    }
}
