/*
 * Groups a list of string tags under a label and a name; of takes the label, then the name, then
 * the tags.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class TagGroup {
    public abstract List<String> getTags();

    public abstract String getLabel();

    public abstract String name();

    public static TagGroup of(String label, String name, List<String> tags) {
        return new PredictionPointValue(label, name, tags);
    }
}
