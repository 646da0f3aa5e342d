/*
 * Search form row for a TripSummary, made of a from/to picker, a date picker and a search button.
 * The constructor wires all three to one SearchHeaderListener, which extends both picker listener
 * interfaces, so picker callbacks and onSearchClicked reach the same object. bind copies the
 * summary's place names and formatted date into the pickers and sets both error indicators from
 * summary flags.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.search.model.TripSummary;
import belvario.carpool.ride.share.ui.widgets.DateAndTimePickerTextView;
import belvario.carpool.ride.share.ui.widgets.FromToPickerView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class SearchHeaderHolder extends DelegateViewHolder<TripSummary> {

    public interface SearchHeaderListener extends DateAndTimePickerTextView.Listener,
            FromToPickerView.PickerListener {
        public void onSearchClicked();
    }

    private FromToPickerView fromToPicker;
    private DateAndTimePickerTextView dateAndTimePicker;
    private Button searchButton;

    SearchHeaderHolder(ViewGroup parent, final SearchHeaderListener searchHeaderListener) {
        super(parent, R.layout.search_header_item);
        fromToPicker = (FromToPickerView) itemView.findViewById(R.id.from_to_picker);
        fromToPicker.setListener(searchHeaderListener);

        dateAndTimePicker = (DateAndTimePickerTextView) itemView.findViewById(R.id.date);
        dateAndTimePicker.setListener(searchHeaderListener);

        searchButton = (Button) itemView.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                searchHeaderListener.onSearchClicked();
            }
        });
    }

    /**
     * Long.MIN_VALUE means no date and yields an empty string; any other millisecond value is
     * formatted by DateUtils as month and day in the current locale, without the year.
     */
    private String formatDate(long date) {
        if (date == Long.MIN_VALUE) {
            return "";
        }
        Context context = itemView.getContext();
        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    @Override public void bind(TripSummary summary) {
        fromToPicker.setFrom(summary.getFromName());
        fromToPicker.setTo(summary.getToName());
        dateAndTimePicker.setDateAndTime(formatDate(summary.getDate()));

        // The from error follows isRecurring() and the to error follows isActive(); both are set
        // on every bind, so a recycled header drops the previous trip's state.
        fromToPicker.setFromErrorVisible(summary.isRecurring());
        fromToPicker.setToErrorVisible(summary.isActive());
    }

}
