/*
 * Runs a trip's comment thread screen: it fetches comments in pages through PagingLoader and
 * TripDataInteractor, keeps the merged list in comments, and pushes it to CommentsView.
 * onLoadFinished resolves the current user id first and then loads the first page. The first-page
 * subscriber replaces the list, keeping pendingComment on top when it has text, while the other
 * subscribers append to it. Each batch then goes to the current ViewStrategy. The
 * CommentSelection-based strategy keeps requesting pages while its canHandle accepts the batch,
 * then renders and is swapped out. While resumed, ADD_CHAT_COMMENT events, and a 30-second delayed
 * fetch after an empty batch, load more pages under a strategy that shows the new-comments marker.
 */
package belvario.carpool.ride.share.ui.comments;

import android.text.TextUtils;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.trip.TripDataInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.paging.LoadingState;
import belvario.carpool.ride.share.paging.LoadingSubscriber;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.paging.PagingLoader;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.comments.mapper.CommentMapper;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

class CommentListPresenter extends AuthPresenter implements CommentsPresenter {

    private final ViewStateFactory stateFactory;
    private final CommentsView view;
    private final TripDataInteractor tripInteractor;
    private final Router router;
    private final TripRecord trip;
    private final LoadingState threadPolicy;
    private final PagingLoader pager;
    private final LastActiveMapper profileMapper;
    private final CommentMapper commentMapper;

    /**
     * Shared by both subscribers and ScrollPositioner; its size is the offset for the next page
     * request, so the kept pendingComment counts toward that offset.
     */
    private final List<Comment> comments = new ArrayList<>();

    /**
     * Starts at -1. reloadComments treats a value equal to Profile.DEFAULT's user id as not yet
     * resolved, and getProfileId falls back to that same id on error.
     */
    private long currentUserId = -1L;
    private Subscription eventSubscription;
    private String commentText;
    private Comment replyingTo;
    private boolean isSubmitting;
    /**
     * Decides whether a loaded batch triggers another page request or gets rendered; it is
     * replaced at runtime by updateComments, loadCommentsForEvent, reloadComments and
     * onCommentsLoadError.
     */
    private ViewStrategy viewStrategy;
    private boolean isDriverView;
    /**
     * Set at the end of onLoadFinished from the trip; when its text is non-empty it is kept at the
     * head of comments and counts as content for hasNoComments.
     */
    private Comment pendingComment;
    private Subscription timeoutSubscription;
    /**
     * Holds ProfileSummary.EMPTY when the loaded profile is the current user, so that user is
     * never added or removed as a participant.
     */
    private ProfileSummary selectedProfile;


    CommentListPresenter(CommentsView view, TripDataInteractor tripInteractor, AuthRepository authInteractor,
                                Router router, TripRecord trip, CommentSelection selection, ExceptionHandler errorHandler,
                                LastActiveMapper profileMapper, CommentMapper commentMapper) {
        super(authInteractor, router, errorHandler);
        this.view = view;
        this.tripInteractor = tripInteractor;
        this.router = router;
        this.trip = trip;
        stateFactory = new ViewStateFactory();
        viewStrategy = stateFactory.createStrategy(selection);
        threadPolicy = new LoadingState();
        pager = new PagingLoader(threadPolicy);
        this.profileMapper = profileMapper;
        this.commentMapper = commentMapper;
    }

    /**
     * A paid or abandoned trip blocks deleting; onStart combines this with isFinished to lock the
     * input.
     */
    private boolean isReadOnly(TripRecord trip) {
        return trip.isPaid()
                || trip.getStatusInfo().getStatus() == TripRequest.Status.ABANDONED;
    }

