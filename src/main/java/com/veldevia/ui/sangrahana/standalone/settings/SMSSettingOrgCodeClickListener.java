/*
 * Save handler for the SMS settings screen: it opens OrgCodeAskScreen for a result with request
 * code 1, with no form checks first.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class SMSSettingOrgCodeClickListener implements View.OnClickListener {

    final SMSSettingScreen screen;

    SMSSettingOrgCodeClickListener(SMSSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Kept so the save task can make this view clickable again after a failure.
        screen.saveView = view;
        screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 1);
    }

    SMSSettingOrgCodeClickListener(SMSSettingScreen screen, byte marker) {
        this(screen);
    }
}
