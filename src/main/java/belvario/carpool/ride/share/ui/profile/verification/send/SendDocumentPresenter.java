/*
 * Saves a profile document and reports each stage to analytics: a request event before the save,
 * an OK event on success, and a failure event through SendDocumentCallback on error. On success
 * the dialog is dismissed and the router then moves to the was-sent screen. On error the dialog is
 * only dismissed, so the flow stays where it was. Cancelling the dialog just dismisses it.
 */
package belvario.carpool.ride.share.ui.profile.verification.send;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.edit.draft.documents.ProfileDocumentSaver;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DocumentSendEventFactory;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;

import rx.functions.Action0;

public class SendDocumentPresenter extends BasePresenter implements SendDocumentContract {
    private final ProfileDocumentSaver documentInteractor;
    private final Router navigator;
    /**
     * Package-private, like the two analytics fields below, because SendDocumentCallback reads
     * them directly.
     */
    final SendDocumentContract.Dismisser view;
    final DocumentSendEventFactory analyticsFactory;
    final AnalyticsTracker analytics;

    public SendDocumentPresenter(
            ExceptionHandler exceptionHandler, Router navigator, SendDocumentContract.Dismisser view,
            ProfileDocumentSaver documentInteractor, DocumentSendEventFactory analyticsFactory, AnalyticsTracker analytics
    ) {
        super(exceptionHandler);
        this.navigator = navigator;
        this.view = view;
        this.documentInteractor = documentInteractor;
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
    }

    @Override
    public void onCancel() {
        view.dismiss();
    }

    @Override
    public void showDocument(ProfileDocument document) {
        analytics.track(analyticsFactory.sendRequestAction());
        // subscribeCompletable comes from BasePresenter. The Action0 runs when the save completes,
        // and the ErrorAction receives any failure.
        subscribeCompletable(
                documentInteractor.saveDocument(document),
                new Action0() {
                    @Override
                    public void call() {
                        analytics.track(analyticsFactory.sendOkEvent());
                        // Dismissal is requested before navigating, so the progress dialog is not
                        // left over the was-sent screen.
                        view.dismiss();
                        navigator.navigateTo(DocumentScreens.wasSentDocScreen());
                    }
                },
                new SendDocumentCallback(this)
        );
    }
}
