/*
 * Adapts reason items for the spinner and appends one hint item, which is left out of the list
 * count but shown as hint text when it is the selected item.
 */
package belvario.carpool.ride.share.ui.reason;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.dialog.ReasonDialog;

import java.util.List;

class ReasonSpinnerAdapter extends ArrayAdapter<ReasonDialog.ReasonItem>{

    ReasonSpinnerAdapter(Context context) {
        super(context, R.layout.spinner_item, android.R.id.text1);
        setDropDownViewResource(R.layout.spinner_dropdown_item);
    }

    /**
     * Equals the index of the appended hint, since getCount excludes it: three reasons give
     * position 3.
     */
    int getHintPosition(){
        return getCount();
    }

    public void addReasons(List<ReasonDialog.ReasonItem> reasonItems, String hint){
        addAll(reasonItems);
        // The hint must stay the last item, which getCount and getHintPosition both rely on.
        add(ReasonDialog.ReasonItem.createEnabled(hint));
    }

    // The trailing hint item is hidden from the drop-down list.
    @Override
    public int getCount() {
        return super.getCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view =  super.getView(position, convertView, parent);
        if (position == getHintPosition()){
            // The hint's text is moved into the hint slot, so the closed spinner shows it as
            // placeholder text rather than as a value.
            TextView tv = (TextView) view.findViewById(android.R.id.text1);
            tv.setText("");
            tv.setHint(getItem(getHintPosition()).value());
        }
        return view;
    }
}
