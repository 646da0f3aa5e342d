/*
 * Shows the promo codes in a pull-to-refresh list with a progress bar and an empty or error view,
 * acting as the passive view of a PromocodesPresenter. onCreate builds a PromoCodesComponent from
 * the application's component and registers its interactor, exception handler and adapter as
 * callbacks. It then wires the views and finally receives the presenter by injection. A pull on
 * the list asks the presenter to reload, and the presenter answers through the view methods here,
 * which only toggle visibility and hand data to the adapter.
 */
package belvario.carpool.ride.share.ui.settings.promocodes;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.promocodes.PromoCodesComponent;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.booking.PromoCodeAdapter;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;
import belvario.carpool.ride.share.util.DimensionUtils;

import java.util.List;

public class MyPromocodesActivity extends BaseActivity implements PromocodesPresenter.PromocodesView {

  /**
   * Set by PromocodesInjector during component.inject and null until then, so nothing in onCreate
   * may use it before that call.
   */
  PromocodesPresenter presenter;

  private EmptyView emptyView;
  private SwipeRefreshLayout swipeRefresh;
  private ProgressBar progressBar;
  private PromoCodeAdapter adapter;

  /**
   * Takes the component because the adapter is built from the component's subcomponent builder.
   * The 12 dp gap between rows is converted to pixels for the item decoration.
   */
  private void setupViews(PromoCodesComponent component) {
    // The refresh listener reads the presenter only when a pull happens, so it can be attached
    // before injection.
    swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
    //noinspection ConstantConditions
    swipeRefresh.setOnRefreshListener(new RefreshListener());
    swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    recyclerView.addItemDecoration(
        new VerticalSpaceItemDecoration(DimensionUtils.dpToPx(getResources(), 12)));

    adapter = new PromoCodeAdapter(component.getSubcomponentBuilder());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  private void setupToolbar() {
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
  }

  @Override
  public void showPromoCodes(List<ServiceItem> promoCodes) {
    emptyView.setVisibility(View.GONE);
    adapter.setData(promoCodes);
  }

  @Override
  public void showLoading() {
    emptyView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Clears both the pull-to-refresh spinner and the progress bar, since a load may have been
   * started by either one.
   */
  @Override
  public void hideLoading() {
    //noinspection ConstantConditions
    swipeRefresh.setRefreshing(false);
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showEmpty() {
    emptyView.setType(EmptyView.Type.PROMO_CODES);
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError(EmptyView.Type type) {
    emptyView.setType(type);
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Callbacks are registered before super.onCreate. The empty view and progress bar are looked
    // up before setupViews, and injection happens after it, so every view field is set by the time
    // the presenter exists.
    PromoCodesComponent component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
        .getRideComponentBuilder()
        .activity(this)
        .build();
    addCallback(component.getInteractor());
    addCallback(component.getExceptionHandler());
    addCallback(component.getAdapter());
    super.onCreate(savedInstanceState);

    setContentView(R.layout.my_promocodes_activity);
    emptyView = (EmptyView) findViewById(R.id.empty_view);
    progressBar = (ProgressBar) findViewById(R.id.progress_view);
    setupViews(component);
    component.inject(this);
    setupToolbar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The presenter exits through its router before finish closes this activity.
        presenter.exit();
        finish();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh() {
      presenter.loadPromoCodes();
    }
  }
}
