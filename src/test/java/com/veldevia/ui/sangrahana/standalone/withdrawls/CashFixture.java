package com.veldevia.ui.sangrahana.standalone.withdrawls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/** Cash receipts and withdrawals recorded through the Withdrawals & Receipts screens. */
public final class CashFixture {
	private CashFixture(){
	}

	/** Withdrawals & Receipts list → the button → the form it opens. */
	static <T extends Activity> T openForm(DepositListScreen list, String button, Class<T> form){
		CashRig.click(list, button);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(form.getName(), next.getComponent().getClassName());
		return CashRig.start(form, next);
	}

	/** The form's button, confirmed, asks for the passcode. */
	static AgentOrOrgCodeAskScreen passcode(Activity form, String button){
		CashRig.click(form, button);
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
		Intent ask = shadowOf(form).getNextStartedActivity();
		assertEquals(AgentOrOrgCodeAskScreen.class.getName(), ask.getComponent().getClassName());
		return CashRig.start(AgentOrOrgCodeAskScreen.class, ask);
	}

	/** Types the code on the passcode screen and submits it. */
	static void type(AgentOrOrgCodeAskScreen code, String digits){
		((EditText)code.findViewById(R.id.code_text)).setText(digits);
		code.findViewById(R.id.id_action_btn).performClick();
		CashRig.idle();
	}

	/**
	 * Records a receipt or a withdrawal from the list through its form; the passcode, when the lock
	 * is on, is the given code. Returns the form.
	 */
	public static Activity record(DepositListScreen list, boolean receipt, String amount, String onAccount, String code){
		Activity form;
		if(receipt){
			AddReceiptScreen r = openForm(list, "Add Receipt", AddReceiptScreen.class);
			r.amountField.setText(amount);
			r.receiptField.setText(onAccount);
			form = r;
		}else{
			DepositsScreen w = openForm(list, "Add Withdrawal", DepositsScreen.class);
			w.amountField.setText(amount);
			w.receiptField.setText(onAccount);
			form = w;
		}
		AgentOrOrgCodeAskScreen ask = passcode(form, receipt ? "Receive" : "Withdraw");
		if(!ask.isFinishing()){
			type(ask, code);
		}
		shadowOf(form).receiveResult(new Intent(form, AgentOrOrgCodeAskScreen.class), shadowOf(ask).getResultCode(), new Intent());
		CashRig.idle();
		return form;
	}

	/** The same from a freshly opened list. */
	public static Activity record(boolean receipt, String amount, String onAccount){
		return record(CashRig.start(DepositListScreen.class, null), receipt, amount, onAccount, null);
	}
}
