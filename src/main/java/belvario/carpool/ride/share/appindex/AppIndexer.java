/*
 * Publishes an AppIndex's name and URL to Firebase App Indexing. indexAction first updates the
 * index with a simple Indexable. It then builds a "ViewAction" for the same name and URL and
 * passes it to the two user-action calls in order. indexAsync wraps that work in a Completable.
 */
package belvario.carpool.ride.share.appindex;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import rx.Completable;
import rx.functions.Action0;

public class AppIndexer {

    private final FirebaseAppIndex appIndexApi;

    private final FirebaseUserActions userActions;

    public AppIndexer(final FirebaseAppIndex appIndexApi,
                      FirebaseUserActions userActions) {
        this.appIndexApi = appIndexApi;
        this.userActions = userActions;
    }

    private void indexAction(final AppIndex appIndex) {
        final Indexable thing = Indexables.newSimple(appIndex.getName(), appIndex.getUrl());
        appIndexApi.update(thing);

        final Action action = new Action.Builder("ViewAction")
                .setObject(appIndex.getName(), appIndex.getUrl())
                .build();
        userActions.a(action);
        userActions.b(action);
    }

    public Completable indexAsync(final AppIndex appIndex) {
        // Completable.fromAction runs indexAction again for each subscriber and reports any
        // unchecked exception as an error; nothing runs until subscribe is called.
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                indexAction(appIndex);
            }
        });
    }
}
