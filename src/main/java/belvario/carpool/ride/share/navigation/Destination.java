/*
 * Base for parcelable destinations that can supply a Router: create returns a NoOpScreen, and
 * createRouter fetches the Router registered with the context's ServiceLocator.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.util.ServiceLocator;

@AutoValue
public abstract class Destination implements Parcelable, RouterProvider {
    public static Destination create() {
        return new NoOpScreen();
    }

    @Override
    public Router createRouter(Context context) {
        return ServiceLocator.from(context).get(Router.class);
    }
}
