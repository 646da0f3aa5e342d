/*
 * Relays search queries through a PublishSubject; subscribers receive only queries published after
 * they subscribe, and clearQuery sends an empty string.
 */
package belvario.carpool.ride.share.ui.auth;

import rx.subjects.PublishSubject;

public class QueryRelay {
   private PublishSubject<String> queryStream;

    public QueryRelay() {
        queryStream = PublishSubject.create();
    }

    public rx.Observable<String> getQueryStream() {
        return queryStream;
    }

    public void clearQuery() {
        queryStream.onNext("");
    }


    public void publishQuery(String query) {
        queryStream.onNext(query);
    }
}
