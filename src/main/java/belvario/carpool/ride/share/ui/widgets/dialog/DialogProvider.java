/*
 * Static helpers and builders for the app's dialogs. The date and time pickers return a chosen
 * moment as epoch millis through a SelectionCallback, which is also told when the picker closes.
 * Dialog fragments are attached through showFragment, which keeps one fragment per tag. The
 * builder family collects titles, messages, button texts and list options into a Bundle. Each
 * subclass chooses which DialogFragment class receives that Bundle, and several add their own keys
 * on top of the base ones.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import belvario.carpool.ride.share.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

    public class DialogProvider {

        /**
         * The calendar passed in is mutated: it is clamped up to minimalDate and then supplies the
         * dialog's initial year, month and day.
         */
        private static DatePickerDialog createDatePickerDialog(Context context, Calendar calendar,
                                                               long minimalDate, DatePickerDialog.OnDateSetListener listener) {
            final Context themeWrapper = new ContextThemeWrapper(context, R.style.AppTheme);

            // Samsung devices on Android 5.0 - 5.1 get the Holo light dialog theme
            final Context target = isSamsungLollipop()
                    ? new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog)
                    : themeWrapper;

            // A start time earlier than the minimum is lifted to the minimum, so the picker never
            // opens on a date it would forbid.
            calendar.setTimeInMillis(Math.max(calendar.getTimeInMillis(), minimalDate));

            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new CustomDatePickerDialog(target, listener, year, month, day) {};

            // The lower bound is the midnight that starts the day one minute after minimalDate.
            // For 10:15 on day D the bound is midnight at the start of D. For 23:59:30 on day D,
            // adding a minute gives 00:00:30 on D+1, so the bound becomes midnight at the start of
            // D+1 and day D can no longer be picked. A minimalDate of zero or less leaves the
            // picker unbounded.
            if (minimalDate > 0) {
                Calendar minDate = Calendar.getInstance();
                minDate.setTimeInMillis(minimalDate);
                minDate.add(Calendar.MILLISECOND, 60000);
                minDate.set(Calendar.HOUR_OF_DAY, 0);
                minDate.set(Calendar.MINUTE, 0);
                minDate.set(Calendar.SECOND, 0);
                minDate.set(Calendar.MILLISECOND, 0);
                dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            }
            // Only the spinner fields are shown, not the month calendar.
            dialog.getDatePicker().setCalendarViewShown(false);

            return dialog;
        }

        /**
         * A currentValue of Long.MIN_VALUE means there is no current value, so the picker starts
         * at the present moment and is then clamped to minDate inside createDatePickerDialog.
         */
        public static void showDatePicker(Context context, long currentValue, long minDate,
                                          final SelectionCallback callback) {
            final Calendar calendar = Calendar.getInstance();
            if (currentValue > Long.MIN_VALUE) {
                calendar.setTimeInMillis(Math.max(currentValue, minDate));
            }

            DatePickerDialog dialog = createDatePickerDialog(context, calendar,  minDate,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // set default time - 0:00 am
                            calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                            // The same calendar is reused, and the time of day is zeroed, so the
                            // callback gets local midnight of the picked date. For example,
                            // picking March 5 yields the millis of March 5 00:00:00.000 in the
                            // device's default time zone.
                            calendar.set(Calendar.MILLISECOND, 0);
                            callback.onSelected(calendar.getTimeInMillis());
                        }
                    });
            // The dismiss listener fires whenever the dialog goes away, not only when the user
            // backs out. Callers must not treat onDismiss as a cancel signal.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onDismiss();
                }
            });
            dialog.show();
        }

        /**
         * The current instant is the minimum, so with the one-minute shift in
         * createDatePickerDialog the earliest date offered is today, or tomorrow during the last
         * minute of the day.
         */
        public static void showDatePickerFromNow(Context context, long currentValue, SelectionCallback callback) {
            showDatePicker(context, currentValue, System.currentTimeMillis(), callback);
        }

        public static void showTimePicker(Context context,
                                          final SelectionCallback callback, int hour, int minutes, int minuteInterval) {
            TimePickerAlertDialog timePickerDialog =
                    new TimePickerAlertDialog(context,
                            new TimePickerAlertDialog.TimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                    // The date part is today's, so picking 14:30 gives today at
                                    // 14:30:00.000 local time. Callers needing another day must
                                    // combine the hour and minute themselves.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    calendar.set(Calendar.MINUTE, minuteOfHour);
                                    calendar.set(Calendar.SECOND, 0);
                                    calendar.set(Calendar.MILLISECOND, 0);
                                    callback.onSelected(calendar.getTimeInMillis());
                                }
                            }, hour, minutes, R.string.trip_create_departure_time, minuteInterval);

            timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onDismiss();
                }
            });

            timePickerDialog.show();
        }

        private static String[] toStringArray(List<String> values) {
            String[] valuesArray = new String[values.size()];
            return values.toArray(valuesArray);
        }

        /**
         * True only for Samsung devices on API levels 21 and 22, that is Android 5.0 and 5.1.
         */
        private static boolean isSamsungLollipop() {
            return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
        }

        /**
         * Removing the old fragment and adding the new one happen in one transaction, so two
         * dialogs never coexist under one tag. The request code is stored through
         * setTargetFragment with no target fragment. commitAllowingStateLoss lets this run after
         * the activity has saved its state, at the cost of the change being dropped if that state
         * is restored. A fragment found under the tag must be a DialogFragment, or the cast
         * throws.
         */
        public static void showFragment(DialogFragment dialog, String tag, int requestCode, FragmentManager fm) {
            FragmentTransaction trn = fm.beginTransaction();

            DialogFragment oldDialog = (DialogFragment) fm.findFragmentByTag(tag);
            if (oldDialog != null) {
                trn.remove(oldDialog);
            }

            dialog.setTargetFragment(null, requestCode);
            trn.add(dialog, tag);
            trn.commitAllowingStateLoss();
        }

        /**
         * Does nothing when no fragment has the tag. Like showFragment, it allows state loss, so
         * it can be called after onSaveInstanceState.
         */
        public static void dismissFragment(FragmentManager fm, String tag) {
            DialogFragment oldDialog = (DialogFragment) fm.findFragmentByTag(tag);
            if (oldDialog != null) {
                oldDialog.dismissAllowingStateLoss();
            }
        }

        public enum ListAppearance {
            SIMPLE, RADIO
        }

        /**
         * Only onSelected must be implemented. onDismiss is empty unless overridden.
         */
        public static abstract class SelectionCallback {
            public abstract void onSelected(long millis);

            /** Not abstract, opt-in */
            public void onDismiss() {

            }
        }

        /**
         * The self type T lets every setter return the concrete builder, so chained calls keep
         * subclass methods in reach. The constructor is private, so only classes nested in
         * DialogProvider can extend it.
         */
        public static abstract class DialogBuilder<T extends DialogBuilder> {

            private String title;
            private String message;
            private String okText;
            private String cancelText;
            private int titleRes;
            private int messageRes;
            private int okButtonRes;
            private int cancelButtonRes;
            private Bundle extras;

            private DialogBuilder() {
            }

            protected abstract DialogFragment createFragment();

            public T setTitle(String title) {
                this.title = title;
                //noinspection unchecked
                return (T) this;
            }

            public T setMessage(String message) {
                this.message = message;
                //noinspection unchecked
                return (T) this;
            }

            public T setOkText(String okText) {
                this.okText = okText;
                //noinspection unchecked
                return (T) this;
            }

            public T setTitleRes(int titleRes) {
                this.titleRes = titleRes;
                //noinspection unchecked
                return (T) this;
            }

            public T setMessageRes(int messageRes) {
                this.messageRes = messageRes;
                //noinspection unchecked
                return (T) this;
            }

            public T setOkButtonRes(int okButtonRes) {
                this.okButtonRes = okButtonRes;
                //noinspection unchecked
                return (T) this;
            }

            public T setCancelButtonRes(int cancelButtonRes) {
                this.cancelButtonRes = cancelButtonRes;
                //noinspection unchecked
                return (T) this;
            }

            public T setExtras(Bundle extras) {
                this.extras = extras;
                //noinspection unchecked
                return (T) this;
            }

            String getTitle() {
                return title;
            }

            /**
             * When extras were supplied, the base keys are written into that same Bundle rather
             * than a copy. Unset strings are stored as null and unset resource ids as 0.
             * Subclasses call super first and then add their own keys.
             */
            Bundle buildArguments() {
                Bundle args = extras == null ? new Bundle() : extras;
                args.putString("extra_title", title);
                args.putString("extra_message", message);
                args.putString("extra_ok_btn", okText);
                args.putString("extra_cancel_btn", cancelText);
                args.putInt("extra_title_res", titleRes);
                args.putInt("extra_message_res", messageRes);
                args.putInt("extra_ok_btn_res", okButtonRes);
                args.putInt("extra_cancel_btn_res", cancelButtonRes);
                return args;
            }

            /**
             * The arguments are built when create is called, so setter calls made after create
             * have no effect on that fragment.
             */
            public DialogFragment create() {
                DialogFragment dialog = createFragment();
                dialog.setArguments(buildArguments());
                return dialog;
            }

            /**
             * Every builder shares one tag, so showing any builder's dialog removes whichever
             * builder dialog is already attached.
             */
            public void show(FragmentManager fm, int requestCode) {
                showFragment(create(), "confirmation_dialog_tag", requestCode, fm);
            }
        }

        public static class InfoBuilder extends DialogBuilder<InfoBuilder> {

            @Override
            protected DialogFragment createFragment() {
                return new AlertDialogFragment();
            }

        }

        public static class SimpleBuilder extends DialogBuilder<SimpleBuilder> {

            @Override
            protected DialogFragment createFragment() {
                return new ChoiceDialog();
            }

        }

        public static class CancelableBuilder extends DialogBuilder<CancelableBuilder> {

            /**
             * Defaults to true, so the dialog closes on outside touches unless this is turned off.
             */
            private boolean canceledOnTouchOutside = true;

            @Override
            protected DialogFragment createFragment() {
                return new ActionDialog();
            }

            @Override
            protected Bundle buildArguments() {
                Bundle args = super.buildArguments();
                args.putBoolean("extra_canceled_on_touch_outside", canceledOnTouchOutside);
                return args;
            }

            /**
             * This setter is package-private and returns CancelableBuilder directly rather than
             * through the generic setters.
             */
            CancelableBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
                this.canceledOnTouchOutside = canceledOnTouchOutside;
                return this;
            }
        }

        public static class ApproveBuilder extends DialogBuilder<ApproveBuilder> {

            /**
             * The title and button resources are preset here. Because they are set in the
             * constructor, a caller's later setter calls replace them.
             */
            public ApproveBuilder() {
                super();
                setTitleRes(R.string.need_approve_dialog_title);
                setOkButtonRes(R.string.need_approve_dialog_action);
                setCancelButtonRes(R.string.need_approve_dialog_cancel);
            }

            @Override
            protected DialogFragment createFragment() {
                return new WarningDialog();
            }
        }

        /**
         * The defaults are an empty item list, SIMPLE appearance and buttons shown.
         */
        public static class ListBuilder extends DialogBuilder<ListBuilder> {

            private List<String> items = new ArrayList<>();
            private ArrayList<ReasonDialog.ReasonItem> listItems = new ArrayList<>();
            private ListAppearance appearance = ListAppearance.SIMPLE;
            private boolean hasButtons = true;

            @Override
            protected DialogFragment createFragment() {
                return new ReasonDialog();
            }

            @Override
            protected Bundle buildArguments() {
                Bundle args = super.buildArguments();
                // Items are copied into an array only at build time, so changes made to the list
                // after setItems still appear. A null list passed to setItems throws here.
                args.putStringArray("extra_string_items", toStringArray(items));
                args.putParcelableArrayList("extra_items", listItems);
                args.putSerializable("extra_list_appearance", appearance);
                args.putBoolean("extra_has_buttons", hasButtons);
                return args;
            }

            public ListBuilder setAppearance(ListAppearance appearance) {
                this.appearance = appearance;
                return this;
            }

            public ListBuilder setItems(List<String> items) {
                this.items = items;
                return this;
            }

            public ListBuilder setHasButtons(boolean hasButtons) {
                this.hasButtons = hasButtons;
                return this;
            }
        }

        /**
         * This extends ListBuilder, so the list keys are written too, and the comment keys are
         * added on top of them. The minimum length defaults to -1, and the hint resource defaults
         * to 0.
         */
        public static class CommentBuilder extends ListBuilder {

            private long minCommentLength = -1;
            private int commentHintRes;

            @Override
            protected DialogFragment createFragment() {
                // This fragment is the ReasonDialog from the reason package, not the ReasonDialog
                // in this package that ListBuilder creates.
                return new belvario.carpool.ride.share.ui.reason.ReasonDialog();
            }

            @Override
            protected Bundle buildArguments() {
                Bundle args = super.buildArguments();
                args.putInt("extra_comment_hint_res", commentHintRes);
                args.putLong("extra_comment_min_length", minCommentLength);
                return args;
            }

            public CommentBuilder setMinCommentLength(long minCommentLength) {
                this.minCommentLength = minCommentLength;
                return this;
            }

            public CommentBuilder setCommentHintRes(int commentHintRes) {
                this.commentHintRes = commentHintRes;
                return this;
            }
        }

        public static class ProfileReasonBuilder extends CommentBuilder {

            /**
             * Defaults to -1 when no profile id is set.
             */
            private long profileId = -1;

            @Override
            protected DialogFragment createFragment() {
                return new belvario.carpool.ride.share.ui.reason.ReasonDialog();
            }

            @Override
            protected Bundle buildArguments() {
                Bundle args = super.buildArguments();
                args.putLong("extra_profile_id", profileId);
                return args;
            }

            /**
             * The return type is CommentBuilder, so calls chained after this one cannot reach
             * methods declared only on ProfileReasonBuilder.
             */
            public CommentBuilder setProfileId(long profileId) {
                this.profileId = profileId;
                return this;
            }
        }

    }
