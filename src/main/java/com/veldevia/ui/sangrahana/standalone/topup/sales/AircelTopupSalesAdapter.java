package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/**
 * An adapter for ItemAttributes items.
 * 
 */
final class AircelTopupSalesAdapter extends ArrayAdapter {

  /**
   * Reference to the AircelTopupSales activity, used to inflate the rows
   * and format their values.
   */
  final AircelTopupSales sales;

  /**
   * The item of the row being built.
   */
  ItemAttributes currentItem;

  /**
   * Initialize the adapter with the row layout and the given items.
   */
  public AircelTopupSalesAdapter(final AircelTopupSales sales, final Context context, final List items) {
    super(context, R.layout.topup_salesitem, items);

    this.sales = sales;
  }

  /**
   * Override getView for our custom list view row.
   */
  @Override
  public final View getView(final int position, View convertView, final ViewGroup parent) {

    if (convertView == null) {
      final String inflater = Context.LAYOUT_INFLATER_SERVICE;
      final LayoutInflater vi = (LayoutInflater) sales.getSystemService(inflater);

      convertView = vi.inflate(R.layout.topup_salesitem, null);
    }

    // currentItem is a field. If getItem throws, it still holds the item of the row built before,
    // and that item is shown.
    try {
      currentItem = (ItemAttributes) getItem(position);
    }
    catch (Exception e) {
      // Ignored
    }

    if (currentItem != null) {
      final TextView dateview =
          (TextView) convertView.findViewById(R.id.topupsalesitem_text_date);
      final TextView amount =
          (TextView) convertView.findViewById(R.id.topupsalesitem_text_amount);
      final TextView statusLabel =
          (TextView) convertView.findViewById(2131493218);

      dateview.setVisibility(View.VISIBLE);
      amount.setVisibility(View.VISIBLE);
      // The status field is made visible, but its text is not set here.
      statusLabel.setVisibility(View.VISIBLE);

      dateview.setText((ReceiptPrinter.getInstance()).formatDate(sales, currentItem.getCreatedAt()));
      // getName holds the amount as a string. It is formatted as currency and prefixed with "Rs.".
      amount.setText("Rs." + (ReceiptPrinter.getInstance()).formatCurrencyFromString(sales, currentItem.getName()));
    }

    return convertView;
  }

}
