/*
 * Read-only screen for one tax. onCreate builds the title bar and button bar, reads the TAX_ID
 * extra into taxId and calls loadTaxDetails. That method fetches the tax and fills in the name,
 * code, percentage, active flag and dates. The Edit button, offered only when option one is
 * disabled, opens EditTaxScheme with the same taxId, and onRestart reloads so that changes show on
 * return.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaxSchemeDetail extends TycoonActivity {

	private TextView nameView;
	private TextView codeView;
	
	private TextView percentageView;
	private TextView startDateView;
	private TextView endDateView;
	
	/**
	 * Shared by onCreate, loadTaxDetails and EditTaxSchemeClickListener. It must be set before
	 * loadTaxDetails runs.
	 */
	String taxId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The no-title request must come before setContentView, since Android rejects window
        // features once content is set. The resource string must parse as an integer, or parseInt
        // throws.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        
        setContentView(2130903237);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
        	ReceiptPrinter.getInstance().setupDefaults();   
        }

        LinearLayout topLL = (LinearLayout) findViewById(R.id.topBarLayout);
        // With the flag at 1, the custom top bar with its icon and finishing listener replaces the
        // removed system title. Otherwise the bar is hidden and the system title is used.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
	        topLL.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540, "Tax Details",
	        		new ActivityFinishListener2(this)),
	        		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        } else {
        	topLL.setVisibility(View.GONE);
        	setTitle("Tax Details");
        }
        
        TextView nameData = (TextView) findViewById(R.id.nameLabelTV);
        nameData.setText("Name: ");
        
        findViewById(R.id.codeLabelTV);
        
        TextView percentData = (TextView) findViewById(R.id.percentageLabelTV);
        percentData.setText("Percentage: ");
        
        TextView selTaxSchemeTV = (TextView) findViewById(R.id.selTaxSchemeTV);
        selTaxSchemeTV.setVisibility(View.GONE);
        
        LinearLayout bottomLL = (LinearLayout) findViewById(R.id.bottom_table);
        View button;
        // With option one enabled, the bar carries only Back. Otherwise it also carries Edit,
        // which opens the editor for taxId.
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
         	button = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1,
        			null, null,
        			"Back", null,
        			null, new DetailCloseClickListener(this));
        } else {
         	button = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1,
        			"Edit", null,
        			"Back", new EditTaxSchemeClickListener(this),
        			null, new DetailCloseClickListener(this));
        }
		
        bottomLL.addView(button,
        		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));


        // The starting intent must carry extras, or getExtras returns null and the next line
        // fails.
        Bundle data = getIntent().getExtras();
        taxId = data.getString("TAX_ID");
        
        loadTaxDetails();

	}

	private void loadTaxDetails() {
	
		
		// Uses the first record returned for taxId, so the lookup must return at least one record
		// or get(0) fails.
		TradeRecord item = (TradeRecord) ReceiptPrinter.getInstance().getTaxDetails(taxId).get(0);

        nameView = (TextView) findViewById(R.id.nameTV);
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(item.getLabel());
        
        codeView = (TextView) findViewById(R.id.codeTV);
        codeView.setVisibility(View.VISIBLE);
        codeView.setText(item.getOwner());

        percentageView = (TextView) findViewById(R.id.percentageTV);
        percentageView.setVisibility(View.VISIBLE);
        // String.valueOf gives the amount's default text form, with no rounding or percent sign
        // added.
        percentageView.setText(new StringBuilder(String.valueOf(item.getAmount())).toString());

        CheckBox selTaxSchemeCB = (CheckBox) findViewById(R.id.selTaxSchemeCB);
        // Made not clickable, so the box only shows the stored active flag and the user cannot
        // toggle it.
        selTaxSchemeCB.setClickable(false);
        selTaxSchemeCB.setChecked(item.isActive());

        LinearLayout dateLL = (LinearLayout) findViewById(R.id.dateLayout);
        // Shown first so the dates appear for inactive taxes; the check at the end hides the whole
        // group again for active ones.
        dateLL.setVisibility(View.VISIBLE);
        ((Button) findViewById(2131494502)).setVisibility(View.GONE);
        ((Button) findViewById(2131494505)).setVisibility(View.GONE);
        
        // The date pattern comes from a stored user setting. Both dates use it: the created time
        // is shown as the start and the updated time as the end.
        String userDatePattern = ReceiptPrinter.getInstance().getSetting(this, 16660);
		SimpleDateFormat df = new SimpleDateFormat(userDatePattern);
        startDateView = (TextView) findViewById(R.id.fromDateTV);
        startDateView.setVisibility(View.VISIBLE);
        startDateView.setText(df.format(new Date(item.getCreatedTime())));
        endDateView = (TextView) findViewById(R.id.toDateTV);
        endDateView.setVisibility(View.VISIBLE);
        endDateView.setText(df.format(new Date(item.getUpdatedTime())));


        // Active taxes hide the date group, so dates appear only for inactive taxes.
        if (item.isActive()) {
        	dateLL.setVisibility(View.GONE);
        }
		
	}
	
	
	@Override
	protected void onRestart() {
	
		super.onRestart();
		// Reloads when the user returns from another screen, such as the editor, so the fields
		// match the stored values.
		loadTaxDetails();
		
	}
	
}
