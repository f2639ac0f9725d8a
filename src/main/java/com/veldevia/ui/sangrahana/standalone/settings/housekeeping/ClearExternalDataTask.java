/*
 * AsyncTask that runs the host's clearExternalData for a fixed id on a background thread. A
 * progress dialog with no title is shown in onPreExecute and dismissed in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class ClearExternalDataTask extends AsyncTask
{
	final
	HouseKeeper host;

	protected
	Object doInBackground(Object[] params)
	{
		// No result is needed, so null is returned and onPostExecute only closes the dialog.
		host.clearExternalData(targetId);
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
		progress = ProgressDialog.show(host, null, "Clearing App External Data Please Wait...");
	}

	/**
	 * targetId is set once here and passed unchanged to clearExternalData.
	 */
	private
	ClearExternalDataTask(HouseKeeper host, long targetId)
	{
		super();
		this.host = host;
		this.targetId = targetId;
	}

	ClearExternalDataTask(HouseKeeper host, long targetId, byte unused)
	{
		this(host, targetId);
	}

	private long targetId;
	private ProgressDialog progress;
}
