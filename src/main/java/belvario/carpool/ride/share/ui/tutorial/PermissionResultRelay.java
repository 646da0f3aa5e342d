/*
 * Relays permission results from publishers to subscribers: publishResult pushes each result into
 * one subject, and getPermissionResults exposes that same stream.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.domain.PermissionResult;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class PermissionResultRelay {

	private final Subject<PermissionResult, PermissionResult> resultSubject;

	public PermissionResultRelay() {
		// A PublishSubject keeps no history, so a subscriber only gets results published after it
		// subscribed.
		this.resultSubject = PublishSubject.create();
	}

	public Observable<PermissionResult> getPermissionResults() {
		return resultSubject;
	}

	public void publishResult(PermissionResult result) {
		resultSubject.onNext(result);
	}
}
