/*
 * Lists records whose TYPE is 2 or 4 and routes follow-up actions by request code. onCreate builds
 * the Add Receipt/Add Withdrawal/Back bar, a search header and a DepositAdapter over the query
 * result. onRestart refills that same adapter so the list is current after another screen closes.
 * onActivityResult handles delete-all, single delete, date filter, and export, mail and print
 * tasks. Each of the delete and filter branches swaps in a new transactions list and adapter.
 * ProgressHandler gets what 0 with a loading text before each load in onCreate and onRestart and
 * what 2 after it.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ProgressHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DepositListScreen extends TycoonListActivity
{
	
	Handler handler;
	
	private long reqId;
	
	TextView balanceView;
	private long fromDate;
	private long toDate;
	
	/**
	 * Request codes matched in onActivityResult; the export, mail and print codes 1024, 1025 and
	 * 1026 are matched there as literals.
	 */
	private final int deleteAllRequest = 2;
	private final int deleteItemRequest = 3;
	private final int dateFilterRequest = 4;
	private final int exportRequest = 5;
	EditText searchField;
	private Button searchButton;
	private ListView listView;
	/**
	 * Saved from the list view in onCreate while still null.
	 */
	private Drawable divider;
	private int dividerHeight;
	DepositAdapter adapter;
	ArrayList transactions;
    
    ArrayList pendingItems;
    
    private boolean busy=false;
    
    private boolean restarted=false;
    
    /**
     * onCreate event handler. Calls super and then updates list adapter
     * @see android.app.Activity#onCreate(Bundle savedInstanceState)
     */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.additionalfeatures_deposit_list_screen);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this))
			ReceiptPrinter.getInstance().setupDefaults();
		setTitle( "Withdrawals & Receipts");
		View btnBar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1,
				1, "Add Receipt", "Add Withdrawal","Back", new AddReceiptClickListener(this),
				new WithdrawClickListener2(this), new ActivityFinishListener2(this));
		
		LinearLayout buttonHdr = (LinearLayout) findViewById(R.id.table_header);
		buttonHdr.addView(btnBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		LinearLayout hdr = (LinearLayout) findViewById(R.id.list_header);
		hdr.setVisibility(View.GONE);
		((TextView) findViewById(2131493453)).setVisibility(View.GONE);
		
        listView = (ListView) findViewById(android.R.id.list);
        // A long press offers the list's XLS exports.
        listView.setOnItemLongClickListener(new ListExportLongClickListener(this));
		// The handler is created before any message is sent to it; the what 0 message goes out
		// before the queries and what 2 after the adapter is set.
		handler=new ProgressHandler(this);
        
        pendingItems=new ArrayList();
        
		View search= LayoutInflater.from(this).inflate(R.layout.search_header, null);
        LinearLayout searchLayout = (LinearLayout) findViewById( R.id.add_list_header);
		searchLayout.addView(search,new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		searchField = (EditText) findViewById(R.id.search_query);
		searchField.setHint("Search Withdrawals/Receipts");
		searchButton = (Button) findViewById(R.id.search_go);	
		
		balanceView = (TextView) findViewById(R.id.current_balance);
		
		balanceView.setText(ReceiptPrinter.getInstance().formatCurrencyFromString(this, 
  			  ReceiptPrinter.getInstance().getSetting(this, 4358)));		
		 Message msg = Message.obtain(
                 handler,
                 0,
                 "Loading,Please Wait...");

         handler.sendMessage(msg);
		
        ReceiptPrinter.getInstance().teardownDefaults();
        if (divider == null)
		{
			divider = listView.getDivider();
			dividerHeight = listView.getDividerHeight();
		}
		else
		{
			listView.setDivider(divider);
			listView.setDividerHeight(dividerHeight);
			listView.setBackgroundResource(R.drawable.scroll_list_bg);
		}
        		
		
  
		String fieldNames[] = { "TYCOON_ID", "NAME" };
		
		try
		{
			// The result of this query is discarded, and a DbException is only printed, so the
			// list still loads.
			DataManager.getInstance().getDatabase().queryRecords(this, 3,
			fieldNames, "ROLE=17", null, null);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		
	  	      	    
		// Columns for the first load; onRestart and the single-delete requery also ask for REQ_ID,
		// which this query leaves out.
		String transactionFields[] = {"AMOUNT",
				"DATE_TIME", "TO_TYCOON", "FROM_TYCOON",
				"TYPE", "STATUS", "TRANSACTION_ID", 
				"RECEIPT", "DESCRIPTION", "ON_ACCOUNT_OF" };
		
		
		try
		{
			// TYPE 2 or 4 covers both kinds, with DATE_TIME descending so the newest comes first;
			// a DbException leaves transactions null, and the check below turns that into an empty
			// list.
			transactions = DataManager.getInstance().getDatabase().queryRecords(
				this, 
				17,
				transactionFields, 
				"TYPE = 2 OR TYPE = 4",				
				null, 
				"DATE_TIME DESC");
	        
			
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		if(transactions==null)
		{
		transactions =new ArrayList();
		}
		

		// The activity is passed both as context and as the second constructor argument.
		adapter = new DepositAdapter(this, this, R.layout.additionalfeatures_deposit_listitem, transactions);
		setListAdapter(adapter);
				
		
 	Message msg1 = Message.obtain(
                 handler,
                 2,
                 "");

         handler.sendMessage(msg1);
 		
 		 // Typing in the search field goes to SearchTextWatcher; the button next to it is wired to
 		 // ClearSearchClickListener.
 		 searchField.addTextChangedListener(new SearchTextWatcher(this));
 		 searchButton.setOnClickListener(new ClearSearchClickListener(this));

	}
	
	@Override
	protected void onRestart()
	{
		// Runs when the user comes back from another activity; the same adapter instance is
		// cleared and refilled rather than replaced.
		super.onRestart();
		
		Message msg = Message.obtain(
                handler,
                0,
                "Loading,Please Wait...");

        handler.sendMessage(msg);
		
       ReceiptPrinter.getInstance().teardownDefaults();
       
      
		String fieldNames[] = { "TYCOON_ID", "NAME" };
		
		try
		{
			DataManager.getInstance().getDatabase().queryRecords(this, 3,
			fieldNames, "ROLE=17", null, null);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		
		
		adapter.clear();
		 
  	String	fieldName[] = { "AMOUNT",
				"DATE_TIME", "TO_TYCOON", "FROM_TYCOON",
				"TYPE", "STATUS", "REQ_ID", "TRANSACTION_ID",
				"RECEIPT", "DESCRIPTION", "ON_ACCOUNT_OF" };

   		try
   		{
   			// If this query throws, transactions still points at the previous result, which is
   			// then added back to the cleared adapter unchanged.
   			transactions = DataManager.getInstance().getDatabase().queryRecords(
   				this, 
   				17,
   				fieldName, 
   				"TYPE=2 OR TYPE=4", 
   				null, 
   				"DATE_TIME DESC");
   	        
   			
   		}
   		catch (DbException e)
   		{
   			e.printStackTrace();
   		}
   		if(transactions==null)
		{
		transactions =new ArrayList();
		}
   		
   		// Records are added one at a time, and setListAdapter then reattaches the same adapter.
   		for (int i = 0; i < transactions.size(); i++)
   		{
   			transactions.get(i);
   			adapter.add(transactions.get(i));
   		}
   	     
   		setListAdapter(adapter);
   			 
 	Message msg1 = Message.obtain(
                 handler,
                 2,
                 "");

         handler.sendMessage(msg1);
 		
         transactions.size();
         // The balance text is re-read from setting 4358 on every restart rather than kept from
         // onCreate.
         balanceView.setText(ReceiptPrinter.getInstance().formatCurrencyFromString(this, 
     			  ReceiptPrinter.getInstance().getSetting(this, 4358)));
        

}
    
    /**
	 * Called when an activity launched exits, back to this activity for result
	 * 
	 * @param int requestCode is launch request code identifying launched activity
	 * @param int resultCode is exit code from launched activity
	 * @param Intent data is the intent passed back from launched activity
     */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,  Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Delete-all removes TYPE 2 and TYPE 4 records, then shows an empty list.
		if(requestCode == deleteAllRequest){
			// On RESULT_OK the list is reset to empty even if the delete threw, since both catch
			// blocks only print the exception.
			if(resultCode==RESULT_OK){
				try {
					CursorItemReader.getInstance().deleteRecords(17, "TYPE=2 OR TYPE=4"); 
					ReceiptPrinter.getInstance().showShortToast(this,"All Withdrawals & Receipts are deleted Successfully..");
				} catch (DbException e) {	
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				transactions =new ArrayList();
				
				adapter = new DepositAdapter(this, this, R.layout.additionalfeatures_deposit_listitem, transactions);
				setListAdapter(adapter);
				
				
			}
		}
		else if(requestCode == deleteItemRequest){
			// Deletes the TYPE 2 record whose REQ_ID equals reqId, then requeries with REQ_ID
			// included; if the delete throws, the requery is skipped and the previous list is
			// shown again.
			if(resultCode==RESULT_OK){
				String transactionFields[] = {"AMOUNT",
						"DATE_TIME", "TO_TYCOON", "FROM_TYCOON",
						"TYPE", "STATUS", "REQ_ID", "TRANSACTION_ID", 
						"RECEIPT", "DESCRIPTION", "ON_ACCOUNT_OF" };
				try {
					CursorItemReader.getInstance().deleteRecords(17, "TYPE=2 AND REQ_ID=" + reqId );
					ReceiptPrinter.getInstance().showShortToast(this,"Withdrawal & Receipt"+ 
						" deleted Successfully..");
					transactions= DataManager.getInstance().getDatabase().queryRecords(this, 17, transactionFields, 
							"TYPE=2 OR TYPE=4",
							null,"DATE_TIME DESC");
						
				} catch (DbException e) {	
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}					
								
				if(transactions==null)
				{
				transactions =new ArrayList();
				}
								adapter = new DepositAdapter(this, this, R.layout.additionalfeatures_deposit_listitem, transactions);
				setListAdapter(adapter);
				
				
			}
		}
		else if(requestCode == dateFilterRequest)
		{
			// FROM_DATE and TO_DATE are widened to the start and end of their days and both bounds
			// are inclusive, so picking the same day for both shows that whole day; this branch
			// sorts oldest first, unlike the other loads.
			if(resultCode == RESULT_OK)
			{
				Bundle bundle = data.getExtras();
				
				SimpleDateFormat df;
				fromDate = ReceiptPrinter.getInstance().startOfDayMillis(bundle.getLong("FROM_DATE"));
				toDate = ReceiptPrinter.getInstance().endOfDayMillis(bundle.getLong("TO_DATE"));
				String transactionFields[] = {"AMOUNT",
						"DATE_TIME", "TO_TYCOON", "FROM_TYCOON",
						"TYPE", "STATUS", "TRANSACTION_ID", 
						"RECEIPT","DESCRIPTION", "ON_ACCOUNT_OF" };
				try{
					
					transactions = DataManager.getInstance().getDatabase().queryRecords(
						this, 17,
						transactionFields,  "(TYPE = 2 OR TYPE=4) AND DATE_TIME >= "+ fromDate +
						" AND DATE_TIME <= "+ toDate,
						null,"DATE_TIME ASC");
				}catch (DbException e)
				{
					e.printStackTrace();
				}
				
				if(transactions==null)
				{
				transactions =new ArrayList();
				}
				df = new SimpleDateFormat("dd.MM.yy");
							
				adapter = new DepositAdapter(this, this, R.layout.additionalfeatures_deposit_listitem, transactions);
				setListAdapter(adapter);											
			}
		}	
				else if(requestCode == exportRequest)
				{
					// ExportTask gets the REQUEST int as a string plus the PATH extra here, while
					// code 1024 runs it with a single null argument.
					if(resultCode == RESULT_OK)
					{
						ExportTask task = new ExportTask(this);
						task.execute(new String[] {
								String.valueOf(data.getExtras().getInt("REQUEST")),
								data.getExtras().getString("PATH") });
					}
				}
				// Export
				else if (requestCode == 1024)
				{
					if (resultCode == RESULT_OK)
					{
						ExportTask task = new ExportTask(this);
						task.execute(new String[]
						{ null });
					}
				} // Mail
				else if (requestCode == 1025)
				{
					// The mail and print tasks also take one null string, and each starts only on
					// RESULT_OK.
					if (resultCode == RESULT_OK)
					{
						MailWithdrawalsTask task = new MailWithdrawalsTask(this);
						task.execute(new String[]
						{ null });
					}
				} // Print
				else if (requestCode == 1026)
				{
					if (resultCode == RESULT_OK)
					{
						PrintWithdrawalsTask task = new PrintWithdrawalsTask(this);
						task.execute(new String[]
						{ null });
					}
				}
		}	
	

	
	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) 
	{
		super.onListItemClick(listView, view, position, id);
		
		// Page size 2 opens DepositDetailScreen and any other value opens ReceiptDetails; both get
		// the record's title as TRANSACTION_ID, which the add screens set to the save time in
		// milliseconds.
		OrderFormSettings aciItem = (OrderFormSettings) getListAdapter().getItem(position);
		if(aciItem.getPageSize()==2)
		{
			Intent i = new Intent(DepositListScreen.this,DepositDetailScreen.class);
			i.putExtra("TRANSACTION_ID", aciItem.getTitle());
			startActivity(i);
		}
		else
	    {
			Intent i = new Intent(DepositListScreen.this,ReceiptDetails.class);
			i.putExtra("TRANSACTION_ID", aciItem.getTitle());
			startActivity(i);
	    }
		
			
		
		Log.v("clientPositions", "position="+position+
				"aciItem.getReqId()= "+aciItem.getRowId());
		
	}

		
	}
