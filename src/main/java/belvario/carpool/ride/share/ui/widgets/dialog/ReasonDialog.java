/*
 * Shows a title, a message and a list of rows, optionally with decline and confirm buttons, and
 * returns the chosen row as a result. All content comes from the fragment arguments: title and
 * message as a resource id or text, rows as a string array or parcelled items, plus the list
 * appearance and a buttons flag. Row taps and buttons go to a presenter, by default
 * ConfirmationPresenterImpl, which tracks the selection and calls back selectItem,
 * setConfirmEnabled, returnResult or onNegative. returnResult forwards RESULT_OK with the
 * arguments plus the position; onNegative forwards RESULT_CANCELED; both then dismiss.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.DefaultErrorHandler;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerFactory;
import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.util.ServiceLocator;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

public class ReasonDialog
        extends ResultForwardingDialog
        implements ConfirmationPresenter.ConfirmationView {

    private View confirmButton;
    private ReasonAdapter adapter;
    private ConfirmationPresenter presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenter is created first, because the row and button listeners bound below call
        // into it.
        presenter = createPresenter();
        Context context = getContext();
        View content = inflateContent(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content);

        Dialog dialog = builder.create();
        // A touch outside cancels the dialog, which reaches onCancel and is reported as a decline.
        dialog.setCanceledOnTouchOutside(true);
        bindTitleMessage(content);
        bindList(content);
        bindButtons(content);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, by back press or touching outside, is reported as a decline, so the caller
        // gets RESULT_CANCELED.
        presenter.onDecline();
    }

    /**
     * Subclasses can return another presenter; this one also registers an error component built
     * from the same handler set that the presenter's error handler wraps.
     */
    protected ConfirmationPresenter createPresenter() {
        ErrorHandlerSet errorHandlerSet = ErrorHandlerFactory.builder(getContext())
                .build()
                .createHandlerSet();
        Router navigator = ServiceLocator.from(getContext()).get(Router.class);
        addComponent(
                new ErrorComponentFactory(errorHandlerSet, getActivity(), navigator)
                        .createComponent()
        );
        DefaultErrorHandler errorHandler = new DefaultErrorHandler(errorHandlerSet);
        return new ConfirmationPresenterImpl<>(this, errorHandler);
    }

    protected int getLayoutRes() {
        return R.layout.dialog_confirmation_with_reason;
    }

    protected View inflateContent(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(getLayoutRes(), null);
    }

    private String getTitleText() {
        // A resource id above 0 wins; a missing key reads as 0 and falls back to the plain
        // extra_title text, which may be null.
        int titleResId = getArguments().getInt("extra_title_res");
        if (titleResId > 0) {
            return getString(titleResId);
        } else {
            return getArguments().getString("extra_title");
        }
    }

    private String getMessageText() {
        // Same rule as the title: a positive extra_message_res wins, otherwise extra_message is
        // used.
        int textResId = getArguments().getInt("extra_message_res");
        if (textResId > 0) {
            return getString(textResId);
        } else {
            return getArguments().getString("extra_message");
        }
    }

    private void bindTitleMessage(View content) {
        TextView title = (TextView) content.findViewById(R.id.title);
        TextView message = (TextView) content.findViewById(R.id.message);

        // An empty or missing title or message hides its view, so the layout does not keep a blank
        // gap.
        boolean hasTitle = TextUtils.isEmpty(getTitleText()) == false;
        title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        boolean hasMessage = TextUtils.isEmpty(getMessageText()) == false;
        message.setVisibility(hasMessage ? View.VISIBLE : View.GONE);

        title.setText(getTitleText());
        message.setText(getMessageText());
    }

    private DialogProvider.ListAppearance getListAppearance() {
        // Cast from a Serializable extra; a missing key gives null, and then no row shows a radio
        // button.
        return (DialogProvider.ListAppearance) getArguments().getSerializable("extra_list_appearance");
    }

    private boolean hasButtons() {
        // A missing key reads as false, so no buttons are shown and rows confirm on tap.
        return getArguments().getBoolean("extra_has_buttons");
    }

    protected void bindList(View content) {
        RecyclerView reasons = (RecyclerView) content.findViewById(R.id.reasons_list);
        adapter = createAdapter(getListAppearance());
        // Rows are set before the adapter is attached, so the first layout already shows them.
        List<ReasonItem> reasonItems = getReasonItems();
        adapter.setItems(reasonItems);
        reasons.setAdapter(adapter);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(content.getContext(), LinearLayoutManager.VERTICAL, false);
        reasons.setLayoutManager(layoutManager);
    }

    protected List<ReasonItem> getReasonItems() {
        List<ReasonItem> parcels = getArguments().getParcelableArrayList("extra_items");
        String[] texts = getArguments().getStringArray("extra_string_items");
        // A string array takes precedence over the parcelled item list; with neither, the list is
        // empty. Example: with both present, the array's texts become the rows, all enabled.
        if (texts != null) {
            return toReasonItems(texts);
        } else if (parcels != null) {
            return parcels;
        } else {
            return new ArrayList<>();
        }
    }

    @NonNull
    private List<ReasonItem> toReasonItems(String[] texts) {
        List<ReasonItem> result = new ArrayList<>();
        for (String text : texts) {
            result.add(ReasonItem.createEnabled(text));
        }
        return result;
    }

    /**
     * Only valid after onCreateDialog, which creates the adapter.
     */
    protected void setItems(List<ReasonItem> reasonItems) {
        adapter.setItems(reasonItems);
    }

    private void bindButtons(View content) {
        boolean hasButtons = hasButtons();
        content.findViewById(R.id.buttons_layout).setVisibility(hasButtons ? View.VISIBLE : View.GONE);
        if (hasButtons) {
            Button declineButton = (Button) content.findViewById(R.id.button_decline);
            declineButton.setOnClickListener(new DeclineClickListener());
            // confirmButton stays null when there are no buttons, which setConfirmEnabled checks
            // for.
            confirmButton = content.findViewById(R.id.button_confirm);
            confirmButton.setOnClickListener(new ConfirmClickListener());
            // Confirm starts disabled and is enabled only once the presenter sees a valid
            // selection.
            confirmButton.setEnabled(false);
        }
    }

    private void setResult(int result, Intent data) {
        forwardResult(result, data);
        dismissAllowingStateLoss();
    }

    protected Bundle getSafeArguments() {
        Bundle arguments = getArguments();
        // With no arguments the result still goes out, in a fresh bundle.
        return arguments == null ? new Bundle() : arguments;
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        if (confirmButton != null) {
            confirmButton.setEnabled(enabled);
        }
    }

    @Override
    public void selectItem(int position) {
        adapter.setSelectedPosition(position);
    }

    @Override
    public void returnResult(int position) {
        Bundle args = getSafeArguments();
        Intent intent = new Intent();
        // The position is added to the arguments under extra_result and the whole bundle is copied
        // into the result intent, so the caller gets back what it passed in along with the choice.
        // Example: tapping the third row returns extra_result 2.
        args.putInt("extra_result", position);
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        dismissAllowingStateLoss();
    }

    protected ReasonAdapter createAdapter(DialogProvider.ListAppearance appearance) {
        return new ReasonAdapter(appearance);
    }

    @Override
    public void onNegative() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        dismissAllowingStateLoss();
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onConfirm();
        }
    }

    private class DeclineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.onDecline();
        }
    }

    public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

        private final List<ReasonItem> items = new ArrayList<>();
        private int selectedPosition = RecyclerView.NO_POSITION;

        private final DialogProvider.ListAppearance appearance;

        protected ReasonAdapter(DialogProvider.ListAppearance appearance) {
            this.appearance = appearance;
        }

        protected void setItems(List<ReasonItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.selection_dialog_adapter_item, parent, false);
            return new ReasonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ReasonViewHolder holder, final int position) {
            ReasonItem item = items.get(position);
            holder.itemView.setEnabled(item.enable());

            holder.descriptionView.setVisibility(View.GONE);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // Both branches set the checked state because holders are recycled and may carry a
            // checked radio from another row.
            if (position == selectedPosition) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            // The radio button is shown only for the RADIO appearance; SIMPLE, null or any other
            // value hides it.
            holder.radioButton.setVisibility(appearance == DialogProvider.ListAppearance.RADIO ? View.VISIBLE : View.GONE);

            holder.titleView.setText(item.value());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Rebinding every row unchecks the previously selected one as well as checking the new
            // one.
            notifyDataSetChanged();
        }

        public class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RadioButton radioButton;
            TextView titleView;
            TextView descriptionView;

            public ReasonViewHolder(View itemView) {
                super(itemView);
                radioButton = (RadioButton) itemView.findViewById(R.id.selected_radio_button);
                titleView = (TextView) itemView.findViewById(R.id.item_title);
                descriptionView = (TextView) itemView.findViewById(R.id.item_description);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or a
                // layout is pending; such a tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The presenter records the row first, so the confirm that follows in button-less
                // mode returns this row.
                presenter.onSelect(adapterPosition);
                // Without buttons a tap confirms the choice right away
                if (!hasButtons()) {
                    presenter.onConfirm();
                }
            }
        }
    }

    /**
     * AutoValue generates AutoValue_ReasonDialog_ReasonItem with the value and enable fields and
     * their equals and hashCode.
     */
    @AutoValue
    public static abstract class ReasonItem implements Parcelable {
        public abstract String value();

        public abstract boolean enable();

        public static ReasonItem create(String value, boolean enable) {
            return new AutoValue_ReasonDialog_ReasonItem(value, enable);
        }

        public static ReasonItem createEnabled(String value) {
            return create(value, true);
        }

        @Override
        public String toString() {
            return value();
        }
    }
}
