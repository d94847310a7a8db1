package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener (pom.xml): names each test as it begins in the JVM-wide property backend.test, so that
 * the stand-in serves every test from its seed data, whatever the tests before it posted. Each test also begins
 * with the JVM's default handler of an uncaught exception as Android's runtime has it (print it, the thread
 * ends): the crash reporters an earlier test's Application started (Bugly, Umeng) end the process on an uncaught
 * exception, which here would end the whole test run.
 */
public class EachTest extends RunListener {
    private static final Thread.UncaughtExceptionHandler PRINT = (thread, e) -> {
        System.err.println("Uncaught exception in thread " + thread.getName() + ":");
        e.printStackTrace();
    };
    private static int count;

    @Override
    public void testStarted(Description description) {
        System.setProperty("backend.test", ++count + " " + description.getDisplayName());
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
    }
}
