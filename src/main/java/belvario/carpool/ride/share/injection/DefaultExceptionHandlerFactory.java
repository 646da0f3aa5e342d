/*
 * Supplies the ExceptionHandler. get() takes an ErrorHandlerSet from its provider and lets
 * ErrorModule.provideErrorReporter turn it into a handler.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.exceptions.ErrorHandlerSet;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExceptionHandlerFactory
		implements Factory<ExceptionHandler> {
	private final ErrorModule module;

	private final Provider<ErrorHandlerSet> handlerSet;

	public DefaultExceptionHandlerFactory(ErrorModule module, Provider<ErrorHandlerSet> handlerSet) {
		this.module = module;
		this.handlerSet = handlerSet;
	}

	public static DefaultExceptionHandlerFactory create(ErrorModule module, Provider<ErrorHandlerSet> handlerSet) {
		return new DefaultExceptionHandlerFactory(module, handlerSet);
	}

	@Override
	public ExceptionHandler get() {
		return createExceptionHandler();
	}

	public ExceptionHandler createExceptionHandler() {
		// The handler set is resolved on every call, so each handler is built from the set the
		// provider returns at that moment. A null handler throws NullPointerException and never
		// reaches callers that expect a non-null one.
		return Preconditions.checkNotNull(module.provideErrorReporter(handlerSet.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
