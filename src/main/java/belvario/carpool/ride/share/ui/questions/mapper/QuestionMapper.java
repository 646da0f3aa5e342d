/*
 * Converts questions between the domain Question and the QuestionViewModel shown in the UI, one at
 * a time or as whole lists. Toward the view, every option is kept with its selection flag, and the
 * title's second text becomes the image URL. Back toward the domain, only the tag and the selected
 * options are carried, so a round trip loses text, type, image URL and unselected options.
 */
package belvario.carpool.ride.share.ui.questions.mapper;

import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.SelectableOption;
import belvario.carpool.ride.share.ui.questions.model.QuestionOption;
import belvario.carpool.ride.share.ui.questions.model.QuestionViewModel;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionMapper {

    /**
     * Copies every option one to one in list order, keeping its key, display name and selected
     * flag.
     */
    private List<QuestionOption> toOptionViewModels(List<SelectableOption> question) {
        List<QuestionOption> options = new ArrayList<>();
        for (SelectableOption o : question) {
            options.add(QuestionOption.create(o.getKey(), o.getDisplayName(), o.isSelected()));
        }
        return options;
    }

    /**
     * Keeps only selected options and rebuilds each one with selected set to true. For example,
     * three options with only the second ticked yield a one-element list holding the second.
     */
    private List<SelectableOption> toOptionDomains(List<QuestionOption> viewModels) {
        List<SelectableOption> options = new ArrayList<>();
        for (QuestionOption vm : viewModels) {
            if (vm.isSelected()) {
                options.add(belvario.carpool.ride.share.domain.SelectableOption.of(vm.getTag(), vm.getText(), true));
            }
        }
        return options;
    }

    /**
     * Returns the second text only when the localized text exists and that text is non-empty, and
     * null otherwise. A missing title and an empty second text therefore both leave the image URL
     * unset.
     */
    private String extractText(LocalizedText localizedText) {
        if (localizedText != null && !StringUtils.isNullOrEmpty(localizedText.secondText())) {
            return localizedText.secondText();
        }
        return null;
    }

    /**
     * The view model's tag becomes the question's title, and only the selected options are passed
     * on.
     */
    public Question toQuestion(QuestionViewModel viewModel) {
        return Question.newBuilder()
                .setTitle(viewModel.getTag())
                .setOptions(toOptionDomains(viewModel.getOptions()))
                .build();
    }

    public List<QuestionViewModel> toViewModels(List<Question> questions) {
        List<QuestionViewModel> vm = new ArrayList<>();
        for (Question question : questions) {
            vm.add(toViewModel(question));
        }
        return vm;
    }

    public List<Question> toQuestions(List<QuestionViewModel> questions) {
        List<Question> questionList = new ArrayList<>();
        for (QuestionViewModel question : questions) {
            questionList.add(toQuestion(question));
        }
        return questionList;
    }

    /**
     * The question's code becomes the tag, and the builder throws NullPointerException if it is
     * null. The question's text fills the title.
     */
    public QuestionViewModel toViewModel(Question question) {
        return QuestionViewModel.builder()
                .setTag(question.getCode())
                .setTitle(question.getText())
                .setType(question.getType())
                .setImageUrl(extractText(question.getTitle()))
                .setOptions(toOptionViewModels(question.getOptions()))
                .build();
    }
}
