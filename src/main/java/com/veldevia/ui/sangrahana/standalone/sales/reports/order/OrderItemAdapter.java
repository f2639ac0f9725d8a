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

/**
 * Adapter for the orders-by-commodity list. Each item's code is used as an order number to fetch
 * the matching order record for its row.
 */
final class OrderItemAdapter
  extends ArrayAdapter
{
  final OrdersListByCommodity screen;

  public OrderItemAdapter(OrdersListByCommodity paramOrdersListByCommodity, Context paramContext, ArrayList paramArrayList)
  {
    super(paramContext, 2130903086, paramArrayList);
    this.screen = paramOrdersListByCommodity;
  }
  
  /**
   * Inflates a new row only when no recycled view is given. Every call runs its own database
   * query, so each row bind re-queries.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    ItemCatalogEntry localItemCatalogEntry = (ItemCatalogEntry)getItem(paramInt);
    if (localView == null) {
      localView = ((LayoutInflater)this.screen.getSystemService("layout_inflater")).inflate(2130903154, null);
    }
    if (localItemCatalogEntry != null)
    {
      ArrayList localArrayList = null;
      // Look up the full order record for this row
      try
      {
        // The code goes through quote before it is joined into the ORDER_NUMBER condition. Any
        // exception from the query is caught here and not rethrown.
        localArrayList = DataManager.getInstance().getDatabase().queryRecords(this.screen, 39, null, "ORDER_NUMBER = " + ReceiptPrinter.getInstance().quote(localItemCatalogEntry.getCode()), null, null);
      }
      catch (Exception localException) {}
      if ((localArrayList == null) || (localArrayList.isEmpty())) {
        return localView;
      }
      // Only the first matching record is used for the row.
      Order localOrder = (Order)localArrayList.get(0);
      TextView localTextView1 = (TextView)localView.findViewById(2131493021);
      TextView localTextView2 = (TextView)localView.findViewById(2131493218);
      TextView localTextView3 = (TextView)localView.findViewById(2131493019);
      TextView localTextView4 = (TextView)localView.findViewById(2131493022);
      TextView localTextView5 = (TextView)localView.findViewById(2131493032);
      TextView localTextView6 = (TextView)localView.findViewById(2131493024);
      ImageButton localImageButton = (ImageButton)localView.findViewById(2131492954);
      // Visibility is set again on every bind because a recycled row keeps whatever state it had
      // last.
      localTextView2.setVisibility(0);
      localTextView1.setVisibility(0);
      localTextView3.setVisibility(0);
      localTextView4.setVisibility(0);
      localTextView6.setVisibility(0);
      TextView localTextView7 = localTextView1;
      ReceiptPrinter localReceiptPrinter1 = ReceiptPrinter.getInstance();
      OrdersListByCommodity localOrdersListByCommodity = this.screen;
      float d1 = localOrder.getTotalAmount();
      localTextView7.setText("Order Amt : " + localReceiptPrinter1.formatCurrency(localOrdersListByCommodity, d1));
      TextView localTextView8 = localTextView4;
      ReceiptPrinter localReceiptPrinter2 = ReceiptPrinter.getInstance();
      OrdersListByCommodity localOrdersListByCommodity2 = this.screen;
      float d2 = localOrder.getTaxAmount();
      // The "Bal" label is filled from getTaxAmount.
      localTextView8.setText("Bal : " + localReceiptPrinter2.formatCurrency(localOrdersListByCommodity2, d2));
      TextView localTextView9 = localTextView6;
      ReceiptPrinter localReceiptPrinter3 = ReceiptPrinter.getInstance();
      OrdersListByCommodity localOrdersListByCommodity3 = this.screen;
      long l = localOrder.getSyncTime();
      localTextView9.setText(localReceiptPrinter3.formatTimeOnly(localOrdersListByCommodity3, l));
      localTextView3.setText(localOrder.getRouteCode());
      localTextView5.setText("" + localOrder.getDealerCode());
      // The status icon is picked by an exact, case-sensitive match on getEmail. Any other value
      // clears the button image.
      if (localOrder.getEmail().equals("Complete")) {
        localImageButton.setImageDrawable(this.screen.getResources().getDrawable(2130837517));
      } else if (localOrder.getEmail().equals("Pending")) {
        localImageButton.setImageDrawable(this.screen.getResources().getDrawable(2130837529));
      } else if (localOrder.getEmail().equals("Cancelled")) {
        localImageButton.setImageDrawable(this.screen.getResources().getDrawable(2130837530));
      } else {
        localImageButton.setImageDrawable(null);
      }
    }
    return localView;
  }
}
