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
 * Loads the affiliate resorts into CacheData.affiliateInfos, then opens the affiliates list.
 */
public class GetAffiliateResortListTask extends AsyncTask<String, Integer, Integer> implements TaskCanceler {
	Context context;

	public GetAffiliateResortListTask(Context context) {
		this.context = context;
		ProgressDialogUtils.showDialog(context, this);
	}

	@Override
	protected Integer doInBackground(String... params) {
		// On failure the exception is only printed and the cache keeps what it held.
		try {
			WebServiceUtils.affiliateResortList();
		} catch (ServerException e) {
			e.printStackTrace();
		} catch (DataAnalyticalException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		ProgressDialogUtils.dismissDialog();
		context.startActivity(new Intent(context, AffilicatesActivity.class));
	}

	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}
}
