/*
 * Loads one client record, chosen by the TYCOON_ID extra, into an edit form: its text fields,
 * minimum amount, active and deleted flags, stored photo, and one registration-number row per tax
 * profile. onCreate runs in a fixed order. It picks the title style, reads the intent extras,
 * binds the views, shows or hides sections from ReceiptPrinter settings, builds the tax rows, and
 * then queries the client and photo rows and copies their values into the views. Buttons and
 * checkboxes are wired to listener classes from this package, each given this activity, so they
 * can reach the package-visible fields. onActivityResult handles the camera and pick request
 * codes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;

public class EditClientScreen extends TycoonActivity {
    Tycoon client;
    /**
     * Rows matched by ID = quoted tycoonId; only the first row's photo bytes are read.
     */
    private ArrayList photoRows;
    /**
     * Rows matched by TYCOON_ID = quoted tycoonId; the first row supplies every form value.
     */
    private ArrayList clientRows;
    String tycoonId;
    Button submitButton;
    ImageButton photoButton;
    CheckBox photoCheck;
    CheckBox primaryCheck;
    CheckBox skipCheck;
    private EditText idField;
    EditText flatNameField;
    EditText referenceField;
    EditText amountField;
    EditText nameField;
    EditText emailField;
    EditText address3Field;
    EditText address1Field;
    EditText address2Field;
    EditText postcodeField;
    private EditText codeField;
    EditText phoneField;
    EditText cityField;
    EditText countyField;
    EditText statusField;
    EditText countryField;
    EditText contactField;
    EditText notesField;
    private EditText faxField;
    EditText websiteField;
    /**
     * Request codes compared in onActivityResult; as final ints set from constants they are
     * compile-time constants, which lets them serve as switch case labels.
     */
    private final int requestPick = 1;

    private final int requestCamera = 2;
    private String routeId;
    /**
     * TradeRecord rows whose DISPLAY_NAME is not the quoted "None"; stays null if that query
     * throws.
     */
    ArrayList taxList;
    private TextView taxInfoView;
    private LinearLayout taxDetailsLayout;
    private LinearLayout taxRegLayout;
    /**
     * Keyed by an existing tax contact's getAddress() with its getContactName() as value, and only
     * for profiles that already have a registration; Hashtable throws NullPointerException on a
     * null key or value.
     */
    Hashtable taxIdMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource must parse as an integer or parseInt throws; the value 1 selects the custom
        // top bar with no window title, and any other value selects the native title.
        if (Integer.parseInt(getResources().getString(R.string.screen_layout_value)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.add_client_screen);
        ReceiptPrinter printer = ReceiptPrinter.getInstance();
        if (printer.isSpecialPlan(this)) {
            printer.setupDefaults();
        }

        LinearLayout topBarLayout = (LinearLayout) findViewById(R.id.topBarLayout);
        if (Integer.parseInt(getResources().getString(R.string.screen_layout_value)) == 1) {
            View myMessage = printer.createIconMessageView(this, R.drawable.billing_icon, "Edit Client", new ActivityFinishListener2(this));
            topBarLayout.addView(myMessage, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            topBarLayout.setVisibility(LinearLayout.GONE);
            setTitle("Edit Client");
            ReceiptPrinter rPrinter = ReceiptPrinter.getInstance();
            if (rPrinter.isFlagThreeSet(this)) {
                setTitle("Edit Flat");
            }
        }
        // The launching intent must carry extras: TYCOON_ID keys every client and tax query below,
        // and ROUTE_ID_STRING is used only for the route label.
        Bundle extras = getIntent().getExtras();
        tycoonId = extras.getString("TYCOON_ID");
        routeId = extras.getString("ROUTE_ID_STRING");
        ReceiptPrinter rPrinter = ReceiptPrinter.getInstance();
        if (rPrinter.isTrialMode(this)) {
            LinearLayout informationLayout = (LinearLayout) findViewById(R.id.lay_information_editshop);
            informationLayout.setVisibility(LinearLayout.VISIBLE);
        }
        // The ID field is display-only; it is filled from getTycoonId() further down.
        idField = (EditText) findViewById(R.id.edit_txt_number_editshop);
        idField.setEnabled(false);
        idField.setClickable(false);
        idField.setFocusable(false);
        flatNameField = (EditText) findViewById(R.id.edit_txt_name_editshop);
        referenceField = (EditText) findViewById(R.id.edit_txt_reference_editshop);
        nameField = (EditText) findViewById(R.id.txt_mobile_properties);
        emailField = (EditText) findViewById(R.id.txt_tel_properties);
        address3Field = (EditText) findViewById(R.id.txt_email_properties);
        address1Field = (EditText) findViewById(R.id.txt_storename_properties);
        address2Field = (EditText) findViewById(R.id.txt_address_properties);
        postcodeField = (EditText) findViewById(R.id.txt_postcode_properties);
        codeField = (EditText) findViewById(R.id.txt_vatnumber_properties);
        phoneField = (EditText) findViewById(R.id.txt_region_properties);
        LinearLayout detailsLayout = (LinearLayout) findViewById(R.id.laydetails_properties);
        detailsLayout.setVisibility(LinearLayout.VISIBLE);
        cityField = (EditText) findViewById(R.id.txt_city_properties);
        countyField = (EditText) findViewById(R.id.txt_county_properties);
        statusField = (EditText) findViewById(R.id.txt_status_properties);
        countryField = (EditText) findViewById(R.id.txt_country_properties);
        contactField = (EditText) findViewById(R.id.txt_contactperson_properties);
        notesField = (EditText) findViewById(R.id.txt_note_properties);
        faxField = (EditText) findViewById(R.id.txt_fax_properties);
        websiteField = (EditText) findViewById(R.id.txt_website_properties);
        skipCheck = (CheckBox) findViewById(R.id.chk_box_skip_editshop);
        phoneField = (EditText) findViewById(R.id.txt_region_properties);
        amountField = (EditText) findViewById(R.id.txt_minimumbuyingamount_properties);
        submitButton = (Button) findViewById(R.id.btn_submit_editshop);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel_editshop);
        LinearLayout photoLayout = (LinearLayout) findViewById(R.id.lay_capture_editshop);
        photoButton = (ImageButton) findViewById(R.id.iv_picture_capture_editshop);
        Button captureImageButton = (Button) findViewById(R.id.btn_camera_capture_editshop);
        captureImageButton.setText("Change Photo");
        primaryCheck = (CheckBox) findViewById(R.id.cb_primary_editshop);
        photoCheck = (CheckBox) findViewById(R.id.cb_photo_editshop);
        LinearLayout taxLayout = (LinearLayout) findViewById(R.id.lay_tax_editshop);
        taxRegLayout = (LinearLayout) findViewById(R.id.lay_reg_tax_editshop);
        taxDetailsLayout = (LinearLayout) findViewById(R.id.lay_details_tax_editshop);
        ReceiptPrinter receiptPrinter = ReceiptPrinter.getInstance();
        if (receiptPrinter.isFlagThreeSet(this)) {
            flatNameField.setHint("Flat name/number");
        }
        ReceiptPrinter printer1 = ReceiptPrinter.getInstance();
        // When option one is off, both tax layouts are hidden, but the tax rows below are still
        // built into taxLayout.
        if (!printer1.isOptionOneEnabled(this)) {
            taxRegLayout.setVisibility(LinearLayout.GONE);
            taxDetailsLayout.setVisibility(LinearLayout.GONE);
        }
        ReceiptPrinter printer2 = ReceiptPrinter.getInstance();
        // Boolean.parseBoolean is true only for the text "true", ignoring case, so a null or other
        // setting leaves the route row hidden and taxInfoView null.
        if (Boolean.parseBoolean(printer2.getSetting(this, 12599))) {
            // Despite its name, taxInfoView is bound to the route-name label and shows the name
            // ReceiptPrinter returns for routeId.
            taxInfoView = (TextView) findViewById(R.id.lbl_route_name_editshop);
            LinearLayout routeLayout = (LinearLayout) findViewById(R.id.lay_route_editshop);
            routeLayout.setVisibility(LinearLayout.VISIBLE);

            ReceiptPrinter receiptPrinter1 = ReceiptPrinter.getInstance();
            taxInfoView.setText(receiptPrinter1.getRouteName(this, routeId));
        }

        // Any exception from the query leaves taxList null, which sends control to the "Sales Tax
        // : None" branch.
        try {
            CursorItemReader itemReader = DataManager.getInstance().getDatabase();
            ReceiptPrinter receiptPrinter1 = ReceiptPrinter.getInstance();
            String taxClause = "DISPLAY_NAME<>" + receiptPrinter1.quote("None");
            taxList = itemReader.queryRecords(this, 28,
                    null, taxClause, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty list gives a single plain label instead of entry rows, and taxIdMap
        // stays null.
        if (taxList != null && taxList.size() > 0) {
            TextView textSales = (TextView) findViewById(R.id.lbl_tax_info_editshop);
            textSales.setVisibility(TextView.VISIBLE);
            taxIdMap = new Hashtable();
            // One entry row per tax profile, prefilled with this client's registration number
            for (int i = 0; i < taxList.size(); i++) {
                TradeRecord record = (TradeRecord) taxList.get(i);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View optionBar = inflater.inflate(R.layout.slider_tax_entry, null);
                TextView lblTaxName = (TextView) optionBar.findViewById(R.id.lbl_tax_name_slider_tax_entry);
                lblTaxName.setText(record.getOwner());
                TextView lblTaxRegName = (TextView) optionBar.findViewById(R.id.lbl_tax_reg_name_slider_tax_entry);
                lblTaxRegName.setText(record.getReference());
                EditText regNumberEdit = (EditText) optionBar.findViewById(R.id.edit_tax_slider_tax_entry);
                // contactList stays null on DbException, so that row is added with an empty
                // registration field.
                ArrayList<ContactInfo> contactList = null;
                try {
                    CursorItemReader itemReader = DataManager.getInstance().getDatabase();
                    ReceiptPrinter receiptPrinter1 = ReceiptPrinter.getInstance();
                    String taxRegName = receiptPrinter1.quote(record.getReference());
                    ReceiptPrinter receiptPrinter2 = ReceiptPrinter.getInstance();
                    // The lookup matches this tax record's quoted reference and the quoted client
                    // id; when several rows match, only the first is used.
                    String taxClause = "TAX_REG_DB_ID = " + taxRegName + " AND CLIENT_ID = " + receiptPrinter2.quote(tycoonId);
                    contactList = itemReader.queryRecords(this, 31,
                            null, taxClause, null, null);
                } catch (DbException ex) {
                    ex.printStackTrace();
                }
                if (contactList != null && contactList.size() > 0) {
                    regNumberEdit.setText(contactList.get(0).getContactName());
                    taxIdMap.put(contactList.get(0).getAddress(), contactList.get(0).getContactName());
                }
                // Each row's registration field gets its own focus listener bound to that
                // EditText.
                SearchFocusListener regListener = new SearchFocusListener(this, regNumberEdit);
                regNumberEdit.setOnFocusChangeListener(regListener);
                taxLayout.addView(optionBar);

            }
        } else {
            TextView text = new TextView(this);
            text.setTextAppearance(this, R.style.Theme_tycoon_default_text_title_1);
            text.setText("Sales Tax : None");
            taxLayout.addView(text);
        }
        try {
            ReceiptPrinter idPrinter = ReceiptPrinter.getInstance();
            String quotedTycoonId = idPrinter.quote(tycoonId);
            // Both lookups quote the same tycoonId, but clientRows filters on TYCOON_ID while
            // photoRows filters on ID.
            clientRows = CursorItemReader.getInstance().queryRecords(this, 3, null, "TYCOON_ID=" + quotedTycoonId, null, null);
            photoRows = CursorItemReader.getInstance().queryRecords(this, 7, null, "ID=" + quotedTycoonId, null, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // At least one row must come back; the first is taken as the client. Each field below is
        // filled from the getter on its own line, following the layout ids rather than the field
        // names.
        Tycoon client = (Tycoon) clientRows.get(0);
        nameField.setText(client.getPhone());
        emailField.setText(client.getEmail());
        address3Field.setText(client.getWebsite());
        address1Field.setText(client.getContactPerson());
        address2Field.setText(client.getAddress());
        postcodeField.setText(client.getExtraInfo());
        codeField.setText(client.getCompanyName());
        phoneField.setText(client.getRegion());
        cityField.setText(client.getOwnerEmail());
        countyField.setText(client.getLogoUrl());
        statusField.setText(client.getGstNumber());
        countryField.setText(client.getPanNumber());
        contactField.setText(client.getBankName());
        notesField.setText(client.getBankAccount());
        faxField.setText(client.getBranchName());
        websiteField.setText(client.getIfscCode());
        idField.setText("" + client.getTycoonId());
        idField.setEnabled(false);
        flatNameField.setText(client.getDisplayName());
        referenceField.setText(client.getZone());
        // -1 means no amount set
        if (client.getMargin() == -1) {
            amountField.setText("");
        } else {
            // A margin of 15, for example, is shown as "15".
            amountField.setText("" + client.getMargin());
        }
        // With no stored photo, photoLayout keeps its layout-defined visibility and photoCheck
        // stays unchecked.
        if (((Tycoon) photoRows.get(0)).getPhoto() != null) {
            byte[] photoByte = ((Tycoon) photoRows.get(0)).getPhoto();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The bytes are decoded as ARGB_8888 with dithering and then scaled to a fixed
            // 120x120, whatever the original aspect ratio.
            Bitmap bitmap = BitmapFactory.decodeByteArray(photoByte, 0, photoByte.length, options);
            Bitmap bmpPhotoScaled = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            photoLayout.setVisibility(LinearLayout.VISIBLE);
            photoButton.setImageBitmap(bmpPhotoScaled);
            photoCheck.setChecked(true);
        }
        if (client.isActive()) {
            primaryCheck.setChecked(true);
        } else {
            primaryCheck.setChecked(false);
        }
        // A deleted client opens with the skip box ticked and the details section hidden;
        // otherwise details are shown.
        if (client.isDeleted()) {
            skipCheck.setChecked(true);
            detailsLayout.setVisibility(LinearLayout.GONE);
        } else {
            skipCheck.setChecked(false);
            detailsLayout.setVisibility(LinearLayout.VISIBLE);
        }
        // The skip and photo checkbox listeners receive the same layouts whose starting visibility
        // was set from the record above.
        InverseVisibilityClickListener listener = new InverseVisibilityClickListener(this, detailsLayout);
        skipCheck.setOnClickListener(listener);
        VisibilityClickListener checkListener = new VisibilityClickListener(this, photoLayout);
        photoCheck.setOnClickListener(checkListener);
        CaptureImageClickListener cml = new CaptureImageClickListener(this);
        captureImageButton.setOnClickListener(cml);
        SaveClientClickListener sl = new SaveClientClickListener(this);
        submitButton.setOnClickListener(sl);
        FinishScreenClickListener fl = new FinishScreenClickListener(this);
        cancelButton.setOnClickListener(fl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than the two constants falls through the switch unhandled.
        switch (requestCode) {
            case requestCamera:
                if (resultCode == RESULT_OK) {
                    // The bitmap is read from the "data" extra and scaled to the same 120x120 as
                    // the stored photo; only the preview button image changes here.
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = (Bitmap) extras.get("data");
                    Bitmap bmpPhotoScaled = Bitmap.createScaledBitmap(imageBitmap, 120, 120, true);
                    photoButton.setImageBitmap(bmpPhotoScaled);
                }
                break;

            case requestPick:
                if (resultCode == Activity.RESULT_OK) {
                    // On OK the save runs through SaveClientTask, built with this activity and the
                    // byte 0.
                    SaveClientTask clientTask = new SaveClientTask(this, (byte) 0);
                    clientTask.execute();
                }
                // A canceled pick makes the submit button clickable again; any other result code
                // leaves it as it was.
                if (resultCode == Activity.RESULT_CANCELED) {
                    submitButton.setClickable(true);
                }

        }

    }

}
