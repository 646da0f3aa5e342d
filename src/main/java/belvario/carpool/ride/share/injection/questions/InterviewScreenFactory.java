/*
 * Supplies the QuestionEventFactory by passing the ResourceProvider from its provider to
 * QuestionsModule.provideInterviewScreen. That method names the factory with the interview_scr
 * string resource. get() forwards to getInterviewScreen.
 */
package belvario.carpool.ride.share.injection.questions;

import belvario.carpool.ride.share.services.analytics.factories.QuestionEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InterviewScreenFactory implements Factory {
  private final QuestionsModule module;

  /**
   * Supplies a ResourceProvider, and the string is read through it anew each time
   * getInterviewScreen runs.
   */
  private final Provider<ResourceProvider> analyticsProvider;

  public InterviewScreenFactory(QuestionsModule module,
      Provider<ResourceProvider> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public QuestionEventFactory getInterviewScreen() {
    // Each call builds a new QuestionEventFactory; a null one throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInterviewScreen(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInterviewScreen();
  }

  /**
   * Takes the same two arguments as the constructor and only forwards them.
   */
  public static InterviewScreenFactory create(QuestionsModule module,
      Provider<ResourceProvider> analyticsProvider) {
    return new InterviewScreenFactory(module, analyticsProvider);
  }
}
