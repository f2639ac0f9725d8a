package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the PrinterShare install page for the UOA and UONA print; if no store app handles it,
 * the browser link is tried.
 */
final class PrinterShareMarketListener implements DialogInterface.OnClickListener {
  final Activity screen;

  PrinterShareMarketListener(final Activity screen_) {
    this.screen = screen_;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    try {
      this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.screen.getString(R.string.link_install_printer_share)
          + this.screen.getString(R.string.id_printer_share))));
    } catch (ActivityNotFoundException e) {
      this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.screen.getString(R.string.link_install_printer_share_play)
          + this.screen.getString(R.string.id_printer_share))));
    }
  }
}
