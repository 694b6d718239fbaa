/*
 * Static null checks: requireNonNull throws a bare NullPointerException on null and otherwise
 * returns its argument, and checkBuilderRequirement throws IllegalStateException naming the
 * missing type.
 */
package app.di.internal;

/** Null checks for the component and its builder. */
public final class Checks {

    private Checks() {
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Refuses to build when the builder was not given the required module. */
    public static void checkBuilderRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
