/*
 * Filters the clients report list as the user types. On each text change it matches the query
 * against every client's display name as a case-insensitive substring and binds a fresh
 * ClientListAdapter to the screen. It reads and writes the screen's tycoons, filteredTycoons and
 * adapter fields directly, so the full list must already be loaded for filtering to happen. Empty
 * or blank queries restore the full list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ClientSearchTextWatcher implements TextWatcher {

    final ClientsReportScreen screen;

    ClientSearchTextWatcher(ClientsReportScreen parent) {
        this.screen = parent;
    }

    /**
     * Only onTextChanged reacts; this and beforeTextChanged exist because TextWatcher requires
     * them.
     */
    @Override
    public final void afterTextChanged(Editable newText) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence newText, int start, int before, int count) {
        // With no client list loaded, each keystroke only shows a toast and leaves the displayed
        // list as it is.
        if (this.screen.tycoons == null) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this.screen, "No Clients Found.");
            return;
        }
        String query = newText.toString();
        // A query of only spaces counts as empty, so the full list is shown rather than filtering
        // on spaces.
        if (query.trim().length() <= 0) {
            if (this.screen.tycoons == null) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(this.screen, "No Clients Found");
                this.screen.tycoons = new ArrayList();
                this.screen.adapter = new ClientListAdapter(this.screen, this.screen, this.screen.tycoons);
                this.screen.setListAdapter(this.screen.adapter);
                return;
            }
            this.screen.adapter = new ClientListAdapter(this.screen, this.screen, this.screen.tycoons);
            this.screen.setListAdapter(this.screen.adapter);
        } else {
            // filteredTycoons is reused across keystrokes and cleared first so matches from the
            // previous query do not carry over.
            this.screen.filteredTycoons.clear();
            for (int i = 0; i < this.screen.tycoons.size(); i++) {
                Tycoon client = (Tycoon) this.screen.tycoons.get(i);
                // Both sides are lower-cased, so the query "bC" matches a display name "ABCD"
                // because "abcd" contains "bc".
                if (client.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                    this.screen.filteredTycoons.add(client);
                }
            }
            // When nothing matches, a toast is shown and a new empty list is bound, so the view
            // clears instead of keeping the previous rows.
            if (this.screen.filteredTycoons.size() == 0) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(this.screen, "No Clients Found");
                this.screen.filteredTycoons = new ArrayList();
                this.screen.adapter = new ClientListAdapter(this.screen, this.screen, this.screen.filteredTycoons);
                this.screen.setListAdapter(this.screen.adapter);
                return;
            }
            this.screen.adapter = new ClientListAdapter(this.screen, this.screen, this.screen.filteredTycoons);
            this.screen.setListAdapter(this.screen.adapter);
        }
    }
}
