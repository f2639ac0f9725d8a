/*
 * Click handler on RouteEditScreen that opens OrgCodeAskScreen for a result, with request code 1
 * marking the reply for the edit screen's onActivityResult.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class RouteEditOrgCodeListener implements android.view.View.OnClickListener {

    final RouteEditScreen screen;

    public final void onClick(View view) {
        screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 1);
    }

    RouteEditOrgCodeListener(RouteEditScreen editScreen) {
        super();
        screen = editScreen;
    }
}
