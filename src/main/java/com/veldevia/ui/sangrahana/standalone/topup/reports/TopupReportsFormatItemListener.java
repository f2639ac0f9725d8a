/*
 * Turns a pick in the report-format list into a request for AgentOrOrgCodeAskScreen. Each of the
 * first three items starts that screen for a result with its own request code.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class TopupReportsFormatItemListener implements android.content.DialogInterface.OnClickListener
{

	final TopupReportsFormatPicker picker;

	TopupReportsFormatItemListener(TopupReportsFormatPicker picker)
	{
		super();
		this.picker = picker;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// which is the item's index in reports_type_list: 0 sends 1026, 1 sends 1025 and 2 sends
		// 1024, and any other value starts nothing. Reordering the array changes which code each
		// label sends.
		switch (which)
		{
		case 0:
			Intent intent = new Intent(picker.screen, AgentOrOrgCodeAskScreen.class);
			picker.screen.startActivityForResult(intent, 1026);
			break;
		case 1:
			Intent intent1 = new Intent(picker.screen, AgentOrOrgCodeAskScreen.class);
			picker.screen.startActivityForResult(intent1, 1025);
			break;
		case 2:
			Intent intent2 = new Intent(picker.screen, AgentOrOrgCodeAskScreen.class);
			picker.screen.startActivityForResult(intent2, 1024);
			break;
		default:
			break;
		}
	}
}
