package app.viewmodel;

import z.e1_2;
import z.f1_2;

public abstract class ViewModelFactoryProvider {
    private static final f1_2 factory = new f1_2(
            FactoryEntries.load()
    );

    public static e1_2 createViewModel(Class type) {
        return factory.b(type);
    }
}
