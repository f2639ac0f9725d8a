/*
 * Lets the user type a customer number and shows that customer's SIM status. onCreate sets up the
 * header, a Back bar and an input area, and inflates the status block into the label layout. It
 * keeps references to the numeric input, the Fetch button and eleven value views. A text watcher
 * and a click listener, both given this screen, handle input and fetching. The static
 * showCustomerStatus fills the views from a record or clears them, and reaches them through the
 * screen instance, which is why they are fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.ShipmentInfo;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class CustomerSIMStatusScreen extends TycoonActivity
{
	public final int cellCount = 7;
	public final int mode = 1;
	/**
	 * These fields are package-private, so other classes in this package, such as the listeners
	 * created in onCreate, can reach them through the screen.
	 */
	private Button fetchButton;
	EditText numberInput;
	String customerNumber;
	TextView nameView;
	TextView simNumberView;
	TextView addressView;
	TextView phoneView;
	TextView emailView;
	TextView cityView;
	TextView activationDateView;
	TextView lastRechargeView;
	TextView planView;
	TextView lastRechargeDateView;
	TextView statusView;
	ShipmentInfo customerItem;
	ArrayList results = null;
	@Override
	protected void onCreate( Bundle bundle )
	{
	    super.onCreate( bundle );
	    String layoutYes = getResources().getString( R.string.layoutYes );
		// Same switch as the other report screens: 1 hides the window title and shows the custom
		// header, any other value hides the top area and sets a plain title.
		if ( Integer.parseInt( layoutYes ) == 1 )
			requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.new_sim_status_input );
		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		if ( printer.isSpecialPlan( this ) )
			printer.setupDefaults();
		LinearLayout topLayout = (LinearLayout) findViewById( R.id.top_layout );
		if ( Integer.parseInt( layoutYes ) == 1 )
		{
			View headerView = printer.createIconMessageView( this, R.drawable.sangrahana_icon, "Retailer ", null );
			topLayout.addView( headerView, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		}
		else
		{
			topLayout.setVisibility( View.GONE );
			this.setTitle( R.string.report_title );
		}
		LinearLayout closeLayout = (LinearLayout) findViewById( R.id.close_layout );
		View closeButtons = printer.createThreeButtonBar( this, -1, -1, 1, null, null, "Back", null, null, new CustomerSimStatusCloseListener( this ) );
		closeLayout.addView( closeButtons, new LinearLayout.LayoutParams( -1, -1 ) );
		LinearLayout headingLayout = (LinearLayout) findViewById( R.id.label_layout );
		LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
		// Added before the lookups below; findViewById searches the whole content view, so ids
		// defined in this inflated layout can only be found after addView.
		View invoiceListHeader = inflater.inflate( R.layout.new_sim_status_view, null );
		headingLayout.addView( invoiceListHeader, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		numberInput = (EditText) findViewById( R.id.invoice_fetch_input );
		numberInput.setHint( "Customer Number" );
		// A number input type brings up the numeric keyboard for the customer number.
		numberInput.setInputType( InputType.TYPE_CLASS_NUMBER );
		fetchButton = (Button) findViewById( R.id.btnRepInvoice );
		fetchButton.setText( "Fetch" );
		nameView = (TextView) findViewById( R.id.status_name_value );
		simNumberView = (TextView) findViewById( R.id.status_sim_value );
		addressView = (TextView)findViewById( R.id.label_value_to_address );
		phoneView = (TextView) findViewById( R.id.label_invoiceno_value );
		emailView = (TextView) findViewById( R.id.label_paymentmethod_value );
		cityView = (TextView) findViewById( R.id.label_note_value );
		activationDateView = (TextView) findViewById( R.id.label_duedate_value );
		lastRechargeView = (TextView) findViewById( R.id.label_label_value );
		planView = (TextView) findViewById( R.id.label_duetime_value );
		lastRechargeDateView = (TextView) findViewById( R.id.label_outlet_value );
		statusView = (TextView) findViewById( R.id.label_balance_value );
		// Both listeners receive this screen so they can read the input and reach the view fields.
		numberInput.addTextChangedListener( new CustomerSearchWatcher( this ) );
		fetchButton.setOnClickListener( new CustomerSimStatusClickListener( this ) );
	}
	// Fills the status views from the fetched record, or clears them and reports that no customer was found.
	static void showCustomerStatus( CustomerSIMStatusScreen screen, ShipmentInfo item )
	{
		if ( item != null )
		{
			// Each view takes exactly one getter of the record; this block is the only place that
			// ties record fields to screen fields, so a change on either side has to keep the
			// pairing.
			screen.nameView.setText( item.getRemark() );
			screen.simNumberView.setText( item.getNarration() );
			screen.addressView.setText( item.getReason() );
			screen.phoneView.setText( item.getLotNo() );
			screen.emailView.setText( item.getExpiryText() );
			screen.cityView.setText( item.getUnitLabel() );
			// Times of 0 or less count as unset. In that case the view is cleared, so that no time
			// of an earlier lookup stays.
			if ( item.getLineTotal() > 0 )
				screen.activationDateView.setText( ReceiptPrinter.getInstance().formatTimeOnly( screen, item.getLineTotal() ) );
			else
				screen.activationDateView.setText( "" );
			if ( item.getLineOrder() > 0 )
				screen.lastRechargeView.setText( ReceiptPrinter.getInstance().formatTimeOnly( screen, item.getLineOrder() ) );
			else
				screen.lastRechargeView.setText( "" );
			screen.planView.setText( item.getUnitCode() );
			if ( item.getWeightGrams() > 0 )
				screen.lastRechargeDateView.setText( ReceiptPrinter.getInstance().formatTimeOnly( screen, item.getWeightGrams() ) );
			else
				screen.lastRechargeDateView.setText( "" );
			screen.statusView.setText( item.getTax() );
		}
		else
		{
			// A null item clears all eleven views before the toast, so nothing from an earlier
			// customer stays visible.
			screen.nameView.setText( "" );
			screen.simNumberView.setText( "" );
			screen.addressView.setText( "" );
			screen.phoneView.setText( "" );
			screen.emailView.setText( "" );
			screen.cityView.setText( "" );
			screen.activationDateView.setText( "" );
			screen.lastRechargeView.setText( "" );
			screen.planView.setText( "" );
			screen.lastRechargeDateView.setText( "" );
			screen.statusView.setText( "" );
			ReceiptPrinter.getInstance().showShortToast( screen, "No Customer Found." );
		}
		// postInvalidate queues a redraw and may be called from any thread; it is applied to eight
		// of the views, not to name, SIM number or phone.
		screen.addressView.postInvalidate();
		screen.emailView.postInvalidate();
		screen.cityView.postInvalidate();
		screen.activationDateView.postInvalidate();
		screen.lastRechargeView.postInvalidate();
		screen.planView.postInvalidate();
		screen.lastRechargeDateView.postInvalidate();
		screen.statusView.postInvalidate();
	}
	@Override
	protected void onRestart()
	{
		// Adds nothing, so coming back to the screen keeps the last shown customer and the typed
		// number.
		super.onRestart();
	}
}
