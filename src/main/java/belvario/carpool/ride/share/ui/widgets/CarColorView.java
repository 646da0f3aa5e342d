/*
 * Image view that shows a car color as a filled circle, with white getting its own drawable and
 * any other color tinting a shared circle shape.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import belvario.carpool.ride.share.R;

public class CarColorView extends AppCompatImageView {

  public CarColorView(Context context) {
    super(context);
  }

  public CarColorView(Context context, AttributeSet attrs) { super(context, attrs); }

  public CarColorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private Drawable createColorDrawable(int color) {
    // Only an exact match on Color.WHITE takes this branch; near-white values go through the tint
    // path.
    if (color == Color.WHITE) {
      return ContextCompat.getDrawable(getContext(), R.drawable.car_color_circle_white);
    }
    Drawable drawable =
        DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.car_color_circle));
    // SRC_IN keeps the circle's alpha shape and replaces its pixels with the given color.
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    return drawable;
  }

  public void setColor(int color) {
    setImageDrawable(createColorDrawable(color));
  }
}
