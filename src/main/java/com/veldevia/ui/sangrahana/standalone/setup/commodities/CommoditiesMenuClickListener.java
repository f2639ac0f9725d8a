/*
 * On click, shows a "Commodities" list dialog whose items come from the category_menu_items string
 * array. CommoditiesMenuItemListener handles the chosen item, and Cancel dismisses the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.view.View;

final class CommoditiesMenuClickListener implements View.OnClickListener {
  /**
   * The category screen, which also serves as the dialog's context; menu actions reach it through
   * this field.
   */
  final CommoditiesByCatagories           catagories;

  CommoditiesMenuClickListener(
      CommoditiesByCatagories catagories) {
    this.catagories = catagories;
  }

  /**
   * The byte argument is unused and only selects this overload.
   */
  CommoditiesMenuClickListener(CommoditiesByCatagories catagories, byte unused) {
    this(catagories);
  }

  @Override
  public final void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(catagories);
    String[] items = catagories.getResources().
      getStringArray(R.array.category_menu_items);
    builder.setTitle("Commodities");
    builder.setItems(items, new CommoditiesMenuItemListener(this));
    builder.setNegativeButton("Cancel", new DialogDismissListener(this));
    builder.show();
  }

}
