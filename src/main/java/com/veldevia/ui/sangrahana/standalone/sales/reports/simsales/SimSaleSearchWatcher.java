/*
 * Filters the retailer screen's sales list as the search text changes, rebuilding the list adapter
 * from either the matching sales or the full list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.InvoiceInfo;

import java.util.ArrayList;

final class SimSaleSearchWatcher implements TextWatcher {
  final SIMSalesOfARetailer screen;

  @Override
  public final void afterTextChanged(final Editable s) {}

  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    // With no sales loaded, typing changes nothing.
    if (this.screen.sales != null) {
      final String retailerText = s.toString();
      // Blank or whitespace-only text shows every sale; other text is matched untrimmed, so a
      // leading space must also appear in the title.
      if (retailerText.trim().length() > 0) {
        this.screen.customerList.clear();
        for (int i = 0; i < this.screen.sales.size(); i++) {
          final InvoiceInfo sale = (InvoiceInfo) this.screen.sales.get(i);
          // Case-insensitive substring match on the title: typing "sto" keeps a title "City
          // Store".
          if (sale.getTitle().toLowerCase().contains(retailerText.toLowerCase())) {
            this.screen.customerList.add(sale);
          }
        }
        // With no match, the list is swapped for a new empty one, so the view shows no rows;
        // either way a new adapter replaces the old one.
        if (this.screen.customerList.size() == 0) {
          this.screen.customerList = new ArrayList<InvoiceInfo>();
          this.screen.adapter = new SimSaleItemAdapter(this.screen, this.screen, this.screen.customerList);
          this.screen.setListAdapter(this.screen.adapter);
        } else {
          this.screen.adapter = new SimSaleItemAdapter(this.screen, this.screen, this.screen.customerList);
          this.screen.setListAdapter(this.screen.adapter);
        }
      } else if (this.screen.sales == null) {
        this.screen.sales = new ArrayList<InvoiceInfo>();
        this.screen.adapter = new SimSaleItemAdapter(this.screen, this.screen, this.screen.sales);
        this.screen.setListAdapter(this.screen.adapter);
      } else {
        this.screen.adapter = new SimSaleItemAdapter(this.screen, this.screen, this.screen.sales);
        this.screen.setListAdapter(this.screen.adapter);
      }
    }
  }

  SimSaleSearchWatcher(final SIMSalesOfARetailer SIMSalesOfARetailer_) {
    super();
    this.screen = SIMSalesOfARetailer_;
  }
}
