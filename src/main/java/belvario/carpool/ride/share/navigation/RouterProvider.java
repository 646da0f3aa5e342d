/*
 * Parcelable factory for a Router, so a destination can travel inside a Bundle and build its
 * router later from a Context.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.os.Parcelable;

public interface RouterProvider extends Parcelable {

    Router createRouter(Context context);

}
