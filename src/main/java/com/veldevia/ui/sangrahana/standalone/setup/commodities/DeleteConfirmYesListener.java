/*
 * On Yes in the delete confirmation, closes that dialog and starts OrgCodeAskScreen from the
 * category screen with request code 2. The returned result therefore arrives at the category
 * screen under that code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class DeleteConfirmYesListener implements DialogInterface.OnClickListener {
  final CommoditiesMenuItemListener parent;

  DeleteConfirmYesListener(CommoditiesMenuItemListener menuItemListener) {
    parent = menuItemListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // The dialog is removed first, before the next screen opens over it.
    dialog.cancel();
    parent.menuListener.catagories.startActivityForResult(new Intent(
        parent.menuListener.catagories, OrgCodeAskScreen.class),
      2);
  }
}
