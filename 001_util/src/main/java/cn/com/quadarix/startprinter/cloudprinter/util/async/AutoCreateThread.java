/*
 * Runs a subclass's runTask on its own thread as soon as the object is constructed, and reruns the
 * same instance whenever runTask dies by an uncaught exception. Each start goes through a
 * one-thread executor built from the shared factory, which calls printDebugInfo and installs a
 * handler that logs the stack trace, calls release, then resubmits. A normal return from runTask
 * ends the cycle.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.async;

import cn.com.quadarix.startprinter.cloudprinter.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class AutoCreateThread implements Runnable {

    private static final String TAG = AutoCreateThread.class.getSimpleName();

    private ThreadFactory threadFactory;

    public AutoCreateThread() {
        Log.d(TAG, "Auto Create Thread Start");
        threadFactory = new DevSerFactory();
        ExecutorService eService = Executors.newSingleThreadExecutor(threadFactory);
        eService.execute(this);
        // shutdown lets the executor's only thread end after this task instead of waiting for more
        // work.
        eService.shutdown();
    }

    @Override
    public final void run() {
        runTask();
    }

    //Thread主体逻辑
    protected abstract void runTask();

    //输出调试信息
    protected abstract void printDebugInfo();

    //资源回收
    protected abstract void release();

    class DevSerFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Log.e(TAG, "AutoCreateThread create new thread");
            Log.d(TAG, "AutoCreateThread try start");
            printDebugInfo();
            Thread thread = new Thread(r);
            thread.setUncaughtExceptionHandler((t, e) -> {
                Log.d(TAG, "auto create thread exit by exception");
                Log.e(TAG, e.getMessage());
                //输出调试信息
                for (StackTraceElement traceElement : e.getStackTrace()) {
                    Log.d(TAG, traceElement.toString());
                }
                release();
                // release has already returned here, so the next runTask starts after cleanup; the
                // same threadFactory is reused so the rerun gets this handler too.
                ExecutorService eService = Executors.newSingleThreadExecutor(threadFactory);
                eService.execute(AutoCreateThread.this);
                eService.shutdown();
            });
            return thread;
        }
    }

}
