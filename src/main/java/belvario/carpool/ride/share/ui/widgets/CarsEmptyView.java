/*
 * Placeholder panel for an empty car list, showing a message, an action button and a status text.
 * bind fills in the content and click handler. setStatus then decides whether the button or the
 * status text is visible.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;

public class CarsEmptyView extends FrameLayout {

  private TextView messageView;
  private TextView actionButton;
  private TextView okStatusView;

  public CarsEmptyView(Context context) {
    super(context);
    init();
  }

  public CarsEmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CarsEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @SuppressLint("NewApi") public CarsEmptyView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.cars_empty_layout, this);
    messageView = (TextView) findViewById(R.id.cars_empty_text);
    actionButton = (TextView) findViewById(R.id.cars_empty_btn);
    okStatusView = (TextView) findViewById(R.id.cars_empty_ok_status);

  }

  public void bind(CarEmptyViewModel carEmptyViewModel, View.OnClickListener
      onClickListener) {
    // TextUtils.isEmpty covers both null and empty, so either hides the message line.
    messageView.setVisibility(TextUtils.isEmpty(carEmptyViewModel.message()) ?
        GONE : VISIBLE);
    messageView.setText(carEmptyViewModel.message());
    // bind leaves the button and status visibility alone; setStatus controls those.
    actionButton.setText(carEmptyViewModel.getBtnText());
    actionButton.setOnClickListener(onClickListener);
    okStatusView.setText(carEmptyViewModel.getStatusText());
  }

  public void setStatus(Status status) {
    // ACTION shows only the button, RESULT only the status text, and NONE hides both.
    actionButton.setVisibility(status == Status.ACTION ? VISIBLE : GONE);
    okStatusView.setVisibility(status == Status.RESULT ? VISIBLE : GONE);
  }

  public enum Status {ACTION, RESULT, NONE}
}
