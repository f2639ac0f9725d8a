/*
 * Asks for a numeric code in a masked field and reports the outcome through the activity result.
 * It loads two stored codes (settings 4355 and 4375) and an attempt count (setting 4356) for
 * CodeVerifyListener to compare against. markCodeAccepted lets that listener switch the result to
 * RESULT_OK. The overridden finish sends the current resultCode to the parent activity when there
 * is one. Back, acceptance and the early exit all report through that same path.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

@SuppressWarnings("deprecation")
public class AgentOrOrgCodeAskScreen extends TycoonActivity {
	int resultCode;
	EditText codeInput;
	String agentCode;
	String orgCode;
	int maxCodeLength;
	Button submitButton;

	private TextView ordCodeTitleView;

	static void markCodeAccepted(AgentOrOrgCodeAskScreen screen) {
		screen.resultCode = Activity.RESULT_OK;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.opr_ord_common_pass_layout);
		this.ordCodeTitleView = (TextView) findViewById(R.id.txt_title);
		getWindow().setFlags(LayoutParams.FLAG_BLUR_BEHIND,
				LayoutParams.FLAG_BLUR_BEHIND);
		this.agentCode = ReceiptPrinter.getInstance().getSetting(
				AgentOrOrgCodeAskScreen.this, 4355);
		this.orgCode = ReceiptPrinter.getInstance().getSetting(
				AgentOrOrgCodeAskScreen.this, 4375);
		// Attempts left, kept under 4356 as "10" or, after a wrong code, as " : N."
		this.maxCodeLength = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(
				AgentOrOrgCodeAskScreen.this, 4356).replaceAll("\\D", ""));
		// The screen closes with RESULT_OK without asking only when neither setting 8462 nor 8506
		// parses as "true" (case ignored; null counts as false). finish records RESULT_OK
		// immediately, so the later reset of resultCode to RESULT_CANCELED in this method does not
		// change the result already set.
		if (!(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
				this, 8462)))
				&& !(Boolean.parseBoolean(ReceiptPrinter.getInstance()
						.getSetting(this,
								8506)))) {
			this.resultCode = Activity.RESULT_OK;
			finish();
		}
		submitButton = (Button) findViewById(R.id.id_action_btn);
		final TextView code_text = (TextView) findViewById(R.id.codeTextLabel);
		code_text.setText(R.string.id_code);
		codeInput = (EditText) findViewById(R.id.code_text);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput
				.setTransformationMethod(PasswordTransformationMethod
						.getInstance());

		// This is the outcome until markCodeAccepted runs, so leaving any other way reports a
		// cancel.
		this.resultCode = Activity.RESULT_CANCELED;
		submitButton
				.setOnClickListener(new CodeVerifyListener(
						AgentOrOrgCodeAskScreen.this));
	}

	@Override
	public void onBackPressed() {
		this.resultCode = Activity.RESULT_CANCELED;
		finish();
	}

	@Override
	public void finish() {
		final Intent data = new Intent();
		if (this.getParent() == null) {
			setResult(resultCode, data);
		} else {
			this.getParent().setResult(resultCode, data);
		}
		super.finish();
	}
}
