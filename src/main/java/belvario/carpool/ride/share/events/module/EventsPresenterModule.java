/*
 * Builds the events screen's EventPushMapper from the interactor, the initial step source and the
 * arguments held by the EventFragmentFactory.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.ui.events.EventFragmentFactory;
import belvario.carpool.ride.share.ui.events.mapper.EventPushMapper;

public class EventsPresenterModule {


    /**
     * The arguments are read from the view when this runs, and the mapper takes them last, after
     * the interactor and the source.
     */
    EventPushMapper provideEventsPresenter(EventFragmentFactory eventsView, EventsInteractor eventsInteractor, InitialStepSource initialStepSource) {
        return new EventPushMapper(eventsInteractor,initialStepSource,eventsView.getEventsArguments());
    }
}
