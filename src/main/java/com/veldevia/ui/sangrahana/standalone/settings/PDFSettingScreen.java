/*
 * Loads PDF output preferences from ReceiptPrinter's static settings into checkboxes, spinners and
 * three header text fields, and shows any stored logo, seal and signature image as a 60x60
 * thumbnail. The user can replace those images through the file explorer activity; the picked file
 * comes back in onActivityResult. A RESULT_OK result for REQUEST_SAVE runs the checks and then
 * SettingsSaveTask, which writes every widget's state back, stores the images as PNG bytes and
 * finishes with RESULT_OK. Preview opens a dialog that starts a format screen or the ledger screen
 * for the chosen document type. The widget fields are the state that onCreate, the listeners and
 * the save task share, so onCreate must assign them before anything else touches them.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.veldevia.R;
import com.veldevia.db.CompanyImageKeys;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.MonthlyLedgerSIMAndCurrencyScreen;
import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.HouseKeeper;
import com.veldevia.util.explorer.AndroidExplorer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Runs as a screen that reports back through setResult: RESULT_OK after a save or a confirmed
 * exit, RESULT_CANCELED when the exit prompt is declined.
 */
public class PDFSettingScreen extends TycoonActivity {

    /**
     * The three header inputs are filled from the stored labels and saved through setInvoiceLabel,
     * setOrderLabel and setReceiptLabel; none may be empty when saving.
     */
    EditText invoiceHeaderInput;
    EditText orderHeaderInput;
    EditText receiptHeaderInput;
    View previewView;
    /**
     * Created in SettingsSaveTask.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog progressDialog;
    ProgressDialog preparePreviewProgress;
    /**
     * The checked state decides whether the logo row is visible and whether a save demands a logo
     * image.
     */
    CheckBox logoCheckBox;
    CheckBox sealCheckBox;
    CheckBox signatureCheckBox;
    CheckBox headerCheckBox;
    CheckBox watermarkCheckBox;
    CheckBox footerCheckBox;
    CheckBox pageNumberCheckBox;
    CheckBox borderCheckBox;
    CheckBox amountInWordsCheckBox;
    CheckBox taxCheckBox;
    /**
     * Shows or hides optionsLayout on tap and is saved as its own flag.
     */
    CheckBox optionsToggleCheckBox;
    CheckBox dateCheckBox;
    CheckBox qrCodeCheckBox;
    /**
     * Holds the logo thumbnail; a null drawable means no image was loaded or picked, and the save
     * task then stores no logo.
     */
    ImageButton logoImageButton;
    ImageButton sealImageButton;
    ImageButton signatureImageButton;
    /**
     * Spinner positions are saved as index strings and read back with Integer.parseInt as the
     * selection.
     */
    Spinner headerAlignmentSpinner;
    Spinner fontStyleSpinner;
    /**
     * Being static, this field points to the spinner of whichever instance ran onCreate most
     * recently, until that instance is destroyed.
     */
    public static Spinner textSizeSpinner;
    /**
     * Its options are "0" to "5" in order, so the saved position equals the shown digit, e.g.
     * position 2 saves "2".
     */
    Spinner roundOffSpinner;
    Spinner signatorySideSpinner;
    /**
     * Toggled by optionsToggleCheckBox through ToggleVisibilityListener.
     */
    LinearLayout optionsLayout;
    //Custom TextViews
    private TextView invoiceLabelOff;
    /**
     * For each document type only one of the On and Off labels is made visible, chosen by one
     * setting read in onCreate.
     */
    private TextView invoiceLabelOn;
    private TextView orderLabelOff;
    private TextView orderLabelOn;
    private TextView receiptLabelOff;
    private TextView receiptLabelOn;
    //Activity request value
    private final int REQUEST_LOGO = 1;
    /**
     * Picker request codes tell onActivityResult which image button the returned file belongs to.
     */
    private final int REQUEST_SEAL = 2;
    private final int REQUEST_SIGNATURE = 3;
    /**
     * onActivityResult treats this code as the save request and runs the validation and save task
     * for it.
     */
    private final int REQUEST_SAVE = 4;
    //Dialog Option
    private final int OPTION_ONE = 1;
    /**
     * Passed as the IntentKeys.DIALOG_OPTION extra: options one to three go to PDFFormatScreen,
     * option four to the ledger screen.
     */
    private final int OPTION_TWO = 2;
    private final int OPTION_THREE = 3;
    private final int OPTION_FOUR = 4;
    //for text size spinner
    String[] textSizeOptions = {"Small","Medium","Large"};
    //Signature Side Spinner
    String[] signatorySideOptions = {"Left","Right"};
    //Round Off Spinner
    String[] roundOffOptions = {"0","1","2","3","4","5"};
    /**
     * Raw-typed adapter over textSizeOptions; the selected index is what gets saved.
     */
    private ArrayAdapter textSizeAdapter;


