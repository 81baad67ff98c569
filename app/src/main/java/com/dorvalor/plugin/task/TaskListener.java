/*
 * Interface with no methods, held by TimedTask as its listener.
 */
package com.dorvalor.plugin.task;

public interface TaskListener {

}
