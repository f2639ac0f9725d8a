/*
 * Turns the index of the tapped option into the next screen to open from ClientWiseBills.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ClientWiseOptionSelectListener implements DialogInterface.OnClickListener
{
        final ClientWiseBillsOptionsListener optionsListener;

        ClientWiseOptionSelectListener(ClientWiseBillsOptionsListener optionsListener)
        {
                this.optionsListener = optionsListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
                // Index 0 opens FilterDetailScreen with the current filter as FILTER_DATA. Indexes
                // 1, 2 and 3 all open AgentOrOrgCodeAskScreen, with request codes 0x402, 0x401 and
                // 0x400 (1026, 1025, 1024); the result reaches the activity's onActivityResult,
                // and the request code is all that tells those three apart. Any other index does
                // nothing.
                switch (which)
                {
                        case 0:
                                // Started with startActivity, so no result from the filter detail
                                // screen comes back to this activity.
                                optionsListener.bills.startActivity(new Intent(optionsListener.bills, FilterDetailScreen.class).
                                                putExtra("FILTER_DATA", optionsListener.bills.filter));
                                break;

                        case 1:
                                optionsListener.bills.startActivityForResult(new Intent(optionsListener.bills, AgentOrOrgCodeAskScreen.class), 0x402);
                                break;

                        case 2:
                                optionsListener.bills.startActivityForResult(new Intent(optionsListener.bills, AgentOrOrgCodeAskScreen.class), 0x401);
                                break;

                        case 3:
                                optionsListener.bills.startActivityForResult(new Intent(optionsListener.bills, AgentOrOrgCodeAskScreen.class), 0x400);
                                break;
                }
        }
}
