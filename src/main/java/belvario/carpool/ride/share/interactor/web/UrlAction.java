/*
 * One action taken on a UrlView; perform returns whether it acted.
 */
package belvario.carpool.ride.share.interactor.web;

public interface UrlAction {

    boolean perform(UrlView view);
}
