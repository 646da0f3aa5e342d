/*
 * Supplies answers-package objects by calling CrashlyticsModule.createAnswers and refusing a null
 * result.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswersFactory implements Factory
{
    private final CrashlyticsModule module;

    public AnswersFactory(CrashlyticsModule module)
    {
        this.module = module;
    }

    public static AnswersFactory create(CrashlyticsModule module)
    {
        return new AnswersFactory(module);
    }

    public com.crashlytics.android.answers.b provideAnswers()
    {
        // Nothing is cached, so each call asks the module again, and the shown module builds a new
        // instance every time. A null result makes checkNotNull throw NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.createAnswers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideAnswers();
    }
}
