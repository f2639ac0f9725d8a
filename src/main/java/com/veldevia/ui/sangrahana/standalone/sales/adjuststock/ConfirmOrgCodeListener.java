/*
 * Handles the OK button of the template-description dialog shown for the first option. It launches
 * OrgCodeAskScreen with request code 1 from the AdjustAllStockAndPrice screen, reached through the
 * option and show-options listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ConfirmOrgCodeListener implements DialogInterface.OnClickListener {
    final OptionSelectListener optionListener;

    ConfirmOrgCodeListener(OptionSelectListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        optionListener.owner.screen.startActivityForResult(new Intent(optionListener.owner.screen, OrgCodeAskScreen.class), 1);
    }
}
