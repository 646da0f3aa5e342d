/*
 * Reacts to the result of sending a comment or reply: an error re-enables submitting through
 * onSubmitFailed, and each emitted value, cast to Long, triggers reloadComments.
 */
package belvario.carpool.ride.share.ui.comments;

import belvario.carpool.ride.share.base.BasePresenter;

class ReloadOnIdCallback extends BasePresenter.ObservablePresenter {

    final CommentListPresenter presenter;

    ReloadOnIdCallback(CommentListPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        presenter.onSubmitFailed();
    }

    @Override
    public void onNext(Object result) {
        onIdLoaded((Long) result);
    }

    public void onIdLoaded(Long profileId) {
        presenter.reloadComments();
    }
}
