/*
 * Dialog-style screen that shows one commodity's name and stock from the intent extras and hands
 * the quantity field to StockEditConfirmListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;

public class StockEditDialog extends TycoonActivity {

	float stockLevel=0.0f;
	float unitPrice=0.0f;
	float reorderLevel=0;
	String commodityId="0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window feature cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comodity_stock_edit_dialog);
		Button confirm=(Button)findViewById(R.id.CONFIRM_BUTTON);
		findViewById(R.id.COMMODITY_UOM);
		findViewById(R.id.COMMODITY_MRP);
		TextView stockLabel=(TextView)findViewById(R.id.STOCK_POSITION);
		EditText quantity=(EditText)findViewById(R.id.ENTERED_QTY);
		TextView commodityName=(TextView)findViewById(R.id.COMMODITY_DESC);
		Bundle bundle=getIntent().getExtras();
		bundle.getString("REQUEST");
		String name=bundle.getString("COMMODITY_NAME");
		float stock=bundle.getFloat("STOCK");
		commodityName.setText(name);
		// The stock is shown as plain float text; for example 12.5 becomes Stock Position : 12.5.
		stockLabel.setText("Stock Position : "+stock);
		quantity.setHint("Enter Qty");
		commodityId=bundle.getString("COMMODITY_ID");
		// The listener gets the original stock along with the field, so the entered value is
		// handled there, not in this activity.
		confirm.setOnClickListener(new StockEditConfirmListener(this, quantity, stock));
	}
	
}
