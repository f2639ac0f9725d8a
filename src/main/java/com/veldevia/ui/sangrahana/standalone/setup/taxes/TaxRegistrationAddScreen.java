/*
 * Collects a new tax registration's name, tax id and display name, and on RESULT_OK from a started
 * activity runs TaxRegistrationAddTask, which is built with this activity and its input fields.
 * The Save/Back bar is added only when isOptionOneEnabled is false; otherwise the button area is
 * hidden. A text watcher reacts to edits in the name box.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldevia.R;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class TaxRegistrationAddScreen extends TycoonActivity {
    /**
     * In the shared three-label layout the tax id box is the three_line input and the display name
     * box the two_line input, not in positional order.
     */
    EditText nameInput, taxIdInput, displayNameInput;

    View pendingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView for the title feature to apply.
        if (Integer.parseInt(getResources().getString(R.string.application_orientation)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.three_label_textbox_screen);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
            ReceiptPrinter.getInstance().setupDefaults();
        }
        setTitle("Add Tax Registration");

        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.button_box_layout);

        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1,
                    1, "Save", null, "Back", new TaxRegistrationSaveClickListener(this), null,
                    new TaxRegistrationCancelClickListener(this));
            buttonLayout.addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        }
        ReceiptPrinter.getInstance().promptAutoTimeSetting(this);

        nameInput = (EditText) findViewById(R.id.one_line_hidden_input);
        nameInput.setVisibility(View.VISIBLE);

        taxIdInput = (EditText) findViewById(R.id.three_line_hidden_input);
        taxIdInput.setVisibility(View.VISIBLE);

        displayNameInput = (EditText) findViewById(R.id.two_line_hidden_input);
        displayNameInput.setVisibility(View.VISIBLE);
        nameInput.addTextChangedListener(new TaxRegistrationTextWatcher(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            new TaxRegistrationAddTask(this).execute();
        }
        // On cancellation pendingView, assigned elsewhere, becomes clickable again; any other code
        // does nothing.
        if (resultCode == RESULT_CANCELED) {
            pendingView.setClickable(true);
        }
    }

}
