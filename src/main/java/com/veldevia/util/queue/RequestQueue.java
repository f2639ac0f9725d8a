package com.veldevia.util.queue;

import java.util.ArrayList;

/**
 * Utility which allows only one thread to run at a time.
 */

final class RequestQueue {

    private static RequestQueue instance = null;

    private ArrayList           running  = null;
    private ArrayList           pending  = null;

    RequestQueue() {

        running = new ArrayList();
        pending = new ArrayList();
    }

    static final RequestQueue getInstance() {

        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    /**
     * A task starts at once only when none is running. Otherwise it waits its turn in FIFO order.
     */
    final void enqueue(Runnable task) {

        pending.add(task);
        if (running.size() <= 0) {
            startNext();
        }
    }

    /**
     * Does nothing when no task is pending. Otherwise the oldest task moves to running and gets a
     * new thread.
     */
    private void startNext() {

        if (!pending.isEmpty()) {
            Runnable run = (Runnable) pending.get(0);
            pending.remove(0);
            running.add(run);
            new Thread(run).start();
        }
    }

    /**
     * Each task must call this exactly once when it ends, or no later task will start.
     */
    final void onFinished(Runnable task) {

        // Delete this task from the running queue, then start the first
        // pending task if any.
        running.remove(task);
        startNext();
    }
}
