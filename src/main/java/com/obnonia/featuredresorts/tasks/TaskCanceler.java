/*
 * Lets holders cancel a task; each task here forwards to AsyncTask.cancel.
 */
package com.obnonia.featuredresorts.tasks;

public interface TaskCanceler {
	public void cancelTask(boolean mayInterruptIfRunning);
}
