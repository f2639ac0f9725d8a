/*
 * Shows a list dialog of help options over LaunchAllSettingScreen, titled with the app name.
 * Tapping a row is handled by HelpOptionsItemListener by its index, and the Cancel button by
 * HelpDismissListener; both receive this listener and reach the screen through its owner field.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class ShowHelpOptionsListener implements View.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	ShowHelpOptionsListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this only delegates to the one-argument constructor.
	 */
	ShowHelpOptionsListener(LaunchAllSettingScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner);

		String[] options = owner.getResources().getStringArray(R.array.options_launch_all);
        dialogBuilder.setTitle(owner.getString(R.string.app_name));
        dialogBuilder.setItems(options, new HelpOptionsItemListener(this));
        
        dialogBuilder.setNegativeButton("Cancel", new HelpDismissListener(this));

        dialogBuilder.show();
	}
}
