/*
 * Binds each InvoiceInfo sale in a list to a row showing its title, name, issue date and a status
 * icon chosen from the sale's signatory text. Row views are inflated once and then recycled, with
 * their child views cached in a holder stored as the view's tag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Lists one retailer's InvoiceInfo rows and reuses row views through SimSaleItemViewHolder.
 */
final class SimSaleItemAdapter extends ArrayAdapter {
  /**
   * Activity used to inflate rows, format dates and load drawables.
   */
  final SIMSalesOfARetailer screen;

  public SimSaleItemAdapter(final SIMSalesOfARetailer parentScreen, final Context context,
      final ArrayList objects) {
    super(context, R.layout.sim_lite, objects);
    this.screen = parentScreen;
  }

  @Override
  public final View getView(final int position, View convertView, final ViewGroup parent) {
    SimSaleItemViewHolder holder;
    final InvoiceInfo sale = (InvoiceInfo) getItem(position);
    // A new row is built only when Android offers no recycled view; recycled rows carry their
    // holder in the tag set below.
    if (convertView == null) {
      convertView = ((LayoutInflater) this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_detail, null);
      holder = new SimSaleItemViewHolder(this.screen, (byte) 0);
      holder.titleView = (TextView) convertView.findViewById(R.id.titleTxt);
      holder.detailView = (TextView) convertView.findViewById(R.id.descTxt);
      holder.nameView = (TextView) convertView.findViewById(R.id.nameTxt);
      holder.dateView = (TextView) convertView.findViewById(R.id.dateTxt);
      holder.statusImage = (ImageButton) convertView.findViewById(R.id.statusImage);
      holder.titleView.setVisibility(View.VISIBLE);
      holder.nameView.setVisibility(View.VISIBLE);
      holder.dateView.setVisibility(View.VISIBLE);
      holder.detailView.setVisibility(View.VISIBLE);
      // Storing the holder lets the else branch skip the findViewById lookups when a row is
      // reused.
      convertView.setTag(holder);
    } else {
      holder = (SimSaleItemViewHolder) convertView.getTag();
    }
    if (sale != null) {
      holder.titleView.setText(sale.getTitle());
      // Builds text such as "Name : X" for a header X.
      holder.nameView.setText(new StringBuilder("Name : ").append(sale.getHeader()).toString());
      holder.dateView.setText(new StringBuilder("Date : ").append(ReceiptPrinter.getInstance().formatDate(this.screen, sale.getIssueTime())).toString());
      // Signatory maps to the icon: Triggered shows the in-process icon, Verified the ok icon,
      // Activated the old icon; matching is exact and case-sensitive, and any other value sets no
      // icon.
      if (sale.getSignatory().equals("Triggered")) {
        holder.statusImage.setImageDrawable(this.screen.getResources().getDrawable(R.drawable.status_ic_process));
      } else if (sale.getSignatory().equals("Verified")) {
        holder.statusImage.setImageDrawable(this.screen.getResources().getDrawable(R.drawable.status_ic_ok));
      } else if (sale.getSignatory().equals("Activated")) {
        holder.statusImage.setImageDrawable(this.screen.getResources().getDrawable(R.drawable.status_ic_old));
      }
    }
    return convertView;
  }
}
