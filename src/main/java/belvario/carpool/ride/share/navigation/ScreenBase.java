/*
 * Screen whose name is a required tag and whose arguments are optional Bundle extras, with
 * value-style equality, hashing and text.
 */
package belvario.carpool.ride.share.navigation;

import android.os.Bundle;

abstract class ScreenBase extends Screen {
    private final String tag;
    private final Bundle extras;

    ScreenBase(String tag, Bundle extras) {
        if (tag == null) {
            throw new NullPointerException("Null tag");
        }
        this.tag = tag;
        this.extras = extras;
    }

    @Override
    public String getName() {
        return tag;
    }

    @Override
    public Bundle getArguments() {
        return extras;
    }

    /**
     * Equal when the names match and either both extras are null or extras.equals holds. Bundle
     * keeps Object's equals, so non-null extras match only when they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Screen) {
            Screen that = (Screen) o;
            if (tag.equals(that.getName())) {
                if (extras == null) {
                    if (that.getArguments() == null) {
                        return true;
                    }
                } else if (extras.equals(that.getArguments())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null extras contribute 0, so a screen without arguments hashes on its tag alone.
        return (tag.hashCode() ^ 1000003) * 1000003 ^ (extras == null ? 0 : extras.hashCode());
    }

    @Override
    public String toString() {
        return "Screen{tag=" + tag + ", extras=" + extras + "}";
    }
}
