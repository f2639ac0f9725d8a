/*
 * Dialog button listener, built with an AgentCodeSetScreen, that cancels its dialog on any button
 * press, so a cancel listener set on that dialog also runs.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class AgentCodeCancelListener implements android.content.DialogInterface.OnClickListener
{
 
    final AgentCodeSetScreen agentCodeSetScreen;

    AgentCodeCancelListener(AgentCodeSetScreen agentCodeSetScreenPtr)
    {
        agentCodeSetScreen = agentCodeSetScreenPtr;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
         dialog.cancel();
    }
}
