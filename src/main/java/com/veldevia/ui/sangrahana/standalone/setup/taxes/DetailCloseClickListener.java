/*
 * Back button of the tax detail screen: a click finishes that activity.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class DetailCloseClickListener implements View.OnClickListener {

	final TaxSchemeDetail detail;
	
	DetailCloseClickListener(TaxSchemeDetail detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(View v) {
		
		detail.finish();
		
	}
	
}
