package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.ProgressDialog;
import android.content.Intent;

/**
 * Dismisses the progress dialog, then opens the goal screen for the given client id and name.
 */
final class OpenGoalRunnable implements Runnable {
    private final ProgressDialog progressDialog;

    final BillScreen screen;

    private final String clientId;
    private final String clientName;

    /**
     * Creates a new instance of this runnable.
     *
     * @param parent         the parent screen element
     * @param progressDialog the progress dialog
     * @param clientId       the client id
     * @param clientName     the client name
     */

    OpenGoalRunnable(final BillScreen parent, final ProgressDialog progressDialog, final String clientId, final String clientName) {
        super();
        this.screen = parent;
        this.progressDialog = progressDialog;
        this.clientId = clientId;
        this.clientName = clientName;
    }

    /**
     * Runs this runnable.
     */

    @Override
    public final void run() {
        this.progressDialog.dismiss();
        Intent intent = new Intent(this.screen, GoalScreen.class);
        // The id and name are passed on as given, including null.
        intent.putExtra("CLIENT_ID", clientId);
        intent.putExtra("CLIENT_NAME", clientName);
        this.screen.startActivity(intent);
    }
}
