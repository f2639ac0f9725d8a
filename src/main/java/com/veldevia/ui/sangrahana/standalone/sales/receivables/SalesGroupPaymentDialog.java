/*
 * Shows one bill's amount in an editable field on a title-less screen, with the bill id, amount
 * and number read from the intent.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.veldevia.ui.activity.TycoonActivity;

public class SalesGroupPaymentDialog extends TycoonActivity {
    private float billAmount;
    String billId = "0";
    String billNumber;

    @Override
    public void onCreate(Bundle state) {
        // Runs before super.onCreate and setContentView, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(state);
        setContentView(R.layout.sales_group_payment_dialog_screen);

        Bundle myExtras = getIntent().getExtras();
        billId = myExtras.getString("BILL_ID");
        // A missing or null amount falls back to 0 and displays as "0.0".
        billAmount = myExtras.getFloat("BILL_AMOUNT");
        billNumber = myExtras.getString("BILL_NUMBER");

        EditText amountField = (EditText) findViewById(R.id.editText1);
        amountField.setText(billAmount + "");

        Button okButton = (Button) findViewById(R.id.AlertDialogButtonCustom1OK);
        okButton.setOnClickListener(new DialogOkListener(this, amountField));
    }

}
