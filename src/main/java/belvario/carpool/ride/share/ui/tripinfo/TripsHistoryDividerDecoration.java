/*
 * RecyclerView decoration that draws one inflated divider layout above a single item, the one at
 * adapter position dividerPosition + dividerOffset. The divider view is inflated and measured once
 * against the parent's size, then getItemOffsets reserves space above that item and onDraw paints
 * the divider in that space. Setting dividerPosition to NO_POSITION turns the divider off.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;

public class TripsHistoryDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Inflated and measured on first use, then reused; it is not measured again if the parent
     * later resizes.
     */
    private View dividerView;
    /**
     * 0 means not yet computed; the value is 44dp in pixels, for example 88 at a density of 2.0.
     */
    private int dividerHeight;
    private int dividerPosition = RecyclerView.NO_POSITION;
    private int dividerOffset = 0;

    private View getDivider(ViewGroup parent) {
        if (dividerView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            dividerView = inflater.inflate(R.layout.my_trips_history_divider, parent, false);
            measureDivider(dividerView, parent);
        }
        return dividerView;
    }

    private int getDividerHeight(Context context) {
        if (dividerHeight == 0) {
            dividerHeight = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        }
        return dividerHeight;
    }

    private void drawDivider(Canvas canvas, View divider, int topOffset) {
        canvas.save();
        // save and restore keep the translation from leaking into drawing that follows.
        canvas.translate(0, topOffset);
        divider.draw(canvas);
        canvas.restore();
    }

    private void measureDivider(View divider, ViewGroup parent) {
        // EXACTLY fills the parent's width, and AT_MOST lets the divider take its own height up to
        // the parent's.
        final int widthSpecMode = View.MeasureSpec.EXACTLY;
        final int widthSpecSize = parent.getMeasuredWidth();

        final int heightSpecSize = parent.getMeasuredHeight();
        final int heightSpecMode = View.MeasureSpec.AT_MOST;


        int measureWidth = View.MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);

        divider.measure(measureWidth, measuredHeight);
        // Laying out at the origin gives getHeight its measured value, and drawDivider places it
        // by translating the canvas.
        divider.layout(0, 0, divider.getMeasuredWidth(), divider.getMeasuredHeight());
    }

    private boolean isDividerPosition(int itemPosition) {
        // Example: dividerPosition 3 with dividerOffset 2 targets the item at adapter position 5.
        return dividerPosition != RecyclerView.NO_POSITION &&
                itemPosition == dividerPosition + dividerOffset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isDividerPosition(position)) {
                View divider = getDivider(parent);
                // Example: child top 300, divider height 60 and translationY 0 give 240, so the
                // divider fills the gap above the child and follows item animations.
                int top = (int) (child.getTop() - divider.getHeight() + child.getTranslationY());
                drawDivider(c, divider, top);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (isDividerPosition(position)) {
            int dividerHeight = getDivider(parent).getHeight();
            // The extra 44dp gap is added only when the position is past dividerOffset: with
            // offset 1, position 1 gets the divider height alone, while position 4 gets the height
            // plus 88px at density 2.0.
            outRect.top = position > dividerOffset ? dividerHeight + getDividerHeight(parent.getContext()) : dividerHeight;
        }
    }

    public void setDividerPosition(int dividerPosition) {
        this.dividerPosition = dividerPosition;
    }

    public void setDividerOffset(int dividerOffset) {
        this.dividerOffset = dividerOffset;
    }

}
