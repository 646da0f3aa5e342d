package belvario.carpool.ride.share.place.geocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Our own representation of the JSON response for an autocomplete request.
 * <p>
 * The response is defined as follows:
 * <p>
 * <pre>
 * MAIN
 * |
 * |- PREDICTIONS
 * |  |
 * |  |- DATA ((description, placeId, types))
 * |  |
 * ...-..-...
 * </pre>
 */

public class AutocompleteResponse
{

    /**
     * There is no initializer here, so this is null when "predictions" is absent. Callers must
     * check it before iterating.
     */
    @SerializedName("predictions")
    @Expose
    private List<Prediction> predictions;

    /**
     * @return The predictions
     */
    public List<Prediction> getPredictions()
    {
        return predictions;
    }
}
