/*
 * Checks that an AutoCreateThread runs its task off the caller's thread. When a run throws,
 * release is called and the task runs again.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AutoCreateThreadTest {
    @Test
    void runsOnItsOwnThreadAndAfterAFailureReleasesAndRunsAgain() throws InterruptedException {
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch twoRuns = new CountDownLatch(2);
        Thread testThread = Thread.currentThread();
        // The test only constructs the object, so running starts without any explicit start call.
        new AutoCreateThread() {
            @Override
            protected void runTask() {
                // The expected "run" entries prove the task never ran on the test thread.
                calls.add(Thread.currentThread() == testThread ? "run on caller" : "run");
                twoRuns.countDown();
                if (calls.size() == 1) {
                    // The first run throws, so the list must show release before the second run.
                    throw new IllegalStateException("first run fails");
                }
            }

            @Override
            protected void printDebugInfo() {
            }

            @Override
            protected void release() {
                calls.add("release");
            }
        };
        // The test waits up to five seconds for both runs, which keeps a hung thread from stalling
        // it.
        assertTrue(twoRuns.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("run", "release", "run"), calls);
    }
}
