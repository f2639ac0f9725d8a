/*
 * View click handler that starts SetupMainScreen from the sales options screen with an explicit
 * intent, sending no extras and not waiting for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.SetupMainScreen;

final class OpenSetupClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    OpenSetupClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(screen, SetupMainScreen.class);
        screen.startActivity(intent);
    }
}
