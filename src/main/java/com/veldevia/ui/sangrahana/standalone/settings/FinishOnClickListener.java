/*
 * Closes the AgentCodeResetScreen activity when the view it is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final AgentCodeResetScreen screen;
    
    private FinishOnClickListener(final AgentCodeResetScreen screen) {
        super();
        this.screen = screen;
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a signature
     * distinct from the private one it delegates to.
     */
    FinishOnClickListener(final AgentCodeResetScreen screen, final byte marker) {
        this(screen);
    }
    
    @Override
    public void onClick(final View view) {
        this.screen.finish();
    }
}
