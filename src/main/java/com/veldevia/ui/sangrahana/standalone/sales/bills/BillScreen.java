/*
 * An Android activity that starts a sales bill. onCreate binds the layout's widgets, shows or
 * hides sections based on settings read through ReceiptPrinter, and attaches a listener object to
 * each button. setupBillState then seeds the SalesBill session with a paid flag, a payment mode
 * and a bill id, and switches the form between a counter-sales view and a customer view. Screens
 * launched from here report back through onActivityResult, which loads a chosen customer or order
 * into the session and refreshes the fields. When the item screen returns RESULT_OK, resetBill
 * drops the session and runs setupBillState again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SoundPlayer;
import com.veldevia.util.printer.PrinterRouter;

import java.util.ArrayList;
import java.util.Calendar;

public class BillScreen extends TycoonActivity{
	
	/**
	 * Taken from SalesBill.getInstance() in onCreate and fetched again in resetBill after
	 * SalesBill.clearInstance().
	 */
	SalesBill billSession = null; 
	CheckBox counterSalesCheck;
	String paymentMode = null;
	Spinner paymentSpinner;
	Calendar calendar;
	/**
	 * Today's date, captured once in onCreate; onCreateDialog opens every date picker at these
	 * values.
	 */
	int year, month, dayOfMonth;
	ArrayList itemList;
	private ArrayList selectedItems;
	Button itemsButton, moreButton, amountButton, backButton,
	orderButton,
	 fetchGoalButton,  saveButton, addTycoonButton,editGoalButton;
	/**
	 * Built with this activity and passed to every DatePickerDialog that onCreateDialog creates.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(this);	
	
	/**
	 * Request codes compared in onActivityResult; code 99 is handled there too, but it only prints
	 * the result code.
	 */
	private  static final int INT_SAVE_CUSTOMER = 5;
	private EditText noteField;	
	/**
	 * Set only when an ADD_TYCOON result arrives and cleared in resetBill; populateFields fills
	 * the detail fields from it, or clears them when it is null.
	 */
	private Tycoon selectedTycoon = null;
	private EditText amountField;
	Tycoon tycoon = null;
	EditText counterSalesLabel;
	ViewGroup rootLayout;
	String tycoonId;
	LinearLayout detailsLayout, counterLayout, 		
				tycoonLayout, goalLayout, orderLayout,fetchLayout,sessionLayout;
	private static final int ADD_TYCOON = 1;
	static final int INT_SELECT_ORDER = 3;
	private static final int INT_ITEM_BILL = 2;
	TextView totalView, tycoonNameView, orderNumberView;	 
	Button  goalButton;
	EditText nameField, codeField, addressField, phoneField, 
		tycoonNameField, tycoonCodeField;
	EditText counterNameField, counterCodeField, pinField, 
		 cityField, stateField, countryField;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		
		setContentView(R.layout.bill_screen);	
		
		// Runs before any widget is bound, so the defaults are in place before the visibility
		// settings below are read.
		if (ReceiptPrinter.getInstance().isSpecialPlan( this))
			ReceiptPrinter.getInstance().setupDefaults();
		
		rootLayout = (ViewGroup) 
			findViewById(R.id.root_layout);
		
		setTitle("Bill");
				
		billSession = SalesBill.getInstance();
		
		sessionLayout = (LinearLayout)
		findViewById(R.id.session_layout);
		
		counterSalesCheck = (CheckBox) 
				findViewById(R.id.counter_sales_check);
		
		totalView = (TextView) findViewById(R.id.total_view);

		amountButton = (Button) findViewById(R.id.duedate_button);

		paymentSpinner = (Spinner) 
			findViewById(R.id.payment_spinner);
		
		orderButton = (Button)
			findViewById(R.id.order_button);
		
		fetchGoalButton = (Button)
			findViewById(R.id.fetch_goal_button);
		
		editGoalButton = (Button)
			findViewById(R.id.edit_goal_button);
		
		counterSalesLabel = (EditText) 
			findViewById(R.id.counter_sales_label);		
		
		tycoonNameView = (TextView)
			findViewById(R.id.tycoon_name_view);
		
		noteField = (EditText) findViewById(R.id.note_field);
		
		amountField = (EditText) findViewById(R.id.amount_field);		
		
		detailsLayout = (LinearLayout) findViewById(R.id.tycoon_details_layout);
		
		tycoonNameField = (EditText) findViewById(R.id.tycoon_name_field);
		tycoonCodeField = (EditText) findViewById(R.id.tycoon_code_field);
		addressField = (EditText) findViewById(R.id.address_field);
		nameField = (EditText) findViewById(R.id.name_field);
		codeField = (EditText) findViewById(R.id.code_field); 
		phoneField  = (EditText) findViewById(R.id.phone_field);		
		
		itemsButton = (Button) findViewById(R.id.items_button);
		moreButton = (Button) findViewById(R.id.settings_button);
		addTycoonButton = (Button) findViewById(R.id.add_tycoon_button);
		
		counterLayout = (LinearLayout) findViewById(R.id.counter_sales_layout);
		counterNameField = (EditText) findViewById(R.id.counter_sales_name_field);
		counterCodeField = (EditText) findViewById(R.id.counter_sales_code_field);
		pinField = (EditText) findViewById(R.id.pin_field);
		cityField = (EditText) findViewById(R.id.city_field);
		stateField = (EditText) findViewById(R.id.state_field);		
		countryField = (EditText) findViewById(R.id.country_field);		
		
		backButton = (Button) findViewById(R.id.back_button);
		saveButton = (Button) findViewById(R.id.save_button);		
		
		tycoonLayout = (LinearLayout) findViewById(R.id.tycoon_layout);		
		goalLayout = (LinearLayout) findViewById(R.id.goal_layout);
		
		goalButton = (Button) findViewById(R.id.goal_button);
		orderNumberView = (TextView) findViewById(R.id.order_number_view);
				
		orderLayout = (LinearLayout) findViewById(R.id.orders_layout);
		fetchLayout = (LinearLayout) findViewById(R.id.fetch_layout);
		
		// Section visibility is decided once for each onCreate, from the settings as they stand at
		// that moment.
		if (ReceiptPrinter.getInstance().isFlagThreeSet( this))
			sessionLayout.setVisibility(View.GONE);
		else sessionLayout.setVisibility(View.VISIBLE);
		
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other value,
		// null included, hides the tycoon layout.
		if (!Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( this, 
				8487)))
			tycoonLayout.setVisibility(View.GONE);
		else tycoonLayout.setVisibility(View.VISIBLE);
				

		LinearLayout header = (LinearLayout) 
				findViewById(R.id.header_layout);
		
		
		
		String color = getResources().getString( R.string.header_color);
		
		// The header_color resource must parse as an integer, or onCreate throws
		// NumberFormatException. A value of 1 adds the icon header; any other number hides the
		// header layout.
		if (Integer.parseInt( color ) == 1){
			
			View headerView = ReceiptPrinter.getInstance().createIconMessageView( this, 
					-1, "Bill", null); 
		
			header.addView( headerView, new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, 
							LinearLayout.LayoutParams.FILL_PARENT));

		}
		else header.setVisibility( View.GONE);	
				
		// The three labels and the three listeners are paired by position: More opens options,
		// Items goes on to the items, and Back cancels the bill.
		View footerView = ReceiptPrinter.getInstance().createThreeButtonBar( 
				this, 1,1,1,
			"More", "Items", "Back", new OptionsMenuListener(this), 
			new ProceedToItemsListener(this), new CancelBillListener(this));
		
		LinearLayout footer = 
			(LinearLayout) findViewById( R.id.footer_layout);
		footer.addView( footerView, new LinearLayout.LayoutParams( 
				LinearLayout.LayoutParams.FILL_PARENT, 
						LinearLayout.LayoutParams.FILL_PARENT));
			
		calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			
		// setupBillState selects position 0 for mode "Cash" and position 1 for any other mode, so
		// the order of the payment_types array decides which label each mode lands on.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( 
				this, R.array.payment_types, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
		paymentSpinner.setAdapter(adapter);	
		paymentSpinner.setPrompt( getTitle().toString());
		selectedItems = new ArrayList();
		
		// When this option is on, the user cannot change the checkbox; it keeps whatever state
		// setupBillState sets in code.
		if (ReceiptPrinter.getInstance().isOptionOneEnabled( this)){
			counterSalesCheck.setClickable( false);
			counterSalesCheck.setEnabled( false);
		}
		
		// The listeners are attached before setupBillState runs, so the setChecked calls made
		// there can trigger CustomerCheckedListener.
		counterSalesCheck.setOnCheckedChangeListener( new CustomerCheckedListener(this));
		
		orderButton.setOnClickListener(new CustomerChangeClickListener(this));
		fetchGoalButton.setOnClickListener(new GoalClickListener(this));
		editGoalButton.setOnClickListener( new SimToolkitLaunchListener(this));
		addTycoonButton.setOnClickListener( new SaveCustomerClickListener(this));
		goalButton.setOnClickListener( new ChooseOrdersClickListener(this));
		itemsButton.setOnClickListener( new ShowBillPanelListener(this));
		moreButton.setOnClickListener( new HideBillPanelListener(this));
		backButton.setOnClickListener( new ShowPanelClickListener(this));
		saveButton.setOnClickListener( new HidePanelClickListener(this));
		amountButton.setOnClickListener( new DueDateClickListener(this));		
		
		// Runs last because it writes to the widgets bound above.
		setupBillState();		

	}
	
	/**
	 * Seeds a new bill from settings and lays out the form in one of two modes. Paid means counter
	 * sales: the customer name and order button are hidden, and the counter label and counter
	 * fields are shown. Unpaid shows the customer controls and fills the fields from
	 * selectedTycoon.
	 */
	private void setupBillState(){
		
		// When this setting is true and PrinterRouter reports no connection, plays a click sound
		// and vibrates for 1000 ms as a warning.
		if (Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( 
				this, 8456)) && !PrinterRouter
				.isConnected( this)){
			
			Vibrator vb = (Vibrator) getSystemService( VIBRATOR_SERVICE);
			
			 SoundPlayer.init(this);
			 SoundPlayer.playClick();
			 SoundPlayer.play();
			 vb.vibrate( 1000);
			
		}

		billSession.setPaid(Boolean.parseBoolean( 
		ReceiptPrinter.getInstance().getSetting( this,
				8471)));
		
		billSession.setPaymentMode( ReceiptPrinter.getInstance()
				.getSetting( this, 4369));
		

		// The bill id is the current time in epoch milliseconds, so each call to setupBillState
		// gives the session a new id; totalView shows it formatted as a date.
		billSession.setBillId( Calendar.getInstance().getTimeInMillis());
		
		// Exactly "Cash" selects position 0; any other string selects position 1.
		if(billSession.getPaymentMode().equals( "Cash"))	
			paymentSpinner.setSelection(0);
		else  paymentSpinner.setSelection(1);
		
		totalView.setText( ReceiptPrinter.getInstance().formatDate(this, 
				billSession.getBillId()));
		
		if (billSession.isPaid()){
			
			counterSalesCheck.setChecked(true);
			tycoonNameView.setVisibility( View.GONE);
			orderButton.setVisibility( View.GONE);
			counterSalesLabel.setVisibility(View.VISIBLE);
			paymentSpinner.setSelection(0);
			
			// A paid bill's original id is set to the end of the current day, and amountButton
			// shows the date of the session's effective id.
			billSession.setOriginalId( ReceiptPrinter.getInstance().
					endOfDayMillis( Calendar.getInstance().getTimeInMillis()));
			
			amountButton.setText( ReceiptPrinter.getInstance().formatDate( 
					this, billSession.getEffectiveId()));	
			
			showCounterSalesFields();		
		}
		
		else {			
			counterSalesCheck.setChecked( false);
			tycoonNameView.setVisibility( View.VISIBLE);
			orderButton.setVisibility( View.VISIBLE);
			counterSalesLabel.setVisibility( View.GONE);	
			populateFields();
		}

		// The payment listener is attached only after the initial spinner selections above have
		// been made.
		paymentSpinner.setOnItemSelectedListener( new PaymentTypeSelectListener(this));
		
		// Applies the paid or unpaid view state a second time, now that the spinner listener is in
		// place; this pass neither moves the spinner nor repopulates the customer fields.
		if (billSession.isPaid()){
			
			counterSalesCheck.setChecked(true);
			tycoonNameView.setVisibility( View.GONE);
			orderButton.setVisibility( View.GONE);
			counterSalesLabel.setVisibility(View.VISIBLE);	
			
			showCounterSalesFields();		
		}
		
		else {			
			counterSalesCheck.setChecked( false);
			tycoonNameView.setVisibility( View.VISIBLE);
			orderButton.setVisibility( View.VISIBLE);
			counterSalesLabel.setVisibility( View.GONE);			
		}		
	}
	
	/**
	 * On every resume it prompts about the automatic time setting and checks the memory card. The
	 * receipt-number expiry is checked only when checkBillNumberExpiry returns false.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();		
		
		ReceiptPrinter.getInstance().promptAutoTimeSetting( this);		
		ReceiptPrinter.getInstance().checkMemoryCard( this);
		
		if (!ReceiptPrinter.getInstance().checkBillNumberExpiry( this))
			ReceiptPrinter.getInstance().checkReceiptNumberExpiry( this);
	}
	
	@Override
	protected void onStop() {
		

		super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);			
		
		if (requestCode==99)
			System.out.println(resultCode);
		
		else if (requestCode== INT_SAVE_CUSTOMER){
		
			// RESULT_OK starts SaveCustomerTask with no arguments. A cancel goes back to counter
			// sales: the checkbox is checked, the fetch layout is hidden and the order layout is
			// shown.
			if (resultCode==RESULT_OK ){
				
				new SaveCustomerTask(this).execute(new Void[0]);				
			}
		
			else if (resultCode==RESULT_CANCELED){
				
				counterSalesCheck.setChecked(true);
				fetchLayout.setVisibility( View.GONE);
				orderLayout.setVisibility( View.VISIBLE);
				
			}
		}
		
		// This if is not chained to the one above, so it is evaluated even after a code-99 or
		// INT_SAVE_CUSTOMER result. The else-if branches below, for INT_SELECT_ORDER and
		// INT_ITEM_BILL, belong to this test.
		if (requestCode == ADD_TYCOON) {            
			
	        if (resultCode == RESULT_OK) 
	        {     	
	            // Requires a non-null Intent whose extras hold a Tycoon under "TYCOON".
	            selectedTycoon = (Tycoon) data.getExtras().get("TYCOON");
	            ArrayList tycoons = null;
	            
	            try{
	            
	            CursorItemReader dbManager = 
	            	DataManager.getInstance().getDatabase();
	            
	            // Reads the record again from the database by its quoted id. If a DbException
	            // occurs, the stack trace is printed and the Tycoon from the extras is kept.
	            tycoons = dbManager.queryRecords( this, 
	            		3, 
	            		null, "TYCOON_ID=" + ReceiptPrinter.getInstance().quote(selectedTycoon.getTycoonId()),
	            		null, "NAME");	
	            }
	            
	            catch (DbException e){e.printStackTrace();}
	            
	            // Takes the first row, so a non-null but empty result would throw
	            // IndexOutOfBoundsException.
	            if(tycoons!=null) selectedTycoon = (Tycoon) tycoons.get(0);
	            
				// partyName gets the tycoon id and partyCode gets the display name. The
				// INT_SELECT_ORDER branch below shows partyCode in tycoonNameView.
				billSession.getCustomer().partyName = selectedTycoon.getTycoonId();
				
				billSession.getCustomer().partyCode = selectedTycoon.getDisplayName();				

				tycoonNameView.setText( selectedTycoon.getDisplayName());
				tycoonId = selectedTycoon.getTycoonId();	
								
				// The goal section appears only with the secondary flag on. Each of the fetch and
				// edit buttons appears when option one and the secondary flag are both on, or when
				// that button's own setting is true.
				if (ReceiptPrinter.getInstance().isSecondaryFlagOn( this))
				{
					goalLayout.setVisibility( View.VISIBLE);
					
					if (ReceiptPrinter.getInstance().isOptionOneEnabled( this) &&
							ReceiptPrinter.getInstance().isSecondaryFlagOn( this))						
						fetchGoalButton.setVisibility( View.VISIBLE);
					
					else if (Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( 
							this, 12569)))
						fetchGoalButton.setVisibility( View.VISIBLE);
					
					if (ReceiptPrinter.getInstance().isOptionOneEnabled( this) &&
							ReceiptPrinter.getInstance().isSecondaryFlagOn( this))						
						editGoalButton.setVisibility( View.VISIBLE);
					
					else if (Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( 
							this, 12576)))
						editGoalButton.setVisibility( View.VISIBLE);
					
					// && binds tighter than ||, so this reads (option one && secondary flag) ||
					// the fetch setting, which is the same test that shows fetchGoalButton.
					if (ReceiptPrinter.getInstance().isOptionOneEnabled( this) &&
						ReceiptPrinter.getInstance().isSecondaryFlagOn( this) || 
						Boolean.parseBoolean( ReceiptPrinter.getInstance().getSetting( 
								this, 12569))){				
						
							String tycoon = selectedTycoon.getTycoonId();
						
						// The SMS number comes from settings. When the enable_delhi_secl resource
						// parses to 1, it is replaced by the delhi_sim_toolkit resource string,
						// and the text "GOAL " plus the tycoon id is sent to that number.
						String number = ReceiptPrinter.getInstance().getSetting
						( this, 16676);
						
						if (Integer.parseInt( getString( R.string.enable_delhi_secl)) == 1){
						
							if (!number.equals( getString( R.string.delhi_sim_toolkit)))
							number = getString( R.string.delhi_sim_toolkit);
						}
						
						ReceiptPrinter.getInstance().sendSmsAndLog( this, number,
								"GOAL " + tycoon);	
						
						final String ownId = selectedTycoon.getTycoonId();
						final String ownName = selectedTycoon.getDisplayName();
						
						// The delay is stored in seconds and multiplied by 1000, so "5" runs
						// OpenGoalRunnable 5000 ms later. The runnable receives the progress
						// dialog, the id and the name; the setting must parse as an integer.
						int time = Integer.parseInt( ReceiptPrinter.getInstance().getSetting( this, 
								16678));
						
						final ProgressDialog progress = ProgressDialog.show( this, 
								"", 
		                			"Fetching Goal Please Wait...");				
						
						// A Handler created without a Looper binds to this thread's looper, which
						// here is the UI thread running onActivityResult.
						Handler handler = new Handler();
						
						handler.postDelayed( new OpenGoalRunnable( this, progress, ownId, ownName), time * 1000);				
						
					}
				}
				
				// Runs after selectedTycoon has been replaced, so the detail fields show the
				// tycoon just chosen.
				populateFields();					
	        } 
	    }
		
		else if(requestCode==INT_SELECT_ORDER){
			
			if (resultCode==RESULT_OK){
			
				// With the service active, the "ORDER" extra is a list of orders that are restored
				// together and labelled "Multiple". Otherwise it is a single Order, loaded into
				// the cart and labelled with its route code.
				if (ReceiptPrinter.getInstance().isServiceActive( this)){
					
					@SuppressWarnings("unchecked")
					ArrayList <Order> orders =  (ArrayList <Order>) data.
					getExtras().get( "ORDER");
					
					BillGenerator.restoreOrders(this, orders);
					
					orderNumberView.setText( "Order #: " +
					"Multiple");
				}
				
				else {
					
					Order order = (Order) data.getExtras().
					get( "ORDER");
					
					BillGenerator.loadOrderIntoCart( this, order);
					
					orderNumberView.setText( "Order #: " +
					order.getRouteCode());				
				}

				// Shows the customer's partyCode from the session after the order has been loaded.
				tycoonNameView.setText( billSession.
						getCustomer().partyCode);
				
				// The order button stays hidden until setupBillState takes its unpaid path or
				// resetBill shows it again.
				orderButton.setVisibility( View.GONE);
		
				populateFields();
	
			}
		}
		
		else if(requestCode==INT_ITEM_BILL){
			
			// A RESULT_OK from the item screen starts a fresh bill; any other result leaves the
			// current session as it is.
			if (resultCode==RESULT_OK)
				resetBill();
		}
	}
	
	/**
	 * Copies twelve Tycoon getters into the twelve detail fields, pairing them as written; with no
	 * tycoon selected it clears every field.
	 */
	void populateFields(){
		
		if (selectedTycoon!=null){
		
			tycoonNameField.setText( selectedTycoon.getPhone());
			tycoonCodeField.setText( selectedTycoon.getEmail());
			addressField.setText( selectedTycoon.getWebsite());
			nameField.setText( selectedTycoon.getContactPerson());
			codeField.setText( selectedTycoon.getAddress());
			phoneField.setText( selectedTycoon.getExtraInfo());			
			counterNameField.setText( selectedTycoon.getOwnerEmail());
			counterCodeField.setText( selectedTycoon.getLogoUrl());
			pinField.setText( selectedTycoon.getGstNumber());
			cityField.setText( selectedTycoon.getPanNumber());
			stateField.setText( selectedTycoon.getBankName());
			countryField.setText( selectedTycoon.getBankAccount());			
		}
		
		else clearFields();
	}

	/**
	 * Counter-sales form: both name fields read "Counter Sales" and the other ten fields are
	 * blank.
	 */
	void showCounterSalesFields(){
		
		tycoonNameField.setText( "Counter Sales");
		tycoonCodeField.setText( "");
		addressField.setText( "");
		nameField.setText( "");
		codeField.setText( ""); 
		phoneField.setText( "");			
		counterNameField.setText( "Counter Sales");
		counterCodeField.setText( "");
		pinField.setText( "");
		cityField.setText( "");
		stateField.setText( "");
		countryField.setText( "");
	}

	/**
	 * Blanks all twelve detail fields and sets the counter-sales label back to "Counter Sales".
	 */
	private void clearFields(){
		tycoonNameField.setText( "");
		tycoonCodeField.setText( "");
		addressField.setText( "");
		nameField.setText( "");
		codeField.setText( ""); 
		phoneField.setText( "");			
		counterNameField.setText( "");
		counterCodeField.setText( "");
		pinField.setText( "");
		cityField.setText( "");
		stateField.setText( "");
		countryField.setText( "");
		counterSalesLabel.setText("Counter Sales");
	}

	
	/**
	 * clearInstance must come before getInstance, or the old session would be returned again.
	 * selectedTycoon is nulled before setupBillState, so its unpaid path clears the fields through
	 * populateFields.
	 */
	final void resetBill(){		
		
		SalesBill.clearInstance();
		orderButton.setVisibility( View.VISIBLE);
		billSession = SalesBill.getInstance();				
		selectedTycoon = null;				
		tycoonNameView.setText( "");
		clearFields();
		setupBillState();
	}


	/**
	 * The id is ignored, so every managed dialog request yields a date picker opened at the date
	 * captured in onCreate.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		return new DatePickerDialog( this, dateSetListener,
				year, month, dayOfMonth);
	}

	/**
	 * Replaces the default back action with a confirmation dialog. Because the dialog is not
	 * cancelable, only its buttons close it: Yes goes to ExitConfirmListener and No to
	 * DialogCancelListener.
	 */
	@Override
	public void onBackPressed(){
		
		AlertDialog.Builder builder = 
			new AlertDialog.Builder( this);

		builder.setTitle(getTitle());	
		
		builder.setMessage( "Are you sure you want to "+
		"exit from Billing ?")		
		.setCancelable( false)
		.setPositiveButton("Yes",  new ExitConfirmListener(this))
		.setNegativeButton("No", new DialogCancelListener(this));
		final AlertDialog alert = builder.create();
		alert.show();
	}

	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}	


}
