/*
 * Builds the rows of the ClientReceivals transaction list, showing a client name, the formatted
 * amount and a status color for each OrderFormSettings. The name comes from a query per row,
 * matching TYCOON_ID to the row's subtitle. The color depends on whether page size is 3 and on the
 * execute label. Only the row whose row id equals selectedId shows its cancel button, and each
 * filled row gets fresh edit and cancel listeners bound to this adapter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

public final class ReceivalListAdapter extends ArrayAdapter<OrderFormSettings> {
  /**
   * selectedId may be null; when it is not, it must hold a number, as it is parsed with
   * Long.parseLong on each row.
   */
  public ReceivalListAdapter(ClientReceivals receivals, Context context, List<OrderFormSettings> transactions, String selectedId) {
    super(context, 2130903120, transactions);
    this.receivals = receivals;
    this.context = context;
    this.selectedId = selectedId;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    OrderFormSettings orderSettings = null;
    View view = convertView;
    if (convertView == null) {
      LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = layoutInflater.inflate(2130903101, null);
    } 
   
    try {
      // Any exception is swallowed, so orderSettings stays null and the row is returned unchanged.
      orderSettings = (OrderFormSettings)getItem(position);
    } catch (Exception e) {}
    if (orderSettings != null) {
		TextView description = (TextView)view.findViewById(2131493486);
		TextView amount = (TextView)view.findViewById(2131493487);
		ImageButton btnEditRow = (ImageButton)view.findViewById(2131493409);
		View btnCancelRow = view.findViewById(2131493165);
		TextView textId = (TextView)view.findViewById(2131493488);
		view.findViewById(2131493410);
		
		// Name lookup and coloring run only when both text views exist in the row layout.
		if (description != null && amount != null) {
			String[] arrayOfString = {"TYCOON_ID", "NAME"};
			ArrayList  list = null;
			try {
	            CursorItemReader cursorItemReader = DataManager.getInstance().getDatabase();
	            // The subtitle is added to the where clause without quotes.
	            list = cursorItemReader.queryRecords(receivals, 3, arrayOfString,"TYCOON_ID=" + orderSettings.getSubtitle(), (String)null, (String)null);
	        }catch(DbException dbException) {
	        	dbException.printStackTrace();
	        	list = null;
	        }
      		// A failed query shows an empty name; otherwise the first record's display name is
      		// used.
      		description.setText(list != null ? ((Tycoon)list.get(0)).getDisplayName() : "");
			// The shown amount comes from getQuantityRatio.
			amount.setText(ReceiptPrinter.getInstance().formatCurrency(this.receivals, orderSettings.getQuantityRatio()));
			// status 3 marks a cancelled transaction
			if (orderSettings.getPageSize() == 3) {
				// A cancelled row gets one hex color when Offline and Color.RED otherwise, so
				// offline cancellations look different.
				if (orderSettings.getExecuteLabel().equals("Offline")) {
					description.setTextColor(Color.parseColor("#ff6347"));
					amount.setTextColor(Color.parseColor("#ff6347"));
				} else {
					description.setTextColor(Color.RED);
					amount.setTextColor(Color.RED);
				}
			} else {
				// For rows that are not cancelled, Offline is tested before Pending, so an Offline
				// row is always yellow; any other label is green.
				if (orderSettings.getExecuteLabel().equals("Offline")) {
					description.setTextColor(Color.YELLOW);
					amount.setTextColor(Color.YELLOW);
				} else if (orderSettings.getExecuteLabel().equals("Pending")) {
					description.setTextColor(Color.parseColor("#ff8c00"));
					amount.setTextColor(Color.parseColor("#ff8c00"));
				} else {
					description.setTextColor(Color.GREEN);
					amount.setTextColor(Color.GREEN);
				} 
			} 
		} 
		if (textId != null) {
			textId.setText(new StringBuilder(String.valueOf(orderSettings.getRowId())).toString());
			// Both branches set visibility because rows are recycled; without the GONE branch a
			// reused row could keep a cancel button shown for another row.
			if (this.selectedId != null && Long.parseLong(this.selectedId) == orderSettings.getRowId()) {
				btnCancelRow.setVisibility(View.VISIBLE);
			} else {
				btnCancelRow.setVisibility(View.GONE);
			} 
		} 
		// The listeners get only this adapter, not the row position.
		if (btnEditRow != null)
			btnEditRow.setOnClickListener(new TransactionDetailsClickListener(this));
		if (btnCancelRow != null)
			btnCancelRow.setOnClickListener(new CancelTransactionClickListener(this));
    } 
    
    return view;
  }
  
  /**
   * Context used to get the inflater for new rows.
   */
  Context context;
  
  /**
   * Row id, as text, of the row whose cancel button is shown; null shows it on no row.
   */
  String selectedId;
  
  /**
   * Activity used for the name query and currency formatting.
   */
  final ClientReceivals receivals;
}
