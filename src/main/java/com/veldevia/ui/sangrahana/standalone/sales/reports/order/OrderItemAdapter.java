/*
 * List adapter that builds one row per catalog entry for the order list screen. For each row it
 * inflates a layout when no recycled view is given. It then queries the database for the order
 * whose number equals the entry's code and fills the row's text fields and status icon from the
 * first match. If the query throws or returns no record, the row is returned unfilled.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OrderItemAdapter
  extends ArrayAdapter
{
  final OrdersListByCommodity screen;

  public OrderItemAdapter(OrdersListByCommodity screen, Context context, ArrayList items)
  {
    // getView below never uses this layout id; it inflates a different row layout itself.
    super(context, 2130903086, items);
    this.screen = screen;
  }
  
  public final View getView(int position, View view, ViewGroup parent)
  {
    View row = view;
    ItemCatalogEntry item = (ItemCatalogEntry)getItem(position);
    // A recycled row from the list is reused, so inflation runs only for new rows.
    if (row == null) {
      row = ((LayoutInflater)this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903154, null);
    }
    if (item != null)
    {
      ArrayList orders = null;
      // Look up the full order record for this row
      try
      {
        // The code is quoted through ReceiptPrinter before it goes into the selection text; only
        // the first matching record is used.
        orders = DataManager.getInstance().getDatabase().queryRecords(this.screen, 39, null, "ORDER_NUMBER = " + ReceiptPrinter.getInstance().quote(item.getCode()), null, null);
      }
      catch (Exception e) {}
      if ((orders == null) || (orders.isEmpty())) {
        return row;
      }
      Order order = (Order)orders.get(0);
      TextView amountText = (TextView)row.findViewById(2131493021);
      TextView textView = (TextView)row.findViewById(2131493218);
      TextView routeText = (TextView)row.findViewById(2131493019);
      TextView balanceText = (TextView)row.findViewById(2131493022);
      TextView dealerText = (TextView)row.findViewById(2131493032);
      TextView timeText = (TextView)row.findViewById(2131493024);
      ImageButton statusButton = (ImageButton)row.findViewById(2131492954);
      // Visibility is reset on every bind, so a recycled row shows these fields whatever its
      // earlier state.
      textView.setVisibility(View.VISIBLE);
      amountText.setVisibility(View.VISIBLE);
      routeText.setVisibility(View.VISIBLE);
      balanceText.setVisibility(View.VISIBLE);
      timeText.setVisibility(View.VISIBLE);
      // Amounts and time are formatted through the ReceiptPrinter singleton with the screen as
      // context; the dealer code is joined to an empty string to make it text.
      amountText.setText("Order Amt : " + ReceiptPrinter.getInstance().formatCurrency(this.screen, order.getTotalAmount()));
      balanceText.setText("Bal : " + ReceiptPrinter.getInstance().formatCurrency(this.screen, order.getTaxAmount()));
      timeText.setText(ReceiptPrinter.getInstance().formatTimeOnly(this.screen, order.getSyncTime()));
      routeText.setText(order.getRouteCode());
      dealerText.setText("" + order.getDealerCode());
      // The status icon is picked by an exact, case-sensitive match on getEmail. Any other value
      // clears the button image.
      if (order.getEmail().equals("Complete")) {
        statusButton.setImageDrawable(this.screen.getResources().getDrawable(2130837517));
      } else if (order.getEmail().equals("Pending")) {
        statusButton.setImageDrawable(this.screen.getResources().getDrawable(2130837529));
      } else if (order.getEmail().equals("Cancelled")) {
        statusButton.setImageDrawable(this.screen.getResources().getDrawable(2130837530));
      } else {
        statusButton.setImageDrawable(null);
      }
    }
    return row;
  }
}
