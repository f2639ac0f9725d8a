/*
 * A dialog-styled screen with no title bar that shows a commodity's name and current priority
 * position from the starting intent, and hands its entry field to PriorityDialogOkListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;

public class PriorityEditDialog extends TycoonActivity
{
	float baseValue = 0f;
	float costValue = 0f;
	float sellValue = 0f;
	/**
	 * onCreate replaces this with the COMMODITY_ID extra, and Bundle.getString yields null when
	 * that extra is missing.
	 */
	String commodityId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tycoon_prioritypositiondialog);
		Button okButton;

		TextView label;
		EditText field;

		okButton = (Button) findViewById(R.id.tycoon_prioritypositiondialog_okbutton);
		findViewById(R.id.tycoon_prioritypositiondialog_cancelbutton);
		findViewById(R.id.tycoon_prioritypositiondialog_sellingpricerow);
		label = (TextView) findViewById(R.id.tycoon_prioritypositiondialog_priorityPosition);
		field = (EditText) findViewById(R.id.tycoon_prioritypositiondialog_sellingpricefield);
		TextView commodityName = (TextView) findViewById(R.id.tycoon_itemNameDialog_itemName);

		Bundle extras = getIntent().getExtras();
		extras.getString("REQUEST");
		// PriorityPositionTableEditScreen fills these extras from the item's getName,
		// getCategoryName and getTaxGroup. It reads the reply as request 2, expecting
		// PRIORITYNUMBER and COMMODITY_ID extras.
		String name = extras.getString("COMMODITY_NAME");
		// getInt gives 0 when PRIORITY is absent.
		int position = extras.getInt("PRIORITY");
		commodityName.setText(name);

		label.setText("Priority Position : " + position);
		field.setHint("Enter Priority");
		commodityId = extras.getString("COMMODITY_ID");
		okButton.setOnClickListener(new PriorityDialogOkListener(this, field));

	}

}
