/*
 * Lets the user change an access pin. The IS_AGENT_PIN_SET extra selects user-pin or org-pin
 * labels and hints, and decides which stored setting, 4355 or 4375, is read into pinKey as the
 * present pin. Save is wired to PinChangeClickListener and Back to FinishOnClickListener, both
 * built with this activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class AgentCodeResetScreen extends TycoonActivity {

	TextView				presentPinLabel;
	TextView				newPinLabel;
	EditText				presentPinInput;
	EditText				newPinInput;
	//Whether the user pin (rather than the org pin) is being changed
	Boolean					isAgentPinSet;

	//Currently stored pin
	String pinKey;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903199);
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(AgentCodeResetScreen.this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
		
		// getExtras returns null for an intent without extras, which would make the next line
		// throw; a missing key reads as false, which selects the org pin.
		Bundle statusMap = getIntent().getExtras();
		
		isAgentPinSet = statusMap.getBoolean("IS_AGENT_PIN_SET");
		
		presentPinLabel = (TextView)this.findViewById(2131494216);
		newPinLabel = (TextView)this.findViewById(2131494218);
		setTitle("Set Access Pin");
		
		presentPinInput = (EditText)this.findViewById(2131494217);
		newPinInput = (EditText)this.findViewById(2131494219);
		
		if(isAgentPinSet){
			presentPinLabel.setText("Present User Pin :*");
			presentPinInput.setHint("Present User Pin");
			newPinInput.setHint("New User Pin");
			newPinLabel.setText("New User Pin :*");
		}else{
			presentPinLabel.setText("Present Org Pin :*");
			presentPinInput.setHint("Present Org Pin");
			newPinInput.setHint("New Org Pin");
			newPinLabel.setText("New Org Pin :*");
		}
		
		// Only the new-pin field is forced to numeric input; the present-pin field keeps the input
		// type from the layout.
		newPinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		if(isAgentPinSet) {
			ReceiptPrinter.getInstance();
			pinKey = ReceiptPrinter.getSetting(this, 4355);
		}else {
			ReceiptPrinter.getInstance();
			pinKey = ReceiptPrinter.getSetting(this, 4375);
		}
		
		LinearLayout buttonPane = (LinearLayout) findViewById(2131492864);
		ReceiptPrinter.getInstance();
		// The middle slot is given -1 with no label and no listener; only the outer slots carry
		// Save and Back.
		View bh = ReceiptPrinter.createThreeButtonBar(AgentCodeResetScreen.this, 1,
				-1,
				1,
				"Save", null , "Back",
				new PinChangeClickListener(this, (byte) 0), null, new FinishOnClickListener(this, (byte) 0));
		LinearLayout.LayoutParams bhLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		buttonPane.addView(bh, bhLP);
	}

}
