/*
 * Filters the route screen's client list as the search text changes. Each change posts handler
 * message 0 with a loading text, rebuilds the list adapter from either the matches or the full
 * list, and then posts message 2. The screen's handler decides what both messages do. The watcher
 * works on the screen's clients, queryResults and adapter fields rather than keeping state of its
 * own.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Tycoon;

import java.util.ArrayList;

final class ClientFilterWatcher implements TextWatcher {
    final ClientsByRoute route;

    ClientFilterWatcher(ClientsByRoute route) {
        super();
        this.route = route;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // With no client list loaded yet, nothing is filtered and no handler message is sent.
        if (this.route.clients == null) {
            return;
        }

        Message loadingMessage = Message.obtain(this.route.handler, 0, "Loading,Please Wait...");
        this.route.handler.sendMessage(loadingMessage);
        String query = text.toString();
        // Whitespace-only text counts as empty and restores the full list. Non-empty text is
        // matched untrimmed, so a leading space stays part of the pattern.
        if (query.trim().length() > 0) {
            this.route.queryResults.clear();
            int i;
            for (i = 0; i < this.route.clients.size(); ++i) {
                Tycoon client = (Tycoon) this.route.clients.get(i);
                // Case-insensitive substring test on display name or tycoon id; for query "ra", a
                // client named "Orange Stores" or one with id "RA12" is kept.
                if (client.getDisplayName().toLowerCase().contains(query.toLowerCase()) || client.getTycoonId().toLowerCase().contains(query.toLowerCase())) {
                    this.route.queryResults.add(client);
                }
            }

            if (this.route.queryResults.size() == 0) {
                this.route.queryResults = new ArrayList();
                this.route.adapter = new TycoonListAdapter(this.route, this.route, this.route.queryResults);
                this.route.setListAdapter(this.route.adapter);
            }
            else {
                this.route.adapter = new TycoonListAdapter(this.route, this.route, this.route.queryResults);
                this.route.setListAdapter(this.route.adapter);
            }
        }
        else if (this.route.clients == null) {
            this.route.clients = new ArrayList();
            this.route.adapter = new TycoonListAdapter(this.route, this.route, this.route.clients);
            this.route.setListAdapter(this.route.adapter);
        }
        else {
            this.route.adapter = new TycoonListAdapter(this.route, this.route, this.route.clients);
            this.route.setListAdapter(this.route.adapter);
        }

        Message doneMessage = Message.obtain(this.route.handler, 2, "");
        this.route.handler.sendMessage(doneMessage);
    }
}
