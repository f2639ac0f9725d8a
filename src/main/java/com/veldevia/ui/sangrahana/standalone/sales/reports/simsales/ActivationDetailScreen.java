/*
 * Shows one customer's stored activation record as a read-only screen. onCreate builds the header
 * and a bar with a single Back button. It then reads the customer number and retailer name from
 * the starting intent and calls loadActivation. loadActivation looks up records whose
 * CUSTOMER_NUMBER matches and copies the first one into the labelled text views. onRestart runs
 * the same lookup again, so returning to this screen shows the record as it is stored at that
 * moment.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ActivationDetailScreen extends TycoonActivity
{
	public final int cellCount = 7;
	public final int mode = 1;
	/**
	 * Taken from the "CUSTOMER_NUMBER" intent extra; it is the only key used to select the record.
	 */
	private String customerNumber;
	private String retailerName;
	/**
	 * First record of the last successful lookup; it stays unchanged when a lookup throws or finds
	 * nothing.
	 */
	private InvoiceInfo activationItem;
	private Intent intent;
	@Override
	protected void onCreate( Bundle bundle )
	{
	    super.onCreate( bundle );
	    // The string resource is parsed as an int; a value of 1 selects the custom header with no
	    // window title, any other value uses the plain window title.
	    String layoutYes = getResources().getString( R.string.layoutYes );
		// requestWindowFeature has to be called before setContentView, otherwise Android throws.
		if ( Integer.parseInt( layoutYes ) == 1 )
			requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.report_detail );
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
			this.setTitle( "Customer Details - New SIM " );
		}
		LinearLayout closeLayout = (LinearLayout) findViewById( R.id.close_layout );
		View closeButtons = printer.createThreeButtonBar( this, -1, -1, 1, null, null, "Back", null, null, new ActivationDetailCloseListener( this ) );
		closeLayout.addView( closeButtons, new LinearLayout.LayoutParams( -1, -1 ) );
		intent = getIntent();
		customerNumber = intent.getStringExtra( "CUSTOMER_NUMBER" );
		retailerName = intent.getStringExtra( "RETAILER_NAME" );
		loadActivation();
	}
	/**
	 * Selects records whose CUSTOMER_NUMBER equals the quoted customer number. If the query
	 * throws, or returns null or an empty list, it returns without touching any view, so the
	 * screen keeps whatever it showed before. Otherwise only the first record is shown, even when
	 * several match.
	 */
	private void loadActivation()
	{
		ArrayList dbList = null;
		try
		{
			CursorItemReader db = DataManager.getInstance().getDatabase();
			String[] cols = null;
			String select = "CUSTOMER_NUMBER=" + ReceiptPrinter.getInstance().quote( customerNumber );
			String selectPieces = null;
			dbList = db.queryRecords( this, 45, cols, select, selectPieces, null );
		}
		catch ( Exception ex )
		{
			return;
		}
		if ( dbList == null || dbList.isEmpty() )
			return;
		activationItem = (InvoiceInfo) dbList.get(0);
		TextView tvLabelTo = (TextView) findViewById( R.id.label_to_value );
		TextView tvTitle = (TextView) findViewById( R.id.label_toname_value);
		TextView tvLabelDateTime = (TextView) findViewById( R.id.label_value_to_address);
		TextView tvTimeValue = (TextView) findViewById( R.id.label_regno_value );
		TextView tvCancelledBy = (TextView) findViewById( R.id.label_invoiceno_value);
		TextView tvTotalDue = (TextView) findViewById( R.id.label_paymentmethod_value );
		TextView tvPaidValue = (TextView) findViewById( R.id.label_note_value );
		TextView tvRefund = (TextView) findViewById( R.id.label_duedate_value );
		TextView tvIssueDate = (TextView) findViewById( R.id.label_label_value );
		TextView tvDueDate = (TextView) findViewById( R.id.label_duetime_value );
		TextView tvOutlet = (TextView) findViewById( R.id.label_outlet_value );
		TextView tvBalance = (TextView) findViewById( R.id.label_balance_value );
		// String.valueOf turns a missing RETAILER_NAME extra into the text "null".
		tvTitle.setText( new StringBuilder( String.valueOf( retailerName ) ).toString() );
		tvLabelTo.setText( activationItem.getAddress() );
		tvLabelDateTime.setText( activationItem.getHeader() );
		tvTimeValue.setText( activationItem.getTitle() );
		tvCancelledBy.setText( activationItem.getSignatory() );
		tvTotalDue.setText( activationItem.getSubtitle() );
		tvPaidValue.setText( activationItem.getFooter() );
		// Times of 0 or less count as unset and are skipped, so these views keep their earlier
		// text instead of being cleared.
		if ( activationItem.getIssueTime() > 0 )
			tvRefund.setText( ReceiptPrinter.getInstance().formatTimeOnly( this, activationItem.getIssueTime() ) );
		if ( activationItem.getValidUntil() > 0 )
			tvIssueDate.setText( ReceiptPrinter.getInstance().formatTimeOnly( this, activationItem.getValidUntil() ) );
		tvDueDate.setText( activationItem.getTerms() );
		if ( activationItem.getDueTime() > 0 )
			tvOutlet.setText( ReceiptPrinter.getInstance().formatTimeOnly( this, activationItem.getDueTime() ) );
		tvBalance.setText( activationItem.getStatusText() );
	}
	@Override
	protected void onRestart()
	{
		// Reloads because the stored record may have changed while another screen was in front.
		super.onRestart();
		loadActivation();
	}
}
