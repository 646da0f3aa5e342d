/*
 * RecyclerView adapter for the country list that keeps its own copy of the countries. Each row
 * shows a name, a "+"-prefixed code and a section letter, and the letter is visible only on the
 * first row of each initial. Row clicks pass the bound country to the selection listener.
 */
package belvario.carpool.ride.share.ui.auth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.NamedCount;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    private final LayoutInflater inflater;
    private final AuthCountriesActivity.CountrySelectionListener listener;
    private final List<NamedCount> countries;

    public CountryAdapter(Context context, AuthCountriesActivity.CountrySelectionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.countries = new ArrayList<>();
    }

    /**
     * Compares the lowercased first character with that of the previous row, so it needs position
     * 1 or more and non-empty names. For example, "Belarus" after "Austria" gives 'b' against 'a',
     * which starts a section, while "Bolivia" after "Belarus" does not.
     */
    private boolean startsNewSection(int position) {
        return countries.get(position).name().toLowerCase().charAt(0) !=
                countries.get(position - 1).name().toLowerCase().charAt(0);
    }

    public void bindCountry(CountryViewHolder holder, int i) {
        final NamedCount country = countries.get(i);
        holder.nameView.setText(country.name());
        // The section letter keeps the name's original case, although the section test compares
        // lowercased letters.
        holder.letterView.setText(String.valueOf(country.name().charAt(0)));
        // Prepends a plus sign to the rank, so rank 7 displays as "+7".
        holder.codeView.setText("+"  + country.rank());
        holder.country = country;
        // Position 0 short-circuits the check, so startsNewSection never reads index -1. INVISIBLE
        // rather than GONE keeps the letter's space so all rows stay aligned.
        if(i == 0 || startsNewSection(i)) {
            holder.letterView.setVisibility(View.VISIBLE);
        } else {
            holder.letterView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not affect the rows.
     */
    public void setCountries(List<NamedCount> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
    }

    @Override public void onBindViewHolder(CountryViewHolder holder, int position) {
        bindCountry(holder, position);
    }

    @Override public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCountryHolder(parent, viewType);
    }

    public CountryViewHolder createCountryHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.auth_country_item_layout,
                parent, false);
        CountryViewHolder holder = new CountryViewHolder(view, listener);
        // The holder is its own click listener, so a click reports whichever country was bound to
        // it most recently.
        view.setOnClickListener(holder);
        return holder;
    }

    @Override public int getItemCount() {
        return countries.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final AuthCountriesActivity.CountrySelectionListener listener;
        /**
         * Reassigned on every bind as rows are recycled; it stays null until the holder's first
         * bind.
         */
        NamedCount country;

        final TextView letterView;
        final TextView nameView;
        final TextView codeView;

        CountryViewHolder(View view, AuthCountriesActivity.CountrySelectionListener listener) {
            super(view);
            this.listener = listener;
            this.letterView = ((TextView) view.findViewById(R.id.country_letter));
            this.nameView = ((TextView) view.findViewById(R.id.country_name));
            this.codeView = ((TextView) view.findViewById(R.id.country_code));
        }

        /**
         * A null listener makes clicks do nothing instead of throwing.
         */
        @Override public void onClick(View v) {
            if(listener != null) {
                listener.onCountrySelected(country);
            }
        }
    }
}
