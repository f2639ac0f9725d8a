/*
 * Filters the loaded client list as the search text changes and binds a fresh adapter. The work is
 * bracketed by two handler messages: what 0 with a wait text, then what 2. Nothing happens until
 * the screen's clients list exists.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.os.Message;
import android.text.Editable;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class ClientSearchWatcher extends SimpleTextWatcher {
	final ClientChooseScreen screen;
	
	ClientSearchWatcher(ClientChooseScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onTextEdited(Editable s) {
		if(screen.clients != null) {
			Message msg = Message.obtain(screen.handler, 0, (Object) "Loading,Please Wait...");
			screen.handler.sendMessage(msg);
			final String searchWord = s.toString();
			// Whitespace-only text restores the full list. Otherwise matching uses the untrimmed
			// text, so leading spaces must match too.
			if (searchWord.trim().length() > 0) {
				screen.clientList.clear();
				for (int i = 0; i < screen.clients.size(); i++) {
					Tycoon client = (Tycoon) screen.clients.get(i);
					ReceiptPrinter.getInstance();
					// With the service active, only an exact case-insensitive name match counts.
					// Otherwise a substring of the name or the id is enough, so "ber" matches a
					// name such as "Amberwood".
					if (ReceiptPrinter.isServiceActive(screen)) {
						if (client.getDisplayName().toLowerCase().equals(searchWord.toLowerCase()))
							screen.clientList.add(client);
					} else {
						if (client.getDisplayName().toLowerCase().contains(searchWord.toLowerCase()) || client.getTycoonId().toLowerCase().contains(searchWord.toLowerCase()))
							screen.clientList.add(client);
					}
				}
				// Both branches bind a new adapter; the empty case first swaps in a fresh empty
				// list.
				if (screen.clientList.size() == 0) {
					screen.clientList = new ArrayList<Tycoon>();
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.clientList);
					screen.setListAdapter(screen.clientAdapter);
				} else {
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.clientList);
					screen.setListAdapter(screen.clientAdapter);
				}
			} else {
				if(screen.clients == null) {
					screen.clients = new ArrayList<Tycoon>();
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.clients);
					screen.setListAdapter(screen.clientAdapter);
				} else {
					screen.clientAdapter = new ClientListAdapter(screen, screen, screen.clients);
					screen.setListAdapter(screen.clientAdapter);
				}
			}
			msg = Message.obtain(screen.handler, 2, (Object) "");
			screen.handler.sendMessage(msg);
		}
	}
}
