/*
 * Supplies the rows of a single-choice list for picking a baggage type. Each row shows a title and
 * a description read from two parallel string-array resources, plus a radio button. The button is
 * checked only on the row matching the index given at construction. That index is fixed for the
 * adapter's lifetime, so the fragment builds a new adapter each time it opens the baggage dialog.
 */
package belvario.carpool.ride.share.ui.createtrip.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class BaggageTypeAdapter extends BaseAdapter {

    /**
     * Parallel to baggageDescriptions: the same position selects a title here and its description
     * there. Both arrays therefore need at least as many entries as getCount reports, or getView
     * throws ArrayIndexOutOfBoundsException.
     */
    private final String[] baggageTypes;
    private final String[] baggageDescriptions;
    /**
     * Row shown as checked. Any value outside 0..2 leaves every radio button unchecked.
     */
    private final int selectedIndex;

    BaggageTypeAdapter(Context context, int selectedIndex) {
        baggageTypes = context.getResources().getStringArray(R.array.baggage_type);
        baggageDescriptions = context.getResources().getStringArray(R.array.baggage_description);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // The dialog always lists three baggage types.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are recycled. A row is inflated, and its child views cached in a ViewHolder tag,
        // only when there is no view to reuse; otherwise the cached holder is read back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.selection_dialog_adapter_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.selected_radio_button);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.item_description);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final String title = baggageTypes[position];
        final String description = baggageDescriptions[position];
        viewHolder.titleView.setText(title);
        viewHolder.descriptionView.setText(description);
        // Both branches set the state explicitly because a recycled row may still carry the
        // checked state of another position.
        if (position == selectedIndex) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }

        return convertView;
    }

    static class ViewHolder {
        RadioButton radioButton;
        TextView titleView;
        TextView descriptionView;
    }
}
