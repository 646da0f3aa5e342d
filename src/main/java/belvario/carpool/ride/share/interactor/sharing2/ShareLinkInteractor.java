/*
 * Declares single-value streams for the title, message, URL and footer text of an invite.
 */
package belvario.carpool.ride.share.interactor.sharing2;

import rx.Observable;

public interface ShareLinkInteractor {

    Observable<String> getInviteTitle();

    Observable<String> getInviteMessage();

    Observable<String> getInviteUrl();

    Observable<String> getInviteFooter();

}
