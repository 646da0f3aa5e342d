package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import belvario.carpool.ride.share.R;

/**
 * View for cropping an image.
 */
public class CropTransformerView extends ZoomImageView {
    /**
     * Crop area in view coordinates. It is recomputed by fitToScreen() and is the rect handed to
     * the superclass as the border rect.
     */
    private final RectF cropRect;

    /**
     * Crop rect that was last used to transform the image.
     * <p>
     * When the crop rect changes, the image is transformed between
     * the previous and the current crop rect.
     */
    private final RectF previousCropRect;

    /** Paint that dims the area outside of the crop rect. */
    private final Paint overlayPaint;

    /** Paint for the border of the crop rect. */
    private final Paint borderPaint;

    /** Shape to crop to; 1 crops to a circle. */
    private int cropShape;

    /** X-value of aspect ratio to crop to. */
    private int aspectX = 1;

    /** Y-value of aspect ratio to crop to. */
    private int aspectY = 1;

    public CropTransformerView(final Context context) {
        this(context, null);
    }

    public CropTransformerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropTransformerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        cropRect = new RectF();
        previousCropRect = new RectF();
        overlayPaint = new Paint();
        overlayPaint.setColor(getResources().getColor(R.color.translucent_white));
        overlayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.translucent_white));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(3f);
    }

    /**
     * Determines if the source bitmap is more extreme than the selected aspect ratio.
     *
     * @return <tt>true</tt> if the source image is more tall than the aspect ratio,
     *         <tt>false</tt> otherwise.
     */
    private boolean isTallerThanAspect() {
        // Height-to-width ratio of the transformed image. For example, a 400x600 image with a 1:1
        // aspect gives 1.5 > 1, so it counts as taller.
        float bitmapAspectRatio = getTransformRect().height() / getTransformRect().width();
        float aspectRatio = aspectY / (float) aspectX;
        return bitmapAspectRatio > aspectRatio;
    }

    private boolean isCircleShape() {
        return cropShape == 1;
    }

    /** Determines and applies the current crop rect. */
    private void updateCropRect() {
        cropRect.set(computeCropRect());
    }

    /**
     * Determines if the transformed image fits the view height or one of its
     * vertical edges already lies inside the view.
     */
    private boolean isCropInBounds() {
        RectF r = getTransformRect();
        float height = r.height();
        float viewHeight = getHeight();
        // True if the image is no taller than the view, or its top edge is at or below the view
        // top, or its bottom edge is at or above the view bottom.
        return height <= viewHeight
                || r.top >= 0
                || r.bottom <= viewHeight;
    }

    /** Calculates the crop rect in screen-coordinates. */
    private RectF computeCropRect() {
        // Set the crop area on the screen to be centered
        // It will 'fill' either the horizontal or vertical axis
        // Determine which now.
        boolean portrait = getHeight() > getWidth();
        int w;
        int h;

        // aspectX and aspectY must be nonzero, because the modulo and division below throw
        // ArithmeticException on zero.
        if (portrait) {
            // Width is rounded down to a multiple of aspectX so the integer division is exact. For
            // example, width 1081 at 4:3 gives w 1080 and h 1080 / 4 * 3 = 810.
            w = getWidth() - getWidth() % aspectX;
            h = w / aspectX * aspectY;
        } else {
            h = getHeight() - getHeight() % aspectY;
            w = h / aspectY * aspectX;
        }

        // Integer division before the float conversion drops an odd leftover pixel.
        float left = portrait ? 0 : (getWidth() - w) / 2;
        float top = portrait ? (getHeight() - h) / 2 : 0;

        return new RectF(left, top, left + w, top + h);
    }

    /**
     * Transforms the current image to optimally fit the current crop rect.
     * <p>
     * When the crop rect changes, the image is transformed relative to the
     * previous crop rect so the old rect 'morphs' into the new one.
     */
    private void applyCropTransform() {
        Matrix matrix = getTransformMatrix();

        // Without a previous crop rect, fit the image to the crop rect.
        // Otherwise, transform it relative to the last crop rect.
        if (previousCropRect.isEmpty()) {
            scaleOriginToCrop(matrix);
            centerOriginOnCrop(matrix);
        } else {
            // Only the width ratio is used. For example, a previous width of 1000 and a new width
            // of 800 give a scale of 0.8.
            float scale = cropRect.width() / previousCropRect.width();
            float horizontalDiff = cropRect.centerX() - previousCropRect.centerX();
            float verticalDiff = cropRect.centerY() - previousCropRect.centerY();

            // Translate first so the old centre lands on the new centre. Then scale about that
            // centre so the old crop area maps onto the new one.
            matrix.postTranslate(horizontalDiff, verticalDiff);
            matrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
        }
        // The next call works relative to this rect. resetMatrix() empties it so the next fit
        // starts from scratch.
        previousCropRect.set(cropRect);
    }

    /**
     * Updates the given matrix so that the original image is at the
     * correct scale to fit inside of the crop rect.
     * <p>
     * It does not translate the image though - so the image may land anywhere
     * when transformed.
     *
     * @param resultMatrix Matrix that holds the result.
     */
    private void scaleOriginToCrop(final Matrix resultMatrix) {
        RectF transformRect = new RectF();
        RectF originRect = getOriginRect();
        resultMatrix.mapRect(transformRect, originRect);
        // getSize() and getLongestSide() both pick the width when the image is taller than the
        // aspect, otherwise the height. Matching that side makes the image cover the crop. For
        // example, a 400x600 image in an 800x800 crop gives factor 2, so 800x1200.
        float factor = getSize() / getLongestSide(transformRect);

        resultMatrix.postScale(factor, factor, originRect.centerX(), originRect.centerY());
    }

    /**
     * Updates the given matrix so that the original image is centered
     * on the crop rect.
     *
     * @param resultMatrix Matrix that holds the result.
     */
    private void centerOriginOnCrop(final Matrix resultMatrix) {
        RectF transformRect = new RectF();
        resultMatrix.mapRect(transformRect, getOriginRect());
        float horizontalOffset = cropRect.centerX() - transformRect.centerX();
        float verticalOffset = cropRect.centerY() - transformRect.centerY();
        resultMatrix.postTranslate(horizontalOffset, verticalOffset);
    }

    /**
     * Dims the area outside of the crop rect and draws its border.
     */
    private void drawCropOverlay(final Canvas canvas) {
        // Half of getSize() minus the padding. When the oval is square this equals its half-side,
        // so the rounded rect becomes a circle.
        float cropRadius = getSize() / 2 - getResources().getDimensionPixelSize(R.dimen.crop_avatar_circle_padding);
        // Half-extent of the oval, so it is inset by the padding on every side. For example, an
        // 800-pixel crop with 20 padding gives 380.
        float cropCenterY = cropRect.height() / 2 - getResources().getDimensionPixelSize(R.dimen.crop_avatar_circle_padding);
        float cropCenterX = cropRect.width() / 2 - getResources().getDimensionPixelSize(R.dimen.crop_avatar_circle_padding);
        canvas.save();

        Path path = new Path();
        RectF oval = new RectF(cropRect.centerX() - cropCenterX, cropRect.centerY() - cropCenterY, cropRect.centerX() + cropCenterX, cropRect.centerY() + cropCenterY);
        float radius = isCircleShape() ? cropRadius : 0;
        path.addRoundRect(oval, radius, radius, Path.Direction.CW);
        // XOR against the full canvas clip leaves only the area outside the oval, so the dimming
        // never covers the crop. save/restore limits the clip to this fill.
        canvas.clipPath(path, Region.Op.XOR);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlayPaint);
        canvas.restore();
        // Drawn after restore() so the stroke is not clipped away.
        canvas.drawRoundRect(oval, radius, radius, borderPaint);
    }

    @Override
    protected void fitToScreen() {
        // applyCropTransform() reads cropRect, so the rect must be updated first.
        updateCropRect();
        applyCropTransform();
    }

    @Override
    protected void clampAndCenter() {
        applyCropTransform();
        centerImage();
    }

    @Override
    protected void resetMatrix() {
        super.resetMatrix();
        previousCropRect.setEmpty();
    }

    @Override
    float getLongestSide(final RectF rect) {
        // Not the literal longest side but the side chosen by the aspect comparison, so the scale
        // matches getSize().
        return getAspectDimension(rect);
    }

    /**
     * Sets the ratio to use when cropping.
     *
     * @param x X-value of the crop ratio.
     * @param y Y-value of the crop ratio.
     */
    public void setAspectRatio(final int x, final int y) {
        // The crop rect is not recomputed here; the new ratio applies on the next fitToScreen().
        // Both values must be nonzero.
        this.aspectX = x;
        this.aspectY = y;
    }

    float getAspectDimension(final RectF rect) {
        return isTallerThanAspect()
                ? rect.width()
                : rect.height();
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        // Reports scrollable in both directions whatever the image position.
        return true;
    }

    @Override
    public boolean canScrollVertically(final int direction) {
        return true;
    }

    @Override
    protected void drawDrawable(final Canvas canvas) {
        super.drawDrawable(canvas);
        // The overlay is drawn after the image so it dims on top of it.
        drawCropOverlay(canvas);
    }

    @Override
    protected RectF getBorderRect() {
        return cropRect;
    }

    public int getCropHeight() {
        return (int) cropRect.height();
    }

    /**
     * Builds a matrix with the transform to produce the final image
     * with the cropped area.
     *
     * @return Transform matrix for the cropped image.
     */
    public Matrix getCropMatrix() {
        // Copy so the view's own matrix is left unchanged. Translating by the crop origin puts the
        // crop's top-left at (0, 0). For example, crop top 200 maps screen y 200 to 0.
        Matrix cropMatrix = new Matrix(getTransformMatrix());
        cropMatrix.postTranslate(-cropRect.left, -cropRect.top);
        return cropMatrix;
    }

    public int getCropWidth() {
        return (int) cropRect.width();
    }

    @Override
    protected Matrix getFullScreenMatrix() {
        Matrix resultMatrix = new Matrix();
        // The scale still comes from the stored cropRect through getSize(); only the position uses
        // the freshly computed rect.
        scaleOriginToCrop(resultMatrix);

        RectF transformRect = new RectF();
        resultMatrix.mapRect(transformRect, getOriginRect());

        // Translate the result onto the crop rect.
        RectF newCropRect = computeCropRect();

        // Fix position.
        float horizontalOffset = newCropRect.centerX() - transformRect.centerX();
        float verticalOffset = newCropRect.centerY() - transformRect.centerY();
        resultMatrix.postTranslate(horizontalOffset, verticalOffset);
        return resultMatrix;
    }

    @Override
    public float getSize() {
        return getAspectDimension(cropRect);
    }

    /**
     * Flings the image.
     *
     * @param velocityX Horizontal velocity.
     * @param velocityY Vertical velocity.
     */
    @Override
    protected void fling(final float velocityX, final float velocityY) {
        // Flinging is skipped when the image already fits vertically or an edge is inside;
        // horizontal position is not checked.
        if (isCropInBounds()) {
            return;
        }
        super.fling(velocityX, velocityY);
    }
}
