package vn.melvono.globaltv;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with Apache HttpClient taken from the class path instead of the few
 * org.apache.http classes that android-all holds.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	/**
	 * Called for each test method. The configuration decides which classes the sandbox loads and
	 * instruments itself.
	 */
	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The class keeps this configuration unequal to the default one, whose sandboxes would
		// otherwise be shared, since equality ignores packages.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquireClass(AppTestRunner.class.getName())
				.build();
	}
}
