/*
 * Routes a click to a PIN screen based on setting 4355. A stored, non-empty value opens
 * AgentCodeResetScreen, and anything else opens AgentCodeSetScreen, passing IS_AGENT_PIN_SET true
 * either way. The key and flag match AgentPinOnCheckListener.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.AgentCodeSetScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AgentPinSetButtonListener implements View.OnClickListener {
    AgentPinSetButtonListener(GeneralSettingsScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onClick(View view)
    {
        ReceiptPrinter.getInstance();
        String pin = ReceiptPrinter.getSetting(screen, 4355);
        // The null test comes first, so length() is never called on a missing value.
        if(pin != null && pin.length() > 0)
        {
            Intent intent = (new Intent(screen, AgentCodeResetScreen.class)).putExtra("IS_AGENT_PIN_SET", true);
            screen.startActivity(intent);
        } else
        {
            Intent intent = new Intent(screen, AgentCodeSetScreen.class);
            intent.putExtra("IS_AGENT_PIN_SET", true);
            screen.startActivity(intent);
        }
    }

    final GeneralSettingsScreen screen;
}
