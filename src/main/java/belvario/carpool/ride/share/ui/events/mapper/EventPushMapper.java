/*
 * Implements EventMapper so that each hook returns an EventCallback whose deliver(navigator) later
 * performs the screen change or action for the event; building a callback does not navigate. Each
 * callback captures the event and reads its fields only when deliver runs. The pushAction fixed at
 * construction changes what a few callbacks do. The two interactors supply values asynchronously:
 * a profile id for subscribeAndSend and the initial edit step for buildCarAction. Many hooks share
 * builders, and several end in the do-nothing callback from buildNoopMapper.
 */
package belvario.carpool.ride.share.ui.events.mapper;

import android.util.Log;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.domain.ReviewedRequest;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.ui.comments.CommentSelection;
import belvario.carpool.ride.share.ui.events.EventCallback;
import belvario.carpool.ride.share.ui.events.EventsNavigator;
import rx.functions.Action1;

public class EventPushMapper extends EventMapper<EventCallback> {

    /**
     * Supplies the Long that subscribeAndSend passes to profileScreen, through getElapsedTime().
     */
    private final EventsInteractor eventsInteractor;
    /**
     * Supplies the EditTripStep that buildCarAction opens the trip editor at.
     */
    private final InitialStepSource tripInteractor;
    /**
     * buildCallOrLink and buildContactFallback compare this with CALL, and buildResponse switches
     * on ACCEPT and DECLINE. The other builders ignore it.
     */
    private final EventPushAction pushAction;

    public EventPushMapper(EventsInteractor eventsInteractor, InitialStepSource tripInteractor, EventPushAction pushAction) {
        this.eventsInteractor = eventsInteractor;
        this.tripInteractor = tripInteractor;
        this.pushAction = pushAction;
    }

    /**
     * Ends in the empty callback, so a visible CORRECT_PROFILE_AVATAR event does nothing.
     */
    @Override
    protected EventCallback mapNoop(Event event) {
        return buildNoopDefault(event);
    }

    @Override
    protected EventCallback mapAddPhoto(Event event) {
        return buildPhotoPrompt(event);
    }

    @Override
    public EventCallback mapAddPhotoAction(Event event) {
        return buildPhotoAction(event);
    }

    @Override
    public EventCallback mapHomeScreen(Event event) {
        return buildHomeScreen(event);
    }

    @Override
    protected EventCallback mapSkipped(Event event) {
        return buildNoopSkip(event);
    }

    @Override
    protected EventCallback mapMessage(Event event) {
        return buildMessageAction(event);
    }

    @Override
    public EventCallback mapTripDetails(Event event) {
        return buildTripLinkPlain(event);
    }

    @Override
    public EventCallback mapCarDetails(Event event) {
        return buildCarLink(event);
    }

    @Override
    public EventCallback mapDriverProfile(Event event) {
        return buildDriverLink(event);
    }

    @Override
    public EventCallback mapPassengerProfile(Event event) {
        return buildPassengerLink(event);
    }

    @Override
    public EventCallback mapSubscribe(Event event) {
        return buildSubscribeFlowAlt(event);
    }

    @Override
    public EventCallback mapCallProfile(Event event) {
        return buildProfileCallAlt(event);
    }

    @Override
    public EventCallback mapSubscribeAlt(Event event) {
        return buildSubscribeFlow(event);
    }

    @Override
    public EventCallback mapOpenProfile(Event event) {
        return buildProfileOpen(event);
    }

    @Override
    public EventCallback mapRateApp(Event event) {
        return buildRateNoop(event);
    }

    /**
     * mapEmpty, mapDefault, mapRateApp, mapNoop, mapSkipped, mapPendingRequest and
     * mapApprovedRequest all end in buildNoopMapper's empty callback.
     */
    @Override
    protected EventCallback mapEmpty(Event event) {
        return buildNoop2(event);
    }

    @Override
    protected EventCallback mapDefault(Event event) {
        return buildNoopMapper(event);
    }

    /**
     * mapPushAction and mapInfoAction both end in buildInfoPushDetail, so in this mapper an
     * information event's title does not change the result.
     */
    @Override
    protected EventCallback mapPushAction(Event event) {
        return buildInfoPushDetail(event);
    }

    @Override
    public EventCallback mapInfoAction(Event event) {
        return buildInfoPush(event);
    }

    /**
     * Pending and approved passport checks do nothing here; only the document-review case calls
     * the navigator.
     */
    @Override
    protected EventCallback mapPendingRequest(Event event) {
        return buildNoopPending(event);
    }

    @Override
    protected EventCallback mapApprovedRequest(Event event) {
        return buildNoopApproved(event);
    }

