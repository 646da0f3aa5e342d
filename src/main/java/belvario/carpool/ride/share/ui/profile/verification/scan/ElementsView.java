/*
 * Overlay that draws the outlines of document regions found in camera frames. Corner points arrive
 * in preview-image coordinates and are scaled to view pixels using the preview size from
 * setPreviewSize and the view size from onSizeChanged, so both must be known before outlines are
 * added. The scanning fragment toggles drawingEnabled with frame delivery, adds outlines with
 * addQuadrangle, removes them with clear and then invalidates.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import biz.smartengines.smartid.swig.Quadrangle;

import java.util.ArrayList;
import java.util.List;

public class ElementsView extends View {
    private boolean hasQuadrangles;

    private Paint outlinePaint;
    private Paint greenLabelPaint;
    private Paint yellowLabelPaint;

    private List<QuadrangleOutline> quadrangles;

    /**
     * Preview size in the view's orientation; zero until setPreviewSize runs, when addQuadrangle's
     * division yields infinite or NaN coordinates.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;

    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Field initialisers run after the View constructor stores the context, so getContext() works
     * here; density 2.625 gives a 5 px stroke, 53 px text and 39 px labels.
     */
    private int strokeWidth = (int) (getContext().getResources().getDisplayMetrics().density * 2.f);
    int textSize = (int) (getContext().getResources().getDisplayMetrics().density * 20.f + 0.5);
    int labelTextSize = (int) (getContext().getResources().getDisplayMetrics().density * 15.f + 0.5);

    /**
     * Set by the fragment together with the preview callback, so outlines show only while frames
     * are delivered.
     */
    public boolean drawingEnabled = false;

    public ElementsView(Context context) {
        this(context, null);
    }

    public ElementsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElementsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        hasQuadrangles = false;
        init();
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    public ElementsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        hasQuadrangles = false;
        init();
    }

    private void init(){
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.YELLOW);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setTextSize(textSize);
        outlinePaint.setTextAlign(Align.CENTER);

        greenLabelPaint = new Paint();
        greenLabelPaint.setColor(Color.GREEN);
        greenLabelPaint.setTextSize(labelTextSize);
        greenLabelPaint.setTextAlign(Align.LEFT);

        yellowLabelPaint = new Paint();
        yellowLabelPaint.setColor(Color.YELLOW);
        yellowLabelPaint.setTextSize(labelTextSize);
        yellowLabelPaint.setTextAlign(Align.LEFT);

        quadrangles = new ArrayList<>();
    }

    void addQuadrangle(Quadrangle quad){
        PointF corner0 = new PointF();
        PointF corner1 = new PointF();
        PointF corner2 = new PointF();
        PointF corner3 = new PointF();

        // Each coordinate is scaled by view size over preview size: with a 1080 px wide view and a
        // 720 px wide preview, x = 1080 * 540 / 720 = 810.
        corner0.x = viewWidth * (float) quad.GetPoint(0).getX() / previewWidth ;
        corner0.y = viewHeight * (float) quad.GetPoint(0).getY() / previewHeight;

        corner1.x = viewWidth * (float)quad.GetPoint(1).getX() / previewWidth;
        corner1.y = viewHeight * (float)quad.GetPoint(1).getY() / previewHeight;

        corner2.x = viewWidth * (float)quad.GetPoint(2).getX() / previewWidth;
        corner2.y = viewHeight * (float)quad.GetPoint(2).getY() / previewHeight;

        corner3.x = viewWidth * (float)quad.GetPoint(3).getX() / previewWidth;
        corner3.y = viewHeight * (float)quad.GetPoint(3).getY() / previewHeight;

        // Points 2 and 3 are swapped into the outline and draw swaps them back, so the edges run
        // 0-1-2-3-0 around the quadrangle.
        quadrangles.add(new QuadrangleOutline(corner0, corner1, corner3, corner2));
        hasQuadrangles = true;
    }

    void clear(){
        // Does not invalidate; the caller must redraw for outlines to disappear.
        hasQuadrangles = false;
        quadrangles.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawingEnabled && hasQuadrangles) {
            for (QuadrangleOutline quadrangle: quadrangles) {
                quadrangle.draw(canvas, outlinePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Later addQuadrangle calls scale to this size; outlines already added keep their old
        // coordinates.
        viewWidth = w;
        viewHeight = h;
    }

    void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    private static class QuadrangleOutline{
        private PointF corner0;
        private PointF corner1;
        private PointF corner2;
        private PointF corner3;

        private QuadrangleOutline(PointF corner0, PointF corner1, PointF corner2, PointF corner3) {
            this.corner0 = corner0;
            this.corner1 = corner1;
            this.corner2 = corner2;
            this.corner3 = corner3;
        }

        public void draw(Canvas canvas, Paint paint){
            canvas.drawLine(corner0.x, corner0.y, corner1.x, corner1.y, paint);
            canvas.drawLine(corner1.x, corner1.y, corner3.x, corner3.y, paint);
            canvas.drawLine(corner3.x, corner3.y, corner2.x, corner2.y, paint);
            canvas.drawLine(corner2.x, corner2.y, corner0.x, corner0.y, paint);
        }
    }
}
