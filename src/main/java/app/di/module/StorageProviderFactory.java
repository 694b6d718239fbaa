/*
 * Provides the app's files folder by asking AppModule on every get, which reads it from the stored
 * context each time.
 */
package app.di.module;

import java.io.File;

import app.di.provider.InstanceProvider;

/** Provides the app's files folder from AppModule. */
public final class StorageProviderFactory implements InstanceProvider<File> {
    private final AppModule module;

    private StorageProviderFactory(AppModule module) {
        this.module = module;
    }

    public static StorageProviderFactory create(AppModule module) {
        return new StorageProviderFactory(module);
    }

    @Override
    public File get() {
        return module.provideStorage();
    }
}
