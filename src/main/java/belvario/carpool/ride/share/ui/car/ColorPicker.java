/*
 * Dialog fragment that lets the user choose a car color from a grid of swatches. newInstance
 * stores the current color in the arguments and onCreate reads it back. onCreateDialog builds a
 * ColorPickerDialog, which fills its grid from the car_colors resource array and marks the swatch
 * equal to the current color at once. A swatch click reports its color to the fragment, which
 * forwards it as RESULT_OK with "extra_color". The dialog then animates the new selection in and
 * the old one out, closing 200 ms after the animation ends. Clicking the swatch that is already
 * selected closes it at once. The AnimatorFactory enum holds the select and deselect animation
 * settings.
 */
package belvario.carpool.ride.share.ui.car;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.CarColorView;
import belvario.carpool.ride.share.ui.widgets.dialog.ResultForwardingDialog;

/**
 * Dialog picker for selecting a color option.
 */
public class ColorPicker extends ResultForwardingDialog {

  /**
   * Stays 0, the same value as Color.TRANSPARENT, when the fragment has no arguments.
   */
  private int selectedColor;

  public static ColorPicker newInstance(int selectedDesc) {
    ColorPicker fragment = new ColorPicker();
    Bundle args = new Bundle();
    args.putInt("extra_color", selectedDesc);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      selectedColor = getArguments().getInt("extra_color", Color.TRANSPARENT);
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    ColorPickerDialog dialog = new ColorPickerDialog(getActivity());
    // Must be set before the dialog is shown, because the grid and its initial mark are built in
    // the dialog's onCreate.
    dialog.setInitialColor(selectedColor);
    dialog.setSelectListener(new ColorPickerDialog.ColorSelectListener() {
      @Override public void onColorSelected(int selectedColor) {
        Intent data = new Intent();
        data.putExtra("extra_color", selectedColor);
        // The result carries the color under "extra_color", the key CarFragment reads for request
        // code 2.
        forwardResult(Activity.RESULT_OK, data);
      }
    });
    return dialog;
  }

  static class ColorPickerDialog extends Dialog {

    private GridLayout colorGrid;

    /**
     * The swatch equal to initialColor, or null when no swatch matches; animateSelection uses it
     * to deselect.
     */
    private View selectedView;
    /**
     * Set by the first swatch click, so later clicks never start a second selection animation.
     */
    private boolean selectionDone;
    private ColorSelectListener selectListener;
    private int initialColor;

    ColorPickerDialog(Context context) {
      super(context);
    }

    /**
     * Sets the color of the checkmark icon. If the color is white, then the icon will be darkened.
     */
    private void setCheckIconColor(View view, int color) {
      ImageView checkIcon = (ImageView) view.findViewById(R.id.check_icon);
      // The checkmark starts transparent; the selection animation reveals it.
      checkIcon.setImageAlpha(0);
      if (color == Color.WHITE) checkIcon.setColorFilter(Color.BLACK);
    }

    /**
     * Sets the swatch color for the color picker item.
     */
    private void setColorSwatch(View view, int color) {
      CarColorView colorView = (CarColorView) view.findViewById(R.id.color_view);
      colorView.setColor(color);
    }

    /**
     * Marks the initial selection.
     */
    private void markInitialSelection(View view, int color) {
      // Exact ARGB comparison; if several swatches match, each is animated as selected but only
      // the last is remembered in selectedView.
      if (color == initialColor) {
        selectedView = view;
        // A duration of 0 puts the swatch into its selected state at once, with no visible
        // animation.
        AnimatorFactory.SELECT_ANIMATOR.createAnimator(view, 0).start();
      }
    }

    /**
     * Animates the selection of a swatch.
     */
    private void animateSelection(View view, View selectedView) {
      if (view == selectedView) {
        // The swatch was already selected, so the dialog closes without animating; its color has
        // already been reported.
        dismiss();
      } else {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(
            AnimatorFactory.SELECT_ANIMATOR.createAnimator(view, 200));
        if (selectedView != null) {
          // Without an initial selection there is nothing to deselect, so only the new swatch
          // animates.
          builder.with(AnimatorFactory.DESELECT_ANIMATOR.createAnimator(selectedView, 200));
        }
        // This listener closes the dialog once the select and deselect animations finish.
        set.addListener(new DialogDismissListener());
        set.start();
      }
    }

