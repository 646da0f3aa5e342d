/*
 * Fills the message dialog from four text streams of the share-link interactor: invite title to
 * the title, invite footer to the message, invite message to the positive button and invite URL to
 * the negative button. subscribe() starts all four; each subscription is registered with the base
 * presenter and has its own ErrorHandler, so one failing stream does not stop the others. Every
 * emitted value is pushed straight to the ContentListener, so a later emission replaces the
 * earlier text.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.sharing2.ShareLinkInteractor;
import belvario.carpool.ride.share.util.ErrorHandler;
import rx.functions.Action1;

public class MessageDialogPresenter extends BasePresenter implements MessageDialogView {
    private final ContentListener contentListener;
    private final ShareLinkInteractor shareLinkInteractor;

    /**
     * The error handler goes to the base presenter; the per-stream ErrorHandler instances below
     * handle the subscription errors.
     */
    public MessageDialogPresenter(ContentListener contentListener, ShareLinkInteractor shareLinkInteractor,
            ExceptionHandler errorHandler) {
        super(errorHandler);
        this.contentListener = contentListener;
        this.shareLinkInteractor = shareLinkInteractor;
    }

    private void bindTitle() {
        addSubscription(shareLinkInteractor.getInviteTitle()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        contentListener.setTitle(text);
                    }
                }, new ErrorHandler()));
    }

    private void bindMessage() {
        addSubscription(shareLinkInteractor.getInviteFooter()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        contentListener.setMessage(text);
                    }
                }, new ErrorHandler()));
    }

    private void bindPositiveText() {
        addSubscription(shareLinkInteractor.getInviteMessage()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        contentListener.setPositiveText(text);
                    }
                }, new ErrorHandler()));
    }

    private void bindNegativeText() {
        addSubscription(shareLinkInteractor.getInviteUrl()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        contentListener.setNegativeText(text);
                    }
                }, new ErrorHandler()));
    }

    @Override
    public void subscribe() {
        // Order only sets when each subscription starts; texts arrive whenever each stream emits.
        bindTitle();
        bindMessage();
        bindPositiveText();
        bindNegativeText();
    }
}
