/*
 * Seeds a navigation stack from a fragment's arguments Bundle.
 */
package belvario.carpool.ride.share.ui.search;

import android.os.Bundle;

interface SearchRestorer {

    void restore(Bundle arguments);
}
