/*
 * Declares two asynchronous lookups, for a value and for its default, each returned as an
 * AsyncResult.
 */
package tasks;

import async.AsyncResult;

public interface ValueProvider {
    AsyncResult getValue(boolean clearValues);
    AsyncResult getDefaultValue();
}
