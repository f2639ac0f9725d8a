/*
 * Filters ClientChooseScreen's client list on each edit of the search text, but only once the
 * screen has loaded clients. It posts a loading message (what 0) to the screen's handler, then
 * installs a new ClientListAdapter over either the matches or the full list, then posts what 2.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.os.Message;
import android.text.Editable;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class ClientFilterWatcher extends SimpleTextWatcher {
	final ClientChooseScreen screen;

	ClientFilterWatcher(ClientChooseScreen owner) {
		screen = owner;
	}

	@Override
	public final void onTextEdited(Editable text) {
		if (screen.clients != null) {
			Message msg = Message.obtain(screen.handler, 0, "Loading,Please Wait...");
			screen.handler.sendMessage(msg);
			String query = text.toString();
			// A blank or whitespace-only query shows the full clients list instead of filtering.
			if (query.trim().length() > 0) {
				screen.selectedClients.clear();
				for (int i = 0; i < screen.clients.size(); i++) {
					Tycoon client = (Tycoon) screen.clients.get(i);
					// With the ReceiptPrinter service active only a case-insensitive exact
					// display-name match counts; otherwise a substring of the display name or the
					// tycoon id does, so query "ma" matches name "Mara" or id "TMA01".
					if (ReceiptPrinter.getInstance().isServiceActive(screen)) {
						if (client.getDisplayName().toLowerCase()
								.equals(query.toLowerCase()))
							screen.selectedClients.add(client);
					} else if (client.getDisplayName().toLowerCase()
							.contains(query.toLowerCase())
							|| client.getTycoonId().toLowerCase()
									.contains(query.toLowerCase())) {
						screen.selectedClients.add(client);
					}
				}
				// No matches still installs an adapter, over a fresh empty list, so the earlier
				// matches stop showing.
				if (screen.selectedClients.size() == 0) {
					screen.selectedClients = new ArrayList<Tycoon>();
					screen.clientAdapter = new ClientListAdapter(
							screen,screen, screen.selectedClients);
					screen.setListAdapter(screen.clientAdapter);
				} else {
					screen.clientAdapter = new ClientListAdapter(
							screen,screen, screen.selectedClients);
					screen.setListAdapter(screen.clientAdapter);
				}
			} else if (screen.clients == null) {
				screen.clients = new ArrayList<Tycoon>();
				screen.clientAdapter = new ClientListAdapter(
						screen,screen, screen.clients);
				screen.setListAdapter(screen.clientAdapter);
			} else {
				screen.clientAdapter = new ClientListAdapter(
						screen, screen, screen.clients);
				screen.setListAdapter(screen.clientAdapter);
			}
			msg = Message.obtain(screen.handler, 2, "");
			screen.handler.sendMessage(msg);
		}
	}
}
