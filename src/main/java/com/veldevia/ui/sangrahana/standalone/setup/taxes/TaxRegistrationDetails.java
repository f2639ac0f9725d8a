/*
 * Shows one tax registration read-only: its authority, tax id and display name, loaded by the ID
 * extra. loadRegistration runs from onCreate and again from onRestart, so values changed while
 * another activity was on top appear when the user returns. The button bar offers Back only when
 * isOptionOneEnabled is true, otherwise Edit and Back.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class TaxRegistrationDetails extends TycoonActivity {
    String regId;

    private TextView authorityText;

    private TextView taxIdText;

    private TextView displayNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature precedes setContentView as Android requires.
        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.three_label_textbox_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle("Tax Registration Details");

        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.button_box_layout);

        View multiButtonView;

        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            // With option one only the third slot is filled; the first gets -1 and null for label
            // and listener.
            multiButtonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1,
                    1, null, null, "Back", null, null, new CloseClickListener(this));
        } else {
            multiButtonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                    1, "Edit", null, "Back", new EditClickListener(this), null, new CloseClickListener(this));
        }

        buttonLayout.addView(multiButtonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        Bundle b = getIntent().getExtras();
        // getExtras is used without a null check, so callers have to pass the ID extra.
        regId = b.getString("ID");
        loadRegistration();
    }

    /**
     * Loads the tax registration with given id.
     */
    private void loadRegistration() {

        ArrayList<TradeRecord> recs = null;
        try {
            CursorItemReader db = DataManager.getInstance().getDatabase();
            // All columns load for the record whose ID equals the quoted regId; on failure the
            // stack trace prints and the method returns before touching any view, so earlier text
            // stays.
            recs = db.queryRecords(this, 28, null, "ID = "
                    + ReceiptPrinter.getInstance().quote(regId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TradeRecord rec = recs.get(0);

        // Labels are rewritten on each load; three_line holds the tax id and two_line the display
        // name, the same slots the edit screen uses for those inputs.
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText("Tax Authority:");

        TextView displayText = (TextView) findViewById(R.id.three_line_title);
        displayText.setText("Tax ID:");

        TextView labelText = (TextView) findViewById(R.id.two_line_title);
        labelText.setText("Display Name:");

        // getStatus gives the authority, getCategory the tax id and getOwner the display name, the
        // same mapping TaxRegistrationEdit uses.
        authorityText = (TextView) findViewById(R.id.name);
        authorityText.setVisibility(View.VISIBLE);
        authorityText.setText(rec.getStatus());

        taxIdText = (TextView) findViewById(R.id.three_line_title_text);
        taxIdText.setVisibility(View.VISIBLE);
        taxIdText.setText(rec.getCategory());

        displayNameText = (TextView) findViewById(R.id.two_line_title_text);
        displayNameText.setVisibility(View.VISIBLE);
        displayNameText.setText(rec.getOwner());

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        loadRegistration();
    }

}
