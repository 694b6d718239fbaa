// Stand-in for Firebase's event subscriber (not the real SDK): delivers events of a type to a
// handler on an executor.
package events;

import java.util.concurrent.Executor;

/**
 * Only subscribing with an executor is declared; Firebase's interface also offers a subscribe
 * without an executor, and unsubscribe.
 */
public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, Handler<? super T> handler);

    interface Handler<T> {
        void handle(T event);
    }
}
