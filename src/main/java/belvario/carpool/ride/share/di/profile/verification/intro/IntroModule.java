/*
 * Provides the collaborators for the intro screen: mappers, validators, objects built from the
 * document_intro resource, and the FaceDetectionProvider taken from RemoteConfig. Its only state
 * is the fragment passed to the constructor, which getView returns; the other methods work only on
 * their arguments. Each method has a matching factory in this package that calls it and rejects
 * null results.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.interactor.profile.edit.draft.validation.ProfileValidator;
import belvario.carpool.ride.share.interactor.profile.edit.draft.validation.ProfileValidatorImpl;
import belvario.carpool.ride.share.interactor.profilevalidation.CyrillicNameValidator;
import belvario.carpool.ride.share.interactor.profilevalidation.ProfileValidatorBase;
import belvario.carpool.ride.share.services.analytics.factories.DocumentScanFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.mapping.DefaultProfileConverter;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;
import belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment;
import belvario.carpool.ride.share.ui.profile.verification.intro.PassportValidationMapper;

/**
 * Holds the intro fragment given at construction. That fragment is both the injected view and
 * the ImagePickListener.
 */
public class IntroModule {

    /**
     * Not checked here; a null fragment is caught only when IntroViewFactory calls getView.
     */
    private final PassportFragment view;

    public IntroModule(PassportFragment view) {
        this.view = view;
    }

    ProfileModelMapper provideProfileStep() {
        // Returns a new DefaultProfileConverter on every call, exposed only as ProfileModelMapper.
        return new DefaultProfileConverter();
    }

    PassportFragment getView() {
        return view;
    }

    ProfileValidatorBase provideInteractorModel() {
        // Returns a new CyrillicNameValidator under the base type ProfileValidatorBase.
        return new CyrillicNameValidator();
    }

    public ProfileValidator provideInteractor(ProfileEditor editor) {
        // Wraps the editor supplied by InteractorFactory in a new ProfileValidatorImpl.
        return new ProfileValidatorImpl(editor);
    }

    ImagePicker.ImagePickListener provideImagePicker(PassportFragment view) {
        // Returns the argument, not the view field. This compiles only because the intro
        // PassportFragment is an ImagePicker.ImagePickListener.
        return view;
    }

    DocumentScanFactory provideIntroConfig(ResourceProvider resourceProvider, DocumentVerifyConfig config) {
        // Pairs the document_intro string with the given config. provideIntroNote and
        // provideDocumentIntro reuse the same string without a config.
        return new DocumentScanFactory(resourceProvider.getString(R.string.document_intro), config);
    }

    ValidationMapper provideProfilePresenter(ResourceProvider resourceProvider) {
        // The ValidationMapper here is always a PassportValidationMapper. It receives the
        // ResourceProvider itself, not a resolved string.
        return new PassportValidationMapper(resourceProvider);
    }

    /**
     * Delegates to RemoteConfig. A null result fails in RemoteConfigFactory.
     */
    FaceDetectionProvider provideRemoteConfig(RemoteConfig remoteConfigProvider) {
        return remoteConfigProvider.getFaceDetectionProvider();
    }

    ProfileFactory provideIntroNote(ResourceProvider resourceProvider) {
        // Builds a ProfileFactory from the document_intro string, resolved again on every call.
        return new ProfileFactory(resourceProvider.getString(R.string.document_intro));
    }

    PhotoRecognitionFactory provideDocumentIntro(ResourceProvider resourceProvider) {
        // Same string as provideIntroNote, but wrapped in a PhotoRecognitionFactory.
        return new PhotoRecognitionFactory(resourceProvider.getString(R.string.document_intro));
    }
}
