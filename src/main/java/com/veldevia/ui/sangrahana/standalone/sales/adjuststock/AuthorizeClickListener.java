/*
 * Starts the org-code prompt before a priority action. It stores the clicked view on the screen as
 * actionView, disables it against repeat taps, and launches OrgCodeAskScreen with request code 0.
 * AddPrioritiesTask re-enables that same view when it finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class AuthorizeClickListener implements View.OnClickListener {
    final PriorityPositionTableEditScreen screen;
    
    private AuthorizeClickListener(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    AuthorizeClickListener(final PriorityPositionTableEditScreen screen, final byte ignored) {
        this(screen);
    }
    
    
    @Override
    public void onClick(final View view) {
        screen.actionView = view;
        screen.actionView.setClickable(false);
        final Intent askOrgCodeIntent = new Intent(screen, OrgCodeAskScreen.class);
        screen.startActivityForResult(askOrgCodeIntent, 0);
    }
}
