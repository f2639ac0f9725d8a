/*
 * Finishes the held AgentCodeSetScreen on click. The constructor that takes a byte only forwards
 * to the one-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class CloseScreenListener
    implements android.view.View.OnClickListener
{

    CloseScreenListener(AgentCodeSetScreen screen)
    {
        this.screen = screen;
    }

    CloseScreenListener(AgentCodeSetScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        screen.finish();
    }

    final AgentCodeSetScreen screen;
}
