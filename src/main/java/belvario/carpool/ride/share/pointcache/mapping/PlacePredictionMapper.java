/*
 * Maps autocomplete predictions to TagGroup values built from the place id, description and type
 * list. mapOne and mapList both go through toPlace, and mapList keeps the input order.
 */
package belvario.carpool.ride.share.pointcache.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.place.geocode.model.Prediction;
import belvario.carpool.ride.share.domain.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class PlacePredictionMapper implements Mapper<TagGroup, Prediction> {

    /**
     * The three prediction fields are passed to TagGroup.of unchanged, in the order id,
     * description, types.
     */
    public TagGroup toPlace(Prediction prediction) {
        return TagGroup.of(prediction.getPlaceId(),
                prediction.getDescription(), prediction.getTypes());
    }

    @Override
    public TagGroup mapOne(Prediction prediction) {
        return toPlace(prediction);
    }

    @Override
    public List<TagGroup> mapList(List<Prediction> values) {
        List<TagGroup> mapped = new ArrayList<TagGroup>();
        for (Prediction prediction: values) {
            mapped.add(toPlace(prediction));
        }
        return mapped;
    }
}
