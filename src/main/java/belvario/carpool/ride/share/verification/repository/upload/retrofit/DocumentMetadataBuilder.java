/*
 * Implements DocumentUploader by posting two-part multipart requests through
 * DocumentUploadService: a metadata part first, then a file part named content. uploadDocument
 * takes its metadata from the injected MetadataBuilder and its file from the document's full image
 * uri. uploadDocumentFromUri instead uses fixed photo metadata and the given path. Both resolve
 * the uri string into a File with toFile and send the token's applicant id, user id and token.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit;

import belvario.carpool.ride.share.verification.repository.upload.DocumentUploader;
import belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata.MetadataBuilder;
import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.domain.ProfileDocument;

import java.io.File;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.MultipartBody.Part;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentMetadataBuilder implements DocumentUploader {

    private final DocumentUploadService service;
    private final MetadataBuilder metadataBuilder;

    public DocumentMetadataBuilder(DocumentUploadService service, MetadataBuilder metadataBuilder) {
        this.service = service;
        this.metadataBuilder = metadataBuilder;
    }

    @Override public rx.Completable uploadDocument(DocumentUploadToken address, ProfileDocument doc) {
        Part metaDataPart = metadataBuilder.buildMetadata(doc);
        Part filePart = createFilePart(doc.getFullDocumentImageUri());
        // A null uri passes this check, so the request still goes out with a null file part; only
        // a uri that is given but can't be turned into a File becomes an error.
        if (filePart == null && doc.getFullDocumentImageUri() != null)
            return rx.Completable.error(new Exception("can not find file with uri = " + doc.getFullDocumentImageUri()));
        // Argument order matters: the applicant id fills the applicantId path, the user id the
        // userId query and the token the token query.
        return service.uploadIdDocument(address.getApplicantId(),
                address.getUserId(),
                address.getToken(),
                metaDataPart,
                filePart)
                .toCompletable();
    }

    private Part createFilePart(String filePath) {
        File file = toFile(filePath);
        if (file == null) return null;
        return createFormPart(file);
    }

    // Returns null when the uri is missing or does not point to a file.
    private File toFile(String filePath) {
        if (filePath == null) return null;
        File file;
        try {
            file = new File(URI.create(filePath));
        } catch (Exception ignored) {
            file = null;
        }
        return file;
    }

    private Part createFormPart(File file) {
        // The body reads from the file and is labelled multipart/form; the filename sent with the
        // part is the file's own name.
        final RequestBody filePart =
                RequestBody.create(MediaType.parse(
                        "multipart/form"), file);

        return Part.createFormData("content", file.getName(), filePart);
    }

    /**
     * Holds only idDocType ID_DOC_PHOTO and country RUS, with no personal fields; a JSONException
     * is just printed, and the part is still built.
     */
    private Part buildPhotoMetadata() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idDocType", "ID_DOC_PHOTO");
            jsonObject.put("country", "RUS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Part.createFormData("metadata", jsonObject.toString());
    }

    @Override
    public rx.Completable uploadDocumentFromUri(DocumentUploadToken address, String path) {
        File file = toFile(path);
        if (file == null)
            return rx.Completable.error(new Exception("can not find file with uri = " + path));
        else
            return service.uploadIdDocument(address.getApplicantId(),
                    address.getUserId(),
                    address.getToken(),
                    buildPhotoMetadata(),
                    createFormPart(file))
                    .toCompletable();
    }
}
