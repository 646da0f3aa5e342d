/*
 * A URLSpan that keeps link behavior but draws without an underline; CREATOR rebuilds it through
 * the URLSpan parcel constructor.
 */
package belvario.carpool.ride.share.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class PlainUrlSpan extends URLSpan {

    public static final Parcelable.Creator<PlainUrlSpan> CREATOR = new Parcelable.Creator<PlainUrlSpan>() {
        @Override public PlainUrlSpan createFromParcel(Parcel in) { return new PlainUrlSpan(in); }
        @Override public PlainUrlSpan [] newArray(int size) { return new PlainUrlSpan[size]; }
    };

    private PlainUrlSpan(Parcel src) {
        super(src);
    }

    public PlainUrlSpan(String url) {
        super(url);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {}

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super so the underline the base span turns on is switched off while its link
        // color stays.
        ds.setUnderlineText(false);
    }
}
