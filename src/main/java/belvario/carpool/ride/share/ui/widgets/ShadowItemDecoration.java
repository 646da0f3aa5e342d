/*
 * Draws a shadow drawable across the full width of a RecyclerView, behind its items, starting at
 * the top edge. The drawable and its pixel height are loaded from resources on the first draw and
 * then cached. Subclasses can call drawShadowAt with another top offset.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;

public class ShadowItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable shadowDrawable;
    private int shadowHeight;

    private Drawable getShadowDrawable(final Context context) {
        if (this.shadowDrawable == null) {
            this.shadowDrawable = context.getResources().getDrawable(R.drawable.ab_shadow);
        }
        return this.shadowDrawable;
    }

    private int getShadowHeight(final Context context) {
        // Zero doubles as not-yet-loaded, so a dimension that resolves to 0 is looked up again on
        // every draw.
        if (this.shadowHeight == 0) {
            this.shadowHeight = context.getResources().getDimensionPixelSize(R.dimen.shadow_height);
        }
        return this.shadowHeight;
    }

    private void drawShadow(final Canvas canvas, final Drawable drawable, final int height) {
        // The bounds start at 0, so the canvas is shifted down by height and restored afterwards
        // so that later drawing is not affected.
        canvas.save();
        canvas.translate(0.0f, height);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        this.drawShadowAt(canvas, recyclerView, 0);
    }

    protected void drawShadowAt(final Canvas canvas, final ViewGroup parent, final int top) {
        final Context context = parent.getContext();
        final Drawable drawable = getShadowDrawable(context);
        drawable.setBounds(0, 0, parent.getWidth(), getShadowHeight(context));

        drawShadow(canvas, drawable, top);
    }
}
