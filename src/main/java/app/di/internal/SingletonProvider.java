/*
 * Wraps a provider and caches its first non-null result for all later calls.
 */
package app.di.internal;

import app.di.provider.InstanceProvider;

/** Asks its delegate once and hands out that one instance ever after. */
public final class SingletonProvider<T> implements InstanceProvider<T> {
    private final InstanceProvider<T> delegate;
    private volatile T instance;

    private SingletonProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> InstanceProvider<T> provider(InstanceProvider<T> delegate) {
        return new SingletonProvider<>(Checks.requireNonNull(delegate));
    }

    @Override
    public T get() {
        T result = instance;
        // Double-checked locking: the re-read under the lock stops two threads that both saw null
        // from each calling the delegate, and volatile makes the stored instance visible to later
        // reads outside the lock. A null result is not cached, so the delegate is asked again on
        // the next call.
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = delegate.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
