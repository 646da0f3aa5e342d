package belvario.carpool.ride.share.interactor.profile.edit.draft.documents;

import belvario.carpool.ride.share.domain.Address2;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.repository.ProfileDocumentRepository;
import belvario.carpool.ride.share.util.StringUtils;

import rx.f;
import rx.functions.d;

public class ProfileDocumentSaverImpl implements ProfileDocumentSaver{

    private final ProfileDocumentRepository uploader;
    private final f subscribeScheduler;
    private final f observeScheduler;

    /**
     * The schedulers are fixed here. The package-private constructor takes them as arguments.
     */
    public ProfileDocumentSaverImpl(final ProfileDocumentRepository uploader) {
        this(uploader, rx.d.a_2.bCj(), rx.a.b.a_2.bAL());
    }

    ProfileDocumentSaverImpl(
            final ProfileDocumentRepository uploader,
            final f subscribeScheduler,
            final f observeScheduler) {
        this.uploader = uploader;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * With no attachment this returns only the document upload. Otherwise it combines the
     * attachment upload with the document upload.
     */
    private rx.a_2 saveWithAttachments(
            final Address2 address,
            final ProfileDocument document) {
            rx.a_2 saveWithoutAttachments = uploader.uploadDocument(address,
                    document);
        return hasAttachments(document) ? saveWithoutAttachments.c(
                uploader.uploadAttachment(address,
                        document.getAttachment())) : saveWithoutAttachments;
    }

    /**
     * A null attachment and an empty attachment both count as having none.
     */
    private boolean hasAttachments(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.getAttachment());
    }

    @Override
    public rx.a_2 saveDocument(final ProfileDocument profileDocument) {
        // The address is loaded once. The document upload, the attachment upload and
        // completeUpload all use that same address.
        return uploader.loadAddress()
                .p(new d<Address2, rx.a_2>() {
                    @Override
                    public rx.a_2 av(Address2 address) {
                        return saveWithAttachments(address, profileDocument)
                                .c(uploader.completeUpload(address));
                    }
                }).a(observeScheduler).b(subscribeScheduler);
    }
}
