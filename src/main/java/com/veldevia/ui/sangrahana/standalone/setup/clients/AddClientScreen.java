/*
 * Builds the form for adding a client (or a flat, when flag three is set) and wires its inputs to
 * listeners. onCreate inflates the layout, fills the view fields and, when setting 12599 is true,
 * reads ROUTE_ID_STRING and shows the block row. It also loads records of kind 28 and adds one
 * editable tax-rate row per record. Save, cancel, capture and checkbox clicks go to listener
 * objects given this screen. onActivityResult then either starts SaveClientTask2 or re-enables the
 * save button after a sync result, or shows a scaled photo after a camera result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;

public class AddClientScreen extends TycoonActivity {
    /**
     * onActivityResult switches on these two codes: code 1 leads to the save task or re-enabling
     * the save button, and code 2 leads to the photo preview.
     */
    private final int REQUEST_CODE_SYNC = 1;
    private final int REQUEST_CODE_CAMERA = 2;
    EditText mobileIdInput;
    EditText flatNameInput;
    EditText firstNameInput;
    EditText lastNameInput;
    EditText streetInput;
    EditText cityInput;
    EditText stateInput;
    EditText zipInput;
    EditText emailInput;
    EditText phoneInput;
    EditText addressInput;
    EditText notesInput;
    /**
     * Second copy of the address fields, placed inside the tax_details layout and filled from the
     * entry fields by copyAddressToDisplays.
     */
    EditText firstNameDisplay;
    EditText lastNameDisplay;
    EditText streetDisplay;
    EditText cityDisplay;
    EditText stateDisplay;
    EditText zipDisplay;
    EditText emailDisplay;
    EditText phoneDisplay;
    /**
     * Stays null if the tax query throws, which sends onCreate down the "Sales Tax : None" branch.
     */
    ArrayList taxList;
	String routeId;
    Hashtable taxTable;
    CheckBox taxCheckBox;
    CheckBox discountCheckBox;
    CheckBox shippingCheckBox;
    Button photoButton;
    ImageButton photoPreview;
    private LinearLayout taxLayout;
    private LinearLayout discountLayout;
    private TextView blockValueView;
    private TextView blockLabelView;
    Tycoon client;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // requestWindowFeature only works before setContentView, so this check must stay above it;
        // the resource string must parse as an integer or onCreate throws.
        if (Integer.parseInt(getResources().getString(R.string.show_icon_messages)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.store_client_layout);

        if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
        	ReceiptPrinter.getInstance().setupDefaults();
        }
        Bundle extras = getIntent().getExtras();
        
		// Boolean.parseBoolean gives false for null or any text other than "true" (any case), so
		// routeId stays null unless the setting reads true.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12599))) {
			routeId = extras.getString("ROUTE_ID_STRING");
		}
        LinearLayout iconLayout = (LinearLayout) findViewById(R.id.heading);
        if (Integer.parseInt(getResources().getString(R.string.show_icon_messages)) == 1) {
        	iconLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this,
                    R.drawable.client, "Add Client",  
                    new ActivityFinishListener2(this)), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
        	// Without the icon heading the window title carries the screen name, and flag three
        	// swaps it to "Add Flat".
        	iconLayout.setVisibility(View.GONE);
            setTitle("Add Client");
            if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
                setTitle("Add Flat");
            }
        }

        // In trial mode the help panel is shown, but the toast about the ID format appears only
        // when the mobile_id_help resource is exactly "1".
        if (ReceiptPrinter.getInstance().isTrialMode(this)) {
            LinearLayout helpMessage = (LinearLayout) findViewById(R.id.help_message);
            helpMessage.setVisibility(View.VISIBLE);
            String help = getString(R.string.mobile_id_help);
            if (help.equals("1")) {
            	ReceiptPrinter.getInstance().showLongToast(this,
                        "ID has to be 10 digit Mobile(Airtel) Number of Outlet.");
            }
        }
		// Same setting gate as the routeId read above, so the block row is only filled when
		// routeId was read from the extras.
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12599))) {
			blockValueView = (TextView) findViewById(R.id.block_value);
			 blockLabelView = (TextView) findViewById(R.id.block_label);
			 LinearLayout blockLayout = (LinearLayout)findViewById(R.id.block_layout);
			 blockLayout.setVisibility(View.VISIBLE);
			 blockLabelView.setText("Block:*");
			 // The block value shows the route name looked up from routeId.
			 blockValueView.setText(ReceiptPrinter.getInstance().getRouteName(this, routeId));
		}
        mobileIdInput = (EditText) findViewById(R.id.mobile_id_input);
        flatNameInput = (EditText) findViewById(R.id.name_input);
        if (ReceiptPrinter.getInstance().isFlagThreeSet(this)) {
            flatNameInput.setHint("Flat Name");
        }
        addressInput = (EditText) findViewById(R.id.address_input);

        firstNameInput = (EditText) findViewById(R.id.first_input);
        lastNameInput = (EditText) findViewById(R.id.last_input);
        stateInput = (EditText) findViewById(R.id.state_input);
        streetInput = (EditText) findViewById(R.id.street_name_input);
        cityInput = (EditText) findViewById(R.id.city_input);
        emailInput = (EditText) findViewById(R.id.email_input);
        zipInput = (EditText) findViewById(R.id.zip_input);
        phoneInput = (EditText) findViewById(R.id.phone_input);

        LinearLayout tax_details = (LinearLayout) findViewById(R.id.tax_details);
        firstNameDisplay = (EditText) findViewById(R.id.first_tax_input);
        lastNameDisplay = (EditText) findViewById(R.id.last_tax_input);
        stateDisplay = (EditText) findViewById(R.id.address_state_input);
        streetDisplay = (EditText) findViewById(R.id.street_tax_input);
        cityDisplay = (EditText) findViewById(R.id.address_city_input);
        emailDisplay = (EditText) findViewById(R.id.address_email_input);
        zipDisplay = (EditText) findViewById(R.id.zip_tax_input);
        phoneDisplay = (EditText) findViewById(R.id.address_phone_input);

        notesInput = (EditText) findViewById(R.id.notes_input);

        photoButton = (Button) findViewById(R.id.photo_button);
        Button cancelButton = (Button) findViewById(R.id.cancel_button);

        // Shipping details layout
        LinearLayout shippingDetailsLayout = (LinearLayout) findViewById(R.id.shipping_details);
        photoPreview = (ImageButton) findViewById(R.id.preview_button);
        Button photoCapture = (Button) findViewById(R.id.capture_button);

        // Checkboxes checked by default.
        taxCheckBox = (CheckBox) findViewById(R.id.sales_tax_checkbox);
        // Tax and discount start checked; the shipping box keeps its layout state.
        taxCheckBox.setChecked(true);
        discountCheckBox = (CheckBox) findViewById(R.id.discount_checkbox);
        discountCheckBox.setChecked(true);
        shippingCheckBox = (CheckBox) findViewById(R.id.shipping_address_checkbox);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tax_entry_layout);
        taxLayout = (LinearLayout) findViewById(R.id.tax_layout);
        discountLayout = (LinearLayout) findViewById(R.id.discount_layout);

        // When option one is off, the tax and discount rows are hidden but their checkboxes stay
        // checked.
        if (!ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
            taxLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }

        // Queries kind 28 with no columns, filter or order; any exception is printed and
        // swallowed, leaving taxList as it was.
        try {
            taxList = DataManager.getInstance().getDatabase().queryRecords(this, 28, null,
                    null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each tax record becomes one inflated tax_item row: owner in the name label, reference in
        // the value label, plus an editable rate with its own focus listener. For example, three
        // records give three rows under a visible rate label.
        if (taxList != null && taxList.size() > 0) {
            ((TextView) findViewById(R.id.tax_rate_label)).setVisibility(View.VISIBLE);
            for (int i = 0; i < taxList.size(); i++) {
                TradeRecord taxItem = (TradeRecord) taxList.get(i);
                LayoutInflater inflator = (LayoutInflater) this
                        .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the row's root layout_ attributes are not
                // applied until addView gives it parameters.
                View listItem = inflator.inflate(R.layout.tax_item, null);
                ((TextView) listItem.findViewById(R.id.name)).setText(taxItem.getOwner());
                ((TextView) listItem.findViewById(R.id.value)).setText(taxItem.getReference());

                EditText taxRate = (EditText) listItem.findViewById(R.id.tax_rate);
                taxTable = new Hashtable();
                taxRate.setOnFocusChangeListener(new AddClientFocusListener(this, taxRate));
                linearLayout.addView(listItem);
            }
        } else {
            // With no records (or a failed query) a single styled label replaces the rate rows.
            TextView text = new TextView(this);
            text.setTextAppearance(this, R.style.RightLabelStyle);
            text.setText("Sales Tax : None");
            linearLayout.addView(text);
        }

        // The tax checkbox toggles the tax_details block that holds the display fields, and the
        // shipping checkbox controls the shipping layout.
        taxCheckBox.setOnClickListener(new ExtraFieldsToggleListener(this, tax_details));
        shippingCheckBox.setOnClickListener(new ExtraFieldsVisibilityListener(this,
                shippingDetailsLayout));
        photoCapture.setOnClickListener(new CaptureImageListener(this));
        // The button held in photoButton gets the save listener; onActivityResult re-enables its
        // clicks when a sync is canceled.
        photoButton.setOnClickListener(new AddClientSaveListener(this));
        cancelButton.setOnClickListener(new AddClientCancelListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_SYNC:
                if (resultCode == RESULT_OK) {
                    // A successful sync starts the save task and a canceled one re-enables the
                    // save button; any other result code does neither.
                    new SaveClientTask2(this).execute();
                }
                if (resultCode == RESULT_CANCELED) {
                    photoButton.setClickable(true);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The photo is taken from the Bitmap stored under the "data" extra.
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    // Scaled to a fixed 120x120 with filtering, so the aspect ratio is not kept; a
                    // 160x120 image is squeezed horizontally.
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    photoPreview.setImageBitmap(bitmap2);

                }
                break;
        }

    }

    // Copies the entered address fields into their second set of fields.
    static void copyAddressToDisplays(AddClientScreen screen) {
        // Static and taking the screen so other classes in this package can call it and reach the
        // package-private fields directly; setText copies the current text, so later edits to the
        // inputs do not follow.
        screen.firstNameDisplay.setText(screen.firstNameInput.getText());
        screen.lastNameDisplay.setText(screen.lastNameInput.getText());
        screen.streetDisplay.setText(screen.streetInput.getText());
        screen.cityDisplay.setText(screen.cityInput.getText());
        screen.stateDisplay.setText(screen.stateInput.getText());
        screen.zipDisplay.setText(screen.zipInput.getText());
        screen.phoneDisplay.setText(screen.phoneInput.getText());
        screen.emailDisplay.setText(screen.emailInput.getText());
    }
}
