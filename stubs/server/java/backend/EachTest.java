package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener (pom.xml): names each test as it begins in the JVM-wide property backend.test, so that
 * the stand-in serves every test from its seed data, whatever the tests before it posted. Before the first, it
 * gives the JVM the default handler of an uncaught exception that Android's runtime has (print it, the thread
 * ends): the crash reporter the app starts (Bugly) hands an uncaught exception on to the handler it found, and
 * with none it ends the process, which here is the whole test run.
 */
public class EachTest extends RunListener {
    private static int count;

    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("Uncaught exception in thread " + thread.getName() + ":");
                e.printStackTrace();
            });
        }
    }

    @Override
    public void testStarted(Description description) {
        System.setProperty("backend.test", ++count + " " + description.getDisplayName());
    }
}
