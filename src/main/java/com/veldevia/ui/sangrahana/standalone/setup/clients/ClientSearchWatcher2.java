/*
 * Filters ChooseClientScreen's client list as the search text changes. Each edit posts message 0
 * with a loading text to the screen's handler, rebinds the list to either the matching clients or
 * the full list, then posts message 2. If the screen has no client list yet, the edit only shows a
 * toast pointing to the help document.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.os.Message;
import android.text.Editable;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class ClientSearchWatcher2 extends SimpleTextWatcher
{

	ClientSearchWatcher2(final ChooseClientScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onTextEdited(Editable editable)
	{
		if(screen.clients == null)
		{
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) ReceiptPrinter.getInstance().showShortToast(screen, "No Flats Found, May look for Help document @ Menu -> Help for quick guide");
			else ReceiptPrinter.getInstance().showShortToast(screen, "No Clients Found, May look for Help document @ Menu -> Help for quick guide");
		}
		else
		{
			Message msg1 = Message.obtain(screen.messageHandler, 0, "Loading,Please Wait...");
			screen.messageHandler.sendMessage(msg1);
			String query = editable.toString();
			// A query made only of spaces counts as empty and shows the whole list again.
			if(query.trim().length() > 0)
			{
				// pendingClients is cleared before each search, so matches never carry over from
				// an earlier query.
				screen.pendingClients.clear();
				for(int i = 0; i < screen.clients.size(); i++)
				{
					Tycoon nextClient = (Tycoon) screen.clients.get(i);
					String clientName = nextClient.getDisplayName();
					// Matching is a case-insensitive substring test on the display name, since
					// both sides are lowercased: "12b" matches "Flat 12B". The query is not
					// trimmed here, so " 12b" with a leading space does not match "Flat-12B".
					if(clientName.toLowerCase().contains(query.toLowerCase())) screen.pendingClients.add(nextClient);
				}

				// When nothing matches, a toast is shown and the list is bound to a new empty
				// list, which also replaces pendingClients.
				if(screen.pendingClients.size() == 0)
				{
					if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) ReceiptPrinter.getInstance().showShortToast(screen, "No Flats Found.");
					else ReceiptPrinter.getInstance().showShortToast(screen, "No Clients Found.");
					screen.pendingClients = new ArrayList();
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.pendingClients);
					screen.setListAdapter(screen.clientAdapter);
				}
				else
				{
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.pendingClients);
					screen.setListAdapter(screen.clientAdapter);
				}
			}
			else
			{
				if(screen.clients == null)
				{
					if(ReceiptPrinter.getInstance().isFlagThreeSet(screen)) ReceiptPrinter.getInstance().showShortToast(screen, "No Flats Found.");
					else ReceiptPrinter.getInstance().showShortToast(screen, "No Clients Found.");
				}
				else
				{
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.clients);
					screen.setListAdapter(screen.clientAdapter);
				}
			}
			// Both messages go through messageHandler, so it handles them in the order they were
			// sent, with message 2 after the adapter swap.
			Message msg2 = Message.obtain(screen.messageHandler, 2, "");
			screen.messageHandler.sendMessage(msg2);
		}
	}

	final ChooseClientScreen screen;
}
