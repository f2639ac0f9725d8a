/*
 * Activity that shows the add-route form. It sets up either a header view or the window title,
 * hides the layout's default header sections, shows a trial banner in trial mode, and wires the
 * cancel and save buttons. Wording switches from Route to Block whenever isFlagThreeSet is true
 * for this context. Saving starts in AddRouteClickListener. When a result with request code 2 and
 * RESULT_OK comes back, onActivityResult checks the name field and starts AddRouteSaveTask only if
 * the name is non-empty; otherwise it shows a toast asking for the name.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class AddRouteScreen extends TycoonActivity {
	
	Button saveButton;
	Button cancelButton;
	EditText idField;
	EditText nameField;
	
	private final int requestCode = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// requestWindowFeature has to run before setContentView. The resource string is parsed as
		// an int, and only the value 1 removes the title bar. The same check below chooses between
		// adding a custom header view and calling setTitle.
		if(Integer.parseInt(this.getResources().getString(2131099676))==1) requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903049);
		
		// Setup Defaults
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		Bundle bundle = getIntent().getExtras();
		LinearLayout headerSection = (LinearLayout) findViewById(2131492884);
		
		if(Integer.parseInt(this.getResources().getString(2131099676))==1){
			headerSection.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, ReceiptPrinter.getInstance().isFlagThreeSet(this) ? "Add Block" : "Add Route", null),new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		else{
			headerSection.setVisibility(View.GONE);
			if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
			    setTitle("Add Block");
			} else {
			    setTitle("Add Route");
			}
		}
		
		//Cleanup the default header which was added from the layout
		LinearLayout defaultHeader = (LinearLayout) findViewById(2131492864);
		// Both default header containers are hidden so the layout's own headers do not show next
		// to the one set up above.
		defaultHeader.setVisibility(View.GONE);
		LinearLayout defheaderSection = (LinearLayout) findViewById(2131492984);
		defheaderSection.setVisibility(View.GONE);
				
		
		bundle.getInt("WHICH SCREEN");
		ReceiptPrinter.getInstance();
        if(ReceiptPrinter.isTrialMode(this)) {
            LinearLayout trialBannerView = (LinearLayout) findViewById(2131492994);
            trialBannerView.setVisibility(View.VISIBLE);
        }
		
		idField = (EditText) findViewById(2131492995);
		nameField = (EditText) findViewById(2131492997);
		cancelButton  = (Button) findViewById(2131492979);
		
		ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isFlagThreeSet(this)) {
            idField.setHint("Block Id");
            nameField.setHint("Block Name");
        }
		
		cancelButton.setOnClickListener(new FinishClickListener(this));
		
		saveButton = (Button) findViewById(2131492978);
		saveButton.setOnClickListener(new AddRouteClickListener(this));
		
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    switch(requestCode) {	        
    	    case 2:
    		if(resultCode == Activity.RESULT_OK ) {
    		    // The length check decides whether the save task runs. With an empty name, a toast
    		    // names the missing field, worded as Block or Route by the same flag.
    		    if(nameField.getText().toString() != null && nameField.getText().length() != 0) {
    		    	new AddRouteSaveTask(this, (byte) 0).execute();
		} else {
		    ReceiptPrinter.getInstance();
		    if(ReceiptPrinter.isFlagThreeSet(this)) {
    			ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(this, "Please Enter Block Name.");
		} else {
				ReceiptPrinter.getInstance();
		    	ReceiptPrinter.showShortToast(this, "Please Enter Route Name.");    
		}
    		}//if    		    
    	    }//if
    	    break;	   
	    
	    default:
	        break;
	    }	   
	}
}
