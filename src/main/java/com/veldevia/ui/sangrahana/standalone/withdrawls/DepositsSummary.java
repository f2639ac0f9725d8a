/*
 * Shows a read-only summary of withdrawals, all within onCreate. It adds a button bar with export
 * options and Back, fills agent and organisation labels from ReceiptPrinter, and shows counts and
 * amounts read from the launching Intent's extras. The layout must contain every view id looked up
 * here, and the Intent must carry an extras Bundle, because getExtras returns null when there is
 * none.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class DepositsSummary extends TycoonActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903125);
		
		super.setTitle("Withdrawals");
		
		// The defaults are set up before any ReceiptPrinter helper below is used.
		if (ReceiptPrinter.getInstance().isSpecialPlan(DepositsSummary.this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		// The bar gets ExportOptionsClickListener and CloseSummaryClickListener as listeners, with
		// only a Back label given, and the byte 0 picks each listener's package constructor.
		View buttonsView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1, null, null, "Back", new ExportOptionsClickListener(this, (byte) 0), null, new CloseSummaryClickListener(this, (byte) 0));
		LinearLayout buttonsLayout = ((LinearLayout) findViewById(R.id.ButtonPanelContainer));
		((LinearLayout) findViewById(R.id.ParticularsTabs)).setVisibility(View.GONE);
		// FILL_PARENT on both axes makes the bar take the whole container.
		buttonsLayout.addView(buttonsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		Bundle extras = getIntent().getExtras();
		
		TextView agentName = (TextView) findViewById(R.id.Summary_AgentNameValue);
		// Both the agent name and the organisation name show the owner tycoon's display name.
		agentName.setText(ReceiptPrinter.getInstance().getOwnerTycoon(DepositsSummary.this).getDisplayName());
		
		TextView orgName = (TextView) findViewById(R.id.Summary_OrgNameValue);
		orgName.setText(ReceiptPrinter.getInstance().getOwnerTycoon(DepositsSummary.this).getDisplayName());
		
		TextView agentCode = (TextView) findViewById(R.id.Summary_AgentCodeValue);
		agentCode.setText(ReceiptPrinter.getInstance().getSetting(DepositsSummary.this, 16640));
		
		TextView orgCode = (TextView) findViewById(R.id.Summary_SequenceNo);
		// The setting comes back as a string, so it is formatted with formatCurrencyFromString
		// rather than formatCurrency.
		orgCode.setText(ReceiptPrinter.getInstance().formatCurrencyFromString(DepositsSummary.this, ReceiptPrinter.getInstance().getSetting(DepositsSummary.this, 4358)));
		
		TextView withdrawals = (TextView) findViewById(R.id.Withdraw_UtilizedValue);
		// A missing key makes Bundle.getInt return 0, so the label then shows "0".
		withdrawals.setText((new StringBuilder(String.valueOf(extras.getInt("DEPOSITS_COUNT")))).toString());
		
		TextView withdrawalsamount = (TextView) findViewById(R.id.Withdraw_AmountToBeRemittedValue);
		// The float is shown through String.valueOf with no currency formatting, so 1500.5f shows
		// as "1500.5" and 0 shows as "0.0".
		withdrawalsamount.setText((new StringBuilder(String.valueOf(extras.getFloat("AMOUNT")))).toString());
		
		TextView pendingApprovals = (TextView) findViewById(R.id.Withdraw_PendingApprovals);
		// The key is read exactly as spelled, so the sender must use the same PENDING_APROVALS
		// spelling.
		pendingApprovals.setText((new StringBuilder(String.valueOf(extras.getInt("PENDING_APROVALS")))).toString());
		
		TextView pendingAmount = (TextView) findViewById(R.id.Summary_PendingAmountValue);
		pendingAmount.setText((new StringBuilder(String.valueOf(extras.getFloat("PENDING_APROVAL_AMOUNT")))).toString());
	}
}
