/*
 * Converts server question objects into domain Questions through Question.Builder, with
 * AvatarMapper handling the image and QuestionResponseMapper handling the options. mapList applies
 * mapQuestion to each item in source order.
 */
package belvario.carpool.ride.share.api.question.remote.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.avatar.remote.AvatarMapper;
import belvario.carpool.ride.share.domain.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionDtoMapper implements Mapper {

    private final AvatarMapper avatarMapper;
    private final QuestionResponseMapper optionMapper;

    public QuestionDtoMapper() {

        this.avatarMapper = new AvatarMapper();
        this.optionMapper = new QuestionResponseMapper();
    }

    /**
     * Only the exact string two_options_one_choice is recognised, and any other value gives NONE.
     * Null is first replaced by an empty string because switching on a null String throws
     * NullPointerException, so null also gives NONE.
     */
    private Question.Type parseQuestionType(String s) {
        if (s == null) s = "";

        switch (s) {
            case "two_options_one_choice":
                return Question.Type.TWO_OPTIONS_ONE_CHOICE;
            default:
                return Question.Type.NONE;
        }
    }

    public Question mapQuestion(belvario.carpool.ride.share.api.question.remote.response.Question source) {

        // The names cross: the source tag fills setTitle and the source title fills setText.
        Question.Builder builder = Question.newBuilder()
                .setTitle(source.getTag())
                .setText(source.getTitle())
                .setType(parseQuestionType(source.getType()));

        // Image and options are optional. When either is null, its setter is skipped and the
        // builder is left as it was for that part.
        if (source.getImage() != null) {
            builder.setTitleValue(avatarMapper.toAvatar(source.getImage()));
        }

        if (source.getOptions() != null) {
            builder.setOptions(optionMapper.mapList(source.getOptions()));
        }

        return builder.build();
    }

    @Override
    public Object mapOne(Object source) {
        return mapQuestion((belvario.carpool.ride.share.api.question.remote.response.Question) source);
    }


    @Override
    public List mapList(List source) {

        List<Question> questions = new ArrayList<>();
        for (belvario.carpool.ride.share.api.question.remote.response.Question question : (List<belvario.carpool.ride.share.api.question.remote.response.Question>) source) {
            questions.add(mapQuestion(question));
        }

        return questions;
    }
}
