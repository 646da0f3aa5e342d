/*
 * Builds its presenter from a CarComponentBase passed in the starting intent by createIntent,
 * passing this activity in, and feeds search text to listPresenter.showMessage. The presenter
 * answers through onItemsSelected, which replaces the adapter's data and redraws the list. Tapping
 * a row finishes with RESULT_OK and the item under extra_selected_item, while onCancel finishes
 * with RESULT_CANCELED.
 */
package belvario.carpool.ride.share.ui.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a searchable list and returns the picked item as the result.
 */
public class ListScreenActivity extends BaseActivity implements ListScreenPresenter.ComponentCallback {
    private ListAdapter adapter;
    private ProgressBar progressBar;
    private ListScreenPresenter listPresenter;

    /**
     * The caller reads the picked item from the result intent under extra_selected_item; the item
     * must be Parcelable to travel in the intent.
     */
    private void finishWithSelection(Parcelable item) {
        Intent data = new Intent();
        data.putExtra("extra_selected_item", item);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setupList() {
        adapter = new ListAdapter();
        RecyclerView locationsList = (RecyclerView) findViewById(R.id.locations_list);
        locationsList.setLayoutManager(new LinearLayoutManager(this));
        locationsList.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setDisplayOptions replaces all display flags, so only the up arrow is shown; the empty
        // title above keeps the toolbar text blank.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
    }

    private void setupPresenter() {
        // Requires the extra put by createIntent.
        CarComponentBase factory = (CarComponentBase) getIntent().getParcelableExtra("extra_content_factory");
        Router router = ServiceLocator.from(this).get(Router.class);
        ErrorHandlerSet errorHandler = ErrorHandlerFactory
                .builder(this)
                .build()
                .createHandlerSet();
        // The error component joins the callbacks after BaseActivity.onCreate has already
        // forwarded onCreate, so its first forwarded event is onStart.
        ComponentBase errorComponent = new ErrorComponentFactory(errorHandler, this, router)
                .createComponent();
        addCallback(errorComponent);
        // The same ErrorHandlerSet backs both the error component and the presenter's
        // DefaultErrorHandler.
        listPresenter = factory.createPresenter(this, this, new DefaultErrorHandler(errorHandler));
    }

    private void setupSearch(Menu menu) {
        final MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Lets the expanded search field take the full toolbar width instead of SearchView's
        // default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchListener());
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Leaves without a picked item, as the home button does.
     */
    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onItemsSelected(List<? extends Parcelable> list) {
        // Replaces the whole list with the filtered result and redraws every row.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs first because setupToolbar, setupList and the progress bar lookup
        // find views in this layout.
        setContentView(R.layout.locations_activity);
        setupPresenter();
        setupToolbar();
        setupList();
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_screen_menu, menu);
        setupSearch(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home finishes without setResult, which the caller sees as RESULT_CANCELED with no data.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onLoaded is called on every start, not just the first, and always after onStart.
        listPresenter.onStart();
        listPresenter.onLoaded();
    }

    @Override
    protected void onStop() {
        super.onStop();
        listPresenter.onStop();
    }

    /**
     * Creates a new intent to be used to start the screen
     *
     * @param context        - context that will start this screen
     * @param contentFactory - class that is to be used to create a presenter
     * @return intent to be fired
     */
    public static Intent createIntent(Context context, CarComponentBase contentFactory) {
        Intent intent = new Intent(context, ListScreenActivity.class);
        intent.putExtra("extra_content_factory", contentFactory);
        return intent;
    }

    /**
     * Holds the currently shown items; positions map one-to-one onto the list passed to setData.
     */
    class ListAdapter extends RecyclerView.Adapter {
        private List<? extends Parcelable> items = new ArrayList<>();

        public void bindItem(ListAdapter.ItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public ListAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item,
                    parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(layout);
            // The holder is the row's click listener, so a tap finishes with the item last bound
            // to that holder.
            layout.setOnClickListener(itemViewHolder);
            return itemViewHolder;
        }

        public void setData(List<? extends Parcelable> data) {
            // Stores the given list by reference; notifyDataSetChanged must follow for the
            // RecyclerView to redraw, as onItemsSelected does.
            items = data;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            Parcelable item;

            ItemViewHolder(View itemView) {
                super(itemView);
            }

            void bind(Parcelable item) {
                this.item = item;
                // An item whose toString is empty is shown with the list_other_value string.
                if (TextUtils.isEmpty(item.toString()))
                    ((TextView) itemView).setText(R.string.list_other_value);
                else ((TextView) itemView).setText(item.toString());
            }

            @Override
            public void onClick(View view) {
                finishWithSelection(item);
            }
        }
    }

    private class SearchListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String newText) {
            // Every keystroke and every submit sends the current text to
            // listPresenter.showMessage, which in PresenterBase filters the list; returning true
            // marks the event handled.
            listPresenter.showMessage(newText);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            listPresenter.showMessage(query);
            return true;
        }
    }
}
