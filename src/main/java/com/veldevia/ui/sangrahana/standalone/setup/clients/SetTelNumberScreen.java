/*
 * Shows a screen without a title bar that asks for a telephone number. It shares
 * set_tel_number_screen with SetMobileNumberScreen and differs only in title, hint and listener
 * classes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;

public class SetTelNumberScreen extends TycoonActivity {

    Intent launchIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.set_tel_number_screen);
        TextView titleText = (TextView) findViewById(R.id.txt_title_setnumber_infra);
        titleText.setText("Set Telephone Number");
        Button okButton = (Button) findViewById(R.id.btn_ok_setnumber_infra);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel_setnumber_infra);
        EditText numberEdit = (EditText) findViewById(R.id.edit_number_setnumber_infra);
        numberEdit.setHint("Telephone number");
        // The launching intent is kept in a package-visible field, where the listeners given this
        // activity can reach it.
        launchIntent = getIntent();

        // The OK listener receives the number field itself rather than a copy of its text.
        SetTelNumberClickListener listener = new SetTelNumberClickListener(SetTelNumberScreen.this,
                numberEdit);
        okButton.setOnClickListener(listener);

        CancelTelScreenClickListener cancelListener = new CancelTelScreenClickListener(this);
        cancelButton.setOnClickListener(cancelListener);
    }
}
