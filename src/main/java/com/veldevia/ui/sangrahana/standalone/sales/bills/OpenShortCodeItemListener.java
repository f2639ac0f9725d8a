/*
 * Opens ShortCodeBillItemScreen from the short-code item screen through an explicit intent. It
 * uses startActivity, so no result is delivered back to this screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

final class OpenShortCodeItemListener implements View.OnClickListener
{
    final BillItemChooseOnShortCodeScreen screen;

    OpenShortCodeItemListener(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(screen, ShortCodeBillItemScreen.class);
        screen.startActivity(intent);
    }
}
