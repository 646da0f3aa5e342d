/*
 * Lists countries for phone login and returns the one the user picks. onCreate builds a
 * CountriesComponent, injects the presenter and registers lifecycle parts. It then sets up the
 * list and toolbar and calls loadCountries, and the presenter answers through showCountries.
 * Typing in the toolbar search filters through the presenter, a tap on a row goes to
 * selectCountry, and onCountryChosen ends the activity with the chosen NamedCount as its result.
 */
package belvario.carpool.ride.share.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.auth.phone.CountriesComponent;
import belvario.carpool.ride.share.domain.NamedCount;
import belvario.carpool.ride.share.ui.components.BaseActivity;

import java.util.List;

public class AuthCountriesActivity extends BaseActivity implements CountryPicker.CountryPickerView {

    /**
     * Injected at the start of onCreate, before any listener here can call it.
     */
    CountryPicker presenter;

    private CountryAdapter adapter;

    private void setUpToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.auth_countries_activity_title);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    private void setUpRecycler() {
        RecyclerView list = (RecyclerView) findViewById(R.id.countries_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports taps through this listener, which only forwards the row to the
        // presenter. The result arrives later through onCountryChosen.
        adapter = new CountryAdapter(this, new CountrySelectionListener() {
            @Override
            public void onCountrySelected(NamedCount country) {
                presenter.selectCountry(country) ;
            }
        });
        list.setAdapter(adapter);
    }

    private void setUpSearch(Menu menu) {
        MenuItem item = menu.findItem(R.id.app_bar_search);
        // An unlimited max width lets the expanded search field fill the toolbar.
        SearchView searchView = (SearchView) item.getActionView(); searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchQueryListener());
    }

    @Override
    public void showCountries(List<NamedCount> countries) {
        adapter.setCountries(countries);
        // notifyDataSetChanged redraws all rows after each new list, whether it is the full list
        // or a filtered one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCountryChosen(NamedCount selected) {
        Intent intent = new Intent();
        // Callers read the choice from "country_extra" in onActivityResult. Leaving by the up
        // arrow or back gives the default RESULT_CANCELED with no data.
        intent.putExtra("country_extra", selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**************************************************************************************************
     * Activity Lifecycle methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CountriesComponent component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getDriverComponentBuilder()
                .setView(this)
                .build();
        component.inject(this);

        addCallback(component.getRouterLifecycleBinder());
        addCallback(component.getErrorComponent());
        addCallback(component.getPresenterLifecycle());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_countries_activity);

        // The adapter must exist before loadCountries, since showCountries writes into it.
        setUpRecycler();
        setUpToolbar();

        presenter.loadCountries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.auth_countries_menu, menu);
        setUpSearch(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes directly without a result, unlike row selection.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public interface CountrySelectionListener {
        void onCountrySelected(NamedCount country);
    }

    /*****************************************************************************
     * Listeners
     */

    private class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String newText) {
            presenter.filterCountries(newText);
            // Typing and submitting filter the same way. Returning true marks the event handled,
            // so SearchView does not run its default submit action.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            presenter.filterCountries(query);
            return true;
        }
    }
}
