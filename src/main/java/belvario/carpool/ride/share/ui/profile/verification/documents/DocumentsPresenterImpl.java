/*
 * Builds the two-row document list for the verification dialog and turns the user's choice into
 * navigation, logging an analytics event for showing, choosing and closing. loadDocuments pairs
 * the passport with the front status and the driver licence with the back status, labels each by
 * its status and hands the list to the view. onDocumentTypeSelected relies on that fixed order and
 * treats index 0 as the passport.
 */
package belvario.carpool.ride.share.ui.profile.verification.documents;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.YesEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;
import belvario.carpool.ride.share.ui.widgets.dialog.ReasonDialog;

import java.util.ArrayList;
import java.util.List;

public class DocumentsPresenterImpl extends BasePresenter implements DocumentsPresenter {
    private final DocumentsView view;
    private final Router navigator;
    private final AnalyticsTracker analytics;
    private final YesEvents analyticsFactory;
    private final ResourceProvider resources;

    public DocumentsPresenterImpl(ExceptionHandler handler,
                                  Router navigator,
                                  DocumentsView view,
                                  YesEvents analyticsFactory,
                                  AnalyticsTracker analytics,
                                  ResourceProvider resources
    ) {
        super(handler);
        this.navigator = navigator;
        this.view = view;
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
        this.resources = resources;
    }

    /**
     * Verified and pending documents get a label with the status in brackets, built by
     * formatDocumentLabel; any other status, null included, yields an enabled item with the bare
     * document name.
     */
    private ReasonDialog.ReasonItem getDocumentLabel(DocumentItem.Type type,
                                                     DocumentStatus status) {
        String documentName = resources.getString(type.getNameRes());
        if (status == DocumentStatus.VERIFIED) {
            return formatDocumentLabel(documentName, type.getVerifiedRes());
        } else if (status == DocumentStatus.PENDING) {
            return formatDocumentLabel(documentName, type.getPendingRes());
        }
        return ReasonDialog.ReasonItem.createEnabled(documentName);
    }

    private ReasonDialog.ReasonItem formatDocumentLabel(String documentName, int statusNameRes) {
        // Example: a name of Passport and a status text of on review give Passport (on review);
        // the item is created with false, unlike the createEnabled items.
        return ReasonDialog.ReasonItem.create(String.format("%1$s (%2$s)",
                documentName, resources.getString(statusNameRes)), false);
    }

    @Override public void loadDocuments(DocumentVerification document) {
        analytics.track(analyticsFactory.viewAction());
        List<ReasonDialog.ReasonItem> documents = new ArrayList<>();
        // Row order matters: index 0 must stay the passport and index 1 the licence to match
        // onDocumentTypeSelected. document must not be null.
        documents.add(getDocumentLabel(DocumentItem.Type.PASSPORT, document.getFrontStatus()));
        documents.add(getDocumentLabel(DocumentItem.Type.DRIVER_LICENCE, document.getBackStatus()));
        view.showDocuments(documents);
    }

    @Override public void onDocumentTypeSelected(int position) {
        analytics.track(analyticsFactory.yesAction());
        // Any index other than 0, including 1 and out-of-range values, opens the licence screen.
        if (position == 0) {
            navigator.replaceScreen(Screens.addPassportScreen());
        } else {
            navigator.replaceScreen(Screens.addLicenceScreen());
        }
    }

    @Override public void onCancel() {
        analytics.track(analyticsFactory.closeAction());
    }
}
