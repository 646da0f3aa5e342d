/*
 * LRU cache of drawables keyed by Integer, capped at 10 entries.
 */
package belvario.carpool.ride.share.util;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

public class DrawableCache extends LruCache<Integer,Drawable> {

    public DrawableCache() {
        super(10);
    }

}
