/*
 * Click handler for GeneralSettingsScreen's first option checkbox, mirroring
 * AgentPinOffCheckListener but with setting 4355 and IS_AGENT_PIN_SET true. A checked box with no
 * stored value opens AgentCodeSetScreen, and optionOneButton is shown either way.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.AgentCodeSetScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AgentPinOnCheckListener implements View.OnClickListener {
    AgentPinOnCheckListener(GeneralSettingsScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onClick(View view)
    {
        if(screen.optionOneCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            String pin = ReceiptPrinter.getSetting(screen, 4355);
            // No PIN stored yet: ask the user to set one
            if(pin == null || pin.length() <= 0)
            {
                Intent intent = new Intent(screen, AgentCodeSetScreen.class);
                intent.putExtra("IS_AGENT_PIN_SET", true);
                screen.startActivity(intent);
            }
            screen.optionOneButton.setVisibility(View.VISIBLE);
        } else
        {
            // GONE, unlike INVISIBLE, also gives up the button's space in the layout.
            screen.optionOneButton.setVisibility(View.GONE);
        }
    }

    final GeneralSettingsScreen screen;
}
