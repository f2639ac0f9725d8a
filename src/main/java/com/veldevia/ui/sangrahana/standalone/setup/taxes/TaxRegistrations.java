/*
 * Lists every tax registration and leads to a registration's schemes: tapping a row opens
 * TaxSchemes with the row's getReference value in TAX_REG_DB_ID, the extra AddTaxScheme also
 * reads. Long presses go to TaxRegistrationLongClickListener, and when isOptionOneEnabled is false
 * a More button and the hint area are offered. loadRegistrations runs on create with the tip
 * dialog enabled and on restart without it, building a fresh adapter each time.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class TaxRegistrations extends TycoonListActivity {
    private RegistrationListAdapter adapter;

    /**
     * Raw list from the query, swapped for an empty list when the query returns null so the
     * adapter never gets null.
     */
    private ArrayList taxRegistrations;

    private TextView emptyMessageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView.
        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.segment_list_heading_no_buttons_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        LinearLayout titleBoxLayout = (LinearLayout) findViewById(R.id.title_box_layout);
        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            View headerView = ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.tax,
                    "Tax Registrations", new ActivityFinishListener2(this));

            titleBoxLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            titleBoxLayout.setVisibility(View.GONE);
            setTitle("Tax Registrations");
        }

        View buttonView;
        LinearLayout buttonBoxLayout = (LinearLayout) findViewById(R.id.button_box_layout);

        LinearLayout hintsBoxLayout = (LinearLayout) findViewById(R.id.hints_box_layout);

        // With option one only Back is offered and the hints area is hidden; otherwise the first
        // slot becomes More, handled by RegistrationAddClickListener, and the hints show.
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, -1, 1,
                    null, null, "Back", null, null, new ActivityFinishListener2(this));

            hintsBoxLayout.setVisibility(View.GONE);
        } else {
            buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                    1, "More", null, "Back", new RegistrationAddClickListener(this), null,
                    new ActivityFinishListener2(this));

            hintsBoxLayout.setVisibility(View.VISIBLE);
        }
        buttonBoxLayout.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // This hint text is overwritten right away by loadRegistrations with either the same text
        // or an add prompt.
        emptyMessageText = (TextView) findViewById(R.id.hint_message_text);
        emptyMessageText.setVisibility(View.VISIBLE);
        emptyMessageText.setText("Long hold on a element for more options.");

        ((ListView) findViewById(android.R.id.list)).setOnItemLongClickListener(new TaxRegistrationLongClickListener(this));

        loadRegistrations(true);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Rows come from the adapter as TradeRecord, the type the registration query returns.
        TradeRecord rec = (TradeRecord) l.getItemAtPosition(position);

        Intent intent = new Intent(this, TaxSchemes.class);
        intent.putExtra("TAX_REG_DB_ID", rec.getReference());
        startActivity(intent);
    }

    /**
     * Reloads with displayMessage false, so the tip dialog comes only from the onCreate load and
     * not each time the user comes back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadRegistrations(false);
    }

    /**
     * Binds the tax registrations to view. Shows a tip dialog when none exist
     * and displayMessage is set.
     */
    final void loadRegistrations(boolean displayMessage) {
        String[] fieldsToLoad = null;

        // fieldsToLoad is null, so all columns load with no where clause; if the query throws, the
        // exception is printed and taxRegistrations keeps its previous value, which is null only
        // before the first successful load.
        try {
            CursorItemReader db = DataManager.getInstance().getDatabase();
            taxRegistrations = db.queryRecords(this, 28, fieldsToLoad, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a null result counts as empty here and triggers the add prompt.
        if (taxRegistrations == null) {
            emptyMessageText.setText("Use \"More\" option below to add new.");
            if (displayMessage) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getTitle());
                // The tip wording depends on the enable_option_one string resource being exactly
                // "1".
                if (getString(R.string.enable_option_one).equals("1")) {
                    builder.setMessage("Tip:Sync  with desktop to get the taxes ");
                } else {
                    builder
                            .setMessage("Tip: No Tax registrations exist.You need to add tax registration/authoritiy first and then taxes under it. Use \"More\" option below to add new. Refer Help at \"More\" for quick guide.");
                }

                builder.setNeutralButton("OK", new NoOpDialogListener(this));
                builder.show();
            }

            // Replaced with an empty list after the dialog is built, so the adapter below always
            // receives a list.
            taxRegistrations = new ArrayList();
        } else {
            emptyMessageText.setText("Long hold on a element for more options.");
        }

        // A new adapter is built and set on every load, replacing the previous one rather than
        // updating it.
        adapter = new RegistrationListAdapter(this, this, taxRegistrations);

        setListAdapter(adapter);

    }

}
