/*
 * Checks that the PIN field holds exactly 4 characters, then opens managed dialog 0 when
 * isAgentPinSet is true and dialog 1 otherwise. Any other length shows an error message and
 * returns.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class PinSubmitListener
    implements android.view.View.OnClickListener
{

    PinSubmitListener(AgentCodeSetScreen screen)
    {
        this.screen = screen;
    }

    PinSubmitListener(AgentCodeSetScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        if(screen.pinInput.getText().toString().length() != 0 && screen.pinInput.getText().toString().length() == 4)
        {
            if(screen.isAgentPinSet)
                screen.showDialog(0);
            else
                screen.showDialog(1);
        } else
        {
            ReceiptPrinter.getInstance().showMessageDialog(null, screen, screen.getString(0x7f0600a5));
            return;
        }
    }

    final AgentCodeSetScreen screen;
}