    /**
     * The strategy is swapped to the default before render runs, because render can reach
     * startLoadTimeout, which sets the paged strategy right away; swapping afterwards would
     * overwrite that. While canHandle returns true, no rendering happens and the next page is
     * fetched instead.
     */
    private void updateComments(List<Comment> tripComments) {
        if (viewStrategy.canHandle(tripComments)) {
            loadNextComments();
        } else {
            ViewStrategy strategy = viewStrategy;
            viewStrategy = stateFactory.createDefaultStrategy();
            strategy.render(tripComments);
        }
    }

    /**
     * Any pending delayed fetch is dropped first. An empty batch schedules a new fetch 30 s later,
     * so polling continues for as long as batches come back empty.
     */
    private void afterCommentsLoaded(List<Comment> tripComments) {
        cancelLoadTimeout();
        if (tripComments.isEmpty()) {
            startLoadTimeout();
        }
    }

    /**
     * Renders the whole list rather than only the batch. isDriverView chooses whether the selected
     * profile is removed from or added to the participants.
     */
    private void showComments(List<Comment> tripComments) {
        view.hideLoading();
        if (hasNoComments()) {
            view.showEmptyTrip();
        } else {
            if (selectedProfile != ProfileSummary.EMPTY) {
                if (isDriverView) {
                    view.removeParticipant(selectedProfile);
                } else {
                    view.addParticipant(selectedProfile);
                }
            }
            view.showComments(tripComments);
        }
    }

    private boolean isCommentTextEmpty() {
        return pendingComment == null || TextUtils.isEmpty(pendingComment.getText());
    }

    /**
     * With 3 stops the first and last stop names go to the truncated title, and with 2 stops to
     * the full title. With 0 or 1 stops no title is set, but the date is always shown.
     */
    private void showTripSummary() {
        if (trip.getStops().size() > 1) {
            String start = trip.getStops().get(0).getLocation().name();
            String destination = trip.getStops().get(trip.getStops().size() - 1).getLocation().name();
            if (trip.getStops().size() > 2) {
                view.showTruncatedTitle(start, destination);
            } else {
                view.showTitle(start, destination);
            }
        }
        view.showDate(trip.getStartTime());
    }

    /**
     * Uses the error-aware subscriber, which replaces the list instead of appending and maps
     * network and server failures to empty states.
     */
    private void loadCommentsOnStart() {
        addSubscription(pager.firstPage()
                .flatMap(new Func1<Page, Observable<List<TripComment>>>() {
                    @Override
                    public Observable<List<TripComment>> call(Page page) {
                        return fetchPage(page);
                    }
                })
                .subscribe(new LoadCommentsWithErrorSubscriber()));
    }

    /**
     * The strategy switch happens when the observable is built, not when it is subscribed, so it
     * is already in place during any delay before the fetch.
     */
    private Observable<List<TripComment>> loadCommentsForEvent() {
        viewStrategy = stateFactory.createEmptyStrategy();
        return fetchComments();
    }

    private void loadNextComments() {
        addSubscription(fetchComments().subscribe(new LoadCommentsSubscriber()));
    }

    /**
     * The offset comes from the current list size: with 20 items loaded, the page request starts
     * at 20.
     */
    private Observable<List<TripComment>> fetchComments() {
        return pager.loadFromOffset(comments.size())
                .flatMap(new Func1<Page, Observable<List<TripComment>>>() {
                    @Override
                    public Observable<List<TripComment>> call(Page page) {
                        return fetchPage(page);
                    }
                });
    }

    /**
     * Whitespace-only text counts as empty: "  " trims to length 0 and disables the button, as
     * does any text while a submit is in flight.
     */
    private void updateSubmitEnabled() {
        view.setAddCommentEnabled(!isSubmitting && commentText != null && commentText.trim().length() > 0);
    }

