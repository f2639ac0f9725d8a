/*
 * Lists all stored expenses newest first, with a search field and the value of setting 4358 shown
 * as a currency total. Add New goes through AddExpenseClickListener, and tapping a row opens
 * ExpenseDetailScreen with that row's timestamp as the ID. The list is rebuilt from storage on
 * every return from another activity and on restart, so added or cancelled expenses appear without
 * a manual refresh.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

public class ExpensesListScreen extends TycoonListActivity {

	/**
	 * Latest query result; it is replaced by an empty list when it would be null, so the adapter
	 * always gets a list.
	 */
	ArrayList expenses;
	ArrayList expenseItems;
	ExpenseAdapter adapter;
	Handler handler;
	TextView totalView;
	EditText searchField;
	private Button searchButton;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(2130903121);

        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
        	ReceiptPrinter.getInstance().setupDefaults();
        }
        
        LinearLayout linear = (LinearLayout) findViewById(2131492864);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

		linear.addView(
				ReceiptPrinter.getInstance().createThreeButtonBar(
						this,
	                    1,
	                    -1,
	                    1,
	                    "Add New",
	                    null,
	                    "Back",
	                    new AddExpenseClickListener(this, (byte) 0),
	                    null,
	                    new ActivityFinishListener2(this)
	                    ), params);
		
		((TextView) findViewById(2131493453)).setVisibility(View.GONE);
		((LinearLayout) findViewById(2131492884)).setVisibility(View.GONE);
		
		setTitle("Expenses");
		handler = new ProgressHandler(this);
		expenseItems = new ArrayList();
		
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(2130903214, null);
        
        LinearLayout dummy = (LinearLayout) findViewById(2131492971);
        LinearLayout.LayoutParams paramsDummy= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        dummy.addView(layout, paramsDummy);

		searchField = (EditText) findViewById(2131494363);
		searchField.setHint("Search Expenses");
		searchButton = (Button) findViewById(2131494364);
		searchButton.setOnClickListener(new ClearSearchListener(this));
		totalView = (TextView) findViewById(2131493653);
		
		// Loads the list before the text watcher is attached, so the first load does not trigger
		// it.
		loadExpenses();
		
		searchField.addTextChangedListener(new SearchTextWatcher(this));
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any request and result code, so even an abandoned add refreshes the list and
		// total.
		loadExpenses();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		loadExpenses();
	}

	/**
	 * Builds a fresh adapter each time rather than updating the old one, then refreshes the total
	 * from setting 4358.
	 */
	private void loadExpenses() {

		try {
			// Fetches all rows for 37 with no where clause, ordered by the DATE column descending.
			expenses = DataManager.getInstance().getDatabase().queryRecords(
					this,
					37,
					null, 
					null, 
					null,
					"DATE DESC");
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		if(expenses == null) {
			expenses = new ArrayList();
		}
		
        adapter = new ExpenseAdapter(this, this, 2130903158, expenses);
        setListAdapter(adapter);
        // Setting the same text again fires the TextWatcher added in onCreate, so an active search
        // term reaches SearchTextWatcher again once the new adapter is in place; the cursor then
        // goes to the end. With an empty field nothing is re-run.
        if (searchField.getText().length() > 0) {
        	searchField.setText(searchField.getText().toString());
        	searchField.setSelection(searchField.getText().length());
        }
        
        // 4358: cash in hand setting
        totalView.setText(ReceiptPrinter.getInstance().formatCurrencyFromString(this, ReceiptPrinter.getInstance().getSetting(this, 4358)));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Reads the record from the current list adapter by position; its timestamp is the ID the
		// detail screen queries.
		SaleRecord2 item = (SaleRecord2)getListAdapter().getItem(position);
		startActivity(new Intent(this, ExpenseDetailScreen.class).putExtra("ID", item.getTimestamp()));
	}
}
