/*
 * Runs the affiliate call in the background behind the shared progress dialog and starts
 * AffilicatesActivity only on success. The result is 0 for success and null for failure, so
 * onPostExecute needs no other state. Cancelling the dialog cancels the task. A cancelled
 * AsyncTask skips onPostExecute, so no screen opens.
 */
package com.obnonia.featuredresorts.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.obnonia.featuredresorts.AffilicatesActivity;
import com.obnonia.featuredresorts.exception.DataAnalyticalException;
import com.obnonia.featuredresorts.exception.ServerException;
import com.obnonia.featuredresorts.utils.ProgressDialogUtils;
import com.obnonia.featuredresorts.utils.WebServiceUtils;

/**
 * Loads the affiliate resorts into CacheData.affiliateInfos, then opens the affiliates list if that
 * worked.
 */
public class GetAffiliateResortListTask extends AsyncTask<String, Integer, Integer> implements TaskCanceler {
	Context context;

	public GetAffiliateResortListTask(Context context) {
		this.context = context;
		// The dialog appears as soon as the task is built, so build it on the main thread with a
		// context that can show a dialog.
		ProgressDialogUtils.showDialog(context, this);
	}

	@Override
	protected Integer doInBackground(String... params) {
		// On failure the exception is only printed, the cache keeps what it held and the result is
		// null.
		try {
			WebServiceUtils.affiliateResortList();
		} catch (ServerException e) {
			e.printStackTrace();
			return null;
		} catch (DataAnalyticalException e) {
			e.printStackTrace();
			return null;
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// The dialog is dismissed on both outcomes, before the result decides whether to navigate.
		ProgressDialogUtils.dismissDialog();
		if (result != null) {
			context.startActivity(new Intent(context, AffilicatesActivity.class));
		}
	}

	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}
}