    @Override
    protected EventCallback mapDocumentReview(Event event) {
        return buildReviewAction(event);
    }

    @Override
    protected EventCallback mapEnableOnlinePayment(Event event) {
        return buildPaymentAction(event);
    }

    @Override
    protected EventCallback mapMeetPoint(Event event) {
        return buildMeetPointAction(event);
    }

    @Override
    protected EventCallback mapCarAvatar(Event event) {
        return buildCarAvatarAction(event);
    }

    @Override
    protected EventCallback mapCarNeeded(Event event) {
        return buildCarAction(event);
    }

    @Override
    protected EventCallback mapPassportNeeded(Event event) {
        return buildPassportAction(event);
    }

    @Override
    protected EventCallback mapProfileInfo(Event event) {
        return buildInfoAction(event);
    }

    @Override
    protected EventCallback mapProfileAvatar(Event event) {
        return buildAvatarAction(event);
    }

    @Override
    protected EventCallback mapTripSubscription(Event event) {
        return buildTripSubscribeAction(event);
    }

    @Override
    protected EventCallback mapChatComment(Event event) {
        return buildChatAction(event);
    }

    @Override
    protected EventCallback mapNewPassenger(Event event) {
        return buildContactFallback(event);
    }

    /**
     * mapDriverContact and mapContactPhone use two separately defined builders that both open the
     * profile screen when a profile is present.
     */
    @Override
    public EventCallback mapDriverContact(Event event) {
        return buildContactCall(event);
    }

    @Override
    public EventCallback mapContactPhone(Event event) {
        return buildProfileCall(event);
    }

    @Override
    public EventCallback mapProfileCard(Event event) {
        return buildProfileLinkAlt(event);
    }

    @Override
    public EventCallback mapRequestAnswer(Event event) {
        return buildRequestLink(event);
    }

    @Override
    public EventCallback mapRequestResponse(Event event) {
        return buildResponse(event);
    }

    @Override
    public EventCallback mapTripCard(Event event) {
        return buildTripTextAlt(event);
    }

    @Override
    public EventCallback mapTripStatus(Event event) {
        return buildTripText(event);
    }

    @Override
    public EventCallback mapRequestProfile(Event event) {
        return buildProfileLink(event);
    }

    @Override
    public EventCallback mapReviewPrompt(Event event) {
        return buildReviewStatus(event);
    }

    @Override
    public EventCallback mapRequestApproved(Event event) {
        return buildCallOrLink(event);
    }

    @Override
    public EventCallback mapRequestDeclined(Event event) {
        return buildTripLink(event);
    }

    @Override
    public EventCallback mapSearchMotivation(Event event) {
        return buildSearchRoute(event);
    }

    @Override
    public EventCallback mapAddTripMotivation(Event event) {
        return buildLocationRoute(event);
    }

    @Override
    public EventCallback mapTripRemind(Event event) {
        return buildRemind(event);
    }

    // Opens the profile screen for the id emitted by the interactor; errors are ignored.
    private void subscribeAndSend(final EventsNavigator navigator) {
        // deliver returns without waiting for the interactor. The navigator is captured by the
        // subscriber and called for each value it emits, possibly after deliver has finished. The
        // subscription is not kept.
        eventsInteractor.getElapsedTime().subscribe(new Action1<Long>() {
                @Override
                public void call(Long id) {
                    navigator.open(Screens.profileScreen(id));
                }
            }, new Action1<Throwable>() {
                // Passing an error action keeps RxJava from raising OnErrorNotImplementedException
                // when the source fails.
                @Override
                public void call(Throwable e) {
                }
            });
    }

