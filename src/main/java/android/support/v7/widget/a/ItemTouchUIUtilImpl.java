/*
 * Provides two ItemTouchUIUtil strategies: a default one that shows the drag offset only as view
 * translation and zeroes it on clear, and an elevation-aware subclass that, while the user is
 * actively dragging, lifts the view one unit above its highest sibling. The subclass keeps the
 * view's prior elevation in a view tag, which is the only state shared between its onDraw and
 * clearView. clearView must run after the interaction so the view gets that elevation back and a
 * later drag can lift it again.
 */
package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemTouchUIUtilImpl {

    /**
     * Default ItemTouchUIUtil implementation: moves the View by translation.
     *
     * @see ItemTouchUIUtil
     */
    static class DefaultUIUtilImpl implements ItemTouchUIUtil {

        @Override
        public void onSelected(View view) {

        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Translation leaves the laid-out position untouched, so clearView can undo the whole
            // offset by setting both translations to zero.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                               float dX, float dY, int actionState, boolean isCurrentlyActive) {

        }

        @Override
        public void clearView(View view) {
            // Any offset applied by onDraw is dropped and the view returns to its laid-out
            // position.
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }


    /**
     * Raises the active View above its siblings and restores its original elevation when cleared.
     */
    static class Api21UIUtilImpl extends DefaultUIUtilImpl {

        /**
         * Starts at 0 and keeps the largest sibling elevation, so negative elevations never win
         * and a RecyclerView with no other children yields 0; for siblings at 2 and 4 it returns
         * 4.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                // The dragged view is left out so its own elevation cannot raise the result.
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // Only an active drag lifts the view; inactive frames apply translation alone.
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
                // The tag marks a lift as done, so later frames of the same drag do not stack more
                // elevation: a view at 2 among siblings at most 4 is set to 5 once, and the tag
                // holds 2.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    final float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(View view) {
            // Only a Float tag, which is what onDraw stores from the autoboxed float, is restored;
            // the instanceof test also rejects null.
            final Object tag = view.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Removing the tag lets the next drag record a fresh elevation and lift again.
            view.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
