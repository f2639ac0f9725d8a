/*
 * Handles OK in the category warning dialog by starting OrgCodeAskScreen from the category screen
 * with request code 3. Its result returns to that screen's onActivityResult.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OrgCodeAskPositiveListener implements
    DialogInterface.OnClickListener {
  final CommoditiesMenuItemListener parent;

  OrgCodeAskPositiveListener(
      CommoditiesMenuItemListener menuItemListener) {
    parent = menuItemListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // No explicit cancel is needed, because AlertDialog buttons dismiss the dialog on their own.
    parent.menuListener.catagories.startActivityForResult(new Intent(
        parent.menuListener.catagories, OrgCodeAskScreen.class), 3);
  }
}
