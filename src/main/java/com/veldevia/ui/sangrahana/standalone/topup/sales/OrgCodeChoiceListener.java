package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * Handles the choice of an export option by asking for the agent or
 * organisation code with the request code of that option.
 * 
 */
final class OrgCodeChoiceListener implements DialogInterface.OnClickListener {

	/**
	 * Reference to the listener that showed the options
	 */
	final IdeaExportClickListener host;

	/**
	 * @param listener
	 *            the listener that showed the options
	 */
	OrgCodeChoiceListener(IdeaExportClickListener listener) {
		this.host = listener;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Every option opens the same code screen, and only the request code differs, so the
		// result can be told apart by request code alone. Option 0 maps to 1026, option 1 to 1025
		// and option 2 to 1024, and any other index does nothing.
		switch (which) {
		case 0:
			host.activity.startActivityForResult(new Intent(host.activity,
					AgentOrOrgCodeAskScreen.class),
					1026);
			break;

		case 1:
			host.activity.startActivityForResult(new Intent(host.activity,
					AgentOrOrgCodeAskScreen.class),
					1025);
			break;

		case 2:
			host.activity.startActivityForResult(new Intent(host.activity,
					AgentOrOrgCodeAskScreen.class),
					1024);
			break;
		default:
			break;
		}

	}
}
