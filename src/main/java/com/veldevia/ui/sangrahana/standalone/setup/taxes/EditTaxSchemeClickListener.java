/*
 * Opens EditTaxScheme for the tax shown on the detail screen, passing its taxId under the TAX_ID
 * extra. The detail screen reloads in onRestart when the user returns.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.view.View;

final class EditTaxSchemeClickListener implements View.OnClickListener {

	final TaxSchemeDetail detail;
	
	EditTaxSchemeClickListener(TaxSchemeDetail detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(View v) {
		
		Intent j = new Intent(detail, EditTaxScheme.class);
    	j.putExtra("TAX_ID", detail.taxId);
    	detail.startActivity(j);
    	
	}
	
}
