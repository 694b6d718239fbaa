/*
 * Returns view models of a requested class from one shared provider, built once when the class
 * loads from FactoryEntries.load().
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelFactoryProvider {
    private static final ViewModelProvider factory = new ViewModelProvider(
            FactoryEntries.load()
    );

    public static ViewModel createViewModel(Class type) {
        return factory.get(type);
    }
}
