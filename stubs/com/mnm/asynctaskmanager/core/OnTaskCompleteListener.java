/*
 * Stand-in for the outside task library's listener interface (no registry serves the library):
 * only the callbacks that Processing implements.
 */
package com.mnm.asynctaskmanager.core;

public interface OnTaskCompleteListener
{
	/** Called when the tracked task has ended, run to its end or cancelled. */
	void onTaskComplete(Task task);

	/** Called when the tracked task publishes "show_preview". */
	void onPreviewComplete(Task task);
}
