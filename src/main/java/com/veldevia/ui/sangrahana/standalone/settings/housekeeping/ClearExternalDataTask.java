package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Clears external data for targetId off the UI thread. The three-argument ProgressDialog.show
 * makes the dialog non-cancelable until onPostExecute dismisses it.
 */
final class ClearExternalDataTask extends AsyncTask
{
	final
	HouseKeeper host;

	protected
	Object doInBackground(Object[] params)
	{
		host.clearExternalData(targetId);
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
		progress = ProgressDialog.show(host, null, "Clearing App External Data Please Wait...");
	}

	private
	ClearExternalDataTask(HouseKeeper hk, long l)
	{
		super();
		host = hk;
		targetId = l;
	}

	/**
	 * The byte argument only picks this constructor; the id is passed through unchanged.
	 */
	ClearExternalDataTask(HouseKeeper hk, long l, byte byte0)
	{
		this(hk, l);
	}

	private long targetId;
	private ProgressDialog progress;
}