    /**
     * buildPhotoAction, buildPhotoPrompt and buildAvatarAction all open the same ADD_PHOTO profile
     * action screen, and none of them reads the event.
     */
    public EventCallback buildPhotoAction(Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                navigator.open(Screens.profileActionScreen(ProfileAction.ADD_PHOTO));
            }
        };
    }

    protected EventCallback buildPhotoPrompt(Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                navigator.open(Screens.profileActionScreen(ProfileAction.ADD_PHOTO));
            }
        };
    }

    /**
     * Delegates through buildNoop2, so a visible profile-avatar correction produces an empty
     * callback.
     */
    protected EventCallback buildNoopDefault(Event event) {
        return buildNoop2(event);
    }

    public EventCallback buildRemind(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // TripRecord.DEFAULT is compared by identity and marks a missing record; in that
                // case deliver does nothing.
                TripRecord trip = event.getPaymentType();
                if (trip != TripRecord.DEFAULT) {
                    navigator.open(Screens.tripDetailsScreen(trip.getDuration()));
                }
            }
        };
    }

    public EventCallback buildLocationRoute(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                Location start = event.getFromLocation();
                // A missing start or finish location is sent as id 0. The end time is passed
                // before the start time, in that argument order.
                long startId = start != null ? start.getId() : 0L;
                Location finish = event.getToLocation();
                long finishId = finish != null ? finish.getId() : 0L;
                navigator.open(Screens.createTripFirstStepScreen(startId, finishId, event.getEndTime(), event.getStartTime()));
            }
        };
    }

    public EventCallback buildSearchRoute(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                Location start = event.getFromLocation();
                Location finish = event.getToLocation();
                // As in buildLocationRoute, a missing location becomes 0, and the event's request
                // id is passed as the third argument.
                long startId = start != null ? start.getId() : 0;
                long finishId = finish != null ? finish.getId() : 0;
                navigator.open(Screens.searchResultWithTripsScreen(startId, finishId, event.getRequestId()));
            }
        };
    }

    public EventCallback buildTripLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // When the record is not DEFAULT, its getDuration() value is the id shown;
                // otherwise the event's getUpdatedTime() is used. For example, a DEFAULT record
                // with updated time 42 opens tripDetailsScreen(42).
                navigator.open(Screens.tripDetailsScreen(event.getPaymentType() != TripRecord.DEFAULT
                        ? event.getPaymentType().getDuration()
                        : event.getUpdatedTime()));
            }
        };
    }

    public EventCallback buildCallOrLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // With CALL, the phone numbers come from the trip record's profile. Any other
                // pushAction falls through to the same trip-details choice as buildTripLink.
                if (pushAction == EventPushAction.CALL) {
                    navigator.contactPassengers(event.getPaymentType().getProfile().getPhoneNumbers());
                } else {
                    navigator.open(Screens.tripDetailsScreen(event.getPaymentType() != TripRecord.DEFAULT
                            ? event.getPaymentType().getDuration()
                            : event.getUpdatedTime()));
                }
            }
        };
    }

    public EventCallback buildReviewStatus(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Passengers are scanned in iteration order, and the first one with ALLOW opens
                // the ride-confirm screen for its request's user and stops. For example, statuses
                // [RESOLVED, ALLOW, ALLOW] open the second passenger. With no ALLOW, an empty list
                // included, control falls through to subscribeAndSend.
                for (ReviewedRequest reviewed : event.getPassengers()) {
                    if (reviewed.getReviewStatus() == Event.ReviewStatus.ALLOW) {
                        navigator.open(Screens.rideConfirmScreen(reviewed.getRequest().getProfile().getUserId()));
                        return;
                    }
                }
                subscribeAndSend(navigator);
            }
        };
    }

    public EventCallback buildProfileLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // A null profile means no navigation. buildProfileLinkAlt has the same body.
                Profile profile = event.getProfile();
                if (profile != null) {
                    navigator.open(Screens.rideConfirmScreen(profile.getUserId()));
                }
            }
        };
    }

    public EventCallback buildTripText(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Unlike buildTripLink, this always uses getUpdatedTime() and never checks the
                // trip record. buildTripTextAlt and buildTripLinkPlain behave the same way.
                navigator.open(Screens.tripDetailsScreen(event.getUpdatedTime()));
            }
        };
    }

    public EventCallback buildTripTextAlt(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                navigator.open(Screens.tripDetailsScreen(event.getUpdatedTime()));
            }
        };
    }

    public EventCallback buildResponse(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // pushAction must be non-null here, since a switch on a null enum throws. ACCEPT
                // passes the updated time, trip id, timestamp and the offer's round-trip flag.
                // DECLINE passes only the first two values. Any other action opens the requester's
                // profile together with the request id.
                switch(pushAction) {
                    case ACCEPT:
                        navigator.acceptPassenger(event.getUpdatedTime(), event.getTripId(), event.getTimestamp(), event.getTripRequest().getOffer().isRoundTrip());
                        break;
                    case DECLINE:
                        navigator.declinePassenger(event.getUpdatedTime(), event.getTripId());
                        break;
                    default:
                        navigator.open(Screens.profileWithIdScreen(event.getTripRequest().getProfile().getUserId(), event.getTripRequest().getId()));
                }
            }
        };
    }

    public EventCallback buildRequestLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Same profile-with-request screen as the default branch of buildResponse, but it
                // opens whatever pushAction is.
                navigator.open(Screens.profileWithIdScreen(event.getTripRequest().getProfile().getUserId(), event.getTripRequest().getId()));
            }
        };
    }

    public EventCallback buildProfileLinkAlt(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                Profile profile = event.getProfile();
                if (profile != null) {
                    navigator.open(Screens.rideConfirmScreen(profile.getUserId()));
                }
            }
        };
    }

    public EventCallback buildContactCall(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Opens profileScreen, unlike the ride-confirm screen used by buildProfileLink,
                // and only when a profile is present.
                Profile profile = event.getProfile();
                if (profile != null) {
                    navigator.open(Screens.profileScreen(profile.getUserId()));
                }
            }
        };
    }

    public EventCallback buildProfileCall(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                Profile profile = event.getProfile();
                if (profile != null) {
                    navigator.open(Screens.profileScreen(profile.getUserId()));
                }
            }
        };
    }

    protected EventCallback buildContactFallback(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // The profile comes from the trip request, not from event.getProfile(). With CALL,
                // its phone numbers are handed to contactPassengers. Otherwise the profile screen
                // opens unless the profile is the Profile.DEFAULT instance.
                if (pushAction == EventPushAction.CALL) {
                    navigator.contactPassengers(event.getTripRequest().getProfile().getPhoneNumbers());
                } else {
                    Profile profile = event.getTripRequest().getProfile();
                    if (profile != Profile.DEFAULT) {
                        navigator.open(Screens.profileScreen(profile.getUserId()));
                    }
                }
            }
        };
    }

    protected EventCallback buildChatAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // No comments screen opens for the DEFAULT record. The event's getCreatedTime()
                // value is used as the comment id to select.
                if (event.getPaymentType() != TripRecord.DEFAULT) {
                    navigator.open(Screens.tripCommentsScreen(event.getPaymentType(),
                            CommentSelection.forCommentId(event.getCreatedTime()), true));
                }
            }
        };
    }

    protected EventCallback buildTripSubscribeAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                TripRecord trip = event.getPaymentType();
                if (trip != TripRecord.DEFAULT) {
                    // A missing current or last location is sent as -1 here, whereas the route
                    // builders use 0. The first argument is the event's updated time, not a value
                    // taken from the record.
                    navigator.open(Screens.tripBookScreen(event.getUpdatedTime(), trip.getCurrentLocation() != null
                            ? trip.getCurrentLocation().getId() : -1L, trip.getLastLocation() != null
                            ? trip.getLastLocation().getId() : -1L));
                }
            }
        };
    }

    protected EventCallback buildAvatarAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                navigator.open(Screens.profileActionScreen(ProfileAction.ADD_PHOTO));
            }
        };
    }

    protected EventCallback buildInfoAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Opens the flagged edit-profile screen, unlike buildHomeScreen, which opens the
                // plain one.
                navigator.open(Screens.editProfileScreenWithFlag());
            }
        };
    }

    protected EventCallback buildPassportAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // A passport appeal calls addProfilePhoto, the same call buildReviewAction makes
                // for a document review.
                navigator.addProfilePhoto();
            }
        };
    }

    protected EventCallback buildCarAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(final EventsNavigator navigator) {
                final TripRecord trip = event.getPaymentType();
                if (trip != TripRecord.DEFAULT) {
                    // The step is requested only when deliver runs, and the editor opens once a
                    // step is emitted. The record is held in a final local so the subscriber can
                    // read it after deliver returns.
                    tripInteractor.getInitialStep().subscribe(new Action1<EditTripStep>() {
                            @Override
                            public void call(EditTripStep step) {
                                navigator.open(Screens.editTripScreen(trip, step));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                // Failures to get the initial step are logged under this tag, and
                                // no screen opens.
                                Log.e("EventsPushMapper", e.getMessage(), e);
                            }
                        });
                }
            }
        };
    }

    protected EventCallback buildCarAvatarAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                TripRecord trip = event.getPaymentType();
                if (trip != TripRecord.DEFAULT) {
                    // Uses the record's getDuration() value as the id for the car-avatar screen,
                    // and only when the record is not DEFAULT.
                    navigator.open(Screens.tripEditCarAvatarScreen(trip.getDuration()));
                }
            }
        };
    }

    protected EventCallback buildMeetPointAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                TripRecord trip = event.getPaymentType();
                if (trip != TripRecord.DEFAULT) {
                    // The meet point is read only after the DEFAULT check passes, and its id is
                    // passed together with the record's getDuration() value.
                    navigator.open(Screens.tripAddMeetPointScreen(trip.getDuration(), event.getMeetPoint().getId()));
                }
            }
        };
    }

    public EventCallback buildInfoPush(final Event event) {
        // Identical to buildInfoPushDetail, which is why a title makes no difference in this
        // mapper.
        return buildInfoPushDetail(event);
    }

    protected EventCallback buildInfoPushDetail(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                DeepLink link = null;
                // The passenger avatar link takes priority over the driver's. For example, with
                // both present, the passenger link is opened. With neither present, deliver
                // returns without navigating, which mapInformation already prevents by returning
                // mapEmpty.
                if (event.getPassengerAvatar() != null) {
                    link = event.getPassengerAvatar();
                } else if (event.getDriverAvatar() != null) {
                    link = event.getDriverAvatar();
                } else {
                    return;
                }
                navigator.openTrip(link);
            }
        };
    }

    /**
     * The single do-nothing callback that every no-op builder in this class ends in.
     */
    protected EventCallback buildNoopMapper(Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
            }
        };
    }

    protected EventCallback buildNoop2(Event event) {
        return buildNoopMapper(event);
    }

    public EventCallback buildRateNoop(Event event) {
        return buildNoopMapper(event);
    }

    /**
     * A non-null profile only gates navigation; the id passed is the event's getTripId(), the other
     * user's id that EventMapper stores through setUpdatedTime. buildProfileCallAlt does the same.
     */
    public EventCallback buildProfileOpen(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                if (event.getProfile() != null) {
                    navigator.open(Screens.rideConfirmScreen(event.getTripId()));
                }
            }
        };
    }

    /**
     * buildSubscribeFlow and buildSubscribeFlowAlt both hand the navigator to subscribeAndSend and
     * do not read the event.
     */
    public EventCallback buildSubscribeFlow(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                subscribeAndSend(navigator);
            }
        };
    }

    public EventCallback buildProfileCallAlt(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                if (event.getProfile() != null) {
                    navigator.open(Screens.rideConfirmScreen(event.getTripId()));
                }
            }
        };
    }

    public EventCallback buildSubscribeFlowAlt(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                subscribeAndSend(navigator);
            }
        };
    }

    public EventCallback buildPassengerLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                Profile profile = event.getProfile();
                if (profile != null) {
                    // Opens the add-review screen with the event's trip id and the review status
                    // read from the event's profile. It is skipped when the profile is null.
                    navigator.open(Screens.addReviewScreen(event.getTripId(), profile.getReviewStatus()));
                }
            }
        };
    }

    public EventCallback buildDriverLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // The user id comes from the trip request's profile, with no check on the request
                // or the profile.
                navigator.open(Screens.profileScreen(event.getTripRequest().getProfile().getUserId()));
            }
        };
    }

    public EventCallback buildCarLink(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // The record is only a gate: the screen receives the event's getUpdatedTime(), not
                // the record's getDuration().
                if (event.getPaymentType() != TripRecord.DEFAULT) {
                    navigator.open(Screens.tripDetailsScreen(event.getUpdatedTime()));
                }
            }
        };
    }

    public EventCallback buildTripLinkPlain(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                navigator.open(Screens.tripDetailsScreen(event.getUpdatedTime()));
            }
        };
    }

    protected EventCallback buildMessageAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Opens the standalone car editor for the event's getDriver() value, with no
                // DEFAULT or null check.
                navigator.open(Screens.editCarStandaloneScreen(event.getDriver()));
            }
        };
    }

    protected EventCallback buildNoopSkip(Event event) {
        return buildNoop2(event);
    }

    public EventCallback buildHomeScreen(Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Opens the plain edit-profile screen, without the flag used by buildInfoAction.
                navigator.open(Screens.editProfileScreen());
            }
        };
    }

    protected EventCallback buildPaymentAction(final Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                TripRecord trip = event.getPaymentType();
                if (trip != TripRecord.DEFAULT) {
                    // Opens the trip editor at the PAYMENT step with the ENABLE_ONLINE_PAYMENT
                    // action, and only for a non-DEFAULT record.
                    navigator.open(Screens.editTripWithActionScreen(trip, EditTripStep.PAYMENT, TripEditAction.ENABLE_ONLINE_PAYMENT));
                }
            }
        };
    }

    protected EventCallback buildReviewAction(Event event) {
        return new EventCallback() {
            @Override
            public void deliver(EventsNavigator navigator) {
                // Reached when either document side is NONE, NOT_VERIFIED or FAILED, and leads to
                // the same addProfilePhoto call as a passport appeal.
                navigator.addProfilePhoto();
            }
        };
    }

    /**
     * Pending document checks do nothing in this mapper.
     */
    protected EventCallback buildNoopPending(Event event) {
        return buildNoopMapper(event);
    }

    /**
     * Approved document checks do nothing in this mapper.
     */
    protected EventCallback buildNoopApproved(Event event) {
        return buildNoopMapper(event);
    }
}
