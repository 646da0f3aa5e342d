/*
 * Feeds an email field's dropdown with mail-domain completions. Typed text goes through
 * EmailFilter: performFiltering asks an EmailSuggester built from the given domain list, and
 * publishResults copies the matches into this adapter's own suggestions list, refreshes the
 * dropdown and passes the typed local part and the matching domains to the presenter. getCount,
 * getItem and getView all read that private list, not ArrayAdapter's internal storage, so nothing
 * shows until the first filter pass.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import belvario.carpool.ride.share.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

class EmailSuggestAdapter extends ArrayAdapter {

    private final EmailSuggester suggester;
    /**
     * Rows currently shown. Each publish replaces them, and they stay index-aligned with the
     * domain list the presenter receives.
     */
    private final List<String> suggestions;
    private final ProfileEditPresenter listener;
    private Filter filter;

    EmailSuggestAdapter(
            Context context,
            ProfileEditPresenter listener,
            List<String> suggestions) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        this.listener = listener;
        // The constructor argument is the full domain catalogue and goes only to the suggester;
        // the displayed list starts empty.
        this.suggester = new EmailSuggester(suggestions);
        this.suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once, so every query goes through the same filter instance.
        if (filter == null) {
            filter = new EmailFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getSuggestion(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; only newly inflated rows get the minimum height.
        if (convertView == null) {
            Context context = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            int layout = android.R.layout.simple_spinner_dropdown_item;
            convertView = layoutInflater
                    .inflate(layout, null);
            // 46 is in dp and is turned into pixels for this screen by DimensionUtils.dpToPx.
            int spinnerDropdownHeight = 46;
            convertView.setMinimumHeight(
                    DimensionUtils.dpToPx(
                            context.getResources(),
                            spinnerDropdownHeight));
        }
        // The cast requires the inflated layout's root to be a TextView.
        TextView textView = (TextView) convertView;
        String suggestion = getSuggestion(position);
        textView.setText(suggestion);
        // Middle ellipsizing keeps both the start and the end of a long domain readable.
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        return convertView;
    }

    /**
     * position must lie in 0 to getCount() - 1, or List.get throws IndexOutOfBoundsException.
     */
    public String getSuggestion(int position) {
        return suggestions.get(position);
    }

    private class EmailFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            EmailSuggester.EmailSuggestions values = suggester.suggest(constraint);
            filterResults.values = values;
            filterResults.count = values.getSuggestions().size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            EmailSuggester.EmailSuggestions values = (EmailSuggester.EmailSuggestions) results.values;
            suggestions.clear();
            suggestions.addAll(values.getSuggestions());
            // With zero matches the data set is invalidated instead of merely marked as changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
            // The presenter gets the same list, so selectMailDomain(position) picks the domain on
            // the tapped row.
            listener.setEmailSuggestions(values.getEmail(), values.getSuggestions());
        }
    }
}
