/*
 * Contract between the passport edit screen and its presenter. The screen reports lifecycle
 * events, field edits, date-picker clicks and picks, the photo result, and send or back. The
 * presenter answers through PassportView with field values, per-field errors, labels, pickers and
 * dialogs.
 */
package belvario.carpool.ride.share.ui.profile.verification.edit;

import belvario.carpool.ride.share.base.Lifecycle;

public interface PassportPresenter extends Lifecycle {
    void onViewReady();

    void onBirthdayClicked();

    void onIssueDateClicked();

    void onSendClicked();

    void onPhotoPicked();

    void onBackPressed();

    /**
     * Birthday and issue date arrive as epoch milliseconds taken from a Calendar in the device's
     * default time zone.
     */
    void onBirthdaySet(long birthday);

    void onIssueDateSet(long issueDate);

    void onNameChanged(String name);

    void onSurnameChanged(String surname);

    void onPatronymicChanged(String patronymic);

    void onSeriesChanged(String series);

    void onNumberChanged(String number);

    void onPhotoCancelled();

    interface PassportView {
        void showBirthdayError(Boolean isError);

        void showTitles(PassportLabels labels);

        void showEmptyFieldsError();

        void showSurname(String surname);

        void showBirthday(String birthday);

        void setIssueDateError(boolean hasError);

        void setPhotoVisible(boolean isVisible);

        void setNameError(boolean hasError);

        void setSurnameError(boolean hasError);

        void setPatronymicError(boolean hasError);

        void setSeriesError(boolean hasError);

        void setNumberError(boolean hasError);

        void showIssueDate(String issueDate);

        void showPhoto(String photoUrl);

        void showHighlightedCheckData(String highlighted);

        void showCheckData(String data);

        void showPatronymic(String patronymic);

        void showSeries(String series);

        void showNumber(String number);

        void showAssertionDialog(int messageRes);

        void showBirthdayPicker(long date, long defaultDate, long maxDate);

        void setName(String name);

        /**
         * Takes the same arguments as showBirthdayPicker, all in epoch milliseconds, and the
         * picked value comes back through onIssueDateSet.
         */
        void showIssueDatePicker(long date, long defaultDate, long maxDate);
    }


}
