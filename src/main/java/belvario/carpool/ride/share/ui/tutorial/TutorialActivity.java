/*
 * Hosts the tutorial pager. onCreate builds the tutorial component from the application component,
 * registers its presenter and helpers as callbacks, injects itself, builds the views and finally
 * calls presenter.start. The presenter then drives the screen through the TutorialView methods:
 * showPages installs the adapter, the label methods switch the skip/next text, and setCurrentPage
 * moves the pager. Page-change and skip listeners report user actions back to the presenter, and a
 * wide background image is scrolled in step with the pager. The activity also acts as Provider of
 * its component, so the page fragments can inject themselves from it.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.tutorial.TutorialComponent;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;
import belvario.carpool.ride.share.ui.components.BaseActivity;

import java.util.List;

public class TutorialActivity extends BaseActivity implements Provider,
														TutorialPresenter.TutorialView {
	

	private HorizontalScrollView backgroundScroll;
	private ViewPager viewPager;
	private TextView skipText;
	/**
	 * Package-private so TutorialActivityInjector can assign it during component.inject.
	 */
	TutorialPresenter presenter;

	private TutorialComponent component;
	private TutorialPagerAdapter pageAdapter;

	/**
	 * Sizes the illustration relative to the screen and pads its container, so the scroll view can
	 * move it as pages change.
	 */
	private void setBackgroundImage() {
		Display display = getWindowManager().getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);

		Drawable background = ContextCompat.getDrawable(this, R.drawable.img_tutorial_illustration);
		// Width-to-height ratio of the drawable, used to keep its aspect when only the width is
		// set; e.g. an 800x600 image scaled to 1440 wide gets height 1440 / 1.333 = 1080.
		float ratio = 
			(float)background.getIntrinsicWidth() / 
			(float)background.getIntrinsicHeight();

		/*
		 * The background is 4/3 of the screen wide,
		 * with 1/6 of the screen as left padding.
		 */
		int backgroundWidth = (int) (size.x * (4 / 3f));
		int leftPadding = (int) (size.x * (1 / 6f));

		ImageView backgroundView = (ImageView) findViewById(R.id.tutorial_background);
		backgroundView.getLayoutParams().width = backgroundWidth;
		backgroundView.getLayoutParams().height = (int) (backgroundWidth / ratio);
		backgroundView.setImageDrawable(background);

		View backgroundLayout = findViewById(R.id.background_layout);
		// The right padding adds a full screen width past the image so there is room to keep
		// scrolling; on a 1080-px screen the padding is 180 on the left and 1260 on the right.
		backgroundLayout.setPadding(leftPadding, 0, leftPadding + size.x, 0);
	}

	public TutorialComponent getComponent() {
		return component;
	}

	@Override
	public void showNextLabel() {
		skipText.setText(R.string.tutorial_next);
	}

	@Override
	public void showSkipLabel() {
		skipText.setText(R.string.tutorial_skip);
	}

	@Override
	public void showPages(List<Integer> pageTypes) {
		pageAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), pageTypes);
		viewPager.setAdapter(pageAdapter);
	}

	@Override
	public void setCurrentPage(int position) {
		viewPager.setCurrentItem(position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assumes the application context is a Provider whose get returns an ApplicationComponent;
		// the component is bound to this activity.
		component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
				.getCommentComponentBuilder()
				.setActivity(this)
				.build();

		// Callbacks are added and injection done before super.onCreate, so they are already in
		// place when BaseActivity.onCreate runs.
		addCallback(component.getPresenter());
		addCallback(component.getPermissionsComponent());
		addCallback(component.getErrorHandler());
		addCallback(component.getLocationProvider());
		addCallback(component.getTutorialAnalyticsComponent());
		// Fills the presenter field, which the listeners and the start call at the end depend on.
		component.inject(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tutorial_activity);
		backgroundScroll = (HorizontalScrollView) findViewById(
				R.id.background_scroll_view);
		viewPager = (ViewPager) findViewById(R.id.tutorial_view_pager);
		View skipButton = findViewById(R.id.tutorial_skip_btn);
		skipText = (TextView) findViewById(R.id.tutorial_skip_text);
		skipButton.setOnClickListener(new SkipClickListener());
		viewPager.addOnPageChangeListener(new PageChangeListener());

		TabLayout tabLayout = (TabLayout) findViewById(R.id.tutorial_tab_layout);
		// The true flag makes the tabs refresh when the adapter changes, which matters because the
		// adapter is only set later, in showPages.
		tabLayout.setupWithViewPager(viewPager, true);
		setBackgroundImage();
		// Runs last because the presenter calls back into showPages and the label methods, which
		// need viewPager and skipText to exist.
		presenter.start();
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Last scroll state seen in onPageScrollStateChanged; swipes are only reported while it is
		 * DRAGGING.
		 */
		private int state;

		// Scrolls the background along with the pages.
		@Override
		public void onPageScrolled(int position, float offset, int pixels) {
			// The first page moves the background at 2/3 of page speed, later pages at full speed.
			// With a 1080-px pager: position 0 and pixels 540 give 360; the end of page 0 gives
			// 720, and position 1 with pixels 0 gives 1080 * (1 + 2/3 - 1) = 720, so the two cases
			// meet. The float is cast down to an int by +=.
			int scroll = 0;
			if (position == 0) {
				scroll += pixels * (4 / 6f);
			} else {
				scroll += viewPager.getWidth() * 
						(position + 4 / 6f - 1) + pixels;
			}
			backgroundScroll.scrollTo(scroll, 0);

			// Fires on every scroll event during a drag, so one swipe can report several times; an
			// offset above half a page counts as RIGHT.
			if (state == ViewPager.SCROLL_STATE_DRAGGING && pixels > 1) {
				presenter.onPageSwiped(offset > 0.5
						? TutorialFactory.Direction.RIGHT
						: TutorialFactory.Direction.LEFT);
			}
		}

		@Override
		public void onPageScrollStateChanged(int position) {
			state = position;
			if (position == ViewPager.SCROLL_STATE_IDLE) {
				presenter.onPageSettled();
			}
		}

		@Override
		public void onPageSelected(final int position) {
			// Relies on showPages having set pageAdapter before any page can be selected.
			presenter.onPageSelected(position, pageAdapter.getPageType(position));
		}
	}

	private class SkipClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			presenter.onSkipClicked();
		}
	}

	@Override
	public Object get() {
		return getComponent();
	}
}
