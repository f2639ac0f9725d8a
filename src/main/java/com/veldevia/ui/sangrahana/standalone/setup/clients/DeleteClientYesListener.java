/*
 * Runs when the delete prompt is confirmed. It looks up records that point at the pressed client
 * and then either shows a warning that the client is in use or opens OrgCodeAskScreen. It reaches
 * TycoonClientsScreen through the long-click listener and sets selectedId on it to the client's
 * tycoon id.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class DeleteClientYesListener
  implements DialogInterface.OnClickListener
{

    DeleteClientYesListener(ClientLongClickListener clientlongclicklistener, Tycoon tycoon)
    {
        longClickListener = clientlongclicklistener;
        client = tycoon;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        ArrayList arraylist = null;
        // selectedId is set before any query and stays set whichever branch runs, the warning
        // branches included.
        longClickListener.screen.selectedId = client.getTycoonId();
        ArrayList arraylist1 = null;
        try
        {
            CursorItemReader cursoritemreader = CursorItemReader.getInstance();
            TycoonClientsScreen tycoonclientsscreen = longClickListener.screen;
            // Both queries use the same TO_TYCOON condition, with the id passed through
            // ReceiptPrinter.quote. Record type 15 fills arraylist1 and type 17 fills arraylist.
            String s = "TO_TYCOON = " + ReceiptPrinter.getInstance().quote(longClickListener.screen.selectedId);
            arraylist1 = cursoritemreader.queryRecords(tycoonclientsscreen, 15, null, s, null, null);
            CursorItemReader cursoritemreader1 = CursorItemReader.getInstance();
            TycoonClientsScreen tycoonclientsscreen1 = longClickListener.screen;
            String s1 = "TO_TYCOON = " + ReceiptPrinter.getInstance().quote(longClickListener.screen.selectedId);
            arraylist = cursoritemreader1.queryRecords(tycoonclientsscreen1, 17, null, s1, null, null);
        }
        catch(DbException dbexception)
        {
            // Only the stack trace is printed. A list whose query did not return stays null and
            // counts as no records below, so if the type 17 query throws after type 15 succeeded,
            // only the bills check applies.
            dbexception.printStackTrace();
        }
        // The organisation code is asked for only when the client has no transactions or bills
        if(arraylist != null)
        {
            // A non-null type 17 result is enough to stop here, and this transactions warning wins
            // when both lists are non-null. The wording says flat or client depending on
            // isFlagThreeSet.
            if(ReceiptPrinter.getInstance().isFlagThreeSet(longClickListener.screen))
                ReceiptPrinter.getInstance().showLongToast(longClickListener.screen, "There are some transactions transaction for this flat");
            else
                ReceiptPrinter.getInstance().showLongToast(longClickListener.screen, "There are some transactions transaction for this client");
        } else
        if(arraylist1 != null)
        {
            if(ReceiptPrinter.getInstance().isFlagThreeSet(longClickListener.screen))
                ReceiptPrinter.getInstance().showLongToast(longClickListener.screen, "There are some Bills for this flat.");
            else
                ReceiptPrinter.getInstance().showLongToast(longClickListener.screen, "There are some Bills for this client.");
        } else
        {
            // Request code 5 marks this launch when OrgCodeAskScreen returns to the screen's
            // onActivityResult.
            longClickListener.screen.startActivityForResult(new Intent(longClickListener.screen, OrgCodeAskScreen.class), 5);
        }
    }

    final ClientLongClickListener longClickListener;
    /**
     * The Tycoon of the pressed row, captured when the dialog was built.
     */
    private final Tycoon client;
}
