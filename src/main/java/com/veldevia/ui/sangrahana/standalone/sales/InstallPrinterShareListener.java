/*
 * Yes handler for the print-app install prompt. It opens a VIEW intent on a URI built from the
 * market_scheme and printerShare_url string resources.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallPrinterShareListener implements DialogInterface.OnClickListener
{
	final PrintDocumentHandler parent;
	
	InstallPrinterShareListener(PrintDocumentHandler parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id)
    {
		try {
        this.parent.parent.parent.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.parent.parent.parent.screen.getString(R.string.market_scheme) + this.parent.parent.parent.screen.getString(R.string.printerShare_url))));
		} catch (ActivityNotFoundException e) {
			// If no activity can handle the first intent, it tries again with the
			// market_scheme_web prefix and the same url.
			this.parent.parent.parent.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.parent.parent.parent.screen.getString(R.string.market_scheme_web) + this.parent.parent.parent.screen.getString(R.string.printerShare_url))));
		}
    }
}
