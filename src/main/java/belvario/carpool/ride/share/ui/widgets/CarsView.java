/*
 * Profile section that shows a titled, horizontally paged list of cars, or a CarsEmptyView in its
 * place. showCars and showEmptyState switch which of the two is visible. showEmptyView fills the
 * placeholder's content without changing visibility. The remaining setters forward to the
 * ProfileScreen adapter.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.profile.ProfileScreen;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;

import java.util.List;

public class CarsView extends LinearLayout {

  private RecyclerView recyclerView;
  private ProfileScreen carsAdapter;
  private CarsEmptyView emptyView;
  private TextView titleView;

  public CarsView(Context context) {
    super(context);
    init();
  }

  public CarsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CarsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @SuppressLint("NewApi") public CarsView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Sizes the empty view to the screen width minus its own margins, at a 4:3 ratio. For example, a
   * 1080 px screen with 16 px margins on each side gives a width of 1048 and a height of 1048*3/4
   * = 786. Multiplying before dividing keeps integer precision. The view's layout params must be
   * MarginLayoutParams.
   */
  private void updateEmptyViewSize() {
      int screenWidth = getResources().getDisplayMetrics().widthPixels;
      ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) emptyView.getLayoutParams();
      lp.width = screenWidth - lp.getMarginStart() - lp.getMarginEnd();
      lp.height = lp.width * 3/4;
      emptyView.setLayoutParams(lp);
  }
  
  private void init() {
    setOrientation(VERTICAL);
    this.carsAdapter = new ProfileScreen(getContext());
    View container = inflate(getContext(), R.layout.cars_layout, this);
    titleView = (TextView) container.findViewById(R.id.cars_layout_title);
    emptyView = (CarsEmptyView) container.findViewById(R.id.cars_layout_empty_view);
    recyclerView = (RecyclerView) container.findViewById(R.id.cars_layout_recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
    recyclerView.addItemDecoration(new EdgeSpaceItemDecoration(getContext(), 16, 8));
    // Snaps scrolling so one car rests in place at a time.
    new PagerSnapHelper().attachToRecyclerView(recyclerView);
    recyclerView.setAdapter(carsAdapter);
    // Must run after inflation, because it reads the empty view's layout params.
    updateEmptyViewSize();
  }

  public void showEmptyState(CarsEmptyView.Status status) {
    recyclerView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    // The status decides whether the placeholder shows its action button, its result text or
    // neither.
    emptyView.setStatus(status);
  }

  public void showEmptyView(CarEmptyViewModel carEmptyViewModel, View.OnClickListener
      onClickListener) {
    // Only fills the placeholder's content; call showEmptyState to make it visible.
    emptyView.bind(carEmptyViewModel, onClickListener);
  }

  public void showCars(List<CarViewModel> carViewModels) {
    emptyView.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    carsAdapter.setCars(carViewModels);
  }

  public void setCarActionListener(ProfileScreen.ProfileActionListener carsActionListener) {
    carsAdapter.setCarActionListener(carsActionListener);
  }

  public void setEmptyPhotoView(CarEmptyViewModel carEmptyViewModel) {
    // Goes to the adapter, separate from the emptyView placeholder shown when the whole list is
    // empty.
    carsAdapter.setEmptyViewModel(carEmptyViewModel);
  }

  public void setIsCurrentProfile(boolean isCurrentProfile) {
    carsAdapter.setCurrentProfile(isCurrentProfile);
  }

  public void setTitle(int resource) {
    titleView.setText(resource);
  }

}
