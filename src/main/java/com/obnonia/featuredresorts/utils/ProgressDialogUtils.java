/*
 * Keeps at most one ProgressDialog in a static field, and showing a new one first dismisses the
 * old one. The back key can cancel the dialog. Its listener forwards that to the task's cancelTask
 * with interruption allowed.
 */
package com.obnonia.featuredresorts.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obnonia.featuredresorts.tasks.TaskCanceler;

/**
 * The one progress dialog that a running service task shows. Cancelling it cancels that task.
 */
public class ProgressDialogUtils {
	private static ProgressDialog dialog;

	public static void showDialog(Context context, final TaskCanceler taskCanceler) {
		dismissDialog();
		dialog = new ProgressDialog(context);
		dialog.setMessage("Loading...");
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				taskCanceler.cancelTask(true);
			}
		});
		dialog.show();
	}

	/**
	 * A second call does nothing because the field is cleared. It dismisses whichever dialog is
	 * current, even one that a later task showed.
	 */
	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
