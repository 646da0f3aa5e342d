/*
 * Maps server Option objects to SelectableOption values one at a time, passing the tag, text and
 * preselected flag in that order.
 */
package belvario.carpool.ride.share.api.question.remote.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.question.remote.response.Option;
import belvario.carpool.ride.share.domain.SelectableOption;

import java.util.ArrayList;
import java.util.List;

public class QuestionResponseMapper implements Mapper {


    public SelectableOption mapOption(Option option){
        return SelectableOption.of(option.getTag(),option.getText(),option.isPreselected());
    }

    @Override
    public Object mapOne(Object source) {

        return mapOption((Option)source);
    }

    @Override
    public List mapList(List source) {
        // A new list is returned in source order. An empty source gives an empty list, and a null
        // source throws NullPointerException.
        List<SelectableOption> options = new ArrayList<>();

        for (Option option : (List<Option>) source){

            options.add(mapOption(option));

        }

        return options;
    }
}
