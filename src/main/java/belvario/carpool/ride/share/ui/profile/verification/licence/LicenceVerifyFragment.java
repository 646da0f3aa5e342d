/*
 * Adapts the passport edit screen to a licence by hiding the series input and turning the number
 * input into plain text without suggestions.
 */
package belvario.carpool.ride.share.ui.profile.verification.licence;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;

public class LicenceVerifyFragment extends PassportFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        getSeriesLayout().setVisibility(View.GONE);
        getNumberEdit().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // setFilters replaces any filters already on this field; LengthFilter(12) drops characters
        // past the twelfth, and AllCaps upper-cases letters as typed, so "ab12" is stored as
        // "AB12".
        getNumberEdit().setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(12),
                new InputFilter.AllCaps()
        });
        return result;
    }
}
