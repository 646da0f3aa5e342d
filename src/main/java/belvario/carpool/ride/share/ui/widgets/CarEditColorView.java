/*
 * Clickable row made of a CarColorView and a text label, inflated from its layout. The color and
 * the enabled state are forwarded to the children.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class CarEditColorView extends RelativeLayout {

  private CarColorView colorView;
  private TextView labelView;

  public CarEditColorView(Context context) {
    super(context);
    init();
  }

  public CarEditColorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CarEditColorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @SuppressLint("NewApi") public CarEditColorView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    // Makes the whole row take clicks, not only its children.
    setClickable(true);
    // With a non-null root, inflate attaches the layout to this view and returns this view, so the
    // lookups below search this view's own children.
    View container = inflate(getContext(), R.layout.car_edit_color_view, this);
    colorView = (CarColorView) container.findViewById(R.id.car_color_view);
    labelView = (TextView) container.findViewById(R.id.car_label);
  }

  public void setColor(int color) {
    colorView.setColor(color);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // super.setEnabled does not reach children, so both are updated here to show the disabled
    // look.
    colorView.setEnabled(enabled);
    labelView.setEnabled(enabled);
  }
}
