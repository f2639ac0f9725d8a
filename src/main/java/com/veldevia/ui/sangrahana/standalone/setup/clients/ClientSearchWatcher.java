/*
 * Filters the client list of TycoonClientsScreen on each keystroke and installs a new
 * TycoonListAdapter2 for the result. It shares state with the screen: tycoons holds the full list,
 * loadedTycoons the filtered list, adapter the adapter in use, and handler receives the progress
 * messages.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Tycoon;

import java.util.ArrayList;

/**
 * Filters the client list as the search text changes. It does nothing until the client list is loaded.
 */
final class ClientSearchWatcher
  implements TextWatcher
{

    ClientSearchWatcher(TycoonClientsScreen tycoonclientsscreen)
    {
        screen = tycoonclientsscreen;
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if(screen.tycoons != null)
        {
            // Whenever tycoons is loaded, message 0 with the loading text goes out before
            // filtering and message 2 goes out after it, whatever the text is.
            Message message = Message.obtain(screen.handler, 0, "Loading,Please Wait...");
            screen.handler.sendMessage(message);
            String s = charsequence.toString();
            // Text made only of whitespace counts as empty and shows the full list.
            if(s.trim().length() > 0)
            {
                // loadedTycoons is refilled from scratch on each keystroke. A case-insensitive
                // substring test on the display name or the tycoon id decides each entry, so "ab"
                // keeps a client named "Slab House" and one with id "AB12".
                screen.loadedTycoons.clear();
                for(int l = 0; l < screen.tycoons.size(); l++)
                {
                    Tycoon tycoon = (Tycoon)screen.tycoons.get(l);
                    if(tycoon.getDisplayName().toLowerCase().contains(s.toLowerCase()) || tycoon.getTycoonId().toLowerCase().contains(s.toLowerCase()))
                        screen.loadedTycoons.add(tycoon);
                }

                // With no matches, a new empty list takes the place of loadedTycoons, so the list
                // shown is empty.
                if(screen.loadedTycoons.size() == 0)
                {
                    screen.loadedTycoons = new ArrayList();
                    screen.adapter = new TycoonListAdapter2(screen, screen, screen.loadedTycoons);
                    screen.setListAdapter(screen.adapter);
                } else
                {
                    screen.adapter = new TycoonListAdapter2(screen, screen, screen.loadedTycoons);
                    screen.setListAdapter(screen.adapter);
                }
            } else
            if(screen.tycoons == null)
            {
                screen.tycoons = new ArrayList();
                screen.adapter = new TycoonListAdapter2(screen, screen, screen.tycoons);
                screen.setListAdapter(screen.adapter);
            } else
            {
                // Empty search text restores the unfiltered tycoons list.
                screen.adapter = new TycoonListAdapter2(screen, screen, screen.tycoons);
                screen.setListAdapter(screen.adapter);
            }
            Message message1 = Message.obtain(screen.handler, 2, "");
            screen.handler.sendMessage(message1);
        }
    }

    final TycoonClientsScreen screen;
}
