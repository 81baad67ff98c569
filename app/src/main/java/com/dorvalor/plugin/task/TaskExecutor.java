/*
 * Runs work on a cached thread pool owned by a lazily created shared instance. post and
 * postDelayed wrap a Runnable in a TimedTask. That task sleeps for the delay on a pool thread
 * before it runs, so the wait takes up a pool thread rather than the caller's thread. Each task is
 * stamped with its submission time in seconds.
 */
package com.dorvalor.plugin.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
	private static TaskExecutor instance = null;
	private ExecutorService pool = null;

	protected TaskExecutor() {
		super();
		pool = Executors.newCachedThreadPool();
	}
	public static TaskExecutor getInstance() {
		if(instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public final void execute(TimedTask task) {
		pool.execute(task);
	}

	public final void post(Runnable r) {
		this.postDelayed(r, 0L);
	}

	/**
	 * Runs the runnable on the pool after sleeping for the given delay in milliseconds.
	 */
	public final void postDelayed(final Runnable runnable, final long delay) {		
		TimedTask task = null;
		// A null runnable is ignored and nothing is submitted.
		if (null != runnable) {
			task = new TimedTask() {
				@Override
				public final void doWork() {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						
					}
					// An interrupted sleep still runs the runnable, only earlier than asked.
					runnable.run();
				}
			};

			int timestamp = Long.valueOf(System.currentTimeMillis() / 1000).intValue();
			task.setTimestamp(timestamp);
			this.execute(task);
		}
	}
}
