/*
 * Shows a screen without a title bar that asks for a mobile number. It reuses the
 * set_tel_number_screen layout with its own title, hint and listener classes.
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

public class SetMobileNumberScreen extends TycoonActivity {
    Intent launchIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.set_tel_number_screen);
        TextView titleText = (TextView) findViewById(R.id.txt_title_setnumber_infra);
        titleText.setText("Set Mobile Number");
        Button okButton = (Button) findViewById(R.id.btn_ok_setnumber_infra);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel_setnumber_infra);
        EditText numberEdit = (EditText) findViewById(R.id.edit_number_setnumber_infra);
        numberEdit.setHint("Mobile number");
        // The launching intent is kept in a package-visible field, where the listeners given this
        // activity can reach it.
        launchIntent = getIntent();

        // The OK listener receives the number field itself and reads its text when clicked.
        SetMobileNumberClickListener listener = new SetMobileNumberClickListener(SetMobileNumberScreen.this,
                numberEdit);
        okButton.setOnClickListener(listener);

        CancelMobileScreenClickListener cancelListener = new CancelMobileScreenClickListener(this);
        cancelButton.setOnClickListener(cancelListener);
    }
}
