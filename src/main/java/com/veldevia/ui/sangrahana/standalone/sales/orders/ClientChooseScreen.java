/*
 * Lists clients for a new sales order and returns the tapped one to the caller under the extra
 * TYCOON with RESULT_OK. onCreate loads clients with ROLE=2 sorted by name, shows a tip dialog
 * when that query yields null, and reads today's orders so hasOrderToday can tell whether a client
 * has already been ordered for. When setting 12599 is true, a route spinner is shown with an All
 * entry first. The search button filters the loaded clients in memory, and emptying the search box
 * restores the full list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Spinner;

import com.veldevia.db.RoutesData;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ProgressHandler;

import java.util.ArrayList;

public class ClientChooseScreen extends TycoonListActivity {

	/**
	 * clients holds every loaded client and is the source for search; clientList only supplies the
	 * empty list shown after a blank search.
	 */
	ArrayList clients,clientList;
	ClientListAdapter clientAdapter ;
	EditText searchField;
	Handler handler;
	private Button  searchButton;
	Spinner routeSpinner;
	/**
	 * Orders dated today, read once in onCreate; stays null when that query throws.
	 */
	ArrayList orders=null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView( R.layout.client_list);
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isSpecialPlan(this))
		{ 
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		setTitle("Choose Client");
		LinearLayout headerLayout =  (LinearLayout) this.findViewById(R.id.titleLayout);
		if(Integer.parseInt(this.getResources().getString(R.string.layoutFlag))==1) {
			ReceiptPrinter.getInstance();
			View messageView = ReceiptPrinter.createIconMessageView(this, R.drawable.ic_sangrahana,   " Clients " , null);
			LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT); 	
			headerLayout.addView(messageView,headerLayoutParams);
		}
		else {
			headerLayout.setVisibility(View.GONE);
			setTitle(" Clients ");
		}

		LinearLayout spinnerLayout = (LinearLayout) this.findViewById(R.id.spinnerLayout);	 
		// The spinner row of the shared layout is hidden; only the route row below can appear.
		spinnerLayout.setVisibility(View.GONE);

		LinearLayout buttonsLayout =  (LinearLayout) this.findViewById(R.id.buttonsLayout);
		ReceiptPrinter.getInstance();
		View buttonsView = ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new ButtonBarClickHandler());
		LayoutParams buttonsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT); 	
		buttonsLayout.addView(buttonsView,buttonsLayoutParams);

		handler = new ProgressHandler(ClientChooseScreen.this);
		clientList = new ArrayList();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) findViewById (R.id.searchlayout);	
		View vs = inflater.inflate(R.layout.title_search_layout, null);
		LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);   
		layout.addView(vs,layoutParams); 

		searchField = (EditText) findViewById(R.id.searchText);
		searchField.setHint(" Search Client By Name/Id ");

		searchButton = (Button) findViewById(R.id.searchButton);	             


		// Only these columns are read for the client rows.
		String [] columns = new String [] {"TYCOON_ID","NAME","TYCOON_IMAGE","IS_LIVE","BILLING_MOBILE","BILLING_CITY"};
		try {
			// On DbException clients stays null and falls into the tip branch below.
			clients = DataManager.getInstance().getDatabase().queryRecords(this, 3, columns, "ROLE=2",null,"NAME");
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Only null triggers the tip; an empty non-null list is shown without one. clients is then
		// replaced by an empty list, so the adapter and the search loop never see null.
		if(clients==null) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(getTitle());
			alert.setMessage("Tip: No clients/customers to order.Add your customers at app home > Setup > Clients.");
			alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					clientList = new ArrayList() ;
				}
			});

			alert.show();
			clients= new ArrayList();
		}
		clientAdapter = new ClientListAdapter(ClientChooseScreen.this,ClientChooseScreen.this,clients);
		setListAdapter(clientAdapter);

		try {
			String [] columns1 = new String [] {"TO_TYCOON"};
			// Today's bounds form a half-open range, start inclusive and end exclusive, so an
			// order stamped exactly at the end value is left out.
			orders = DataManager.getInstance().getDatabase().queryRecords(this, 39, columns1, "DATE_TIME >= "
					+ ReceiptPrinter.getTodayStart() +" AND DATE_TIME < "
					+  ReceiptPrinter.getTodayEnd(), null, null);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ReceiptPrinter.getInstance();
		if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12599))) {
			LinearLayout layoutView = (LinearLayout) findViewById(R.id.routeLayout);
			layoutView.setVisibility(View.VISIBLE);
			routeSpinner = (Spinner) findViewById (R.id.routeSpinner);
			ArrayList routlist = new ArrayList();
			ArrayList begroutsplist=null;

			try {
				// The All entry is built before the query, so it sits at position 0 even when the
				// query fails or returns nothing.
				RoutesData mroute = new RoutesData();
				mroute.setStartPoint("-1");
				mroute.setName("All");
				routlist.add(mroute);
				begroutsplist = DataManager.getInstance().getDatabase().queryRecords(this, 50, null,null, null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if((begroutsplist != null)&&(begroutsplist.size())!= 0) {
				for(int i=0;i<begroutsplist.size();i++) {
					routlist.add(begroutsplist.get(i));
				}
			}

			ArrayAdapter routeDataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, routlist);
			routeDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			routeSpinner.setAdapter(routeDataAdapter);
			routeSpinner.setPrompt("Routes");
			ReceiptPrinter.getInstance();
			// The stored setting 16710 must parse as an integer that is a valid spinner position.
			routeSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16710)));
			// A picked route is stored as setting 16710 and its clients are listed.
			routeSpinner.setOnItemSelectedListener(new RouteSpinnerListener(this));
		}

		searchField.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable editable) {
			}
			public void beforeTextChanged(CharSequence s, int start,  int count, int after) {

			}
			public void onTextChanged(CharSequence s, int start,  int before, int count) {
				// Fires only when the box becomes empty, and shows the whole clients list again.
				if (s == null || s.length() <= 0) {
					clientAdapter = new ClientListAdapter(ClientChooseScreen.this, ClientChooseScreen.this, clients);
					setListAdapter(clientAdapter);
				}				
			}
		});

		searchButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String searchKey = searchField.getText().toString();
				ArrayList searchList = new ArrayList();
				// A client matches when its string form contains the key, ignoring case, or when
				// the key equals its id exactly; the id test is exact, so "17" does not match id
				// "170" through it.
				if (searchKey != null && searchKey.length() > 0) {
					for (int i = 0; i < clients.size(); i++) {
						Tycoon tycoon = (Tycoon) clients.get(i);
						if (String.valueOf(tycoon).toLowerCase().contains(searchKey.toLowerCase())
								|| searchKey.equals(tycoon.getTycoonId())) {
							searchList.add(tycoon);
						}
					}
					clientAdapter = new ClientListAdapter(ClientChooseScreen.this,ClientChooseScreen.this,searchList);
					setListAdapter(clientAdapter);
				} else {
					// A blank key shows an empty list rather than all clients.
					clientList=new ArrayList();
					clientAdapter = new ClientListAdapter(ClientChooseScreen.this,ClientChooseScreen.this,clientList);
					setListAdapter(clientAdapter);
				}
			}
		});		 
	}

	private class ButtonBarClickHandler implements View.OnClickListener   {
		public void onClick(View v) {
			finish();
		}
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);			
		// The tapped client goes back under TYCOON with RESULT_OK, and the screen closes.
		Tycoon item = (Tycoon)l.getItemAtPosition(position);  
		Intent intent = new Intent();
		intent.putExtra("TYCOON", item);
		setResult(RESULT_OK, intent);
		finish();
	}	

	/** Tells whether the given client already has an order placed today. */
	boolean hasOrderToday(Tycoon tycoon) {
		// Scans today's orders linearly; a client counts as ordered when its id equals an order's
		// getBillingAddress value, and a null order list answers false.
		if (orders != null) {
			for (int i = 0; i < orders.size(); i++) {
				Order order = (Order) orders.get(i);
				if (tycoon.getTycoonId().equals(order.getBillingAddress())) {
					return true;
				}
			}
		}
		return false;
	}
}
