/*
 * Turns a star rating into its localized description text. Each supported rating maps to a string
 * resource id, which the injected ResourceProvider resolves.
 */
package belvario.carpool.ride.share.ui.review.rating;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class RatingDescriptionProvider {
    private final ResourceProvider context;

    public RatingDescriptionProvider(ResourceProvider context) {
        this.context = context;
    }

    public String getRatingDescription(int rating) {
        int res;
        switch (rating) {
            case 1:
                res = R.string.rating_description_one;
                break;
            case 2:
                res = R.string.rating_description_two;
                break;
            case 3:
                res = R.string.rating_description_three;
                break;
            case 4:
                res = R.string.rating_description_four;
                break;
            case 5:
                res = R.string.rating_description_five;
                break;
            // Ratings outside 1 to 5, such as 0, 6 or a negative value, return an empty string and
            // never reach the resource lookup.
            default:
                return "";
        }
        // Only ratings 1 to 5 reach this line, so res is always assigned. For example, rating 3
        // resolves rating_description_three.
        return context.getString(res);
    }
}
