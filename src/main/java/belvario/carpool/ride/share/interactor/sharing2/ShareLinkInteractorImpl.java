/*
 * Wraps texts from an ActionDialogTextProvider in one-item Observables: the message comes from
 * getButtonText, the URL from getActionText and the footer from getText.
 */
package belvario.carpool.ride.share.interactor.sharing2;

import belvario.carpool.ride.share.services.remoteconfig.ActionDialogTextProvider;

import rx.Observable;

public class ShareLinkInteractorImpl implements ShareLinkInteractor {
    private final ActionDialogTextProvider remoteConfig;

    public ShareLinkInteractorImpl(ActionDialogTextProvider remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Observable.just reads the provider when the method is called, not on subscribe, so a later
     * subscriber still sees the value from call time.
     */
    @Override
    public Observable<String> getInviteTitle() {
        return Observable.just(remoteConfig.getTitle());
    }

    @Override
    public Observable<String> getInviteMessage() {
        return Observable.just(remoteConfig.getButtonText());
    }

    @Override
    public Observable<String> getInviteUrl() {
        return Observable.just(remoteConfig.getActionText());
    }

    @Override
    public Observable<String> getInviteFooter() {
        return Observable.just(remoteConfig.getText());
    }
}
