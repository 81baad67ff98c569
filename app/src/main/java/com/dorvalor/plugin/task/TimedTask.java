/*
 * Runnable base class whose run calls doWork; TaskExecutor sets the timestamp before handing the
 * task to the pool.
 */
package com.dorvalor.plugin.task;

public abstract class TimedTask implements Runnable {
    protected TaskListener listener;
    // Submission time in seconds
    private int timestamp = 0;

    public abstract void doWork();

    private int getTimestamp() {
        return this.timestamp;
    }

    final void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        doWork();
    }
}
