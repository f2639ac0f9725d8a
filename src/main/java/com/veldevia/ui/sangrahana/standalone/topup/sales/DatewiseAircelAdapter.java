/*
 * Shows each ItemAttributes record of a DatewiseAircelDetails screen as a list row with its label,
 * its amount in rupees and its type. getView reuses a recycled row or inflates topup_salesitem
 * through the activity's inflater service, then fills three text views from the item at that
 * position.
 */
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

final class DatewiseAircelAdapter extends
    ArrayAdapter {

  /**
   * Reference to the DatewiseAircelDetails activity, used to inflate the
   * rows and format their values.
   */
  final DatewiseAircelDetails details;

  /**
   * The item of the row being built.
   */
  ItemAttributes currentItem;

  /**
   * Initialize the adapter with the row layout and the given items.
   */
  public DatewiseAircelAdapter(final DatewiseAircelDetails details,
      final Context context, final List items) {
    super(context, R.layout.topup_salesitem, items);

    this.details = details;
  }

  /**
   * Override getView for our custom list view row.
   */
  @Override
  public final View getView(final int position, View convertView,
      final ViewGroup parent) {

    // A null convertView means no recycled row is available, so a new one is inflated; a recycled
    // row keeps its views and has its text overwritten below.
    if (convertView == null) {
      final String inflater = Context.LAYOUT_INFLATER_SERVICE;
      final LayoutInflater vi = (LayoutInflater) details
          .getSystemService(inflater);

      convertView = vi.inflate(R.layout.topup_salesitem, null);
    }

    try {
      // If the lookup or cast throws, the exception is ignored and currentItem keeps the item set
      // by the previous getView call.
      currentItem = (ItemAttributes) getItem(position);
    }
    catch (final Exception e) {
      // Ignored
    }

    // Only a non-null item fills the row; a freshly inflated row with no item is returned as the
    // layout defines it.
    if (currentItem != null) {
      final TextView dateview = (TextView) convertView
          .findViewById(R.id.topupsalesitem_text_date);
      final TextView amount = (TextView) convertView
          .findViewById(R.id.topupsalesitem_text_amount);
      final TextView statusLabel = (TextView) convertView
          .findViewById(R.id.topupsalesitem_text_status);

      dateview.setVisibility(View.VISIBLE);
      amount.setVisibility(View.VISIBLE);
      statusLabel.setVisibility(View.VISIBLE);

      // The label and the tag must both be non-null, since toString is called on each.
      dateview.setText(currentItem.getLabel().toString());
      // The item's name is passed as the amount string, formatted by ReceiptPrinter and prefixed
      // with Rs.
      amount.setText("Rs."
          + ReceiptPrinter.getInstance().formatCurrencyFromString(
              details, currentItem.getName()));
      statusLabel.setText("Type: " + currentItem.getTag().toString());
    }

    return convertView;
  }

}