    /**
     * Runs after a successful submit. It clears the input and reply state and restarts with a
     * strategy built from CommentSelection.forNoComments before fetching the next page.
     */
    final void reloadComments() {
        isSubmitting = false;
        view.clearAddComment();
        view.hideReplyLayout();
        viewStrategy = stateFactory.createStrategy(CommentSelection.forNoComments());
        commentText = null;
        replyingTo = null;
        // The user id has not been resolved yet
        if (currentUserId == Profile.DEFAULT.getUserId()) {
            // The early return keeps pages from being mapped with an unresolved id; the callback
            // refreshes flags and then fetches.
            addSubscription(getProfileId()
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long profileId) {
                            onProfileIdLoadedForReload(profileId);
                        }
                    }, new BasePresenter.ErrorAction()));
            return;
        }
        loadNextComments();
    }

    /**
     * Complaint flags on items already loaded are recomputed for the new id before more pages are
     * appended.
     */
    private void onProfileIdLoadedForReload(Long profileId) {
        currentUserId = profileId;
        refreshComments();
        loadNextComments();
    }

    /**
     * Copies the mapper's result back into the same list instance, because the subscribers and
     * ScrollPositioner all read comments.
     */
    private void refreshComments() {
        List<Comment> tripComments = commentMapper.updateComplainFlags(comments, currentUserId);
        comments.clear();
        comments.addAll(tripComments);
        view.showComments(comments);
    }

    /**
     * Submit becomes enabled again only if the current text is still non-blank.
     */
    final void onSubmitFailed() {
        isSubmitting = false;
        updateSubmitEnabled();
        view.hideLoading();
    }

    /**
     * Falling back to the default strategy makes later batches render directly instead of
     * requesting further pages.
     */
    private void onCommentsLoadError() {
        view.hideLoading();
        view.setNewCommentsVisible(false);
        viewStrategy = stateFactory.createDefaultStrategy();
    }

    /**
     * Returns -1 when the list is empty.
     */
    private int lastCommentIndex() {
        return comments.size() - 1;
    }

    /**
     * The subscription is kept in a field so cancelLoadTimeout and onPause can drop it before it
     * fires.
     */
    private void startLoadTimeout() {
        timeoutSubscription = loadCommentsForEvent()
                .delaySubscription(30000L, TimeUnit.MILLISECONDS)
                .subscribe(new LoadCommentsSubscriber());
        addSubscription(timeoutSubscription);
    }

    private void cancelLoadTimeout() {
        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
            removeSubscription(timeoutSubscription);
        }
    }

    /**
     * Unsubscribing first keeps repeated onResume calls from stacking listeners. Each matching
     * event fetches from the current offset, and LoadCommentsSubscriber appends the result.
     */
    private void subscribeEvents() {
        unsubscribeEvents();
        eventSubscription = tripInteractor
                .getEvents()
                .filter(new Func1<Event, Boolean>() {
                    @Override
                    public Boolean call(Event event) {
                        return event.getType() == Event.Type.ADD_CHAT_COMMENT;
                    }
                })
                .flatMap(new Func1<Event, Observable<List<TripComment>>>() {
                    @Override
                    public Observable<List<TripComment>> call(Event event) {
                        return loadCommentsForEvent();
                    }
                })
                .subscribe(new LoadCommentsSubscriber());
        addSubscription(eventSubscription);
    }

    private void unsubscribeEvents() {
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            removeSubscription(eventSubscription);
        }
    }

    /**
     * A non-empty pending comment alone is enough to keep the empty-trip state hidden.
     */
    private boolean hasNoComments() {
        return comments.isEmpty() && isCommentTextEmpty();
    }

    /**
     * The pending comment, when it has text, always sits at index 0 ahead of the fetched batch.
     */
    private void replaceComments(List<Comment> tripComments) {
        comments.clear();
        if (!isCommentTextEmpty()) {
            comments.add(pendingComment);
        }
        comments.addAll(tripComments);
    }

    /**
     * Every page request for this trip goes through here, keyed by trip.getDuration().
     */
    private Observable<List<TripComment>> fetchPage(Page page) {
        return tripInteractor.getComments(trip.getDuration(), page);
    }

    /**
     * A non-null replyingTo sends the text as a reply to that comment, otherwise as a top-level
     * message. Success reloads through ReloadOnIdCallback, and an error calls onSubmitFailed.
     */
    private void submitComment(String tripComment) {
        isSubmitting = true;
        updateSubmitEnabled();
        view.showProgress();
        subscribeObservable(replyingTo == null
                ? tripInteractor.sendMessage(trip.getDuration(), tripComment)
                : tripInteractor.addComment(trip.getDuration(), replyingTo.getCommentId(), tripComment),
                new ReloadOnIdCallback(this));
    }

    /**
     * An error becomes Profile.DEFAULT's user id, so subscribers receive a value; reloadComments
     * then sees the id as unresolved and asks again next time.
     */
    private Single<Long> getProfileId() {
        return tripInteractor.getElapsedTime()
                .onErrorReturn(new Func1<Throwable, Long>() {
                    @Override
                    public Long call(Throwable throwable) {
                        return Profile.DEFAULT.getUserId();
                    }
                });
    }

    private void loadProfile(final Profile profile) {
        addSubscription(getProfileId()
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long profileId) {
                        onProfileIdLoadedForProfile(profileId, profile);
                    }
                }, new BasePresenter.ErrorAction()));
    }

    /**
     * selectedProfile is set from this result, so showComments reflects it only on a later render.
     */
    private void onProfileIdLoadedForProfile(Long profileId, Profile profile) {
        currentUserId = profileId;
        selectedProfile = currentUserId == profile.getUserId()
                ? ProfileSummary.EMPTY
                : profileMapper.forDriver(profile);
    }

    @Override
    public void onLoadStarted() {}

    /**
     * Title, date and profile lookup happen on every load. When there is nothing to show, the user
     * id is resolved before the first page is fetched. pendingComment is assigned last, so on the
     * first call it is still null and only comments decides whether hasNoComments is true.
     */
    @Override
    public void onLoadFinished() {
        showTripSummary();
        isDriverView = false;
        loadProfile(trip.getProfile());
        if (hasNoComments()) {
            view.showLoading();
            addSubscription(getProfileId().subscribe(new Action1<Long>() {
                @Override
                public void call(Long profileId) {
                    onProfileIdLoadedForComments(profileId);
                }
            }, new BasePresenter.ErrorAction()));
        } else {
            showComments(comments);
        }
        pendingComment = commentMapper.fromTripDriver(trip);
    }

    private void onProfileIdLoadedForComments(Long profileId) {
        currentUserId = profileId;
        loadCommentsOnStart();
    }

    @Override
    public void onReplyCancel() {
        view.hideReplyLayout();
        replyingTo = null;
    }

    /**
     * Scrolls to the newest item; with an empty list the index passed is -1.
     */
    @Override
    public void onNewCommentsClick() {
        view.setNewCommentsVisible(false);
        view.scrollToPosition(lastCommentIndex());
    }

    @Override
    public void onLargeScroll() {
        view.setNewCommentsVisible(false);
    }

    @Override
    public void onOpenTripClick() {
        getRouter().navigateTo(Screens.tripDetailsScreen(trip.getDuration()));
    }

    /**
     * The pager decides whether the visible range needs a page. When it emits one, the
     * new-comments state is shown and the batch is appended.
     */
    @Override
    public void onVisibleRange(int firstItem, int lastItem) {
        addSubscription(pager
                .loadPage(firstItem, lastItem)
                .flatMap(new Func1<Page, Observable<List<TripComment>>>() {
                    @Override
                    public Observable<List<TripComment>> call(Page page) {
                        view.showNewCommentsState();
                        return fetchPage(page);
                    }
                })
                .subscribe(new LoadCommentsSubscriber()));
    }

    @Override
    public void onCommentSelected(long commentId) {
        getRouter().navigateTo(Screens.profileScreen(commentId));
    }

    @Override
    public void onTextChanged(String newText) {
        commentText = newText;
        updateSubmitEnabled();
    }

    @Override
    public void onCommentSubmitted(String newText) {
        commentText = newText;
        // The runnable reads the commentText field when it runs, so a later onTextChanged before
        // authorization finishes changes what is sent.
        checkAuth(new Runnable() {
            @Override
            public void run() {
                submitComment(commentText);
            }
        }, AuthChooserViewType.ADD_COMMENT);
    }

    @Override
    public void onReplyRequested(Comment comment) {
        view.showReplyTo(comment);
        view.focusAddComment();
        // Setting replyingTo switches submitComment to the reply call until onReplyCancel or a
        // reload clears it.
        replyingTo = comment;
    }

    @Override
    public void onReportRequested(Comment comment) {
        if (comment != null) {
            getRouter().navigateTo(Screens.complainScreen(comment.getCommentId(), ComplainType.COMMENT));
        }
    }

    /**
     * Deleting is gated only on paid or abandoned, so a trip that is merely finished still allows
     * it.
     */
    @Override
    public void onDeleteRequested(Comment comment) {
        if (!isReadOnly(trip)) {
            view.showActionDialog(comment);
        }
    }

    /**
     * Pairs with onResume: event listening and the delayed fetch stop while the screen is paused.
     */
    @Override
    public void onPause() {
        unsubscribeEvents();
        cancelLoadTimeout();
    }

    @Override
    public void onResume() {
        subscribeEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A finished trip locks the input even when it is neither paid nor abandoned.
        view.setReadOnly(trip.isFinished() || isReadOnly(trip));
    }

    public Router getRouter() {
        return router;
    }

    /**
     * The hub strategy follows a CommentSelection, the default strategy renders immediately, and
     * the paged strategy also reveals the new-comments marker.
     */
    private class ViewStateFactory {

        ViewStrategy createStrategy(CommentSelection selection) {
            return new HubCommentStrategy(selection);
        }

        ViewStrategy createDefaultStrategy() {
            return new DefaultViewStrategy();
        }

        ViewStrategy createEmptyStrategy() {
            return new PagedViewStrategy();
        }
    }

    /**
     * Handles the first page. Network and server errors show matching empty states, and any error
     * resets the strategy through onCommentsLoadError.
     */
    private class LoadCommentsWithErrorSubscriber extends LoadingSubscriber<List<TripComment>> {
        LoadCommentsWithErrorSubscriber() {
            super(new BasePresenter.ObservablePresenter(new ForwardingExceptionHandler(getErrorHandler()) {
                @Override
                public void onNetworkError(NetworkErrorException exception) {
                    view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
                }

                @Override
                public void onServerError(ServerErrorException exception) {
                    view.showEmptyState(EmptyView.Type.SERVER_ERROR);
                }
            }) {

                @Override
                protected void onErrorHook() {
                    onCommentsLoadError();
                }

                public void handleComments(List<TripComment> tripComments) {
                    // Only the first comment with the DRIVER role triggers a profile load; the
                    // loop stops there.
                    for (TripComment tripComment : tripComments) {
                        if (tripComment.getRole() == TripComment.Role.DRIVER) {
                            loadProfile(tripComment.getAuthor());
                            break;
                        }
                    }
                    // Example: a batch of 10 with a non-empty pending comment leaves comments at
                    // 11 items, but only the 10 mapped ones go to the strategy.
                    List<Comment> list = commentMapper.toViewModels(tripComments, currentUserId);
                    replaceComments(list);
                    updateComments(list);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onNext(Object result) {
                    handleComments((List<TripComment>) result);
                }
            }, threadPolicy);
        }
    }

    /**
     * Used for every fetch after the first page. It appends to comments and uses the presenter's
     * default error handling plus the strategy reset.
     */
    private class LoadCommentsSubscriber extends LoadingSubscriber<List<TripComment>> {
        LoadCommentsSubscriber() {
            super(new BasePresenter.ObservablePresenter() {
                @Override
                protected void onErrorHook() {
                    onCommentsLoadError();
                }

                public void handleComments(List<TripComment> tripComments) {
                    for (TripComment tripComment : tripComments) {
                        if (tripComment.getRole() == TripComment.Role.DRIVER) {
                            loadProfile(tripComment.getAuthor());
                            break;
                        }
                    }
                    List<Comment> list = commentMapper.toViewModels(tripComments, currentUserId);
                    comments.addAll(list);
                    updateComments(list);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onNext(Object result) {
                    handleComments((List<TripComment>) result);
                }
            }, threadPolicy);
        }
    }

    /**
     * After the normal render, the selection is handed a ScrollPositioner to place the list;
     * canHandle lets the selection judge each batch through LoadedComments.
     */
    private class HubCommentStrategy extends DefaultViewStrategy {
        private final CommentSelection commentSelection;

        HubCommentStrategy(CommentSelection commentSelection) {
            this.commentSelection = commentSelection;
        }

        @Override
        public void render(List<Comment> tripComments) {
            super.render(tripComments);
            commentSelection.accept(new ScrollPositioner());
        }

        @Override
        public boolean canHandle(List<Comment> tripComments) {
            return commentSelection.accept(new LoadedComments(tripComments));
        }
    }

    private class PagedViewStrategy extends DefaultViewStrategy {

        @Override
        public void render(List<Comment> tripComments) {
            super.render(tripComments);
            // The marker is revealed only when the batch actually contains comments.
            if (!tripComments.isEmpty()) {
                view.setNewCommentsVisible(true);
            }
        }
    }

    /**
     * Presents one batch to the selection. Editing is never allowed, and deleting only when the
     * batch is non-empty. Example: for a batch with ids 5 and 6, canReplyTo(7) is true and
     * canReplyTo(5) is false; an empty batch answers false to everything.
     */
    private class LoadedComments implements Capabilities {
        private final List<Comment> selectedComments;

        LoadedComments(List<Comment> selectedComments) {
            this.selectedComments = selectedComments;
        }

        private boolean containsComment(long commentId) {
            for (Comment comment : selectedComments) {
                if (comment.getCommentId() == commentId) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean canEdit() {
            return false;
        }

        @Override
        public boolean canDelete() {
            return !selectedComments.isEmpty();
        }

        @Override
        public boolean canReplyTo(long commentId) {
            return !selectedComments.isEmpty() && !containsComment(commentId);
        }
    }

    /**
     * canHandle is always false here, so a batch is rendered at once and never triggers another
     * page request.
     */
    private class DefaultViewStrategy implements ViewStrategy {
        @Override
        public void render(List<Comment> tripComments) {
            showComments(comments);
            afterCommentsLoaded(tripComments);
        }

        @Override
        public boolean canHandle(List<Comment> tripComments) {
            return false;
        }
    }

    private interface ViewStrategy {
        void render(List<Comment> tripComments);

        boolean canHandle(List<Comment> tripComments);
    }

    /**
     * Each callback skips scrolling when there is nothing to show; indexOfComment falls back to
     * the last index when the id is not in the list.
     */
    private class ScrollPositioner implements AdapterCallbacks {

        private int indexOfComment(long commentId) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getCommentId() == commentId) {
                    return i;
                }
            }
            return lastCommentIndex();
        }

        @Override
        public void onLoadMore() {
            if (!hasNoComments()) {
                // Moves to the oldest item at the top.
                view.scrollToPosition(0);
            }
        }

        @Override
        public void onRefresh() {
            if (!hasNoComments()) {
                // Moves to the newest item. The input gets focus even when the list is empty.
                view.scrollToPosition(comments.size() - 1);
            }
            view.focusAddComment();
        }

        @Override
        public void onCommentSeen(long commentId) {
            if (!hasNoComments()) {
                view.scrollToPosition(indexOfComment(commentId));
            }
        }
    }
}
