/*
 * Provides the Context stored in AppModule, asking the module on each get; since the module keeps
 * one context, every call returns the same object.
 */
package app.di.module;

import android.content.Context;

import app.di.provider.InstanceProvider;

/** Provides the app's Context from AppModule. */
public final class ContextProviderFactory implements InstanceProvider<Context> {
    private final AppModule module;

    private ContextProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ContextProviderFactory create(AppModule module) {
        return new ContextProviderFactory(module);
    }

    @Override
    public Context get() {
        return module.provideContext();
    }
}
