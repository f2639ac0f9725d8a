/*
 * Looks up one SIM customer record each time the number field's text changes, and leaves the
 * result on the shared CustomerSIMStatusScreen. The trimmed text becomes screen.customerNumber. A
 * nested SQL query filters the table from DataTableNames.getTableName(45) on that number, and the
 * first row it returns becomes screen.customerItem. The screen reads these fields and owns the
 * numberInput view that this class moves the cursor in.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ShipmentInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CustomerSearchWatcher implements TextWatcher {
	final CustomerSIMStatusScreen screen;

	CustomerSearchWatcher(CustomerSIMStatusScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onTextChanged(CharSequence narration, int start, int before, int count) {
		// Surrounding spaces are dropped, so input made only of spaces counts as empty and runs no
		// query.
		String requested = narration.toString().trim();

		// This is cleared first, so any path that finds no row leaves customerItem null instead of
		// the previous customer; on empty input, screen.results keeps its earlier value.
		screen.customerItem = null;
		if (requested.length() > 0) {
			screen.customerNumber = requested;

			// The innermost select keeps rows whose CUSTOMER_NUMBER equals the quoted input. A
			// left join adds NAME from the table of DataTableNames.getTableName(3) where
			// RETAILER_CODE equals TYCOON_ID, so rows with no match still appear, with a null
			// name. The outer selects rename RETAILER_CODE and NAME to PARTY_CODE and PARTY_NAME.
			StringBuffer query1 = new StringBuffer()
	    	.append("SELECT  ")
	    	.append("PARTY_CODE")
	    	.append(" ,")
	    	.append("PARTY_NAME")
	    	.append(" ,").append("CUSTOMER_NUMBER")
	    	.append(",").append("CUSTOMER_CODE")
	    	.append(",").append("CUSTOMER_NAME")
	    	.append(",").append("IMSI")
	    	.append(",").append("RETAILER_CODE")
	    	.append(",").append("RETAILER_NAME")
	    	.append(",").append("REQUEST_DATE_TIME")
	    	.append(",").append("VERIFICATION_STATUS")
	    	.append(",").append("VERIFICATION_DATE_TIME")
	    	.append(",").append("ACTIVATION_STATUS")
	    	.append(",").append("ACTIVATION_DATE_TIME")
	    	.append(",").append("STATUS")
	    	.append(" FROM  ")
	    	.append("( SELECT ")
	    	.append("RETAILER_CODE")
	    	.append(" AS PARTY_CODE , ")
	    	.append("NAME")
	    	.append(" AS PARTY_NAME, ")
	    	.append("CUSTOMER_NUMBER")
	    	.append(",").append("CUSTOMER_CODE")
	    	.append(",").append("CUSTOMER_NAME")
	    	.append(",").append("IMSI")
	    	.append(",").append("RETAILER_CODE")
	    	.append(",").append("RETAILER_NAME")
	    	.append(",").append("REQUEST_DATE_TIME")
	    	.append(",").append("VERIFICATION_STATUS")
	    	.append(",").append("VERIFICATION_DATE_TIME")
	    	.append(",").append("ACTIVATION_STATUS")
	    	.append(",").append("ACTIVATION_DATE_TIME")
	    	.append(",").append("STATUS")
	    	.append(" FROM  ((")
	    	.append(" SELECT ")
	    	.append("CUSTOMER_NUMBER")
	    	.append(",").append("CUSTOMER_CODE")
	    	.append(",").append("CUSTOMER_NAME")
	    	.append(",").append("IMSI")
	    	.append(",").append("RETAILER_CODE")
	    	.append(",").append("RETAILER_NAME")
	    	.append(",").append("REQUEST_DATE_TIME")
	    	.append(",").append("VERIFICATION_STATUS")
	    	.append(",").append("VERIFICATION_DATE_TIME")
	    	.append(",").append("ACTIVATION_STATUS")
	    	.append(",").append("ACTIVATION_DATE_TIME")
	    	.append(",").append("STATUS")
	    	.append(" FROM ")
	    	.append(DataTableNames.getTableName(45))
	    	.append(" WHERE ")
	    	.append("CUSTOMER_NUMBER")
	    	.append(" = ")
	    	.append(ReceiptPrinter.getInstance().quote(screen.customerNumber))
	    	.append(" )  AS  SIM_CLIENTS_DATA ")
	    	.append(" LEFT JOIN  ")
	    	.append(" ( SELECT ")
	    	.append("NAME")
	    	.append(",")
	    	.append("TYCOON_ID")
	    	.append(" FROM ")
	    	.append(DataTableNames.getTableName(3))
	    	.append(")")
	    	.append(" AS  ")
	    	.append("ALL_CLIENTS_DATA")
	    	.append(" ON  ")
	    	.append("SIM_CLIENTS_DATA")
	    	.append(".")
	    	.append("RETAILER_CODE")
	    	.append(" = ")
	    	.append("ALL_CLIENTS_DATA.")
	    	.append("TYCOON_ID")
	    	.append("  )").append(") AS PARTY_DATA");

			// The query runs synchronously inside the text callback, once for every edit.
			screen.results = DataManager.getInstance().getDatabase().fetchShiftRows(query1.toString());
			// Both early returns skip the cursor move at the end and leave customerItem null.
			if (screen.results == null) {
				return;
			}
			if (screen.results.size() == 0) {
				return;
			}
			// When several records share the number, only the first row is kept.
			screen.customerItem = (ShipmentInfo) screen.results.get(0);
		}
		// Places the cursor at the length of the trimmed text, which is the end of the field when
		// the input has no surrounding spaces.
		screen.numberInput.setSelection(requested.length(), requested.length());
	}
	@Override
	public final void	afterTextChanged(Editable s) {
		// do nothing
	}
	@Override
	public final void	beforeTextChanged(CharSequence s, int start, int count, int after) {
		// do nothing
	}
}