    private void init() {
      colorGrid = (GridLayout) findViewById(R.id.color_picker_grid);

      LayoutInflater layoutInflater = LayoutInflater.from(getContext());
      Resources resources = getContext().getResources();

      // Each entry is a color resource id, resolved to a color int below; the TypedArray is
      // recycled after the loop.
      TypedArray swatches = resources.obtainTypedArray(R.array.car_colors);
      for (int i = 0; i < swatches.length(); i++) {
        int color = resources.getColor(swatches.getResourceId(i, -1));
        View view = layoutInflater.inflate(R.layout.color_picker_item, colorGrid, false);
        setColorSwatch(view, color);
        setCheckIconColor(view, color);
        view.setOnClickListener(new ColorItemClickListener(color));
        markInitialSelection(view, color);
        colorGrid.addView(view);
      }
      swatches.recycle();
    }

    void setSelectListener(ColorSelectListener selectListener) {
      this.selectListener = selectListener;
    }

    void setInitialColor(int initialColor) {
      this.initialColor = initialColor;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requestWindowFeature must come before setContentView, which adds the dialog's content.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_color_picker);
      init();
    }

    interface ColorSelectListener {
      void onColorSelected(int selectedColor);
    }

    private class ColorItemClickListener implements View.OnClickListener {

      private final int color;

      ColorItemClickListener(int color) {
        this.color = color;
      }

      @Override public void onClick(View view) {
        if (selectListener != null) {
          // The color is reported before the selectionDone check, so every click reports its color
          // but only the first starts the animation.
          selectListener.onColorSelected(color);
        }

        if (!selectionDone) {
          selectionDone = true;
          animateSelection(view, selectedView);
        }
      }
    }

    private class DialogDismissListener implements Animator.AnimatorListener {

      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        // Keeps the final selected state on screen for 200 ms before closing the dialog.
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            dismiss();
          }
        }, 200);
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    }

    /**
     * SELECT grows the circle to 1.5x and the check icon to 2x while fading the check from alpha 0
     * to 255; DESELECT returns both to 1x and fades the check back to 0.
     */
    private enum AnimatorFactory {
      SELECT_ANIMATOR(1.5f, 2.0f, 0, 255),
      DESELECT_ANIMATOR(1.0f, 1.0f, 255, 0);

      private final float circleScale;
      private final float checkIconScale;
      private final int checkStartAlpha;
      private final int checkEndAlpha;

      AnimatorFactory(float circleScale, float checkIconScale, int checkStartAlpha,
          int checkEndAlpha) {
        this.circleScale = circleScale;
        this.checkIconScale = checkIconScale;
        this.checkStartAlpha = checkStartAlpha;
        this.checkEndAlpha = checkEndAlpha;
      }

      private Animator createCheckAlphaAnimator(final ImageView checkIcon) {
        ValueAnimator checkAnimator =
            ValueAnimator.ofObject(new IntEvaluator(), checkStartAlpha, checkEndAlpha);
        checkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            checkIcon.setImageAlpha((Integer) animation.getAnimatedValue());
          }
        });
        return checkAnimator;
      }

      private Animator createScaleAnimator(View view, float scale) {
        // The "scaleX" and "scaleY" names are resolved to the view's matching setters, giving
        // uniform scaling.
        return ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("scaleX", scale),
            PropertyValuesHolder.ofFloat("scaleY", scale));
      }

      Animator createAnimator(View selectCircle, long duration) {
        // The color_view child, a CarColorView in setColorSwatch, is cast to ImageView here, so
        // that cast must hold.
        ImageView circleView = (ImageView) selectCircle.findViewById(R.id.color_view);
        ImageView checkIcon = (ImageView) selectCircle.findViewById(R.id.check_icon);

        Animator alphaAnimation = createCheckAlphaAnimator(checkIcon);
        Animator circleAnimation = createScaleAnimator(circleView, circleScale);
        Animator checkScaleAnimation = createScaleAnimator(checkIcon, checkIconScale);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(circleAnimation, checkScaleAnimation, alphaAnimation);
        // The set's duration applies to all three child animations, so passing 0 applies the end
        // state at once.
        set.setDuration(duration);
        // Uses FastOutSlowInInterpolator on Lollipop and later, and
        // AccelerateDecelerateInterpolator on older versions.
        set.setInterpolator(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? new android.support.v4.view.animation.FastOutSlowInInterpolator() : new AccelerateDecelerateInterpolator());
        return set;
      }
    }
  }
}
