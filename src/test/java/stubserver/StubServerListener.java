package stubserver;

// Starts the replacement of the app's backend (StubServer) once, outside Robolectric's sandbox, before the tests run.
// Surefire registers it as a JUnit listener; the test JVM's proxy and trust-store properties point at it.

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.start();
    }
}
