/*
 * Shows the sales rows (TYPE=1 in record table 17) stored for one day, which arrives as the
 * ALL_TRANSACTION_DATE extra, newest DATE_TIME first. The user can narrow the list to a date
 * range, delete rows, print them or start exports. onCreate builds the bars and the adapter once.
 * onRestart and onActivityResult then clear that adapter and refill it from the same single-day
 * query, so changes made on another screen show on return. Deletions and exports run when request
 * codes come back through onActivityResult, and the single-row delete reads the transactionId
 * field at that moment.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ProgressHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AllSalesTransactions extends TycoonListActivity
{
	 /**
	  * Rows currently shown; replaced on every reload, and a failed query is turned into an empty
	  * list, so after each load step it is not null.
	  */
	 ArrayList transactions; 
	 /**
	  * Shows the single day as dd/MM/yy, or after a range filter both bounds as dd.MM.yy -
	  * dd.MM.yy.
	  */
	 TextView dateLabel; 
	 private int dividerHeight;
	 /**
	  * Saved list divider and its height; taken from the ListView while divider is null, otherwise
	  * written back to it.
	  */
	 private Drawable divider;
	 private ListView listView;
	 private TransactionAdapter adapter;
	 private Handler handler;
	 private ImageButton filterButton;
	 private  Tycoon tycoon;       
	 private String userId;
	 /**
	  * Id of the row to delete when a requestDeleteOne result returns RESULT_OK; it is read here
	  * but not assigned here.
	  */
	 String transactionId;
     /**
      * Day key for every single-day query and for delete-all, compared for equality with the DATE
      * column.
      */
     long transactionDate;

	 /**
	  * Request codes matched in onActivityResult; the export codes 1024 to 1026 are matched there
	  * as literals.
	  */
	 private final int requestDeleteAll = 2;
	 private final int requestDeleteOne = 3;
	 private final int requestDateFilter = 4;
	 private final int requestPrint= 1;
	 private final int requestNone= 0;
	 boolean isLoaded=false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The resource text must parse as an integer or onCreate throws; 1 hides the system title,
		// which has to be requested before setContentView.
		int title_bar = Integer.parseInt(getResources().getString(2131099676));
		if (title_bar==1)
		{
			 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(2130903102);
		
		ReceiptPrinter.getInstance();
		View topBar = ReceiptPrinter.createThreeButtonBar(this,  -1, 1, 1, null, "Filter", "Reports", null,
                new FilterClickListener(this, (byte) 0), new ReportClickListener(this, (byte) 0));
		LinearLayout container = (LinearLayout)findViewById(2131492864);
        container.addView(topBar,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        
        LinearLayout configBar = (LinearLayout)findViewById(2131492884);
		if (title_bar==1)
		{
	        ReceiptPrinter.getInstance();
			View configView = ReceiptPrinter.createIconMessageView(this, 2130837540, "Collections" ,
	                   new ActivityFinishListener2(this));
	        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	        configBar.addView(configView,cardParams);
		}
        else
        {
        	configBar.setVisibility(View.GONE);
        	setTitle("Collections");
        }
		
		
		 // Extras are used without a null check, so the launching intent must carry them; a
		 // missing key yields 0.
		 Bundle bundle = getIntent().getExtras();
		 transactionDate = bundle.getLong("ALL_TRANSACTION_DATE");

		 listView = (ListView) findViewById(android.R.id.list);

	     handler =new ProgressHandler(this);
	     dateLabel=(TextView)findViewById(2131493312);
	      
	     dateLabel.setVisibility(View.VISIBLE);
	      SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yy");
	      dateLabel.setText(fmt.format(new Date(transactionDate)));

	     // Message what=0 carries the loading text and what=2 is sent once the adapter is set; the
	     // ProgressHandler decides how they are shown.
	     Message msg = Message.obtain(handler,0, "Loading,Please Wait...");
	     handler.sendMessage(msg);

	     ReceiptPrinter.getInstance();
	     userId=ReceiptPrinter.getSetting(this,12544);
	     
	     ReceiptPrinter.getInstance();
	     ReceiptPrinter.teardownDefaults();
	     
	    // On a fresh instance divider is null, so the ListView's own divider is saved; the else
	    // branch restores a saved divider and sets the list background.
	    if (divider==null)
	    {
		      divider=listView.getDivider();
		      dividerHeight=listView.getDividerHeight();
	      }
	     else
	     {
	    	 listView.setDivider(divider);
		     listView.setDividerHeight(dividerHeight);
		     listView.setBackgroundResource(2130837527);
		         
	     }
	    
		 ReceiptPrinter.getInstance();        
		 tycoon = ReceiptPrinter.getOwnerTycoon(this);
		    
	      // load the transactions of the selected date from DB if any
	     	transactions = loadTransactions();
	     
	     // A failed query returns null; swapping in an empty list keeps the adapter and the size
	     // check below working.
	     if (transactions==null)
	     {
	    	 transactions = new ArrayList();
	     }
	    
	    // Later reloads clear this adapter and add rows to it instead of creating a new one,
	    // except after an accepted date filter.
	    adapter =new TransactionAdapter(this,this,transactions,userId);
	    setListAdapter(adapter);
	      
	    Message doneMsg = Message.obtain(handler,2, "");
	    handler.sendMessage(doneMsg);
	     
	    // Zero rows, whether the day has none or the query failed, only produce a toast; the empty
	    // list stays in place.
	    if (transactions.size()==0)
	    {
	       ReceiptPrinter.getInstance();
	       ReceiptPrinter.showShortToast(this,getString(2131099867));
	    }
	    
	    filterButton = (ImageButton) findViewById(2131493489);
	    filterButton.setOnClickListener(new SyncConfirmClickListener(this));
	    
	    listView.setOnItemLongClickListener(new SalesLongClickListener(this));
	   
	  }
	
	/**
	 * Runs on return to this screen. It re-reads userId, takes the owner from the first ROLE=17
	 * row of record table 3, and reloads only transactionDate's rows, so an earlier range filter
	 * is replaced.
	 */
	@Override
	protected void onRestart()
	{
		 super.onRestart();

	     Message msg = Message.obtain(handler,0, "Loading,Please Wait...");
	     handler.sendMessage(msg);

	     ReceiptPrinter.getInstance();
	     userId=ReceiptPrinter.getSetting(this,12544);
	     
	     ReceiptPrinter.getInstance();
	     ReceiptPrinter.teardownDefaults();
	    
	     ArrayList users = null;
	     String[] USER_COLUMNS=new String[] {"TYCOON_ID","NAME"};

	     try
	     {
	       // A failing user query is only logged, and an empty result is ignored; in both cases
	       // tycoon keeps its earlier value.
	       users = DataManager.getInstance().getDatabase().queryRecords(this,3, USER_COLUMNS,
	                                               "ROLE=17", null ,null);
	      }
	      catch (DbException e)
	    	{
	    	 e.printStackTrace();
	    	}

	      // The current adapter is emptied and refilled row by row rather than replaced.
	      adapter.clear();	     
	     
	      if (users!=null && !users.isEmpty())
	     {
	    	 tycoon = (Tycoon) users.get(0);
	     }
		    
	      // load the transactions of the selected date from DB if any
	     	transactions = loadTransactions();
	     
	     if (transactions==null)
	     {
	    	 transactions = new ArrayList();
	     }
	   
	    for (int i= 0; i<transactions.size();i++)
	    	adapter.add(transactions.get(i));
	      
	    setListAdapter(adapter);
	      
	    Message doneMsg = Message.obtain(handler,2, "");
	    handler.sendMessage(doneMsg);
	     
	    if (transactions.size()==0)
	    {
	       ReceiptPrinter.getInstance();
	       ReceiptPrinter.showShortToast(this, getString(2131099867));
	    }
	 }
		
	/**
	 * Deletes on OK, applies a date range, or starts an export. Afterwards, in every case except
	 * an accepted date filter, the single day is reloaded so removed rows disappear.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		  case requestDeleteAll:
	    		if (resultCode==Activity.RESULT_OK)
                {
		             try
		             {
		                // Removes table 17 rows for transactionDate whose TYPE is not 2 and STATUS
		                // is not Cancelled; the date is concatenated inside double quotes.
		                CursorItemReader.getInstance().deleteRecords(17,
		                		"TYPE<>\"2\" AND STATUS<>\"Cancelled\" AND DATE=\""+transactionDate+"\"");
		             }
	        	    catch (DbException e)
                     {
                       e.printStackTrace();
                     }
                    catch (Exception e)
                     {
                        e.printStackTrace();
                     }
	              }
	           break;
		  case requestDeleteOne:
	    		if (resultCode==Activity.RESULT_OK)
                {
	    			try
                    {
	    				// The success toast appears only if deleteRecords returned without
	    				// throwing.
	    				CursorItemReader.getInstance().deleteRecords(17,"TRANSACTION_ID=\""+transactionId+"\"");
	                 ReceiptPrinter.getInstance();
	                 ReceiptPrinter.showShortToast(this,"Transaction deleted Successfully.." );
                    }
                    catch (DbException e)
                    {
                       e.printStackTrace();
                    }
                    catch (Exception e)
	                 {
	                    e.printStackTrace();
	                 }
                  }
                  break;
		  case requestDateFilter:
			  if (resultCode==Activity.RESULT_OK)
              {
				  // With RESULT_OK the returned intent supplies FROM_DATE and TO_DATE; a missing
				  // key reads as 0.
				  Bundle bundle = data.getExtras();
					long fromDate=bundle.getLong("FROM_DATE");
					long toDate=bundle.getLong("TO_DATE");	
					
					// The reload here filters on the chosen fromDate to toDate range.
					transactions = loadTransactions(fromDate, toDate);
					
			     // Null here means the range query threw, and only then is the toast shown; an
			     // empty result shows an empty list with no message.
			     if (transactions==null)
			     {
			    	 ReceiptPrinter.getInstance();
				      ReceiptPrinter.showShortToast(this,"No transactions to show..");
			    	 transactions = new ArrayList();
			    	
			     }
			     SimpleDateFormat fmt = new SimpleDateFormat("dd.MM.yy");
		         dateLabel.setText(fmt.format(new Date(fromDate))+" - "+fmt.format(new Date(toDate)));
		        
		        // A new adapter holds the range rows, and the return skips the single-day reload
		        // below so the filtered view stays until the next restart or result.
		        adapter =new TransactionAdapter(this,this,transactions,userId);
		        setListAdapter(adapter);
		        return;
              }
			  break;
		 case 1024:
			 if (resultCode==Activity.RESULT_OK)
			 {
			  // The request code travels as the first string argument, with the store path as the
			  // second.
			  new ExportTask(this, (byte) 0).execute(new String[]{"1024",DocumentHelper.getStorePath(this)});
			 }   
			   break;
		 case 1025:
			 if (resultCode==Activity.RESULT_OK)
			 {
			  new ExportTask(this, (byte) 0).execute(new String[]{"1025",DocumentHelper.getStorePath(this)});
			 }   
			   break;
		 case 1026:
			 if (resultCode==Activity.RESULT_OK)
			 {
			  new ExportTask(this, (byte) 0).execute(new String[]{"1026",DocumentHelper.getStorePath(this)});
			 }   
			   break;
               
		 }
		
		 // Common reload for all other outcomes, including a cancelled filter and unknown request
		 // codes.
		 adapter.clear();
		 transactions = loadTransactions();
			    
		if (transactions==null)
		{
			transactions = new ArrayList();
		}
		   
		 for (int i= 0; i<transactions.size();i++)
		   adapter.add(transactions.get(i));
		      
		 setListAdapter(adapter);
		    
		 if (transactions.size()==0)
		 {
		    ReceiptPrinter.getInstance();
		    ReceiptPrinter.showShortToast(this,getString(2131099867));
		 }
		} 

	// asks whether to print the transactions when a printer is available
	static void confirmPrint(AllSalesTransactions transactions)
	{
		// Static, taking the activity as its argument; without a connected printer only a resource
		// string is toasted and no dialog is built.
		if (!PrinterRouter.isConnected(transactions))
		{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(transactions, transactions.getString(2131099866));
		}
		else
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(transactions);
			alert.setMessage("Do you want to print transactions..?");
			alert.setPositiveButton("Yes", new CollectionReceiptListener(transactions));
			alert.setNeutralButton("No", new CancelListener(transactions));
			alert.show();
		}
	}
	
	/**
	 * Single-day query used by onCreate, onRestart and each reload: TYPE=1 rows whose DATE equals
	 * transactionDate, newest DATE_TIME first, or null when the database throws.
	 */
	private ArrayList loadTransactions()
	{
		ArrayList list = null;
			   try
		         {
		           list = DataManager.getInstance().getDatabase().queryRecords(this, 17,
		                         null ,"TYPE=1 AND DATE="+transactionDate,null,"DATE_TIME DESC");
		         }
		         catch (DbException e)
		           {
		             e.printStackTrace();
		           }
		    
		    return list;
	}

	/**
	 * Returns TYPE=1 rows with DATE from fromDate to toDate inclusive, newest DATE_TIME first.
	 * Returns null if the database throws.
	 */
	private ArrayList loadTransactions(long fromDate, long toDate)
	{
		ArrayList list = null;
		try
		{
			// The two bounds fill the ? placeholders in order, from then to, as decimal strings of
			// the same longs.
			list = DataManager.getInstance().getDatabase().queryRecords(this, 17,
					null ,"TYPE=1 AND DATE>=? AND DATE<=?",null,"DATE_TIME DESC",
					String.valueOf(fromDate), String.valueOf(toDate));
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		return list;
	}
}
