/*
 * Checks the code typed on OrgCodeAskScreen against the screen's orgCode, counting codeLength down
 * on each mismatch and storing the count under item 4356; a match closes the screen with an OK
 * result.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class OrgCodeConfirmClickListener implements View.OnClickListener {

	final OrgCodeAskScreen screen;

	OrgCodeConfirmClickListener(
			final OrgCodeAskScreen screenRef) {

		this.screen = screenRef;
	}

	public final void onClick(
			final View v) {

		// Disabled during the check; the length-failure and mismatch paths enable it again.
		this.screen.confirmButton.setEnabled(false);

		if (this.screen.pinField.getText().toString().length() == 0 || this.screen.pinField.getText().toString().length() != 4) {
			ReceiptPrinter.getInstance().showMessageDialog(null, this.screen, this.screen.getString(R.string.wrong_org_code_length));
			this.screen.confirmButton.setEnabled(true);
			return;
		}

		// Once codeLength is zero no comparison is made; the purge message is shown and the button
		// stays disabled.
		if (this.screen.codeLength == 0) {
			ReceiptPrinter.getInstance().showMessageDialog(this.screen, this.screen, this.screen.getString(R.string.org_code_purge_message));
		} else if (!this.screen.pinField.getText().toString().equals(this.screen.orgCode)) {
			// For example a count of 3 and a wrong code gives 2, stored as " : 2." and appended to
			// the failure text.
			--this.screen.codeLength;
			try {
				ReceiptPrinter.getInstance().updateItemName(4356, " : "+this.screen.codeLength+".");
			} catch (Exception e) {
				e.printStackTrace();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, this.screen, this.screen.getString(R.string.org_code_fail) + " : " + this.screen.codeLength+ ".");
			this.screen.confirmButton.setEnabled(true);
		} else {
			try {
				// A match resets the value under 4356 to "10" before the result is set to OK and the
				// screen closes.
				ReceiptPrinter.getInstance().updateItemName(4356, "10");
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.screen.setResultOk();
			this.screen.finish();
		}
	}
}
