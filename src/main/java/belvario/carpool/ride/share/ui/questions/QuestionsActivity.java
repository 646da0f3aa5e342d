/*
 * Hosts the two-choice question screen. onCreate builds a questions component from the application
 * component, keyed by the user and review ids read from the intent extras, injects the presenter,
 * and registers three component objects through addCallback before calling super.onCreate. It then
 * wires the layout's submit button, toolbar and RecyclerView. The adapter forwards choice and
 * image clicks to the presenter, and the presenter calls back through showQuestions and
 * showLoading.
 */
package belvario.carpool.ride.share.ui.questions;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.injection.questions.QuestionsComponent;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.questions.model.QuestionViewModel;
import belvario.carpool.ride.share.util.DimensionUtils;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;

import java.util.List;

public class QuestionsActivity extends BaseActivity implements QuestionsPresenter.QuestionsView {

  private static final String EXTRA_USER_ID = "extra_user_id";
  private static final String EXTRA_REVIEW_ID = "extra_review_id";

  private QuestionsAdapter adapter;
  private View containerView;
  private ProgressBar progressBar;

  QuestionsPresenter presenter;

  /**
   * Returns a Bundle with both ids stored under the keys that getQuestionsUserId and getReviewId
   * read back. The caller must put it into the launching intent's extras for those getters to find
   * the ids.
   */
  public static Bundle newIntent(long userId, long reviewId) {
    Bundle args = new Bundle();
    args.putLong(EXTRA_USER_ID, userId);
    args.putLong(EXTRA_REVIEW_ID, reviewId);
    return args;
  }

  /**
   * Returns -1 when the extra is absent, and that value is still passed to the component builder.
   * getReviewId below does the same.
   */
  private long getQuestionsUserId() {
    return getIntent().getLongExtra(EXTRA_USER_ID, -1L);
  }

  private long getReviewId() {
    return getIntent().getLongExtra(EXTRA_REVIEW_ID, -1L);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Assumes the application context implements Provider and yields an ApplicationComponent;
    // otherwise these casts throw ClassCastException.
    QuestionsComponent component = ((ApplicationComponent)
        ((Provider) getApplicationContext()).get())
        .getProfileEditComponentBuilder()
        .questionsActivity(this)
        .screenId(getQuestionsUserId())
        .questionId(getReviewId())
        .build();
    // Injection and the addCallback registrations happen before super.onCreate, so the presenter
    // field and callbacks are in place when the base activity's onCreate runs.
    component.inject(this);
    addCallback(component.errorHandler());
    addCallback(component.questionsView());
    addCallback(component.questionsRepository());

    super.onCreate(savedInstanceState);
    setContentView(R.layout.questions_activity);

    containerView = findViewById(R.id.container);
    progressBar = (ProgressBar) findViewById(R.id.progress_view);

    Button submitButton = (Button) findViewById(R.id.submit_button);
    submitButton.setOnClickListener(new SubmitClickListener());

    setupToolbar();
    setupRecyclerView();
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.questions_screen_title);
    setSupportActionBar(toolbar);

    // Shows the up button with a clear icon. Pressing it arrives in onOptionsItemSelected as
    // android.R.id.home.
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_clear);
  }

  private void setupRecyclerView() {
    RecyclerView listView = (RecyclerView) findViewById(R.id.questions_list);
    // Puts an 8 dp gap between rows, converted to pixels for the current screen density.
    listView.addItemDecoration(new VerticalSpaceItemDecoration(DimensionUtils.dpToPx(getResources(), 8)));
    android.support.v4.view.ViewCompat.setNestedScrollingEnabled(listView, false);
    listView.setLayoutManager(new LinearLayoutManager(this));
    listView.setItemAnimator(null); // Disables item animations

    adapter = new QuestionsAdapter();
    // The listener is set before the adapter is attached, so every bound row already has it.
    adapter.setListener(new QuestionChoiceListener());
    listView.setAdapter(adapter);
  }

  @Override
  public void showQuestions(List<QuestionViewModel> questions) {
    adapter.setQuestions(questions);
  }

  @Override
  public void showLoading(boolean isLoading) {
    // Progress bar and content always take opposite states: while loading, only the progress bar
    // is VISIBLE; otherwise only the content is.
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    containerView.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onBackPressed() {
    // The back press is handled the normal way first, then the presenter is told through
    // trackBack.
    super.onBackPressed();
    presenter.trackBack();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up hands the exit to the presenter, which also tracks it. Returning true stops the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
      presenter.onNavigateUp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Passes the adapter's row position through unchanged, so it indexes the presenter's question
   * list directly.
   */
  private class QuestionChoiceListener implements QuestionsAdapter.ChoiceListener {

    @Override
    public void onChoiceSelected(int position, String tag) {
      presenter.selectChoice(position, tag);
    }

    @Override
    public void onImageClicked(int position) {
      presenter.openImage(position);
    }

  }

  private class SubmitClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      presenter.submitAnswers();
    }

  }

}
