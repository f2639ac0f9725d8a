/*
 * Asks for a numeric, masked code before a protected step. When setting 8506 is not "true", the
 * screen finishes at once with RESULT_OK. Otherwise it stays open with RESULT_CANCELED as the
 * default and leaves checking to OrgCodeConfirmClickListener. The overridden finish() sends
 * resultCode to setResult, or to the parent activity's setResult when the screen is embedded in
 * one.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

public class OrgCodeAskScreen  extends TycoonActivity {
	
	/**
	 * Set from setting 4356 and, despite its name, holds the number parsed from that value, not a
	 * length.
	 */
	int codeLength;
	EditText pinField ;
	/**
	 * The code finish() reports; other code sets it before calling finish().
	 */
	int resultCode;
	Button confirmButton ;
	private TextView messageView;
	String orgCode;

	/**
	 * Package-visible way to make the next finish() report RESULT_OK.
	 */
	void setResultOk() {
		resultCode = RESULT_OK;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	   
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	   
	    setContentView(R.layout.ask_org_code_main);
	    
	    messageView = (TextView)findViewById(R.id.messageText);
	    messageView.setVisibility(View.VISIBLE);
	   
	    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND, android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	    
	    // Code read from setting 4375, kept for comparison against the typed input.
	    orgCode=ReceiptPrinter.getInstance().getSetting(OrgCodeAskScreen.this,4375);
	    // Attempts left, kept under 4356 as "10" or, after a wrong code, as " : N."
	    codeLength = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(OrgCodeAskScreen.this, 4356).replaceAll("\\D", ""));
	    
	    if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(OrgCodeAskScreen.this, 8506)))
	    {
	    	resultCode = RESULT_OK;
	    	// finish() passes RESULT_OK to setResult right away, while the setup below still runs
	    	// on the finishing activity.
	    	this.finish();
	    }
	    confirmButton = (Button)findViewById(R.id.enterBtn);
	    TextView topText = (TextView)findViewById(R.id.enterLabel);
	    topText.setText(R.string.org_code_hint);
	    pinField = (EditText)findViewById(R.id.pinText);
	    pinField.setVisibility(View.VISIBLE);
	    pinField.setInputType(InputType.TYPE_CLASS_NUMBER);
	    pinField.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    // Defaults to canceled, so leaving without a confirmed code reports RESULT_CANCELED.
	    resultCode = RESULT_CANCELED;
	    confirmButton.setOnClickListener(new OrgCodeConfirmClickListener(this));
	   
	    
	}
	
	 @Override
	    
		public void onBackPressed() {
			// Back always reports cancel, overriding any earlier RESULT_OK.
			resultCode = RESULT_CANCELED;
			this.finish();
		}



		@Override
		public void finish() {
			Intent resultIntent = new Intent();
			// An embedded activity has a parent, and the result must be set on that parent to
			// reach the caller.
			if(getParent()==null)
			{
				setResult(resultCode, resultIntent);
			}
			else
			{
				getParent().setResult(resultCode,resultIntent);
			}
			super.finish();
		}
	
	}
