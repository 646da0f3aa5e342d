/*
 * Declares one asynchronous operation that saves a profile document and either completes or
 * errors.
 */
package belvario.carpool.ride.share.interactor.profile.edit.draft.documents;

import belvario.carpool.ride.share.domain.ProfileDocument;

public interface ProfileDocumentSaver {
    rx.Completable saveDocument(ProfileDocument profileDocument);
}
