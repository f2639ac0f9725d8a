/*
 * Takes a payment against one stored bill for one client. onCreate reads the bill id, label and
 * client id from the launching intent, loads the client's credit row and the bill row, fills the
 * read-only fields and prepares the spinners, inputs, date picker and listeners. Payment is
 * finished from onActivityResult: a RESULT_OK on cardPaymentRequest either starts a card payment
 * (mode position 3) or calls submitPayment directly, and the card result (code 2001) is turned
 * into a ReceiptRecord and passed to submitPayment. submitPayment recomputes the credit carry-over
 * and the signed discount or penalty, builds one header OrderFormSettings and one detail Bill, and
 * hands them to the data cache. The fields bill, tycoon and the input views are set in onCreate
 * and read later, so onCreate must have completed before any result arrives.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obronex.sdk.ObronexPayApis;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SoundPlayer;
import com.veldevia.util.printer.PrinterRouter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SalesBillSubmit extends TycoonActivity {

	/**
	 * Shows the part of the client's credit applied to this bill; submitPayment parses its text
	 * with Float.parseFloat, so it must hold a plain number.
	 */
	private TextView creditView;
	EditText amountInput,discountInput, payerNameInput, bankNameInput, branchInput;
	LinearLayout detailsLayout;
	private DatePicker datePicker;

	/**
	 * Replaced with a fresh instance during onCreate; dateMillis is taken from it.
	 */
	Calendar calendar;
	private int year;
	private int month;
	private int dayOfMonth;
	/**
	 * Payment date stored into a cheque or DD receipt through setPaidAmount; onCreate sets it to
	 * the current time.
	 */
	long dateMillis;
	private EditText referenceInput,remarksInput;
	Spinner paymentModeSpinner,discountSpinner,discountPenaltySpinner;
	
	/**
	 * onActivityResult compares this against the result code, not the request code, to detect the
	 * calculator's answer.
	 */
	public static int requestCode = 101;
	/**
	 * Typed amount plus the applied credit, recomputed on each submitPayment call.
	 */
	private Float paymentAmount;

	Bill bill;
	Tycoon tycoon;
	ProgressDialog progressDialog;
	
	private String billId, clientId, billLabel;
	private ArrayList billList;
	
	/**
	 * Reset to false at the start of each submitPayment call and set true just before the order is
	 * built.
	 */
	private Boolean submitted = false;
	/**
	 * Unused credit left after this bill, plus any overpayment; stored in the header through
	 * setMaxDiscount.
	 */
	private Float creditAmount;
	
	
	/**
	 * Bill balance plus the signed adjustment held in bill.getTotal(), compared with paymentAmount
	 * to detect overpayment.
	 */
	private float dueWithDiscount,dueWithoutDiscount;
	boolean overpaid=false;
	private ArrayAdapter discountAdapter;
	
	/**
	 * Request codes checked in the switch of onActivityResult.
	 */
	private final int cardPaymentRequest=4,closeRequest=5;
	private final int noneCode=0;
	int discountPosition=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_credit_payment);

		// With the special plan, printer defaults are applied before the screen is built.
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isSpecialPlan(SalesBillSubmit.this)){
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		setTitle("Bill Payment");
		Bundle extras = getIntent().getExtras();
		
		// The launching intent must carry extras; KEY selects the bill row and CLIENT_ID the
		// client's credit row queried below.
		billId = extras.getString("KEY");
		
		billLabel=extras.getString("_KEY");
		clientId = extras.getString("CLIENT_ID");

		calendar = Calendar.getInstance();
		// Stays zero until the balance is compared with the client's credit further down.
		creditAmount=0.0f;

		ReceiptPrinter.getInstance();
		// Receive and Back actions are wired to their listeners here, and the bar fills the
		// sync_msg_layout container.
		View buttonBar = ReceiptPrinter.createThreeButtonBar(this, -1, 1,
				1, null, "Receive", "Back", null, new SalesBillReceiveClickListener(this, (byte) 0), new CloseClickListener(this, (byte) 0));
		LinearLayout ll = (LinearLayout) findViewById(R.id.sync_msg_layout);
		ll.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		ReceiptPrinter.getInstance();
		// When the setting read with key 8470 parses as true and no printer is connected, a sound
		// plays and the device vibrates for 1000 ms.
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8470))&& !PrinterRouter.isConnected(this))
		{
			SoundPlayer.init(this);
			SoundPlayer.playClick();
			SoundPlayer.play();
			((Vibrator)(getSystemService(VIBRATOR_SERVICE))).vibrate(1000);
		
		}		

		// Today's date parts, captured from the calendar created above.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

		TextView payerNameView = (TextView) findViewById(R.id.simple_creditPayment_payerName);
		TextView dueAmount = (TextView) findViewById(R.id.simple_creditPayment_dueAmount);
		TextView billTitleInput = (TextView) findViewById(R.id.simple_creditPayment_billTitle);
		TextView billPaid = (TextView) findViewById(R.id.simple_creditPayment_billPaid);
		TextView billAmount = (TextView) findViewById(R.id.simple_creditPayment_billAmount);
		TextView billDateInput = (TextView) findViewById(R.id.simple_creditPayment_billDate);
		TextView billTypeInput = (TextView) findViewById(R.id.simple_creditPayment_billType);
		TextView creditLimit = (TextView) findViewById(R.id.simple_creditPayment_creditLimit);
		

		ArrayList tycoons = null;
		
		// Only CREDIT_AMOUNT is read; the client id is quoted before being put into the query
		// text.
		String[] creditQueryColumns = new String[] { "CREDIT_AMOUNT" };
		try {

			CursorItemReader dm = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			tycoons = dm.queryRecords(SalesBillSubmit.this, 3, creditQueryColumns,
					"TYCOON_ID = " + ReceiptPrinter.quote(clientId), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only the first returned record is used as the client.
		if (tycoons != null) {
			tycoon = (Tycoon) tycoons.get(0);
		}

		try {		 	

			// Columns read for the bill; only the first row returned for this bill id is used.
			String[] billQueryColumns = new String[] { "CLIENT_NAME",
					"BALANCE_AMOUNT", "BILL_AMOUNT",
					
					 "BILL_ID", "BILL_NUMBER", "BILL_DATE",
					"DUE_DATE", "TO_TYCOON",
					"STATUS","ID", "AGENT_BILL_NUMBER", "DATE_TIME" };
			CursorItemReader dm = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			billList = (ArrayList) dm.queryRecords(SalesBillSubmit.this,
					15, billQueryColumns,
					"BILL_ID="
							+ ReceiptPrinter.quote(billId),
					null, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		bill = (Bill) billList.get(0);

		discountSpinner = (Spinner)findViewById(R.id.simple_creditPayment_discountspinner); 
		ArrayAdapter<CharSequence> discountSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.DiscountSpinner,
				android.R.layout.simple_spinner_item);
		discountSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		discountSpinner.setAdapter(discountSpinnerAdapter);
		discountSpinner.setPrompt("Discount");
		discountSpinner.setSelection(0);
		
		creditView = (TextView) findViewById(R.id.simple_creditPayment_creditUsed);
		discountInput=(EditText)findViewById(R.id.simple_creditPayment_discountInput);
		discountInput.setText("0.0");
		
		amountInput = (EditText) findViewById(R.id.simple_creditPayment_amountInput);
		amountInput.requestFocus();
		amountInput.setCursorVisible(true);
		
		ReceiptPrinter.getInstance();
		payerNameView.setText("" + ReceiptPrinter.formatTimeOnly(this,bill.getUpdateTime()));
		billTitleInput.setText("" + bill.getBankCode());
		// An item count of exactly 1 labels the bill Cash; any other count labels it Credit.
		if (bill.getItemCount() == 1) {
			creditLimit.setText("Cash");
		} else {
			creditLimit.setText("Credit");
		}

		// Example: tax amount 500 and discount 200 give 300, shown in billAmount, while dueAmount
		// shows 500 and billPaid shows 200.
		float dueAmt = bill.getTaxAmount() - bill.getDiscount();

		ReceiptPrinter.getInstance();
		dueAmount.setText("" + ReceiptPrinter.formatCurrency(this,bill.getTaxAmount()));
		ReceiptPrinter.getInstance();
		billPaid.setText("" + ReceiptPrinter.formatCurrency(this,bill.getDiscount()));
		ReceiptPrinter.getInstance();
		billAmount.setText("" + ReceiptPrinter.formatCurrency(this,dueAmt));

		// The bill's balance (getDiscount) is compared with the client's credit. Balance 800 with
		// credit 300: credit shows 300, amount is prefilled with 500, nothing is left over.
		// Balance 200 with credit 300: credit shows 200, amount is 0.0 and creditAmount keeps 100.
		if (bill.getDiscount() >= tycoon.getCreditLimit()) {

			creditView.setText("" + tycoon.getCreditLimit());
			amountInput.setText(""+ ReceiptPrinter.roundToConfiguredPlaces(bill.getDiscount() - tycoon.getCreditLimit()));
			creditAmount=0.0f;
		} else {

			creditView.setText("" + bill.getDiscount());
			amountInput.setText("0.0");
			creditAmount = tycoon.getCreditLimit() - bill.getDiscount();
		}
		
		payerNameInput = (EditText) findViewById(R.id.simple_creditPayment_payerNameInput);
		bankNameInput = (EditText) findViewById(R.id.simple_creditPayment__bankNameInput);
		branchInput = (EditText) findViewById(R.id.simple_creditPayment_branchInput);
		detailsLayout = (LinearLayout) findViewById(R.id.simple_creditPayment_details);
		datePicker = (DatePicker) findViewById(R.id.simple_creditPayment_datePicker);
		referenceInput = (EditText) findViewById(R.id.simple_creditPayment_referenceInput);
		remarksInput=(EditText)findViewById(R.id.simple_creditPayment_remarks);

		ReceiptPrinter.getInstance();
		// The payer name defaults to the support client's display name and can be edited.
		payerNameInput.setText(ReceiptPrinter.getSupportTycoon(SalesBillSubmit.this).getDisplayName());
		// dateMillis starts at the current time.
		Date date = new Date(Calendar.getInstance().getTimeInMillis());

		calendar = Calendar.getInstance();
		calendar.setTime(date);
		dateMillis = calendar.getTimeInMillis();

		paymentModeSpinner = (Spinner) findViewById(R.id.simple_creditPayment_paymentModeSpinner);
		ArrayAdapter<CharSequence> adapter;
		// The string resource supportSalesAgent equal to "1" picks the AdvancedPaymentType list.
		// submitPayment treats positions 1, 2 and 3 as cheque, DD and card, so both lists must
		// keep that order.
		if(getResources().getString(R.string.supportSalesAgent).equals("1"))		
		 adapter = ArrayAdapter.createFromResource(
				this, R.array.AdvancedPaymentType,
				android.R.layout.simple_spinner_item);
		else
			 adapter = ArrayAdapter.createFromResource(
					this, R.array.Advanced_PaymentType,
					android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		paymentModeSpinner.setAdapter(adapter);
		paymentModeSpinner.setPrompt(getTitle().toString());
		
		
		discountPenaltySpinner = (Spinner)findViewById(R.id.simple_creditPayment_drateDown); 
		// Built from the same DiscountSpinner array that submitPayment indexes by selected
		// position, so the adapter and the array must stay in step.
		discountAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.DiscountSpinner));
		discountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		discountPenaltySpinner.setAdapter(discountAdapter);
		discountPenaltySpinner.setPrompt("Discount/Penalty");
		discountPenaltySpinner.setSelection(0);
		discountPosition=discountPenaltySpinner.getSelectedItemPosition();
		
		ReceiptPrinter.getInstance();
		// With option one enabled the discount controls are hidden; the input keeps "0.0", so
		// submitPayment applies a zero adjustment.
		if(ReceiptPrinter.isOptionOneEnabled(SalesBillSubmit.this)) {
			discountPenaltySpinner.setVisibility(View.GONE);
			discountInput.setVisibility(View.GONE);
		}

		// Starts the picker on today's date with its change listener.
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				new DateChangeListener(this));

		// Listeners for the adjustment type, payment mode and discount text.
		discountPenaltySpinner.setOnItemSelectedListener(new PaymentTypeSelectionListener(this));
		paymentModeSpinner.setOnItemSelectedListener(new VisibilityToggleListener(this));

		discountInput.addTextChangedListener(new AmountTextWatcher(this));

		ReceiptPrinter.getInstance();
		// The bill date is formatted from the bill's category string.
		billDateInput.setText(""+ ReceiptPrinter.formatDateFromString(this, bill.getCategory()));
		billTypeInput.setText(billLabel);


		ImageButton button=(ImageButton)findViewById(R.id.simple_creditPayment_Calculator);


		button.setOnClickListener(new CalculatorLaunchListener(this));		
		
		ReceiptPrinter.getInstance();
		// Same printer check as above, this time with a short toast asking to connect the printer.
		if(Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8470))&& !PrinterRouter.isConnected(this))

		{	ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(SalesBillSubmit.this,this.getString(R.string.connect_printer));

		}

		
	}

	/**
	 * Code 2 shows an invalid-user dialog whose OK navigates home; code 3 shows a disabled-user
	 * dialog whose OK finishes the screen; any other code shows nothing. obj must be non-null for
	 * codes 2 and 3.
	 */
	public final void showUserStatusDialog(int msgId, Object obj){

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		switch (msgId){

		case 2 :
			alertDialogBuilder.setTitle("Invalid User");
			alertDialogBuilder.setMessage(obj.toString());
			alertDialogBuilder.setNeutralButton("OK", new HomeNavigationListener(this));
			alertDialogBuilder.show();
			break;
		case 3 :
			alertDialogBuilder.setTitle("User Disabled");
			alertDialogBuilder.setMessage(obj.toString());
			alertDialogBuilder.setNeutralButton("OK", new FinishClickListener(this));
			alertDialogBuilder.show();
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs these checks each time the screen comes back to the foreground.
		ReceiptPrinter.getInstance().promptAutoTimeSetting(SalesBillSubmit.this);
		ReceiptPrinter.getInstance().checkMemoryCard(SalesBillSubmit.this);
		ReceiptPrinter.getInstance().checkReceiptNumberExpiry(SalesBillSubmit.this);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The calculator answers with result code SalesBillSubmit.requestCode and its value.
		if (resultCode == SalesBillSubmit.requestCode && data != null)
			amountInput.setText(String.valueOf(data.getDoubleExtra("RESULT_VALUE", 0d)));
		
		// result of the card payment started below
		if(resultCode == 2001) {
				
				try {
					// Maps the card response: amount to changeDue, last four digits to footer,
					// transaction id to issuedTime and card name to storeName. A parsing error is
					// printed and nothing is submitted.
					JSONObject responseData = new JSONObject(data.getStringExtra("responseData"));
					ReceiptRecord receipt = new ReceiptRecord();
					receipt.setChangeDue((float) responseData.getDouble("amount"));
					receipt.setFooter(responseData.getString("cardLastFourDigit"));
					receipt.setIssuedTime(responseData.getLong("txnId"));
					receipt.setStoreName(responseData.getString("nameOnCard"));
					submitPayment(receipt);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		
		// Dispatched on the request code independently of the result-code checks above.
		switch(requestCode){
		case cardPaymentRequest:
			if(resultCode == RESULT_OK) {
				
				// Mode position 3 starts a card payment for the typed amount, with a time-based
				// reference and the client's region and zone; its answer comes back here with code
				// 2001.
				if(paymentModeSpinner.getSelectedItemPosition() == 3) {
					ReceiptPrinter.getInstance();
					Tycoon supportTycoon = ReceiptPrinter.getTycoonById(SalesBillSubmit.this, clientId);
					ObronexPayApis.create(ReceiptPrinter.getObronexConfig()).startCardPayment( this, 2001,
							"9292929292", Double.parseDouble(amountInput.getText().toString()), "RNO" + System.currentTimeMillis(),0.0, supportTycoon.getRegion()+"",
							supportTycoon.getZone(), "externalReference2",
							"externalReference3", null );
				}else{
					
					// Any other mode submits straight away without a prebuilt receipt.
					submitPayment(null);
				}
			}
			break;
		case closeRequest:		
			// closeRequest ends the screen.
			finish();
			break;
		}
		
	}
	private void submitPayment(ReceiptRecord receipt) {				
		// When the receipt-number expiry check returns true, nothing is submitted.
		if (ReceiptPrinter.getInstance().checkReceiptNumberExpiry(SalesBillSubmit.this))
			return;


		submitted = false;
		overpaid = false;
		// Recomputed from the bill and client on every call, so a repeated attempt does not add an
		// earlier overpayment twice.
		creditAmount = bill.getDiscount() >= tycoon.getCreditLimit() ? 0.0f : tycoon.getCreditLimit() - bill.getDiscount();

		// The adjustment is stored signed: a Discount of 50 becomes -50 and a penalty of 50 stays
		// 50.
		if (discountInput.getText().length() > 0&& !discountInput.getText().toString().trim().equals(""))
		{
			if(discountPenaltySpinner.getSelectedItem().toString().equals("Discount"))
				bill.setTotal(-1*Float.parseFloat(discountInput.getText().toString()));
			else
				bill.setTotal(Float.parseFloat(discountInput.getText().toString()));

		}
		else
		{
			// An empty input means no adjustment.
			bill.setTotal(0f);
		}
		
		
		// Example: typed amount 500 plus applied credit 300 gives 800.
		paymentAmount = Float.parseFloat(amountInput.getText().toString())+ Float.parseFloat(creditView.getText().toString());
		
		
		// Label of the selected adjustment, read from the same array the spinner shows.
		String drDn=getResources().getStringArray(R.array.DiscountSpinner)[discountPenaltySpinner
		                                                                	.getSelectedItemPosition()] .toString();
		// any amount paid beyond the due is added to the credit
		if(drDn.equals("Discount") && !discountInput.getText().toString().trim().equals(""))
		{
			 // Example: balance 800 with discount 50 gives a due of 750; a payment of 800 sets
			 // overpaid and adds 50 to creditAmount.
			 dueWithDiscount=bill.getDiscount()+bill.getTotal(); 
			if((dueWithDiscount - paymentAmount)<0)
			{
				overpaid=true;
				creditAmount = (paymentAmount - dueWithDiscount)+creditAmount ;
			}	
		}
		else
		{
		 // Same sum with a penalty or no adjustment: balance 800 with penalty 20 gives 820; a
		 // payment of 900 adds 80 to creditAmount.
		 dueWithoutDiscount=bill.getDiscount()+bill.getTotal();
		if(( dueWithoutDiscount - paymentAmount)<0)
		{
			overpaid=true;
			creditAmount = (paymentAmount - dueWithoutDiscount)+creditAmount ;
		}
		
		
		}
		

		Log.i("Bill Submit", "Final Credit Amount "+creditAmount);
		// A non-positive total is rejected before any receipt or order is built.
		if (paymentAmount <= 0) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(SalesBillSubmit.this,"Please enter valid amount.");
			return;
		}

		// Cheque (position 1) and DD (position 2) build a new receipt from the inputs, replacing
		// any receipt passed in.
		if (paymentModeSpinner.getSelectedItemPosition() == 1
				|| paymentModeSpinner.getSelectedItemPosition() == 2) {

			receipt = new ReceiptRecord();
			receipt.setStoreName(payerNameInput.getText().toString());
			receipt.setPhone(bankNameInput.getText().toString());
			receipt.setAddress(branchInput.getText().toString());
			receipt.setPaidAmount(dateMillis);
			receipt.setChangeDue(Float.parseFloat(amountInput.getText().toString()));
			receipt.setPaymentType(referenceInput.getText().toString());
			if (paymentModeSpinner.getSelectedItemPosition() == 1) {
				receipt.setCashier("Check");
			} else if (paymentModeSpinner.getSelectedItemPosition() == 2) {
				receipt.setCashier("DD");
			}
			// An empty reference is stored as an empty email rather than left unset.
			if (referenceInput.getText().length() != 0) {
				receipt.setEmail(referenceInput.getText().toString());
			} else {
				receipt.setEmail("");
			} 
		} else {
			// Card keeps the receipt built from the card response only when one was passed; every
			// other mode submits with no receipt.
			if(paymentModeSpinner.getSelectedItemPosition() == 3 && receipt != null) {
				receipt.setCashier("Card");
			}else {
				receipt = null;
			}
		 
		}
		
		try {

				// Guards the build and hand-off to the cache within this call.
				if (!submitted) {

					submitted = true;

					// Header fields copied from the loaded bill.
					OrderFormSettings creditObj = new OrderFormSettings(); // header
					Bill bills = new Bill(); // details
					ArrayList<Bill> orders = new ArrayList<Bill>();

					
					creditObj.setNote(bill.getBankCode());
					creditObj.setTag(bill.getChequeNo());   
					creditObj.setReference(bill.getBankName());							
					creditObj.setUpdatedAt(System.currentTimeMillis());
					// The signed adjustment goes into min discount and the carried credit into max
					// discount.
					creditObj.setMinDiscount(bill.getTotal());
					creditObj.setMaxDiscount(creditAmount);
					creditObj.setEmail(bill.getReceiptType());
					if (remarksInput.getText().length() != 0)
						creditObj.setRemarks(remarksInput.getText().toString());
					else
						creditObj.setRemarks("");

					ArrayList list = null;

					try {

						
						CursorItemReader dm = DataManager.getInstance()
								.getDatabase();
						ReceiptPrinter.getInstance();
						// Reads the full client record for the bill's customer to build the
						// recipient text.
						list = dm.queryRecords(SalesBillSubmit.this, 3,
								null, "TYCOON_ID"
										+ " = "
										+ ReceiptPrinter.quote(bill.getCustomerId()),
								null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					Tycoon t = (Tycoon) list.get(0);
					// Each non-empty contact field is appended in a fixed order; phone, email and
					// contact person end with a newline, website and address with a comma, and
					// extra info with nothing.
					StringBuilder recipient = new StringBuilder();
					if(t.getPhone()!=null && !t.getPhone().equals("")){
						recipient.append(t.getPhone());
						recipient.append("\n");
					}
					if(t.getEmail()!=null && !t.getEmail().equals("")){
						recipient.append(t.getEmail());
						recipient.append("\n");
					}
					if(t.getWebsite()!=null && !t.getWebsite().equals("")){
						recipient.append(t.getWebsite());
						recipient.append(",");
					}
					
					if(t.getContactPerson()!=null && !t.getContactPerson().equals("")){
						recipient.append(t.getContactPerson());
						recipient.append("\n");
					}
					if(t.getAddress()!=null && !t.getAddress().equals("")){
						recipient.append(t.getAddress());
						recipient.append(",");
					}
					if(t.getExtraInfo()!=null && !t.getExtraInfo().equals("")){
						recipient.append(t.getExtraInfo());
					}
					creditObj.setRecipient((recipient.toString()));
					// Fields not used for this credit bill are blanked and the sync marker is
					// reset.
					creditObj.setOwnerCode(""); 
					creditObj.resetSyncMarker();
					creditObj.setCaption("");
					creditObj.setHeader("");
					creditObj.setFooter("");
					creditObj.setQuantity(0);
					bills.setBankName(bill.getBankName());
					// When overpaid, the detail row records only the due (balance with its discount or
					// penalty), and the excess travels in creditAmount through setMaxDiscount. Otherwise it records the
					// full payment.
					if(!overpaid){
					bills.setTaxAmount(paymentAmount);
					}
					else
					{
						bills.setTaxAmount(bill.getDiscount()+bill.getTotal());
					}
					
					bills.setBankCode(bill.getBankCode() + "");
					bills.setDiscount(bill.getDiscount());
					orders.add(bills);
					// The current time in milliseconds serves as the header title.
					long redId = Calendar.getInstance().getTimeInMillis();
					creditObj.setTitle(redId + "");
					creditObj.setSubtitle(bill.getCustomerId());
					ReceiptPrinter.getInstance();
					creditObj.setNotes(ReceiptPrinter.getOwnerTycoon(SalesBillSubmit.this).getTycoonId());
					// Records only the typed amount, without the applied credit.
					creditObj.setQuantityRatio(Float.parseFloat(amountInput.getText().toString()));
					creditObj.setPageSize(1);
					creditObj.setUpdatedAt(System.currentTimeMillis());
					creditObj.setDescription("Credit Bill");
					// The header, the single detail row and the optional receipt are handed to the
					// cache; PaymentResultHandler receives the outcome.
					DataManager.getInstance().getCache()
							.submitOrderForm(this,creditObj, orders, receipt, new PaymentResultHandler(this));

				
				}
			
			
		} catch (Exception e) {
			// Any failure while building or submitting ends the open database transaction and asks
			// the user to retry.
			e.printStackTrace();
			Log.i("BILL SUBMIT", "inside catch" + e);      
			DataManager.getInstance().getDatabase().endTransaction();
			
			ReceiptPrinter.getInstance().showMessageDialog(null, this, "Payment Failed Please Retry");
		}
		
	}
}
