/*
 * An implementer hands out the AppGraph on request.
 */
package app.di.component;

import app.di.graph.AppGraph;

/** Gives the app's object graph. */
public interface ComponentProvider {
    AppGraph getComponent();
}
