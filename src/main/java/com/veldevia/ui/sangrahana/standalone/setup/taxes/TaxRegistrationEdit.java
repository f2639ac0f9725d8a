/*
 * Edits an existing tax registration loaded by the ID extra, where only the display name can
 * change. Authority and tax id are shown but disabled, unfocusable and unclickable.
 * TaxRegistrationUpdateTask, built with this activity, runs when a started activity returns
 * RESULT_OK; RESULT_CANCELED makes pendingView clickable again. As on the add screen, the button
 * area is hidden instead of holding Save/Back when isOptionOneEnabled is true.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.R;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class TaxRegistrationEdit extends TycoonActivity {
    String regId;

    private EditText nameInput;

    private EditText taxIdInput;

    /**
     * The only input left editable; it starts with the record's getOwner value.
     */
    EditText displayNameInput;

    View pendingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView for the title bar to be dropped.
        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.three_label_textbox_screen);

        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }

        setTitle("Edit Tax Registration");

        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.button_box_layout);
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            View multiButtonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                    1, "Save", null, "Back", new SaveClickListener(this), null, new CancelClickListener(this));

            buttonLayout.addView(multiButtonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        }

        Bundle b = getIntent().getExtras();
        regId = b.getString("ID");
        ArrayList<TradeRecord> recs = null;
        try {
            CursorItemReader db = DataManager.getInstance().getDatabase();
            // All columns load for the quoted regId; an exception is only printed.
            recs = db.queryRecords(this, 28, null, "ID = "
                    + ReceiptPrinter.getInstance().quote(regId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TradeRecord rec = recs.get(0);

        // Disabled, unfocusable and unclickable together, so the authority can be neither typed
        // into nor tapped.
        nameInput = (EditText) findViewById(R.id.one_line_hidden_input);
        nameInput.setVisibility(View.VISIBLE);
        nameInput.setText(rec.getStatus());
        nameInput.setEnabled(false);
        nameInput.setFocusable(false);
        nameInput.setClickable(false);

        taxIdInput = (EditText) findViewById(R.id.three_line_hidden_input);
        taxIdInput.setVisibility(View.VISIBLE);
        taxIdInput.setEnabled(false);
        taxIdInput.setFocusable(false);
        taxIdInput.setClickable(false);
        // Text is set after the view is locked; setText still works on a disabled EditText.
        taxIdInput.setText(rec.getCategory());

        displayNameInput = (EditText) findViewById(R.id.two_line_hidden_input);
        displayNameInput.setVisibility(View.VISIBLE);
        displayNameInput.setText(rec.getOwner());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            new TaxRegistrationUpdateTask(this).execute();
        }
        // Any code other than RESULT_OK and RESULT_CANCELED is ignored.
        if (resultCode == RESULT_CANCELED) {
            pendingView.setClickable(true);
        }
    }

}
