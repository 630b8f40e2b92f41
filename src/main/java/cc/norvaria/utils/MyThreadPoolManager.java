/*
 * Runs tasks on one shared ThreadPoolExecutor that is created lazily on the first execute, and can
 * remove a task that is still waiting in its queue.
 */
package cc.norvaria.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class MyThreadPoolManager {

    private static MyThreadPoolManager instance;
    private ThreadPoolExecutor mExecutor;

    private MyThreadPoolManager() {}

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public synchronized static MyThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new MyThreadPoolManager();
        }
        return instance;
    }


    public synchronized void execute(Runnable r) {
        // Threads 1 to 5 start first, the next 20 tasks wait in the queue, then up to 5 more
        // threads start; with 10 busy and 20 queued, AbortPolicy makes execute throw
        // RejectedExecutionException.
        if (mExecutor == null) {
            // 将超过线程的任务塞到等待队列里面
            mExecutor = new ThreadPoolExecutor(5, 10, 0, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(20),
                    Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy());
        }
        mExecutor.execute(r);
    }

    /**
     * 如果等待队列里面有这个任务的话, 就直接从任务队列中删除它
     *
     * @param r
     */
    public synchronized void cancel(Runnable r) {
        // Only tasks still waiting in the queue are removed; running tasks go on, and before the
        // first execute this does nothing.
        if (r != null && mExecutor != null) {
            mExecutor.getQueue().remove(r);
        }
    }
}
