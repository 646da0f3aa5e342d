/*
 * Wraps each LabeledText's tag and text into a Reason through Reason.create, either singly or for
 * a whole list, such as the lists that the reason parsers here return.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.LabeledText;
import belvario.carpool.ride.share.domain.Reason;

import java.util.ArrayList;
import java.util.List;

/** Converts labeled texts to reasons of the domain model. */
public class ReasonConverter implements Mapper {

    public Reason toReason(LabeledText label) {
        return Reason.create(label.getTag(), label.getText());
    }

    @Override
    public Object mapOne(Object value) {
        return toReason((LabeledText) value);
    }

    @Override
    public List mapList(List values) {
        List result = new ArrayList<>();
        // The cast is unchecked, so every element must be a LabeledText or a ClassCastException is
        // thrown partway through.
        for (LabeledText value: (List<LabeledText>) values) {
            result.add(toReason(value));
        }
        return result;
    }
}
