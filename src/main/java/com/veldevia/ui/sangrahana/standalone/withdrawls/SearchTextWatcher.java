/*
 * Filters the deposit list as the search text changes. On each change it sends the screen's
 * handler a loading message, then rebuilds the adapter. When the text is blank it uses the full
 * transactions list; otherwise it uses only the transactions whose description contains the text.
 * It then sends the handler code 2. Nothing happens while the screen has no transactions list.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.OrderFormSettings;

import java.util.ArrayList;

final class SearchTextWatcher implements TextWatcher {

	final DepositListScreen screen;

	SearchTextWatcher(DepositListScreen depositslistscreen) {
		screen = depositslistscreen;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		if (screen.transactions != null) {
			Message msg = Message.obtain(screen.handler, 0,
					"Loading," + "Please Wait...");
			screen.handler.sendMessage(msg);
			String filterstring = s.toString();
			// Whitespace-only text counts as empty and restores the full list. Other text is
			// matched case-insensitively but untrimmed, so " ab" matches only descriptions
			// containing " ab".
			if (filterstring.trim().length() > 0) {

				// Matches are collected into the screen's shared pendingItems list, replacing the
				// previous filter result.
				screen.pendingItems.clear();
				for (int i = 0; i < screen.transactions.size(); i++) {
					OrderFormSettings intuitemsbean = (OrderFormSettings) screen.transactions
							.get(i);
					// A transaction with a null description throws here.
					if (intuitemsbean.getDescription().toLowerCase()
							.contains(filterstring.toLowerCase())) {
						screen.pendingItems.add(intuitemsbean);
					}
				}
				// With no matches, a fresh empty list replaces pendingItems before binding, so the
				// list shows no rows.
				if (screen.pendingItems.size() == 0) {

					screen.pendingItems = new ArrayList<OrderFormSettings>();
					screen.adapter = new DepositAdapter(screen,
							screen,
							R.layout.listlayout, screen.pendingItems);
					screen.setListAdapter(screen.adapter);

				} else {
					screen.adapter = new DepositAdapter(screen,
							screen,
							R.layout.listlayout, screen.pendingItems);
					screen.setListAdapter(screen.adapter);
				}

			} else {
				if (screen.transactions == null) {
					screen.transactions = new ArrayList<OrderFormSettings>();
					screen.adapter = new DepositAdapter(screen,
							screen,
							R.layout.listtransactionwrappercontent,
							screen.transactions);
					screen.setListAdapter(screen.adapter);
				} else {
					screen.adapter = new DepositAdapter(screen,
							screen,
							R.layout.listtransactionwrappercontent,
							screen.transactions);
					screen.setListAdapter(screen.adapter);
				}

			}

			Message msg2 = Message.obtain(screen.handler, 2,
					"");
			screen.handler.sendMessage(msg2);
		}

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}

}
