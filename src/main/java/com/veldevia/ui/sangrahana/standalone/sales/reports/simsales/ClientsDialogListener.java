/*
 * Handles the client picker dialog's buttons; the positive button rebuilds the client label from
 * the names now held in the shared filter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class ClientsDialogListener
		implements DialogInterface.OnClickListener
{
	final MiscReportScreen screen;
	public ClientsDialogListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Only the positive button changes anything; any other button leaves the label as it was.
		switch(which)
		{
			case DialogInterface.BUTTON_POSITIVE:
			{
				int i = 0;

				// The label is built by appending to its own text, and this prefix has no trailing
				// space: one client X gives Chosen Clients :X, and two give Chosen Clients :X,Y.
				screen.clientsLabel.setText("Chosen Clients :");
				for(Enumeration<String> e = screen.filter.getClientMap().keys(); e.hasMoreElements(); i++)
				{
					if(i > 0)
					{
						screen.clientsLabel.setText(new StringBuilder(
								String.valueOf(screen.clientsLabel.getText().toString())).append(",").toString());
					}
					screen.clientsLabel.setText(new StringBuilder(
							String.valueOf(screen.clientsLabel.getText().toString())).append(
							(String)screen.filter.getClientMap().get(e.nextElement())).toString());
				}
				break;
			}
		}
	}
}
