/*
 * Turns a document status string into DocumentStatus by an exact, case-sensitive match on
 * verified, pending or failed.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.domain.DocumentStatus;

public class DocumentStatusMapper {

    public DocumentStatus toDocumentStatus(String status) {
        if ("verified".equals(status)) {
            return DocumentStatus.VERIFIED;
        } else if ("pending".equals(status)) {
            return DocumentStatus.PENDING;
        } else if ("failed".equals(status)) {
            return DocumentStatus.FAILED;
        } else {
            // Null and any unlisted string, including a differently cased one, fall through to
            // NOT_VERIFIED.
            return DocumentStatus.NOT_VERIFIED;
        }
    }
}
