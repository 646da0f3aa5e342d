/*
 * Implements ProfileDocumentRepository purely by delegation: saveAddress and observeAddress go to
 * the ProfileDocumentSource, while saveAddressDocument and saveAddressWithLabel go to the
 * DocumentUploader. It holds only those two references and adds no caching or call ordering. Each
 * Completable or Single is returned as the delegate gives it, so errors and threading are left to
 * the delegates and the caller.
 */
package belvario.carpool.ride.share.verification.repository;

import belvario.carpool.ride.share.verification.repository.source.ProfileDocumentSource;
import belvario.carpool.ride.share.verification.repository.upload.DocumentUploader;
import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.repository.ProfileDocumentRepository;

import rx.Single;

public class DocumentRepository implements ProfileDocumentRepository {

    private final ProfileDocumentSource source;
    private final DocumentUploader uploader;

    public DocumentRepository(ProfileDocumentSource source,
                              DocumentUploader uploader) {
        this.source = source;
        this.uploader = uploader;
    }

    @Override public rx.Completable saveAddress(DocumentUploadToken address) {
        return source.loadDocuments(address);
    }

    @Override public rx.Completable saveAddressDocument(DocumentUploadToken address, ProfileDocument doc) {
        return uploader.uploadDocument(address, doc);
    }

    /**
     * path is a uri string, passed on unchanged for the uploader to resolve into a file.
     */
    @Override public rx.Completable saveAddressWithLabel(DocumentUploadToken address, String path) {
        return uploader.uploadDocumentFromUri(address, path);
    }

    @Override public Single<DocumentUploadToken> observeAddress() {
        return source.observeDocuments();
    }

}
