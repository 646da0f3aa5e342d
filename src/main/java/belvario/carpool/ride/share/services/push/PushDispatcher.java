/*
 * Contract for sending push statistics and acknowledgements as Completables; JobPushDispatcher
 * implements it with deferred background jobs.
 */
package belvario.carpool.ride.share.services.push;

import belvario.carpool.ride.share.domain.PersonName;

import rx.Completable;

public interface PushDispatcher {
  Completable sendStatistics(final String type, final PersonName personName);

  Completable sendAck(final String url);
}
