/*
 * Acts on the entry picked in the DateWiseDeposites options list by starting another screen,
 * reaching that activity through the options listener it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DateWiseOptionsItemListener implements DialogInterface.OnClickListener {
    final DateWiseOptionsClickListener optionsListener;

    DateWiseOptionsItemListener(DateWiseOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Position 0 shows the current filter in FilterDetailScreen. Positions 1, 2 and 3 all open
        // AgentOrOrgCodeAskScreen and differ only in their request codes, 1026, 1025 and 1024;
        // these codes are all that tells the returned results apart in the screen's
        // onActivityResult. Any other position does nothing.
        switch (which) {
            case 0:
                this.optionsListener.screen.startActivity(new Intent(this.optionsListener.screen, FilterDetailScreen.class).putExtra("FILTER_DATA", this.optionsListener.screen.filter));
                return;
            case 1:
                this.optionsListener.screen.startActivityForResult(new Intent(this.optionsListener.screen, AgentOrOrgCodeAskScreen.class), 1026);
                return;
            case 2:
                this.optionsListener.screen.startActivityForResult(new Intent(this.optionsListener.screen, AgentOrOrgCodeAskScreen.class), 1025);
                return;
            case 3:
                this.optionsListener.screen.startActivityForResult(new Intent(this.optionsListener.screen, AgentOrOrgCodeAskScreen.class), 1024);
                return;
            default:
                return;
        }
    }
}
