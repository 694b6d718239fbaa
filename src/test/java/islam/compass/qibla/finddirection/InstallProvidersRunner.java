/*
 * Runs each test in a Robolectric sandbox whose test environment has content provider installation
 * switched on, then hands over to the normal Robolectric setup; tests opt in with @RunWith on this
 * runner.
 */
package islam.compass.qibla.finddirection;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that makes Robolectric instantiate the <provider>s declared in the app
 * manifest before Application.onCreate(), like a device does. Robolectric 4.18.1 has the switch
 * (AndroidTestEnvironment.setInstallContentProviders) but nothing turns it on.
 */
public class InstallProvidersRunner extends RobolectricTestRunner {
    public InstallProvidersRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The setter is found by reflection on the environment object's own class. It must run
        // before super.beforeTest, which sets up the application that reads this flag.
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
