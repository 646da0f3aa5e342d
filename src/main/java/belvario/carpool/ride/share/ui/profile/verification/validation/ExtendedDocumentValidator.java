/*
 * Makes the series a required, checked field. The stricter hasSeries flows into the inherited
 * isComplete, and both counts add the series on top of the base six, so each ranges from 0 to 7.
 */
package belvario.carpool.ride.share.ui.profile.verification.validation;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.util.StringUtils;

public class ExtendedDocumentValidator extends DefaultDocumentValidator {
    @Override
    public boolean hasSeries(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.getSeries());
    }

    @Override
    public int countHighlights(ProfileDocument document) {
        // Starts from the base count and adds one for a flagged series. For example, a base of 2
        // with the series flagged gives 3.
        int count = super.countHighlights(document);
        if (document.isNeedDoubleCheckSeries()) {
            count++;
        }
        return count;
    }

    @Override
    public int countMissing(ProfileDocument document) {
        int count = super.countMissing(document);
        if (StringUtils.isNullOrEmpty(document.getSeries())) {
            count++;
        }
        return count;
    }
}
