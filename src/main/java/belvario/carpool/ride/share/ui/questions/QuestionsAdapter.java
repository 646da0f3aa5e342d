/*
 * Renders question view models as rows, each with a title, an optional image, two radio choices
 * and an error label. setQuestions replaces the adapter's own copy of the list and rebinds
 * everything. Bound rows report choice and image clicks through ChoiceListener with the position
 * they were bound at. Every row uses one layout and one view type, and each bind resets the
 * checked button from the model's selected flags.
 */
package belvario.carpool.ride.share.ui.questions;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.questions.model.QuestionOption;
import belvario.carpool.ride.share.ui.questions.model.QuestionViewModel;
import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this copy. setQuestions copies entries in, so changes to the caller's list
     * are not seen until setQuestions is called again.
     */
    private final List<QuestionViewModel> questions = new ArrayList<>();
    private ChoiceListener listener;

    void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before adding, so repeated calls never duplicate rows. notifyDataSetChanged rebinds
     * every row, and an empty input leaves an empty list.
     */
    void setQuestions(List<QuestionViewModel> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ChoiceViewHolder, so this check passes for every
        // row created here.
        if (holder instanceof ChoiceViewHolder) {
            QuestionViewModel item = questions.get(position);

            ((ChoiceViewHolder) holder).bind(position, item, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_two_options_item, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, matching the one layout that onCreateViewHolder inflates.
        return 0;
    }

    /**
     * position is the adapter index captured when the row was bound. tagName is the clicked
     * option's tag.
     */
    interface ChoiceListener {

        void onChoiceSelected(int position, String tagName);

        void onImageClicked(int position);

    }

    private static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final RadioGroup choicesGroup;
        private final RadioButton firstChoice;
        private final RadioButton secondChoice;
        private final SimpleDraweeView imageView;
        private final TextView errorLabel;

        ChoiceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            choicesGroup = (RadioGroup) itemView.findViewById(R.id.choices_group);
            firstChoice = (RadioButton) itemView.findViewById(R.id.first_choice);
            secondChoice = (RadioButton) itemView.findViewById(R.id.second_choice);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            errorLabel = (TextView) itemView.findViewById(R.id.error_label);
        }

        /**
         * Only the first two options are shown. With fewer than two, the radio buttons and their
         * listeners are not rebound.
         */
        private void bind(final int position, final QuestionViewModel item,
                          final ChoiceListener listener) {
            titleView.setText(item.getTitle());
            bindImage(item.getImageUrl(), position, listener);

            // Example: options [yes, no, maybe] bind yes to the first button and no to the second,
            // and maybe is ignored.
            if (item.getOptions().size() >= 2) {
                QuestionOption leftOption = item.getOptions().get(0);
                bindChoice(firstChoice, position, leftOption, listener);

                QuestionOption rightOption = item.getOptions().get(1);
                bindChoice(secondChoice, position, rightOption, listener);

                checkSelectedChoice(item);
            }

            // The error label follows the model's flag on every bind, so a list with showError
            // cleared hides it again.
            errorLabel.setVisibility(item.isShowError() ? View.VISIBLE : View.GONE);
        }

        private void bindChoice(RadioButton view, final int position, final QuestionOption option,
                                final ChoiceListener listener) {
            view.setText(option.getText());
            // setSelected sets the view's selected state, which is separate from the RadioGroup
            // check applied in checkSelectedChoice.
            view.setSelected(option.isSelected());
            // The click handler captures this bind's position and the option's tag, and rebinding
            // replaces it with the new values.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, clicks do nothing instead of throwing.
                    if (listener != null) {
                        listener.onChoiceSelected(position, option.getTag());
                    }
                }
            });
        }

        /**
         * If both options are flagged selected, the first one wins. If neither is, the group is
         * cleared.
         */
        private void checkSelectedChoice(QuestionViewModel item) {
            if (item.getOptions().get(0).isSelected()) {
                choicesGroup.check(R.id.first_choice);
            } else if (item.getOptions().get(1).isSelected()) {
                choicesGroup.check(R.id.second_choice);
            } else {
                choicesGroup.clearCheck();
            }
        }

        private void bindImage(String url, final int position, final ChoiceListener listener) {
            // A null or empty URL hides the image view. A hidden view receives no clicks, so any
            // earlier click listener stays inert.
            if (StringUtils.isNullOrEmpty(url)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // The drawee view loads the image from the URL string.
                imageView.setImageURI(url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onImageClicked(position);
                        }
                    }
                });
            }
        }

    }

}
