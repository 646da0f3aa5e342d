/*
 * Image view that draws its drawable through its own matrix and lets the user pinch-zoom,
 * double-tap zoom, drag and fling it. transformMatrix alone places the image; after each change
 * transformRect is recomputed as the drawable's bounds mapped through it, and the clamping,
 * centering and fling code read that rect. init fits the drawable to the view and records that fit
 * as minScale, while the upper bound is a fixed 4x. Gestures change the matrix through scale and
 * translate, animations run as posted runnables, and onDraw concatenates the matrix onto the
 * canvas.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.Scroller;

public class ZoomImageView extends AppCompatImageView {

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix transformMatrix = new Matrix();
    private final RectF originRect = new RectF();
    private final RectF transformRect = new RectF();
    private final Scroller scroller;
    /**
     * Scale of the fit-to-view matrix from the last init; zooming out below it animates back up.
     */
    private float minScale;
    private int rotationAngle;
    /**
     * Kept here instead of in ImageView, because the super constructor may set it before this
     * class's fields are initialized; getDrawable returns this field.
     */
    private Drawable drawable;

    public ZoomImageView(final Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(final MotionEvent e) {
                // Acts once per double tap, when the second tap is lifted, not on every event of
                // the gesture.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    final float currentScale = getCurrentScale();
                    final float scalePointX = e.getX();
                    final float scalePointY = e.getY();
                    // Between minScale and 4x the tap zooms to 4x around the tapped point; at 4x
                    // or more, or below minScale, it animates back to minScale around the view
                    // centre.
                    if (currentScale >= getMinScale() && currentScale < 4f) {
                        animateScale(4f, scalePointX, scalePointY);
                    } else {
                        animateScale(getMinScale(), getWidth() / 2f, getHeight() / 2f);
                    }
                }
                return true;
            }

            @Override
            public boolean onDown(final MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
                // The fling bounds are derived from transformRect, so it is refreshed first.
                updateTransformRect();
                fling(velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                if (drawable == null) return false;
                final ViewParent parent = getParent();
                // distanceX is positive when the finger moves left, which asks to see more of the
                // right side; when the image cannot move that way, the parent may take the gesture
                // and this scroll is dropped.
                if (parent != null && canScrollHorizontally((int) distanceX)) {
                    parent.requestDisallowInterceptTouchEvent(true);
                } else if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                translate(clampTranslateX(distanceX), clampTranslateY(distanceY));
                updateTransformRect();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(final MotionEvent e) {
                performClick();
                return true;
            }
        };
        gestureDetector = new GestureDetector(context, gestureListener);
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(final ScaleGestureDetector detector) {
                if (drawable == null) return false;
                final float detectorScaleFactor = detector.getScaleFactor();
                // Gestures that would push past 4x or below minScale are consumed without changing
                // the matrix.
                if (getCurrentScale() >= 4f && detectorScaleFactor >= 1f) return true;
                if (getCurrentScale() <= getMinScale() && detectorScaleFactor < 1f) return true;
                updateTransformRect();
                // The step is capped so the result lands exactly at 4x; for example, at 3.5x a
                // factor of 1.3 becomes 4 / 3.5 ≈ 1.143.
                scale(Math.min(clampScale(detector.getScaleFactor()), 4f / getCurrentScale()), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            private float clampScale(float f) {
                // Raw factors are limited to 0.1 to 5, then raised if the image's longest side
                // would fall below the view's shorter side; for example, a 900 px side in a
                // 1080x1920 view with factor 0.5 becomes 1080 / 900 = 1.2.
                float scaleFactor = Math.max(0.1f, Math.min(f, 5f));
                final float longestSide = getLongestSide(transformRect);
                if (longestSide * scaleFactor < getSize())
                    scaleFactor = getSize() / longestSide;

                return scaleFactor;
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
        this.scroller = new Scroller(getContext());
        // Non-null here only when the super constructor called setImageDrawable while
        // transformMatrix was still null; that stashed drawable is applied now that the matrix and
        // detectors exist.
        if (drawable != null) setDrawable(drawable);
    }

    private void applyDrawable(final Drawable drawable) {
        this.drawable = drawable;
        // originRect is the drawable's own intrinsic bounds; transformRect is derived from it
        // through the matrix.
        originRect.set(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        // setDrawable resets the matrix first, so this leaves a pure rotation until init replaces
        // it with the rotated fit.
        transformMatrix.postRotate(rotationAngle, 0, 0);
        updateTransformRect();
        // With zero width the fit waits for onSizeChanged, which calls init.
        if (getWidth() != 0) init();
        invalidate();
    }

    private float clampTranslateX(final float distanceX) {
        float d = distanceX;
        final RectF transformRect = getTransformRect();
        final RectF borderRect = getBorderRect();
        // d is how far the content scrolls, so the image moves by -d, and the clamps stop it from
        // opening a gap at either edge. For example, left at -10 and d = -30 would put left at 20,
        // so d becomes -10 and left lands at 0.
        if (transformRect.width() <= borderRect.width()) {
            d = 0;
        } else if (transformRect.left - d > borderRect.left) {
            d = transformRect.left - borderRect.left;
        } else if (transformRect.right - d < borderRect.right) {
            d = transformRect.right - borderRect.right;
        }
        return -d;
    }

    private float clampTranslateY(float distanceY) {
        float d = distanceY;
        final RectF transformRect = getTransformRect();
        final RectF borderRect = getBorderRect();
        if (transformRect.height() <= borderRect.height()) {
            d = 0;
        } else if (transformRect.top - d > borderRect.top) {
            d = transformRect.top - borderRect.top;
        } else if (transformRect.bottom - d < borderRect.bottom) {
            d = transformRect.bottom - borderRect.bottom;
        }
        return -d;
    }

    private boolean isRightOverflow() {
        // The rounded one-pixel allowance ignores fractional overhang; for example, right = 1080.6
        // in a 1080-wide view gives round(1079.6) = 1080, which is not an overflow.
        return Math.round(getTransformRect().right - 1) > getWidth();
    }

    private boolean isLeftOverflow() {
        return Math.round(getTransformRect().left + 1) < 0;
    }

    private boolean isTopOverflow() {
        return getTransformRect().top < 0;
    }

    private boolean isBottomOverflow() {
        return getTransformRect().bottom > getHeight();
    }

    private void enforceMinScale() {
        if (getCurrentScale() < getMinScale()) {
            animateScale(getMinScale(), getWidth() / 2f, getHeight() / 2f);
        }
    }

    private void updateTransformRect() {
        transformMatrix.mapRect(transformRect, originRect);
    }

    private void updateMinScale() {
        // Reads the matrix right after init's fit, so minScale is the fit-to-view scale with
        // rotation included.
        minScale = getMatrixScale(getTransformMatrix());
    }

    private float getMatrixScale(final Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // The length of the first column is the scale even under rotation; for example, a 90° turn
        // at 2x gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    private void animateScale(final float targetScale, final float focusX, final float focusY) {
        post(new ScaleAnimator(getCurrentScale(), targetScale, focusX, focusY));
    }

    private float getCurrentScale() {
        return getMatrixScale(transformMatrix);
    }

    private float getMinScale() {
        return minScale;
    }

    /**
     * Order matters: the matrix is replaced first, then the rect and minScale are derived from it.
     * Any current zoom is discarded, and the rotation is set back to rotationAngle.
     */
    private void init() {
        if (drawable != null) {
            fitToScreen();
            updateTransformRect();
            updateMinScale();
        }
    }

    private void scale(final float scaleFactor, final float focusX, final float focusY) {
        transformMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        updateTransformRect();
        clampAndCenter();
        invalidate();
    }

    private void translate(float distanceX, float distanceY) {
        // Unlike scale, there is no recentering here; callers clamp the distances first or rely on
        // the scroller bounds, and they must refresh transformRect themselves.
        transformMatrix.postTranslate(distanceX, distanceY);
        invalidate();
    }

    void fitToScreen() {
        transformMatrix.set(getFullScreenMatrix());
    }

    void clampAndCenter() {
        centerImage();
        enforceMinScale();
    }

    void resetMatrix() {
        transformMatrix.reset();
    }

    void centerImage() {
        // On each axis, an image no larger than the view is centred, and otherwise a gap at the
        // start or end edge is closed. For example, width 600 at left 100 in a 1000 px view moves
        // by 200 - 100 = 100, to left 200.
        float dp_x = 0, dp_y = 0;
        final float height = transformRect.height();
        final float width = transformRect.width();
        final float viewWidth = getWidth();
        if (width <= viewWidth) {
            dp_x = (viewWidth - width) / 2 - transformRect.left;
        } else if (transformRect.left >= 0) {
            dp_x = -transformRect.left;
        } else if (transformRect.right <= viewWidth) {
            dp_x = viewWidth - transformRect.right;
        }
        final float viewHeight = getHeight();
        if (height <= viewHeight) {
            dp_y = (viewHeight - height) / 2 - transformRect.top;
        } else if (transformRect.top >= 0) {
            dp_y = -transformRect.top;
        } else if (transformRect.bottom <= viewHeight) {
            dp_y = viewHeight - transformRect.bottom;
        }
        transformMatrix.postTranslate(dp_x, dp_y);
        updateTransformRect();
    }

    float getLongestSide(RectF rectF) {
        return Math.max(Math.abs(rectF.top - rectF.bottom), Math.abs(rectF.right - rectF.left));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0 && !isRightOverflow()) return false;
        if (direction < 0 && !isLeftOverflow()) return false;

        // At exactly the fit scale the image reports that it cannot scroll in either direction, so
        // a parent can take over.
        return getCurrentScale() != getMinScale();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0 && !isBottomOverflow()) return false;
        if (direction < 0 && !isTopOverflow()) return false;

        return getCurrentScale() != getMinScale();
    }

    void drawDrawable(final Canvas canvas) {
        // The bounds are the intrinsic size because the matrix, concatenated onto the canvas, maps
        // originRect to screen space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        canvas.save();
        canvas.concat(transformMatrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    public Bitmap getBitmap() {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return getDrawingCache();
    }

    RectF getBorderRect() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    Matrix getFullScreenMatrix() {
        final float viewWidth = getWidth();
        final float viewHeight = getHeight();

        final int drawableWidth = getDrawable() != null ? getDrawable().getIntrinsicWidth() : 0;
        final int drawableHeight = getDrawable() != null ? getDrawable().getIntrinsicHeight() : 0;

        Matrix matrix = new Matrix();

        final RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
        final RectF dst = new RectF(0, 0, viewWidth, viewHeight);

        // The rotation turns around the origin, and mapRect turns src into the rotated bounding
        // box; fitting that box centred into the view also moves it back on screen. For example,
        // 400x200 rotated 90° gives a 200x400 box at x -200..0, which fits a 1000x1000 view at
        // scale 2.5 spanning x 250..750.
        matrix.setRotate(rotationAngle);
        matrix.mapRect(src);
        final Matrix fit = new Matrix();
        fit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        matrix.postConcat(fit);

        return matrix;
    }

    RectF getOriginRect() {
        return originRect;
    }

    float getSize() {
        return Math.min(getHeight(), getWidth());
    }

    Matrix getTransformMatrix() {
        return transformMatrix;
    }

    RectF getTransformRect() {
        return transformRect;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) return;
        drawDrawable(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any real size change refits the image and discards the current zoom.
        if (w != oldw || h != oldh) init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-short-circuit OR, so both detectors see every event even when the first one consumes
        // it.
        return gestureDetector.onTouchEvent(event) | scaleDetector.onTouchEvent(event);
    }

    public void setDrawable(Drawable drawable) {
        // The reset comes before applyDrawable so that its postRotate starts from the identity
        // matrix.
        resetMatrix();
        applyDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null) return;
        // transformMatrix is null only while the super constructor runs, before field
        // initializers; the drawable is kept and applied at the end of this class's constructor.
        if (transformMatrix == null) {
            this.drawable = drawable;
            return;
        }
        setDrawable(drawable);
    }

    /**
     * Takes effect on the next setDrawable or size change, where the rotation is applied.
     */
    public void setRotationAngle(int angle) {
        rotationAngle = angle;
    }

    protected void setTransformMatrix(final Matrix matrix) {
        transformMatrix.set(matrix);
        updateTransformRect();
        centerImage();

        invalidate();
    }

    void fling(final float velocityX, final float velocityY) {
        FlingRunnable flingRunnable = new FlingRunnable();
        flingRunnable.startFling(getWidth(), getHeight(), (int) velocityX, (int) velocityY);
        post(flingRunnable);
    }

    // Scales in fixed steps each animation frame until the target is passed, then corrects the overshoot.
    private class ScaleAnimator implements Runnable {

        private final float focusY;
        private final float focusX;
        private final float stepFactor;
        private final float targetScale;

        ScaleAnimator(float currentScale, float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // Fixed 10% steps, one per frame: going from 1x to 4x takes 15 steps, since 1.1^15 ≈
            // 4.177, and the final correction scales by 4 / 4.177 ≈ 0.958.
            this.stepFactor = (currentScale < targetScale) ? 1.1f : 0.9f;
        }

        @Override
        public void run() {
            scale(stepFactor, focusX, focusY);

            final float currentScale = getCurrentScale();
            if ((stepFactor > 1f && currentScale < targetScale) ||
                    (stepFactor < 1f && targetScale < currentScale)) {
                ViewCompat.postOnAnimation(ZoomImageView.this, this);
            } else {
                final float correctionFactor = (targetScale / currentScale);

                scale(correctionFactor, focusX, focusY);
            }
        }
    }

    private class FlingRunnable implements Runnable {
        private int lastX;
        private int lastY;

        public void startFling(final int width, final int height, final int velocityX, final int velocityY) {
            final RectF rect = getTransformRect();
            if (rect == null) return;

            // Scroller positions are the view's offset into the image, so the start is -left. The
            // range runs from 0 to the overflow width, or is pinned to the start when the image
            // fits; for example, a 1500 px image in a 1000 px view scrolls over 0..500.
            final int startX = Math.round(-rect.left);
            final int minX, maxX;
            if (width < rect.width()) {
                minX = 0;
                maxX = Math.round(rect.width() - width);
            } else {
                minX = maxX = startX;
            }

            final int startY = Math.round(-rect.top);
            final int minY, maxY;
            if (height < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - height);
            } else {
                minY = maxY = startY;
            }

            lastX = startX;
            lastY = startY;
            if (minX != maxX || minY != maxY) {
                // Velocities are negated because the offset grows as the finger moves the image
                // the other way.
                scroller.fling(startX, startY, -velocityX, -velocityY, minX, maxX, minY, maxY);
            }
        }

        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                final int newX = scroller.getCurrX();
                final int newY = scroller.getCurrY();

                // Offset changes become opposite translations: when the offset grows by 20, the
                // image moves 20 px left.
                translate((lastX - newX), (lastY - newY));
                updateTransformRect();

                lastX = newX;
                lastY = newY;

                ViewCompat.postOnAnimation(ZoomImageView.this, this);
            }
        }
    }
}
