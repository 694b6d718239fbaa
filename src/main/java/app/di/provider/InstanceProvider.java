/*
 * The one-method supply interface that every factory and SingletonProvider implement.
 */
package app.di.provider;

/** Supplies an instance of T. */
public interface InstanceProvider<T> {
    T get();
}
