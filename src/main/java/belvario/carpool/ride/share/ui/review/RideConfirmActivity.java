/*
 * Confirms one ride for a profile id taken from the intent. onCreate builds the component,
 * registers its callbacks and injects, then asks confirmPresenter to load reviews. showItems takes
 * the first item and passes it to ridePresenter, whose onQuestion callback opens a
 * RideConfirmDialog under request code 1. The dialog's result accepts or declines that item, and
 * the activity finishes after that result, on hideLoading or on onItemRemoved.
 */
package belvario.carpool.ride.share.ui.review;

import android.content.Intent;
import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.ride.RideConfirmComponent;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseActivity;

import java.util.List;

public class RideConfirmActivity extends BaseActivity
        implements ActivityResultListener, ReviewActionHandler.QuestionCallback,
        ReviewView.ReviewPresenter {

    private ProfileInfo selectedRide;

    ReviewListPresenter confirmPresenter;
    ReviewActionHandler ridePresenter;

    public static Bundle createArguments(long profileId) {
        Bundle args = new Bundle();
        args.putLong("extra_profile_id", profileId);
        return args;
    }

    private long getProfileId() {
        Intent intent = getIntent();
        // Returns -1 when the extra is missing.
        return intent.getLongExtra("extra_profile_id", -1);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 matches the one passed to RideConfirmDialog.show in onQuestion; other
            // codes are ignored and do not finish.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (RideConfirmDialog.hasRide(data)) {
                        confirmPresenter.acceptReview(selectedRide);
                    }
                    else {
                        confirmPresenter.declineReview(selectedRide);
                    }
                }
                // Finishes for any result code, including cancellation, where neither accept nor
                // decline is called.
                finish();
        }
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void showItems(List<ProfileInfo> items) {
        // Only the first item is used, and it is kept for the dialog result; an empty list throws
        // IndexOutOfBoundsException.
        selectedRide = items.get(0);
        ridePresenter.handle(selectedRide);
    }

    @Override
    public void onQuestion(ProfileInfo ride) {
        RideConfirmDialog.show(1, getSupportFragmentManager(), ride);
    }

    @Override
    public void onItemRemoved(int ride) {
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RideConfirmComponent tripComponent = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getInviteComponent()
                .setActivity(this)
                .setRideId(getProfileId())
                .build();

        // Callbacks are registered and fields injected before super.onCreate, and loadReviews runs
        // only after the layout is set.
        addCallback(tripComponent.getExceptionHandler());
        addCallback(tripComponent.getTrip());
        addCallback(tripComponent.getRideComponent());
        tripComponent.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ride_confirm_activity);

        confirmPresenter.loadReviews();
    }
}
