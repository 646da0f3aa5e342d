/*
 * Saves a profile document through the repository as a chain of completables. It takes an upload
 * token from observeAddress and saves the document under it. When a photo image URI is set, it
 * also saves that URI, and it finally saves the token itself. Each step starts only after the
 * previous one completes, so a failure skips the remaining steps. The chain runs on the subscribe
 * scheduler, and its result arrives on the observe scheduler.
 */
package belvario.carpool.ride.share.interactor.profile.edit.draft.documents;

import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.repository.ProfileDocumentRepository;
import belvario.carpool.ride.share.util.StringUtils;

import rx.Scheduler;
import rx.functions.Func1;

public class ProfileDocumentSaverImpl implements ProfileDocumentSaver{

    private final ProfileDocumentRepository uploader;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    /**
     * Default wiring subscribes on the IO scheduler and delivers the result on the Android main
     * thread.
     */
    public ProfileDocumentSaverImpl(final ProfileDocumentRepository uploader) {
        this(uploader, rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes both schedulers explicitly instead of using the defaults.
     */
    ProfileDocumentSaverImpl(
            final ProfileDocumentRepository uploader,
            final Scheduler subscribeScheduler,
            final Scheduler observeScheduler) {
        this.uploader = uploader;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    private rx.Completable saveWithAttachments(
            final DocumentUploadToken address,
            final ProfileDocument document) {
            rx.Completable saveWithoutAttachments = uploader.saveAddressDocument(address,
                    document);
        // When getPhotoImageUri is null or empty, only the document save runs. Otherwise the label
        // save with that URI is chained after the document save.
        return hasAttachments(document) ? saveWithoutAttachments.andThen(
                uploader.saveAddressWithLabel(address,
                        document.getPhotoImageUri())) : saveWithoutAttachments;
    }

    private boolean hasAttachments(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.getPhotoImageUri());
    }

    @Override
    public rx.Completable saveDocument(final ProfileDocument profileDocument) {
        return uploader.observeAddress()
                .flatMapCompletable(new Func1<DocumentUploadToken, rx.Completable>() {
                    @Override
                    public rx.Completable call(DocumentUploadToken address) {
                        return saveWithAttachments(address, profileDocument)
                                .andThen(uploader.saveAddress(address));
                    }
                }).observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }
}
