/*
 * Hosts the complaint flow for one object: it reads the object id and ComplainType from its intent
 * extras, builds a ComplainComponent that injects the presenter, and then asks the presenter to
 * load targets. The presenter drives the screen through the ComplainScreen methods, which open a
 * target list dialog and then a reason dialog with a comment box. Each dialog's result returns
 * through onActivityResult2 and is handed back to the presenter by request code. Shown dialogs,
 * picks and cancels are also reported to the AnalyticsTracker through targetFactory or
 * reasonFactory.
 */
package belvario.carpool.ride.share.ui.complain;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.complain.di.ComplainComponent;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ComplainFactory;
import belvario.carpool.ride.share.services.analytics.factories.ReportFactory;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.List;

public class ComplainActivity extends BaseActivity implements ComplainPresenter.ComplainScreen,
        ActivityResultListener {
    /**
     * Request code of the target list dialog opened by showTargets; an OK result carries the
     * picked target index.
     */
    private static final int REASON_REQUEST = 34;
    /**
     * Request code of the reason dialog opened by showReasons; an OK result carries the reason
     * index and the comment.
     */
    private static final int COMPLAIN_REQUEST = 35;
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_TYPE = "type";
    /**
     * Package-private so ComplainActivityInjector can assign it; null until component.inject runs
     * in onCreate.
     */
    ComplainPresenter presenter;
    private AnalyticsTracker analyticsTracker;
    private ComplainFactory targetFactory;
    private ReportFactory reasonFactory;

    /**
     * Creates arguments required for starting an activity.
     *
     * @param id   - id of the complained object
     * @param type - {@link ComplainType type of the root object} that is presented by id
     * @return arguments to be passed to the activities
     */
    public static Bundle createArguments(long id, ComplainType type) {
        // The keys must match those read by getComplainId and getComplainType, which look in the
        // intent extras, so this bundle has to become the starting intent's extras.
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_ID, id);
        bundle.putSerializable(EXTRA_TYPE, type);
        return bundle;
    }

    @Override
    public void onTargetPicked(String target, String description) {
        analyticsTracker.track(reasonFactory.reasonOkAction(target, description));
    }

    @Override
    public void onReasonPicked(String reason, String description) {
        analyticsTracker.track(reasonFactory.reportOkEvent(reason, description));
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
        // Any result other than OK with data, for either dialog or any other request code, ends in
        // presenter.onCancel, which closes the screen.
        if (resultCode == RESULT_OK && intent != null) {

            if (requestCode == REASON_REQUEST) {
                // The index defaults to -1 when the extra is missing; the presenter treats any
                // index outside its list as a reason to close the screen.
                int selectedIndex = intent.getIntExtra("extra_result", -1);
                presenter.selectTarget(selectedIndex);
            }
            if (requestCode == COMPLAIN_REQUEST) {
                int selectedIndex = intent.getIntExtra("extra_result", -1);
                String comment = intent.getStringExtra("reason_dialog_comment_text");
                presenter.submitComplaint(getComplainId(), selectedIndex, comment);
                // The accepted message and close follow right after the send is started, so the
                // screen finishes without waiting for the send's outcome.
                presenter.showErrorAndClose(getString(R.string.complain_accepted));
                return;
            }
        } else {
            if (requestCode == REASON_REQUEST) {
                analyticsTracker.track(targetFactory.closeAction());
            }
            if (requestCode == COMPLAIN_REQUEST) {
                analyticsTracker.track(reasonFactory.closeAction());
            }
            presenter.onCancel();
        }
    }

    @Override
    public void showReasons(List<String> reasons, String target) {
        // Item positions in this dialog match the presenter's reasons list, so the index returned
        // under COMPLAIN_REQUEST maps straight back to a Reason.
        DialogProvider.showFragment(new DialogProvider.CommentBuilder()
                .setCommentHintRes(R.string.complain_hint)
                .setItems(reasons)
                .setHasButtons(true)
                .setAppearance(DialogProvider.ListAppearance.RADIO)
                .setTitleRes(R.string.complain_action_text)
                .create(), "reason_tag", COMPLAIN_REQUEST, getSupportFragmentManager());
        analyticsTracker.track(reasonFactory.viewObject(target));
    }

    @Override
    public void showLoading() {
        ProgressDialogFragment.showDefault(getSupportFragmentManager());
    }

    @Override
    public void hideLoading() {
        ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
    }

    @Override
    public void showTargets(List<String> targets) {
        // Built with setHasButtons(false); the picked position, which matches the presenter's
        // targets list, comes back under REASON_REQUEST.
        DialogProvider.showFragment(new DialogProvider.ListBuilder()
                .setItems(targets)
                .setHasButtons(false)
                .create(), "target_tag", REASON_REQUEST, getSupportFragmentManager());
        analyticsTracker.track(targetFactory.viewComplain(getComplainType()));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTargetInfo(String target) {
        analyticsTracker.track(targetFactory.selectObject(target));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component gets this activity as the screen and the type from the intent, so the
        // extras from createArguments must be present before onCreate.
        ComplainComponent component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getSignupComponentBuilder()
                .screen(this)
                .complainType(getComplainType())
                .build();
        // Callbacks are added before super.onCreate because BaseActivity forwards onCreate only to
        // callbacks already registered at that point.
        addCallback(component.errorHandler());
        addCallback(component.carService());
        addCallback(component.navigator());
        super.onCreate(savedInstanceState);
        analyticsTracker = ServiceLocator.from(this).get(AnalyticsTracker.class);

        targetFactory = new ComplainFactory(getString(R.string.complain_target_dlg));
        reasonFactory = new ReportFactory(getString(R.string.complain_reason_dlg));
        component.inject(this);
        // Runs last: its results reach showTargets or, through selectTarget, showTargetInfo, which
        // use analyticsTracker and the two factories set above.
        presenter.loadTargets();
    }

    private ComplainType getComplainType() {
        return (ComplainType) getIntent().getExtras().getSerializable(EXTRA_TYPE);
    }

    private long getComplainId() {
        // Returns -1 when no id extra was put.
        return getIntent().getExtras().getLong(EXTRA_ID, -1L);
    }
}
