/*
 * The activity side of the avatar viewer. onCreate builds an AvatarComponent from the
 * application's component, using the URL read from the launch intent. It then injects the
 * presenter, registers the lifecycle callbacks and inflates the layout. The presenter reaches the
 * screen through showAvatar, and the toolbar's up arrow routes to the presenter's back handling.
 */
package belvario.carpool.ride.share.ui.avatar;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.facebook.drawee.view.SimpleDraweeView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.avatar.AvatarComponent;
import belvario.carpool.ride.share.di.avatar.AvatarModule;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

/**
 * Full-size view of a user's avatar, opened by Screens.avatarViewerScreen(url).
 */
public class AvatarViewerActivity extends BaseActivity implements AvatarPresenter.AvatarView {

    private static final String EXTRA_AVATAR_URL = "extra_avatar_url";

    AvatarPresenter presenter;

    private SimpleDraweeView avatarView;

    /**
     * Builds the extras this activity reads in onCreate: the URL is stored under EXTRA_AVATAR_URL,
     * the same key getStringExtra reads.
     */
    public static Bundle newArguments(String avatarUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AVATAR_URL, avatarUrl);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and callback registration come before super.onCreate, so the presenter exists
        // and its lifecycle wrapper is registered when the base activity's onCreate runs.
        // avatarView is also found before super.onCreate, so showAvatar can reach it if the
        // presenter is called from there.
        AvatarComponent component = ((ApplicationComponent) ((Provider) getApplication()).get())
                .getDateBuilder()
                .setModule(new AvatarModule(this, getIntent().getStringExtra(EXTRA_AVATAR_URL)))
                .build();
        component.inject(this);
        addCallback(component.getErrorReporter());
        addCallback(component.getSyncService());
        addCallback(new PresenterLifecycle<>(presenter));
        setContentView(R.layout.avatar_viewer_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        avatarView = (SimpleDraweeView) findViewById(R.id.avatar_image);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        avatarView.setImageURI(avatarUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
