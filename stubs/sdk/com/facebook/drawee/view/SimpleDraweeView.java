// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): an ImageView that loads the image at a URI.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.references.a_2;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.Executor;

/**
 * The image comes through the stand-in pipeline; the view shows the hierarchy's placeholder, failure image,
 * background, overlay and rounding.
 */
public class SimpleDraweeView extends ImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN.post(command);
        }
    };

    private GenericDraweeHierarchy hierarchy;
    private Bitmap image;
    private boolean failed;
    private int generation;
    /** The background the view had before any hierarchy background (e.g. from its layout). */
    private Drawable viewBackground;
    private boolean viewBackgroundKept;

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
        setHierarchy(hierarchy);
    }

    public SimpleDraweeView(Context context) {
        super(context);
        init(null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /** Builds the hierarchy from the layout's placeholderImage, failureImage, backgroundImage, overlayImage and roundAsCircle. */
    private void init(AttributeSet attrs) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) continue;
                name = name.substring(name.indexOf(':') + 1);
                // Attributes are matched by local name after any prefix, and only these are read;
                // Fresco's inflater also reads others such as actualImageScaleType and
                // roundedCornerRadius, which this stub ignores.
                switch (name) {
                    case "placeholderImage":
                        builder.lC(attrs.getAttributeResourceValue(i, 0));
                        break;
                    case "failureImage":
                        builder.lD(attrs.getAttributeResourceValue(i, 0));
                        break;
                    case "backgroundImage":
                        builder.P(resource(attrs.getAttributeResourceValue(i, 0)));
                        break;
                    case "overlayImage":
                        builder.setOverlay(resource(attrs.getAttributeResourceValue(i, 0)));
                        break;
                    case "roundAsCircle":
                        if (attrs.getAttributeBooleanValue(i, false)) builder.setRoundingParams(RoundingParams.asCircle());
                        break;
                    case "fadeDuration":
                        // The duration is stored but never used: the image appears at once, unlike
                        // Fresco, which fades it in over this duration.
                        builder.setFadeDuration(attrs.getAttributeIntValue(i, 300));
                        break;
                    default:
                        break;
                }
            }
        }
        setHierarchy(builder.build());
    }

    private Drawable resource(int resId) {
        return resId == 0 ? null : getResources().getDrawable(resId);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        if (this.hierarchy != null && this.hierarchy != hierarchy) this.hierarchy.setOnChangeListener(null);
        this.hierarchy = hierarchy;
        if (hierarchy != null) {
            hierarchy.setOnChangeListener(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
        render();
    }

    /** Loads the controller's image and tells its listener of the outcome. */
    public void setController(AbstractDraweeController controller) {
        load(controller == null ? null : controller.getUri(), controller);
    }

    @Override
    public void setImageURI(Uri uri) {
        load(uri, null);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    private void load(final Uri newUri, final AbstractDraweeController forController) {
        // A superseded load's results are dropped by the generation check, but unlike Fresco the
        // replaced controller's listener gets no onRelease.
        final int token = ++generation;
        image = null;
        failed = false;
        render();
        if (newUri == null) return;
        final ControllerListener<? super ImageInfo> listener =
                forController == null ? null : forController.getControllerListener();
        final String id = forController == null ? "" : forController.getId();
        if (listener != null) listener.onSubmit(id, null);
        // Fresco fails when a drawee view is used before it is initialised; this stub instead
        // initialises the pipeline with a default config on first load.
        com.facebook.drawee.a.a.b.initialize(getContext());
        com.facebook.drawee.a.a.b.aYc().d(ImageRequest.fromUri(newUri), null).a(
                new DataSubscriber<a_2<com.facebook.imagepipeline.h.b>>() {
                    @Override
                    public void onNewResult(com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> source) {
                        if (token != generation) return;
                        a_2<com.facebook.imagepipeline.h.b> ref = source.getResult();
                        com.facebook.imagepipeline.h.b result = ref == null ? null : ref.get();
                        if (result == null || result.getUnderlyingBitmap() == null) {
                            onFailure(source);
                            return;
                        }
                        image = result.getUnderlyingBitmap();
                        render();
                        // The animatable is always null and only the underlying bitmap is shown,
                        // whereas Fresco passes an animatable for animated images.
                        if (listener != null) listener.onFinalImageSet(id, result, null);
                    }

                    @Override
                    public void onFailure(com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> source) {
                        if (token != generation) return;
                        failed = true;
                        render();
                        if (listener != null) listener.b(id, source.getFailureCause());
                    }
                }, MAIN_EXECUTOR);
    }

    private void render() {
        GenericDraweeHierarchy h = hierarchy;
        if (!viewBackgroundKept) {
            viewBackground = getBackground();
            viewBackgroundKept = true;
        }
        Drawable background = h == null ? null : h.getBackground();
        // The hierarchy background replaces the view's own background here, while Fresco draws it
        // as a layer of the drawee's drawable under the image.
        super.setBackground(background != null ? background : viewBackground);
        // Only roundAsCircle is honoured; the rounding method is ignored, unlike Fresco, where
        // OVERLAY_COLOR paints the corners with a colour instead of clipping the bitmap.
        boolean circle = h != null && h.getRoundingParams() != null && h.getRoundingParams().getRoundAsCircle();
        if (image != null) {
            setScaleType(h == null ? ScaleType.CENTER_CROP : h.getActualImageScaleType().toImageViewScaleType());
            super.setImageDrawable(circle ? new CircleDrawable(image) : new BitmapDrawable(getResources(), image));
        } else {
            Drawable d = h == null ? null : (failed && h.getFailureImage() != null ? h.getFailureImage() : h.getPlaceholder());
            setScaleType(ScaleType.CENTER_INSIDE);
            super.setImageDrawable(d);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable overlay = hierarchy == null ? null : hierarchy.getOverlay();
        if (overlay != null) {
            overlay.setBounds(0, 0, getWidth(), getHeight());
            overlay.draw(canvas);
        }
    }

    /** Draws a bitmap cropped to a centred circle. */
    private static final class CircleDrawable extends Drawable {
        private final Bitmap bitmap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix matrix = new Matrix();

        CircleDrawable(Bitmap bitmap) {
            this.bitmap = bitmap;
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            float size = Math.min(bounds.width(), bounds.height());
            float scale = size / Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate(bounds.exactCenterX() - bitmap.getWidth() * scale / 2f,
                    bounds.exactCenterY() - bitmap.getHeight() * scale / 2f);
            paint.getShader().setLocalMatrix(matrix);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return bitmap.getHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