    /**
     * Inflates the layout, then reads each stored setting and sets the widget for it, then
     * attaches the listeners and fills the spinners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A smallScreen resource of 1 drops the window title; requestWindowFeature has to come
        // before setContentView or Android throws.
        if (Integer.parseInt(getResources().getString(R.string.smallScreen)) == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.pdf_setting_screen);

        // getInstance is called before each group of static ReceiptPrinter calls all through this
        // class; its return value is dropped at those calls.
        ReceiptPrinter.getInstance();

        // setupDefaults runs before any setting is read below, so whatever it changes is what the
        // widgets show.
        if(ReceiptPrinter.isSpecialPlan(this)){
            ReceiptPrinter.getInstance();
            ReceiptPrinter.setupDefaults();
        }

        // On small screens a custom icon title with a finish listener fills header_layout;
        // elsewhere the layout is hidden and the window title is set.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.header_layout);
        if(Integer.parseInt( getResources().getString(R.string.smallScreen)) == 1){
            ReceiptPrinter.getInstance();
            View titleView = ReceiptPrinter.createIconMessageView(this,R.drawable.pdf_settings,"PDF Settings",new ActivityFinishListener2(PDFSettingScreen.this));
            linearLayout.addView(titleView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
        }else{
            linearLayout.setVisibility(View.GONE);
            setTitle("PDF Settings");
        }

        // The bar's three listeners match its labels in order: Preview, then Save, then Cancel.
        ReceiptPrinter.getInstance();
        // Save asks for the organisation code (the package's OrgCodeClickListener, request 4 =
        // REQUEST_SAVE); the inner class of that name opens the import dialog instead.
        View toolbarView = ReceiptPrinter.createThreeButtonBar(this, 1, 1, 1, "Preview", "Save", "Cancel",new PdfTypeClickListener(),
                new com.veldevia.ui.sangrahana.standalone.settings.OrgCodeClickListener(this, (byte) 0),new BackConfirmListener());
        LinearLayout toolbarsLayout = (LinearLayout) findViewById(R.id.toolbarsLayout);
        toolbarsLayout.addView(toolbarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // These rows are shown or hidden to match their checkboxes, here and in the photo toggle
        // listeners.
        LinearLayout logoLayout = (LinearLayout) findViewById(R.id.logo_layout);
        LinearLayout sealLayout = (LinearLayout) findViewById(R.id.seal_layout);
        LinearLayout signatureLayout = (LinearLayout) findViewById(R.id.signature_layout);
        LinearLayout orderHeaderLayouts = (LinearLayout) findViewById(R.id.order_header_layout);
        Button browseButton1 = (Button) findViewById(R.id.browse_button1);
        Button browseButton2 = (Button) findViewById(R.id.browse_button2);
        Button browseButton3 = (Button) findViewById(R.id.browse_button3);
        logoCheckBox = (CheckBox) findViewById(R.id.logo_checkbox);
        sealCheckBox = (CheckBox) findViewById(R.id.seal_checkbox);
        signatureCheckBox = (CheckBox) findViewById(R.id.signature_checkbox);
        watermarkCheckBox = (CheckBox) findViewById(R.id.watermark_checkbox);
        headerCheckBox = (CheckBox) findViewById(R.id.header_checkbox);
        footerCheckBox = (CheckBox) findViewById(R.id.footer_checkbox);
        pageNumberCheckBox = (CheckBox) findViewById(R.id.number__checkbox);
        borderCheckBox = (CheckBox) findViewById(R.id.border_checkbox);
        amountInWordsCheckBox = (CheckBox) findViewById(R.id.amountinword_checkbox);
        taxCheckBox = (CheckBox) findViewById(R.id.tax_checkbox);
        optionsToggleCheckBox = (CheckBox) findViewById(R.id.options_toggle_checkbox);
        dateCheckBox = (CheckBox) findViewById(R.id.date_checkbox);
        qrCodeCheckBox = (CheckBox) findViewById(R.id.qr_code_checkbox);
        logoImageButton = (ImageButton) findViewById(R.id.logo_image);
        sealImageButton = (ImageButton) findViewById(R.id.seal_image);
        signatureImageButton = (ImageButton) findViewById(R.id.signature_image);
        invoiceHeaderInput = (EditText) findViewById(R.id.invoice_header_text);
        orderHeaderInput = (EditText) findViewById(R.id.order_header_text);
        receiptHeaderInput = (EditText) findViewById(R.id.receipt_header_text);
        headerAlignmentSpinner = (Spinner) findViewById(R.id.header_alignment_spinner);
        fontStyleSpinner = (Spinner) findViewById(R.id.font_style_spinner);
        textSizeSpinner = (Spinner) findViewById(R.id.text_size_spinner);
        roundOffSpinner = (Spinner) findViewById(R.id.round_off_spinner);
        optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
        signatorySideSpinner = (Spinner) findViewById(R.id.signatory_spinner);
        invoiceLabelOff = (TextView)findViewById(R.id.invoice_off_label);
        invoiceLabelOn = (TextView)findViewById(R.id.invoice_on_label);
        orderLabelOff = (TextView)findViewById(R.id.order_off_label);
        orderLabelOn = (TextView)findViewById(R.id.order_on_label);
        receiptLabelOff = (TextView)findViewById(R.id.receipt_off_label);
        receiptLabelOn = (TextView)findViewById(R.id.receipt_on_label);


        // Boolean.parseBoolean gives true only for "true" in any case, so null or any other stored
        // text picks the Off labels and hides the order header row.
        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8487))) {
            invoiceLabelOn.setVisibility(View.VISIBLE);
            orderLabelOn.setVisibility(View.VISIBLE);
            receiptLabelOn.setVisibility(View.VISIBLE);
            orderHeaderLayouts.setVisibility(View.VISIBLE);
        } else {
            invoiceLabelOff.setVisibility(View.VISIBLE);
            orderLabelOff.setVisibility(View.VISIBLE);
            receiptLabelOff.setVisibility(View.VISIBLE);
            orderHeaderLayouts.setVisibility(View.GONE);
        }

        // The three stored labels become the starting text, which a save writes back unchanged if
        // the user leaves it.
        ReceiptPrinter.getInstance();
        invoiceHeaderInput.setText(ReceiptPrinter.getInvoiceLabel(this));
        ReceiptPrinter.getInstance();
        orderHeaderInput.setText(ReceiptPrinter.getOrderLabel(this));
        ReceiptPrinter.getInstance();
        receiptHeaderInput.setText(ReceiptPrinter.getReceiptLabel(this));

        ArrayAdapter<String> roundOffAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,roundOffOptions);
        roundOffAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        roundOffSpinner.setAdapter(roundOffAdapter);
        roundOffSpinner.setPrompt("Round Off Selection");
        ReceiptPrinter.getInstance();
        // The stored value must parse as an integer and is used as the position directly, so "3"
        // selects the item "3"; Integer.parseInt throws on other text.
        roundOffSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16690)));



        ArrayAdapter<String> signatorySideAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,signatorySideOptions);
        signatorySideAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        signatorySideSpinner.setAdapter(signatorySideAdapter);
        signatorySideSpinner.setPrompt("Signatory Side Selection");
        ReceiptPrinter.getInstance();
        // Position 0 is "Left" and 1 is "Right", matching signatorySideOptions.
        signatorySideSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16695)));

        //getting logo value for checkbox
        ReceiptPrinter.getInstance();
        // When the logo flag is on, the checkbox is checked, the row shown, and the image record
        // whose ID equals the quoted logo key is read to draw the thumbnail.
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8458))) {
            logoCheckBox.setChecked(true);
            logoLayout.setVisibility(View.VISIBLE);
            ArrayList<Tycoon> logoImages = null;
            try {
                CursorItemReader database = DataManager.getInstance().getDatabase();
                ReceiptPrinter.getInstance();
                logoImages = (ArrayList<Tycoon>) database.queryRecords(PDFSettingScreen.this, 7,
                        null, "ID = " + ReceiptPrinter.quote(CompanyImageKeys.logo), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first returned record is used, and only if it holds photo bytes.
            if (logoImages.get(0).getPhoto() != null) {
                byte[] pdf_data = logoImages.get(0).getPhoto();
                // Decoding asks for ARGB_8888 with dithering.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Scaling to a fixed 60x60 with filtering ignores aspect ratio, so a 120x60 image
                // is squeezed to half its width.
                Bitmap myBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(pdf_data, 0, pdf_data.length, options), 60, 60, true);
                logoImageButton.setImageBitmap(myBitmap);
            }
        }

        /*---------------sealing code------------*/

