/*
 * Click handler for GeneralSettingsScreen's second option checkbox. When the box is checked, it
 * reads setting 4375; if that value is null or empty, it starts AgentCodeSetScreen with
 * IS_AGENT_PIN_SET false, and then it shows optionTwoButton. When the box is unchecked, it only
 * hides the button.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.AgentCodeSetScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AgentPinOffCheckListener implements View.OnClickListener {
    AgentPinOffCheckListener(GeneralSettingsScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onClick(View view)
    {
        if(screen.optionTwoCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            String pin = ReceiptPrinter.getSetting(screen, 4375);
            // No PIN stored yet: ask the user to set one
            if(pin == null || pin.length() <= 0)
            {
                Intent intent = new Intent(screen, AgentCodeSetScreen.class);
                intent.putExtra("IS_AGENT_PIN_SET", false);
                screen.startActivity(intent);
            }
            // startActivity returns at once, so the button is shown even while AgentCodeSetScreen
            // is still waiting for a PIN; nothing here checks that one was actually entered.
            screen.optionTwoButton.setVisibility(View.VISIBLE);
        } else
        {
            screen.optionTwoButton.setVisibility(View.GONE);
        }
    }

    final GeneralSettingsScreen screen;
}
