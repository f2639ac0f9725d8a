/*
 * Maps the tapped position in the options list dialog to an action on the sales options screen,
 * reached through the parent listener's screen field. Positions 0 to 2 contact customer care
 * through ContactActions by call, SMS or email; 3 emails an invitation; 4 opens the market page; 5
 * and 6 open an image viewer and the about screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AboutScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;
import com.veldevia.util.storage.ContactActions;

final class OptionsMenuItemListener implements android.content.DialogInterface.OnClickListener {
    OptionsMenuItemListener(OptionsMenuClickListener optionsclicklistener) {
        parent = optionsclicklistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // which is the item index in the resource array, so reordering that array changes which
        // action runs; any index past 6 does nothing.
        switch (which) {
            case 0: // '\0'
                ContactActions.callCustomerCare(parent.screen);
                break;
            case 1:
                ContactActions.sendSms(parent.screen);
                break;
            case 2:
                ContactActions.sendEmail(parent.screen);
                break;
            case 3:
                ReceiptPrinter.getInstance();
                // The message ends with a link built from one string resource followed directly by
                // the market app id, joined with no separator.
                String mssg = ((new StringBuilder("Hi,\n")).append("I would like to invite you use ").append(parent.screen.getString(2131099649)).append(" a complete software on your Android phone or tablet.\n").append("Visit below link to download:\n").append(parent.screen.getString(2131099664)).append(ReceiptPrinter.getMarketAppId(parent.screen))).toString();
                // The recipient is a single space and the next address argument is empty; the
                // subject appends a fixed suffix to the app title.
                String addr = " ";
                String subj = (new StringBuilder()).append(parent.screen.getString(2131099649)).append(" - Invoice App(ANDORID)").toString();
                ReceiptPrinter.getInstance();
                ReceiptPrinter.sendEmail(parent.screen, addr, "", subj, mssg);
                break;
            case 4:
                ReceiptPrinter.getInstance();
                ReceiptPrinter.openMarketPage(parent.screen);
                break;
            case 5:
                Intent imageshow = new Intent(parent.screen, TycoonImageViewer.class);
                imageshow.putExtra("ID", 2131034152);
                parent.screen.startActivity(imageshow);
                break;
            case 6:
                Intent intent = new Intent(parent.screen, AboutScreen.class);
                parent.screen.startActivity(intent);
                break;
            default:
                break;
        }
    }

    final OptionsMenuClickListener parent;
}
