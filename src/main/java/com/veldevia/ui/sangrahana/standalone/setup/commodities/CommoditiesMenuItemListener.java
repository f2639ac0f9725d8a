/*
 * Acts on the position chosen in the commodities menu dialog. Each position either starts another
 * screen for a result on the category screen, asks for confirmation in a further dialog, or shows
 * a toast. The request codes given to startActivityForResult (1, 3, 1024 to 1026, and 2 from the
 * delete confirmation) tell the category screen which action a returning result belongs to. The
 * child dialog listeners keep a reference back to this object so they can reach the category
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CommoditiesMenuItemListener implements DialogInterface.OnClickListener {
  final CommoditiesMenuClickListener menuListener;
  CommoditiesMenuItemListener(CommoditiesMenuClickListener menuListener) {
    this.menuListener = menuListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Positions follow the order of category_menu_items, and any position outside 0 to 6 does
    // nothing.
    switch (which) {
      case 0: // Add Commodity
        // The items list is refreshed and isUnsupported is called before the add screen is
        // launched with the category id under "CATEGORY_ID".
        menuListener.catagories.items = ReceiptPrinter.getInstance().loadCommodities(
            menuListener.catagories, true, null);
        ReceiptPrinter.getInstance().isUnsupported(
            menuListener.catagories);
        Intent commodityAddIntent = new Intent(menuListener.catagories,
            CommodityAddScreen.class);

        commodityAddIntent.putExtra("CATEGORY_ID",
            menuListener.catagories.categoryId);
        menuListener.catagories.startActivityForResult(commodityAddIntent, 1);
        break;

      case 1:
        ReceiptPrinter.getInstance().isUnsupported(
            menuListener.catagories);
        AlertDialog.Builder builder = new AlertDialog.Builder(menuListener.catagories);
        builder.setTitle("Commodities");
        builder.setMessage(new StringBuilder().append(
              menuListener.catagories.getString(R.string.shop_category_append_warning)).toString());
        // OK leads to OrgCodeAskScreen with request code 3, while Cancel only closes the dialog.
        builder.setPositiveButton("OK", new OrgCodeAskPositiveListener(this));
        builder.setNegativeButton("Cancel", new DialogCancelListener(this));
        builder.show();
        break;

      case 2:
        // Positions 2, 3 and 4 open the same OrgCodeAskScreen and differ only in request code:
        // 1024, 1025 or 1026.
        menuListener.catagories.startActivityForResult(new Intent(
            menuListener.catagories, OrgCodeAskScreen.class),
            1024);
        break;

      case 3:
        menuListener.catagories.startActivityForResult(new Intent(
            menuListener.catagories, OrgCodeAskScreen.class),
            1025);
        break;

      case 4:
        menuListener.catagories.startActivityForResult(new Intent(
            menuListener.catagories, OrgCodeAskScreen.class),
            1026);
        break;

      case 5: // Delete Products
        menuListener.catagories.items = ReceiptPrinter.getInstance()
            .getCommoditiesForCategory(menuListener.catagories.categoryId);
        // A null or empty list stops here with a toast, so no dialog is shown.
        if (menuListener.catagories.items == null
            || menuListener.catagories.items.size() == 0) {
          ReceiptPrinter.getInstance().showShortToast(menuListener.catagories,
              "No commodities to delete.");
          return;
        }

        // Sums getVolume over every commodity in the category, and deletion is offered only when
        // the total is not positive. Example: volumes 0, 2.5 and 0 give 2.5, so the stock warning
        // appears instead.
        float commStock = 0;
        for (int i = 0; i < menuListener.catagories.items.size(); i++) {
          commStock = commStock
              + ((CommoditiesItem) menuListener.catagories.items.get(i)).getVolume();
        }

        if (commStock > 0) {
          AlertDialog.Builder stockBuilder = new AlertDialog.Builder(menuListener.catagories);
          stockBuilder.setTitle("Commodities");
          stockBuilder.setMessage("Can not delete a commodities until stock exits.");
          stockBuilder.setNeutralButton("Ok", new StockWarningOkListener(this));
          stockBuilder.show();
        } else {
          AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(menuListener.catagories);
          deleteBuilder.setTitle("Commodities");
          deleteBuilder.setMessage(menuListener.catagories.getString(R.string.shop_delete_warning));
          // Yes continues through DeleteConfirmYesListener, which asks for the code with request
          // code 2.
          deleteBuilder.setPositiveButton("Yes", new DeleteConfirmYesListener(this));
          deleteBuilder.setNegativeButton("No", new DeleteCancelListener(this));
          deleteBuilder.show();
        }
        break;

      case 6:
        // Passes the drawable id of category_menu under "ID" for the image viewer to show.
        menuListener.catagories.startActivity(new Intent(menuListener.catagories,
            TycoonImageViewer.class).putExtra("ID", R.drawable.category_menu));
        break;
      default:
        return;
    }
  }
}
