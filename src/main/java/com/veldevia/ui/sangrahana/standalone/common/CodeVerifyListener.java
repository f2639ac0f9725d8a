/*
 * Checks a 4-character code typed on AgentOrOrgCodeAskScreen against the screen's agent and org
 * codes, and lowers maxCodeLength by one on each miss. The submit button is disabled first and
 * turned back on only in the branches that allow another try.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

// Referenced classes of package com.veldevia.ui.sangrahana.standalone.common:
//            AgentOrOrgCodeAskScreen, ReceiptPrinter

final class CodeVerifyListener
    implements android.view.View.OnClickListener
{

    CodeVerifyListener(AgentOrOrgCodeAskScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(View view)
    {
        // Disabling before any check stops repeat taps while a result is shown.
        screen.submitButton.setEnabled(false);
        // This accepts exactly 4 characters, and the length test already implies the non-zero
        // check.
        if(screen.codeInput.getText().toString().length() != 0 && screen.codeInput.getText().toString().length() == 4)
        {
            // With maxCodeLength at 0 no comparison is made, and the button stays disabled.
            if(screen.maxCodeLength == 0)
            {
                ReceiptPrinter.getInstance().showMessageDialog(screen, screen, screen.getString(0x7f0600ac));
            } else
            {
                // Either code may be null, and a null code simply never matches.
                if(!(screen.agentCode != null && screen.agentCode.equals(screen.codeInput.getText().toString()) || screen.orgCode != null && screen.orgCode.equals(screen.codeInput.getText().toString())))
                {
                    // Example: maxCodeLength 3 becomes 2, then " : 2." is stored under 4356 and
                    // shown after the string 0x7f0600aa.
                    screen.maxCodeLength = -1 + screen.maxCodeLength;
                    try
                    {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.updateItemName(4356, (new StringBuilder(" : ")).append(screen.maxCodeLength).append(".").toString());
                    }
                    catch(Exception exception)
                    {
                        // A failed store is only printed, so the dialog, button and input reset
                        // below still run.
                        exception.printStackTrace();
                    }
                    ReceiptPrinter.getInstance().showMessageDialog(null, screen, (new StringBuilder(String.valueOf(screen.getString(0x7f0600aa)))).append(" : ").append(screen.maxCodeLength).append(".").toString());
                    screen.submitButton.setEnabled(true);
                    screen.codeInput.setText("");
                } else
                {
                    // On a match, "10" is stored under 4356 before markCodeAccepted runs and the screen
                    // closes.
                    try
                    {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.updateItemName(4356, "10");
                    }
                    catch(Exception exception1)
                    {
                        exception1.printStackTrace();
                    }
                    AgentOrOrgCodeAskScreen.markCodeAccepted(screen);
                    screen.finish();
                }
            }
        } else
        {
            ReceiptPrinter.getInstance().showMessageDialog(null, screen, screen.getString(0x7f0600a5));
            screen.submitButton.setEnabled(true);
        }
    }

    final AgentOrOrgCodeAskScreen screen;
}
