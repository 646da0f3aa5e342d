/*
 * Adds horizontal gaps to RecyclerView items. The first item gets edgeSpacing on its left and the
 * last item gets edgeSpacing on its right; every other left or right side gets innerSpacing.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class EdgeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final float edgeSpacing;
    private final float innerSpacing;

    public EdgeSpaceItemDecoration(Context context, int edgeSpacingDp, int innerSpacingDp) {
        Resources r = context.getResources();
        // Converts dp to pixels once, using the display density at construction time. For example,
        // 16 dp at density 2.0 becomes 32 px.
        this.edgeSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                edgeSpacingDp, r.getDisplayMetrics());
        this.innerSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                innerSpacingDp, r.getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // left is added to, truncated to int by the compound assignment, while right is
        // overwritten. A list with one item gets edgeSpacing on both sides.
        outRect.left += parent.getChildAdapterPosition(itemView) == 0 ? edgeSpacing : innerSpacing;
        outRect.right = (int) (parent.getChildAdapterPosition(itemView) == parent.getAdapter().getItemCount() - 1 ?
                edgeSpacing : innerSpacing);
    }
}
