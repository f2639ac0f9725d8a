/*
 * Shows one stored record read-only. onCreate takes the int "ID" from the launching intent, and
 * loadVoucher queries the database for the row with that ID. It then builds the title and button
 * bar and fills the detail views from the first result. onRestart runs loadVoucher again.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class VoucherSettingDetailScreen extends TycoonActivity {
	int voucherId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which is called next.
		if(Integer.parseInt(getResources().getString(R.string.custom_title_bar))==1){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.vendordetail);
		if(ReceiptPrinter.getInstance().isSpecialPlan(this)==true){
			ReceiptPrinter.getInstance().setupDefaults();
		}
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, and getInt returns 0 when "ID"
		// is absent.
		voucherId = extras.getInt("ID");
		loadVoucher();
	}

	private void loadVoucher(){
		ArrayList<ProductRecord> records = null;
		try{
			// The where clause is built by joining the int ID to the text, so an ID of 42 gives
			// "ID = 42". If the query throws, the exception is printed and records stays null.
			records = DataManager.getInstance().getDatabase().queryRecords(this,2,null,"ID = "+voucherId,null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Only the first matching row is shown.
		ProductRecord productRecord = records.get(0);

		LinearLayout titleBarHolder = (LinearLayout)findViewById(R.id.titleBar);
		if(Integer.parseInt(getResources().getString(R.string.custom_title_bar))==1){
			// The title is the record's unit followed by " Detail".
			View titleBar = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.printer, productRecord.getUnit()+" Detail", new ActivityFinishListener2(this));
			titleBarHolder.addView(titleBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else{
			titleBarHolder.setVisibility(View.GONE);  
			this.setTitle(productRecord.getUnit()+" Detail");
		}
		LinearLayout buttonHandler=(LinearLayout)findViewById(R.id.ButtonHandler);
		// This bar offers Edit and Back. The middle slot has flag -1 and a null label and
		// listener.
		View buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,1,-1,1, "Edit", null, "Back",new VoucherEditLaunchListener(this), null, new VoucherDetailCloseListener(this));
		// When option one is enabled, the bar is replaced by one with only Back, so Edit is not
		// offered. The first bar is built and then dropped.
		if(ReceiptPrinter.getInstance().isOptionOneEnabled(this)==true){
			buttonBar = ReceiptPrinter.getInstance().createThreeButtonBar(this,-1,-1,1, null, null, "Back",null, null, new VoucherDetailCloseListener(this));
		}
		buttonHandler.addView(buttonBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		TextView unitValueView = (TextView)findViewById(R.id.UnitValue);
		unitValueView.setVisibility(View.VISIBLE);
		// Go by the getter, not the view id: UnitValue shows the minimum stock, Value the
		// formatted last-updated date, Configuration the location and Source the barcode.
		unitValueView.setText(productRecord.getMinStock()+"");

		TextView valueView = (TextView)findViewById(R.id.Value);
		valueView.setVisibility(View.VISIBLE);
		valueView.setText(ReceiptPrinter.getInstance().formatDate(this,productRecord.getLastUpdated()));

		// -1 means no priority is set
		TextView priorityView = (TextView)findViewById(R.id.Priority);
		priorityView.setVisibility(View.VISIBLE);
		if(productRecord.getPriority()==-1){
			priorityView.setText(getString(R.string.not_available));
		}else{
			priorityView.setText(productRecord.getPriority()+"");
		}

		TextView configurationsView = (TextView)findViewById(R.id.Configuration);
		configurationsView.setVisibility(View.VISIBLE);
		// A null location shows the not_available string instead.
		if(productRecord.getLocation()==null){
			configurationsView.setText(getString(R.string.not_available));
		}else{
			configurationsView.setText(productRecord.getLocation());
		}

		TextView sourceView = (TextView)findViewById(R.id.Source);
		sourceView.setVisibility(View.VISIBLE);


		if(productRecord.getBarcode()==null){
			sourceView.setText(getString(R.string.not_available));
		}else{
			sourceView.setText(productRecord.getBarcode());
		}

		TextView nameAndDescription = (TextView)findViewById(R.id.Description);
		// The description is formatItemNumber applied to the whole record.
		nameAndDescription.setText(ReceiptPrinter.getInstance().formatItemNumber(productRecord));

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads the row so the shown fields match the stored record each time the activity
		// restarts.
		loadVoucher();
	}

}
