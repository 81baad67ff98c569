/*
 * Builds threads that all share the name "t-" plus the given name, are non-daemon, and run at the
 * priority passed to the constructor.
 */
package com.quavador.lite;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
	private String threadName;
	private int priority = 5;

	/**
	 * 
	 * @param name
	 *            线程名
	 * @param priority
	 *            线程优先级。[Thread.MIN_PRIORITY,Thread.MAX_PRIORITY]
	 */
	public NamedThreadFactory(String name, int priority) {
		this.threadName = "t-" + name;
		this.priority = priority;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, threadName);
		if (thread.isDaemon()) {
			thread.setDaemon(false);
		}
		if (thread.getPriority() != priority) {
			// setPriority throws IllegalArgumentException outside the Thread priority range, so a
			// bad constructor argument fails here rather than at construction.
			thread.setPriority(priority);
		}
		return thread;
	}
}