        ReceiptPrinter.getInstance();
        // Same steps as the logo block, for the record with the seal key.
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8459))) {
            sealCheckBox.setChecked(true);
            sealLayout.setVisibility(View.VISIBLE);
            ArrayList<Tycoon> sealImages = null;
            try {
                CursorItemReader database = DataManager.getInstance().getDatabase();
                ReceiptPrinter.getInstance();
                sealImages = (ArrayList<Tycoon>) database.queryRecords(PDFSettingScreen.this, 7,
                        null, "ID = " + ReceiptPrinter.quote(CompanyImageKeys.seal), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sealImages.get(0).getPhoto() != null) {
                byte[] pdf_data = sealImages.get(0).getPhoto();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap myBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(pdf_data, 0, pdf_data.length, options), 60, 60, true);
                sealImageButton.setImageBitmap(myBitmap);
            }
        }

        /*----------------signature code---------*/

        ReceiptPrinter.getInstance();
        // Same steps again, for the record with the signature key.
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8460))) {
            signatureCheckBox.setChecked(true);
            signatureLayout.setVisibility(View.VISIBLE);
            ArrayList<Tycoon> signatureImages = null;
            try {
                CursorItemReader database = DataManager.getInstance().getDatabase();
                ReceiptPrinter.getInstance();
                signatureImages = (ArrayList<Tycoon>) database.queryRecords(PDFSettingScreen.this, 7,
                        null, "ID = " + ReceiptPrinter.quote(CompanyImageKeys.signature), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (signatureImages.get(0).getPhoto() != null) {
                byte[] pdf_data = signatureImages.get(0).getPhoto();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap myBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(pdf_data, 0, pdf_data.length, options), 60, 60, true);
                signatureImageButton.setImageBitmap(myBitmap);
            }
        }

        // From here each checkbox is set in both branches, so its state always equals the stored
        // flag instead of the layout default.
        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8477))) {
            footerCheckBox.setChecked(true);
        } else {
            footerCheckBox.setChecked(false);
        }

        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8467))) {
            headerCheckBox.setChecked(true);
        } else {
            headerCheckBox.setChecked(false);
        }

        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8507))) {
            pageNumberCheckBox.setChecked(true);
        } else {
            pageNumberCheckBox.setChecked(false);
        }

        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12577))) {
            amountInWordsCheckBox.setChecked(true);
        } else {
            amountInWordsCheckBox.setChecked(false);
        }

        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12578))) {
            taxCheckBox.setChecked(true);
        } else {
            taxCheckBox.setChecked(false);
        }

        //show or hide optionslayout
        ReceiptPrinter.getInstance();
        // When the flag is off, optionsLayout keeps the visibility the layout file gives it.
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12579))) {
            optionsToggleCheckBox.setChecked(true);
            optionsLayout.setVisibility(View.VISIBLE);
        } else {
            optionsToggleCheckBox.setChecked(false);
        }

        /*------border checkbox--------*/
        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8476))) {
            borderCheckBox.setChecked(true);
        } else {
            borderCheckBox.setChecked(false);
        }
        /*------date checkbox--------*/
        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12580))) {
            dateCheckBox.setChecked(true);
        } else {
            dateCheckBox.setChecked(false);
        }

        /*-------qr code checkbox----*/
        ReceiptPrinter.getInstance();
        if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 12581))) {
            qrCodeCheckBox.setChecked(true);
        } else {
            qrCodeCheckBox.setChecked(false);
        }



        // setChecked above never calls these click listeners, which is why onCreate sets the
        // matching row visibility itself.
        optionsToggleCheckBox.setOnClickListener(new ToggleVisibilityListener());
        logoCheckBox.setOnClickListener(new FirstPhotoToggleListener(logoLayout));
        sealCheckBox.setOnClickListener(new SecondPhotoToggleListener(sealLayout));
        signatureCheckBox.setOnClickListener(new ThirdPhotoToggleListener(signatureLayout));
        browseButton1.setOnClickListener(new BrowseFileClickListener1());
        browseButton2.setOnClickListener(new BrowseFileClickListener2());
        browseButton3.setOnClickListener(new BrowseFileClickListener3());

        // Alignment choices come from a string-array resource; the stored index picks the starting
        // item.
        ArrayAdapter<CharSequence> headerAdapter = ArrayAdapter.createFromResource(this, R.array.heaeder_alignment_options, android.R.layout.simple_spinner_item);
        headerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        headerAlignmentSpinner.setAdapter(headerAdapter);
        headerAlignmentSpinner.setPrompt(getString(R.string.header_alignment));
        ReceiptPrinter.getInstance();
        headerAlignmentSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16662)));

        ArrayAdapter<CharSequence> fontStyleAdapter = ArrayAdapter.createFromResource(this, R.array.Font_Style_options, android.R.layout.simple_spinner_item);
        fontStyleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontStyleSpinner.setAdapter(fontStyleAdapter);
        fontStyleSpinner.setPrompt(getString(R.string.font_style));
        ReceiptPrinter.getInstance();
        fontStyleSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16668)));


        // The adapter goes to the static textSizeSpinner, which now points at this instance's
        // spinner.
        textSizeAdapter = new ArrayAdapter (this, android.R.layout.simple_spinner_item, textSizeOptions);
        textSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        textSizeSpinner.setAdapter(textSizeAdapter);
        textSizeSpinner.setPrompt("PDF Text Size");
        ReceiptPrinter.getInstance();
        textSizeSpinner.setSelection(Integer.parseInt(ReceiptPrinter.getSetting(this, 16673)));


        ReceiptPrinter.getInstance();
        // Set straight from the parsed flag; no row depends on the watermark.
        watermarkCheckBox.setChecked(Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8461)));
    }

    /**
     * Picker results put the file at the "PATH" extra into the matching image button; a save
     * result validates the inputs and starts SettingsSaveTask. Result codes other than RESULT_OK
     * leave the images unchanged.
     */
    @Override
    protected void onActivityResult(int requestedCode, int resultCode, Intent data) {
        super.onActivityResult(requestedCode, resultCode, data);

        Bundle bundle;
        switch (requestedCode) {
            case REQUEST_LOGO:
                if (resultCode == RESULT_OK) {
                    try {
                        // A null intent, a missing extra or an unreadable file all throw in this
                        // block; decodeFile returns null for a file it cannot read, which makes
                        // createScaledBitmap throw, and each case ends in the toast.
                        bundle = data.getExtras();
                        String dataStr = bundle.getString("PATH");
                        Bitmap photoBitmap = BitmapFactory.decodeFile(dataStr);
                        Bitmap myBitmap = Bitmap.createScaledBitmap(photoBitmap, 60, 60, true);
                        logoImageButton.setImageBitmap(myBitmap);
                    } catch (Exception exception) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(PDFSettingScreen.this, "Nothing Choosen or Wrong format.");
                    }
                }
                break;
            case REQUEST_SEAL:
                if (resultCode == RESULT_OK) {
                    try {
                        // Same steps as the logo case, into the seal button.
                        bundle = data.getExtras();
                        String dataStr = bundle.getString("PATH");
                        Bitmap photoBitmap = BitmapFactory.decodeFile(dataStr);
                        Bitmap myBitmap = Bitmap.createScaledBitmap(photoBitmap, 60, 60, true);
                        sealImageButton.setImageBitmap(myBitmap);
                    } catch (Exception exception) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(PDFSettingScreen.this, "Nothing Choosen or Wrong format.");
                    }
                }
                break;
            case REQUEST_SIGNATURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // Same steps as the logo case, into the signature button.
                        bundle = data.getExtras();
                        String dataStr = bundle.getString("PATH");
                        Bitmap photoBitmap = BitmapFactory.decodeFile(dataStr);
                        Bitmap myBitmap = Bitmap.createScaledBitmap(photoBitmap, 60, 60, true);
                        signatureImageButton.setImageBitmap(myBitmap);
                    } catch (Exception exception) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(PDFSettingScreen.this, "Nothing Choosen or Wrong format.");
                    }
                }
                break;
            case REQUEST_SAVE:
                // The checks run in a fixed order: logo, seal and signature images, then invoice,
                // order and receipt headers. Each failure shows one message and breaks out of the
                // switch, so only the first problem is reported and nothing is saved.
                if (resultCode == RESULT_OK) {
                    // Save is tappable again, so the user can retry after a check below fails.
                    previewView.setClickable(true);
                                    /*validation for logo */
                    if (logoCheckBox.isChecked() && logoImageButton.getDrawable() == null) {
                        // A checked image option with nothing loaded or picked blocks the save.
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showLongToast(PDFSettingScreen.this, "Please set the logo.");
                        break;
                    }
                                    /*validation for seal */
                    if ((sealCheckBox.isChecked() && sealImageButton.getDrawable() == null)) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showLongToast(PDFSettingScreen.this, "Please set the seal.");
                        break;
                    }
                                    /*validation for signature */
                    if ((signatureCheckBox.isChecked() && signatureImageButton.getDrawable() == null)) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showLongToast(PDFSettingScreen.this, "Please set the signature.");
                        break;
                    }
                                    /*Header Validation*/
                    if (invoiceHeaderInput.length() == 0) {
                        // length() counts spaces, so a header of only spaces passes this check.
                        invoiceHeaderInput.setError("Please enter Invoice Header.", getResources().getDrawable(android.R.drawable.alert_light_frame));
                        invoiceHeaderInput.requestFocus();
                        break;
                    }

                    // Checked even when onCreate has hid the order header row.
                    if (orderHeaderInput.length() == 0) {
                        orderHeaderInput.setError("Please enter Order Header.", getResources().getDrawable(android.R.drawable.alert_light_frame));
                        orderHeaderInput.requestFocus();
                        break;
                    }

                    if (receiptHeaderInput.length() == 0) {
                        receiptHeaderInput.setError("Please enter Receipt Header.", getResources().getDrawable(android.R.drawable.alert_light_frame));
                        receiptHeaderInput.requestFocus();
                        break;
                    }
                    // SHOW makes the task toast when done; the task then finishes this screen.
                    new SettingsSaveTask(SettingsSaveTask.SHOW).execute();
                }
                // A cancelled save request changes nothing but makes Save tappable again.
                if (resultCode == RESULT_CANCELED) {
                    previewView.setClickable(true);
                }
        }
    }

    /**
     * Clears the static spinner only if it still points at this instance's view. If screen A
     * opens, then screen B, the field holds B's spinner; when A is destroyed its own view differs,
     * so B keeps its reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textSizeSpinner == findViewById(R.id.text_size_spinner)) {
            textSizeSpinner = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: Yes finishes without saving, No stays on the screen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PDFSettingScreen.this);
        alertDialog.setTitle("PDF Settings");
        alertDialog.setMessage("Done with changes (Not saved changes will be discarded).?");
        alertDialog.setPositiveButton("Yes", new FinishDialogListener()).
                setNegativeButton("No", new CancelDialogListener());
        alertDialog.show();
    }


    /**
     * Closes the prompt and sets RESULT_CANCELED while the screen stays open; a later save or exit
     * replaces that result with RESULT_OK.
     */
    class CancelDialogListener implements AlertDialog.OnClickListener {

        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
            PDFSettingScreen.this.setResult(RESULT_CANCELED);
        }
    }

    /**
     * Sets RESULT_OK and finishes even though nothing is saved on this path.
     */
    class FinishDialogListener implements AlertDialog.OnClickListener {

        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
            PDFSettingScreen.this.setResult(RESULT_OK);
            PDFSettingScreen.this.finish();
        }
    }


    /**
     * CheckBox toggles itself before onClick runs, so isChecked already holds the new state.
     */
    class ToggleVisibilityListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (((CheckBox)view).isChecked()) {
                if (optionsLayout.getVisibility() == View.GONE) {
                    optionsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Hides the layout whether it was VISIBLE or INVISIBLE.
                if (optionsLayout.getVisibility() != View.GONE) {
                    optionsLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Shows or hides the row it was given to follow the checkbox. Hiding keeps the image; the save
     * task stores any drawable present whatever the checkbox says.
     */
    class FirstPhotoToggleListener implements View.OnClickListener {
        LinearLayout linearLayout;

        FirstPhotoToggleListener(LinearLayout layout) {
            linearLayout = layout;
        }

        @Override
        public void onClick(View view) {
            if (((CheckBox)view).isChecked()) {
                if (linearLayout.getVisibility() == View.GONE) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Only a VISIBLE row is hidden; an INVISIBLE one stays as it is.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same behaviour as FirstPhotoToggleListener, used for the seal row.
     */
    class SecondPhotoToggleListener implements View.OnClickListener {
        LinearLayout linearLayout;

        SecondPhotoToggleListener(LinearLayout layout) {
            linearLayout = layout;
        }

        @Override
        public void onClick(View view) {
            if (((CheckBox)view).isChecked()) {
                if (linearLayout.getVisibility() == View.GONE) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Same behaviour as FirstPhotoToggleListener, used for the signature row.
     */
    class ThirdPhotoToggleListener implements View.OnClickListener {
        LinearLayout linearLayout;

        ThirdPhotoToggleListener(LinearLayout layout) {
            linearLayout = layout;
        }

        @Override
        public void onClick(View view) {
            if (((CheckBox)view).isChecked()) {
                if (linearLayout.getVisibility() == View.GONE) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    // Select File to read file
    class BrowseFileClickListener1 implements View.OnClickListener {
        /**
         * Opens the explorer with EXPLORER_TYPE 6; the chosen file returns under REQUEST_LOGO and
         * becomes the logo thumbnail.
         */
        public void onClick(View view) {

            Intent intent = new Intent(PDFSettingScreen.this,AndroidExplorer.class);
                intent.putExtra("EXPLORER_TYPE", 6);
                startActivityForResult(intent, REQUEST_LOGO);
        }
    }

    class BrowseFileClickListener2 implements View.OnClickListener {
        /**
         * Same as the logo browser, but the result returns under REQUEST_SEAL.
         */
        public void onClick(View view) {
            Intent intent = new Intent(PDFSettingScreen.this,AndroidExplorer.class);
                intent.putExtra("EXPLORER_TYPE", 6);
                startActivityForResult(intent, REQUEST_SEAL);
        }
    }

    class BrowseFileClickListener3 implements View.OnClickListener {
        /**
         * Same as the logo browser, but the result returns under REQUEST_SIGNATURE.
         */
        public void onClick(View view) {
            Intent intent = new Intent(PDFSettingScreen.this,AndroidExplorer.class);
                intent.putExtra("EXPLORER_TYPE", 6);
                startActivityForResult(intent, REQUEST_SIGNATURE);
            }
    }

    /**
     * Cancel goes through the same confirmation prompt as the back key.
     */
    private class BackConfirmListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }


    /**
     * Preview opens a new document type dialog on each tap.
     */
    private class PdfTypeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            new PdfOptionsDialog().show();
        }
    }

    /**
     * Each click builds and shows a new action dialog.
     */
    private class OrgCodeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            new PdfActionDialog().show();
        }
    }


    class PdfOptionsDialog{
        /**
         * Builds a new dialog on each call; on small screens its size is set before the content is
         * set, and each of the four buttons gets its option number.
         */
        void show(){
            Dialog dialog = null;
            dialog = new Dialog(PDFSettingScreen.this);
            dialog.setTitle("Select Pdf Type");
            if(Integer.parseInt( getResources().getString(R.string.smallScreen)) == 1){
                ReceiptPrinter.getInstance();
                ReceiptPrinter.setSmallerDialogSize(dialog);
            }
            dialog.setContentView(R.layout.pdf_dialog);
            ((Button)dialog.findViewById(R.id.invoice_button)).setOnClickListener(new OptionClickListener(OPTION_ONE, dialog));
            ((Button)dialog.findViewById(R.id.order_button)).setOnClickListener(new OptionClickListener(OPTION_TWO, dialog));
            ((Button)dialog.findViewById(R.id.receipt_button)).setOnClickListener(new OptionClickListener(OPTION_THREE, dialog));
            ((Button)dialog.findViewById(R.id.ledger_button)).setOnClickListener(new OptionClickListener2(OPTION_FOUR, dialog));
            dialog.show();
        }


        /**
         * Carries one option number to PDFFormatScreen and closes the dialog that created it.
         */
        class OptionClickListener implements View.OnClickListener {

            int dialogoption;
            Dialog dialog;

            OptionClickListener(int iDialogOption, Dialog aDialog) {
                dialogoption = iDialogOption;
                dialog = aDialog;
            }
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PDFSettingScreen.this,PDFFormatScreen.class);
                intent.putExtra(IntentKeys.DIALOG_OPTION,dialogoption);
                // The dialog is dismissed before the new screen starts, so it is gone when the
                // user returns.
                dialog.dismiss();
                startActivity(intent);

            }
        }

        /**
         * Same as OptionClickListener but opens the ledger screen, and here it carries
         * OPTION_FOUR.
         */
        class OptionClickListener2 implements View.OnClickListener {

            int dialogoption;
            Dialog dialog;
            OptionClickListener2(int iDialogOption, Dialog aDialog) {
                dialogoption = iDialogOption;
                dialog = aDialog;
            }
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PDFSettingScreen.this,MonthlyLedgerSIMAndCurrencyScreen.class);
                intent.putExtra(IntentKeys.DIALOG_OPTION,dialogoption);
                dialog.dismiss();
                startActivity(intent);
            }
        }
    }


    class PdfActionDialog{
        /**
         * On small screens the dialog uses the full Theme_Light style; otherwise the default
         * dialog style.
         */
        void show(){
            Dialog dialog = null;
            if (Integer.parseInt(getResources().getString(R.string.smallScreen)) == 1) {
                dialog = new Dialog(PDFSettingScreen.this, android.R.style.Theme_Light);
            } else {
                dialog = new Dialog(PDFSettingScreen.this);
            }
            dialog.setTitle("Select Action");
            dialog.setContentView(R.layout.pdf_action_dialog);
            ReceiptPrinter.getInstance();
            // getTextSpannable combines two string resources into HTML, which Html.fromHtml turns
            // into styled text for the label.
            Spanned contentText = Html.fromHtml(ReceiptPrinter.getTextSpannable(PDFSettingScreen.this, R.string.external_Storage, R.string.change_organization_code));
            TextView label = (TextView) dialog.findViewById(R.id.content);

            // Medium text appearance is applied only on small screens.
            if (Integer.parseInt(getResources().getString(R.string.smallScreen)) == 1) {
                label.setTextAppearance(PDFSettingScreen.this, android.R.style.TextAppearance_Medium);
            }
            label.setText(contentText);
            ((Button) dialog.findViewById(R.id.import_database_button)).setOnClickListener(new ImportButtonClickListener(dialog));
            dialog.show();
        }

        /**
         * Asks for confirmation before sending the user to HouseKeeper; the action dialog it was
         * given is closed whichever answer is chosen.
         */
        class ImportButtonClickListener implements View.OnClickListener {
            Dialog dialog;
            ImportButtonClickListener(Dialog dialog) {
                this.dialog = dialog;
            }
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PDFSettingScreen.this);
                ReceiptPrinter.getInstance();
                alertDialog.setTitle(ReceiptPrinter.getTextSpannable(PDFSettingScreen.this, R.string.import_org_string, R.string.forVarible));
                alertDialog.setMessage("Impoting will encounter to Source & Destination selection.\n If importing from SD Card, backup should be heald as .zip file at User Defined Path or /tycoon_db.zip. \n\n Do you want to continue.?");
                alertDialog.setPositiveButton("Yes", new ImportDialogListener(dialog)).
                        setNegativeButton("No", new CancelListener(dialog));
                alertDialog.show();

            }

            /**
             * Yes closes the prompt and the action dialog, then starts HouseKeeper.
             */
            class ImportDialogListener implements AlertDialog.OnClickListener {
                Dialog dialog;
                ImportDialogListener(Dialog aDialog) {
                    dialog = aDialog;
                }
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    dialog.dismiss();
                    Intent intent = new Intent(PDFSettingScreen.this,HouseKeeper.class);
                    startActivity(intent);
                }
            }

            /**
             * No closes the prompt and the action dialog and starts nothing.
             */
            class CancelListener implements AlertDialog.OnClickListener {
                Dialog dialog;
                CancelListener(Dialog aDialog) {
                    dialog = aDialog;
                }
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    dialog.dismiss();
                }
            }

        }
    }



    /**
     * Shows a progress dialog, writes every widget value through ReceiptPrinter in the background,
     * then dismisses the dialog, toasts on request and finishes with RESULT_OK. One catch covers
     * all the writes, so a write that throws skips the rest, yet onPostExecute still runs and
     * reports success.
     */
    private class SettingsSaveTask extends AsyncTask<Void, Void, String> {
        int DURATION = Toast.LENGTH_LONG;
        String messages = "Settings Saved.";
        private int makeToast;
        /**
         * Only SHOW is passed in this class; DO_NOT_SHOW skips the toast.
         */
        private final static int DO_NOT_SHOW = 0;
        private final static int SHOW = 1;
        SettingsSaveTask(int isShowToast) {
            this.makeToast = isShowToast;
        }
        /**
         * The progress dialog cannot be cancelled, so it stays up until onPostExecute dismisses
         * it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PDFSettingScreen.this);
            progressDialog.setMessage("Saving Settings..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected String doInBackground(Void... Void) {
            try {
                ReceiptPrinter.getInstance();
                // Boolean.toString writes "true" or "false", which Boolean.parseBoolean in
                // onCreate reads back.
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_LOGO, Boolean.toString(logoCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_FOOTER, Boolean.toString(footerCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_HEADER, Boolean.toString(headerCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_SEAL, Boolean.toString(sealCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_SIGNATURE, Boolean.toString(signatureCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_PAGE_NUMBER, Boolean.toString(pageNumberCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_AMOUNT_WORDS, Boolean.toString(amountInWordsCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_OPTIONS, Boolean.toString(optionsToggleCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_TAX, Boolean.toString(taxCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_WATERMARK, Boolean.toString(watermarkCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_BORDER, Boolean.toString(borderCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_DATE_FORMAT, Boolean.toString(dateCheckBox.isChecked()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_QR_CODE, Boolean.toString(qrCodeCheckBox.isChecked()));

            /*--label string--*/
                ReceiptPrinter.setInvoiceLabel(PDFSettingScreen.this,invoiceHeaderInput.getText().toString());
                // Header texts are saved exactly as typed, with no trimming.
                ReceiptPrinter.setOrderLabel(PDFSettingScreen.this,orderHeaderInput.getText().toString());
                ReceiptPrinter.setReceiptLabel(PDFSettingScreen.this,receiptHeaderInput.getText().toString());

            /*----logo image-----*/
                if (logoImageButton.getDrawable() != null) {

                    // A drawable set through setImageBitmap is a BitmapDrawable, so the cast gives
                    // back the 60x60 thumbnail, not the picked file at full size.
                    Bitmap bitmap = ((BitmapDrawable) logoImageButton.getDrawable()).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless and ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageInByte = baos.toByteArray();
                    ReceiptPrinter mPrinter = ReceiptPrinter.getInstance();
                    mPrinter.updateTycoonImage(CompanyImageKeys.logo, imageInByte);
                }

            /*----seal image-----*/
                if (sealImageButton.getDrawable() != null) {

                    // Same encoding as the logo, saved under the seal key.
                    Bitmap bitmap = ((BitmapDrawable) sealImageButton.getDrawable()).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageInByte = baos.toByteArray();
                    ReceiptPrinter mPrinter = ReceiptPrinter.getInstance();
                    mPrinter.updateTycoonImage(CompanyImageKeys.seal, imageInByte);

                }

            /*---- signature image-----*/
                if (signatureImageButton.getDrawable() != null) {

                    // Same encoding as the logo, saved under the signature key.
                    Bitmap bitmap = ((BitmapDrawable) signatureImageButton.getDrawable()).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageInByte = baos.toByteArray();
                    ReceiptPrinter mPrinter = ReceiptPrinter.getInstance();
                    mPrinter.updateTycoonImage(CompanyImageKeys.signature, imageInByte);
                }

                ReceiptPrinter.getInstance();
                // Positions are saved as strings, e.g. "Large" at index 2 becomes "2", which
                // onCreate parses back into the selection.
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_HEADER_ALIGN, String.valueOf(headerAlignmentSpinner.getSelectedItemPosition()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_TEXT_SIZE_SMALL, String.valueOf(textSizeSpinner.getSelectedItemPosition()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_FONT_STYLE, String.valueOf(fontStyleSpinner.getSelectedItemPosition()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_SIGNATORY_SIDE, String.valueOf(signatorySideSpinner.getSelectedItemPosition()));
                ReceiptPrinter.updateItemName(ReceiptPrinter.SETTING_MODE_PDF_ROUNDOFF, String.valueOf(roundOffSpinner.getSelectedItemPosition()));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The result is unused; onPostExecute depends only on makeToast.
            return null;
        }

        /**
         * Runs after doInBackground whether or not a write threw.
         */
        protected void onPostExecute(String result) {
            progressDialog.dismiss();

            switch (makeToast) {
                case SHOW:
                    Toast.makeText(PDFSettingScreen.this, messages, DURATION).show();
                    break;
                case DO_NOT_SHOW:

            }
            // RESULT_OK is set before finish so the caller receives it.
            PDFSettingScreen.this.setResult(RESULT_OK);
            PDFSettingScreen.this.finish();
        }
    }
}
