/*
 * Handles a choice from the priority options menu, using the host's screen for every dialog and
 * activity. Indexes 0 and 1 open dialogs whose OK buttons start OrgCodeAskScreen with request
 * codes 3 and 4. Indexes 2 to 4 start it directly with 1026, 1024 and 1025, and index 5 opens
 * help.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class PriorityMenuClickListener implements DialogInterface.OnClickListener {
    final AdjustPriorityClickListener host;

    PriorityMenuClickListener(AdjustPriorityClickListener host) {
        this.host = host;
        return;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so these cases must follow the order of the menu items
        // built by the host.
        switch (which) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.screen);
                builder.setTitle("Adjust Priority");
                builder.setMessage("Do you want to clear all priorities  ?");
                // Yes passes control to ClearAllConfirmListener; No cancels the dialog.
                builder.setPositiveButton("Yes", new ClearAllConfirmListener(this)).setNegativeButton("No", new ClearPrioritiesCancelListener(this));
                builder.show();
                break;
            }
            case 1: {
                // The dialog text comes from a string resource on the host screen; OK continues to
                // OrgCodeRetryListener.
                String message = String.valueOf(this.host.screen.getString(2131099918));
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.screen);
                builder.setTitle("Adjust Priority");
                builder.setMessage(message);
                builder.setPositiveButton("OK", new OrgCodeRetryListener(this)).setNegativeButton("Cancel", new InfoCancelListener(this));
                builder.show();
                break;
            }
            case 2:
                // These are the same three request codes that the categories menus use for their
                // OrgCodeAskScreen entries.
                this.host.screen.startActivityForResult(new Intent(this.host.screen, OrgCodeAskScreen.class), 1026);
                break;
            case 3:
                this.host.screen.startActivityForResult(new Intent(this.host.screen, OrgCodeAskScreen.class), 1024);
                break;
            case 4:
                this.host.screen.startActivityForResult(new Intent(this.host.screen, OrgCodeAskScreen.class), 1025);
                break;
            case 5:
                // Help uses a different ID extra from the one the categories menus use.
                this.host.screen.startActivity(new Intent(this.host.screen, TycoonImageViewer.class).putExtra("ID", 2131034114));
                break;
        }
        return;
    }
}
