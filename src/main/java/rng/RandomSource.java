/*
 * Subclasses decide which java.util.Random instance callers get from getRandom.
 */
package rng;

import java.util.Random;

/** A source of random numbers. */
public abstract class RandomSource {
    public abstract Random getRandom();
}
