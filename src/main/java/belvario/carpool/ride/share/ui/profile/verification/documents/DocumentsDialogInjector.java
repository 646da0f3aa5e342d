package belvario.carpool.ride.share.ui.profile.verification.documents;

public final class DocumentsDialogInjector {
    /**
     * Assigns the package-private field directly, so documentsPresenter cannot become private.
     */
    public static void inject(AvailableDocumentsDialog fragment, DocumentsPresenter presenter) {
        fragment.documentsPresenter = presenter;
    }
}
