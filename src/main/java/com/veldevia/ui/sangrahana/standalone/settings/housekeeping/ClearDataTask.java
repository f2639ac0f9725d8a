/*
 * AsyncTask that runs the host's clearAllData off the main thread. A progress dialog with no title
 * is shown before the work and dismissed after it.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class ClearDataTask extends AsyncTask
{
	final
	HouseKeeper host;

	protected
	Object doInBackground(Object[] params)
	{
		// Returns null because the only follow-up is dismissing the dialog.
		host.clearAllData();
		return null;
	}

	protected
	void onPostExecute(Object result)
	{
		if (progress != null)
		{
			progress.dismiss();
		}
	}

	protected
	void onPreExecute()
	{
		progress = ProgressDialog.show(
			host,
			null,
			"Clearing all Data Please Wait..."
		);
	}

	/**
	 * The task needs only the host. The package-visible constructor below forwards to this one.
	 */
	private
	ClearDataTask(HouseKeeper host)
	{
		super();
		this.host = host;
	}

	ClearDataTask(HouseKeeper host, byte unused)
	{
		this(host);
	}

	private ProgressDialog progress;
}
