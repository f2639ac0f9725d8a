package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Clears app data for targetId off the UI thread. The progress dialog cannot be cancelled with
 * back and is dismissed when the work returns.
 */
final class ClearAppDataTask extends AsyncTask
{
	final
	HouseKeeper host;

	protected
	Object doInBackground(Object[] params)
	{
		host.clearAppData(targetId);
		return null;
	}

	protected
	void onPostExecute(Object obj)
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
			"Clearing App Data Please Wait..."
		);
	}

	private
	ClearAppDataTask(HouseKeeper hk, long l)
	{
		super();
		host = hk;
		targetId = l;
	}

	/**
	 * The byte argument only picks this constructor; the id is passed through unchanged.
	 */
	ClearAppDataTask(HouseKeeper hk, long l, byte byte0)
	{
		this(hk, l);
	}

	private long targetId;
	private ProgressDialog progress;
}
