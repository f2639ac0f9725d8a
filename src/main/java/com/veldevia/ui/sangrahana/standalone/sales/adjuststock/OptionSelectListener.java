/*
 * Acts on the entry picked in the options list that ShowOptionsClickListener shows. Index 0 shows
 * a dialog describing the spreadsheet template, whose OK leads on to OrgCodeAskScreen. Indices 1,
 * 2 and 3 open OrgCodeAskScreen directly, each with its own request code so the returned result
 * can be told apart.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OptionSelectListener implements DialogInterface.OnClickListener {
    final ShowOptionsClickListener owner;

    OptionSelectListener(ShowOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder alertbox;
        // Indices outside 0 to 3 do nothing. The cases are not in index order, so 1 maps to 1026,
        // 2 to 1024 and 3 to 1025.
        switch (which) {
            case 0:
                alertbox = new AlertDialog.Builder(owner.screen);
                alertbox.setTitle("Adjust Stock And Price");
                alertbox.setMessage("" + owner.screen.getString(R.string.Excel_Sheet_Template_Description));
                alertbox.setPositiveButton("OK", new ConfirmOrgCodeListener(this))
                        .setNegativeButton("Cancel", new CancelClickListener2(this));
                alertbox.show();
                break;
            case 1:
                owner.screen.startActivityForResult(new Intent(owner.screen, OrgCodeAskScreen.class), 1026);
                break;
            case 3:
                owner.screen.startActivityForResult(new Intent(owner.screen, OrgCodeAskScreen.class), 1025);
                break;
            case 2:
                owner.screen.startActivityForResult(new Intent(owner.screen, OrgCodeAskScreen.class), 1024);
                break;
        }
    }
}
