/*
 * Describes a serializable source that opens an InputStream from a Context and reports a label and
 * a size.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

interface InputStreamWrapper extends Serializable {
    InputStream openStream(Context context) throws FileNotFoundException;

    String getLabel();

    long getSize();
}
