/*
 * Shows one commodity read-only, identified by the COMMODITY_ID extra. onCreate builds the header
 * and a button bar with Edit and Back, or Back only when option one is enabled. populateFields
 * then fills the text views from the commodity, its tax row and its first promotion, and finishes
 * by calling populateAttachments for the attachment rows. onRestart clears the attachment rows and
 * runs populateFields again, so the screen is rebuilt from the database each time the user returns
 * to it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.AccountRecord;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes"})
public class CommoditiesDetailScreen extends TycoonActivity {
    // Holds the first promotion for the commodity; populateFields assigns it only when at least
    // one promotion exists.
    ProductInfo partyItem;
    String commodityId;
    // Result of getNonPromoCommoditiesForCategory for commodityId; populateFields reads its first
    // element as the commodity shown.
    ArrayList commodityItems = null;
    // Container for the attachment rows, kept as a field so onRestart can empty it before the rows
    // are rebuilt.
    private LinearLayout attachmentsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so this flag is checked before the
        // layout is set.
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903103);
        if (ReceiptPrinter.getInstance().isSpecialPlan(this))
            ReceiptPrinter.getInstance().setupDefaults();
        Bundle extras = getIntent().getExtras();
        LinearLayout header = (LinearLayout) findViewById(2131492884);
        if (Integer.parseInt(getResources().getString(2131099676)) == 1)
            header.addView(ReceiptPrinter.getInstance().createIconMessageView(this, 2130837540, "Commodity Detail", new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        else {
            header.setVisibility(View.GONE);
            setTitle("Commodity Detail");
        }
        LinearLayout options = (LinearLayout) findViewById(2131492864);
        // The Edit-and-Back bar is built first and replaced by a Back-only bar when option one is
        // enabled; only the final bar is added to options.
        View bar = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, 1, -1, "Edit", "Back", null, new EditCommodityClickListener(this), new CloseScreenClickListener(this), null);
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(this))
            bar = ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, 1, -1, null, "Back", null, null, new CloseScreenClickListener(this), null);
        options.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (ReceiptPrinter.getInstance().isTrialMode(this))
            ((LinearLayout) findViewById(2131493490)).setVisibility(View.VISIBLE);
        // extras is used without a null check, so the screen needs a COMMODITY_ID extra.
        // populateFields runs after the id is stored because every query in it filters on that id.
        commodityId = extras.getString("COMMODITY_ID");
        populateFields();
    }

    private void populateFields() {
        TextView catogoryNameText = (TextView) findViewById(2131493494);
        TextView weightText = (TextView) findViewById(2131493514);
        TextView descriptionText = (TextView) findViewById(2131493517);
        TextView taxRateText = (TextView) findViewById(2131493519);
        TextView nameText = (TextView) findViewById(2131493492);
        TextView categoryNameText = (TextView) findViewById(2131493495);
        TextView unitText = (TextView) findViewById(2131493528);
        TextView promoText = (TextView) findViewById(2131493523);
        TextView discountText = (TextView) findViewById(2131493511);
        TextView markupText = (TextView) findViewById(2131493513);
        TextView noteText = (TextView) findViewById(2131493510);
        TextView urlText = (TextView) findViewById(2131493500);
        TextView longDescText = (TextView) findViewById(2131493503);
        TextView taxGroupText = (TextView) findViewById(2131493506);
        TextView commissionText = (TextView) findViewById(2131493515);
        TextView typeText = (TextView) findViewById(2131493497);
        TextView priceTagText = (TextView) findViewById(2131493051);
        LinearLayout priceLayout = (LinearLayout) findViewById(2131492941);
        LinearLayout marginLayout = (LinearLayout) findViewById(2131492944);
        LinearLayout barcodeLayout = (LinearLayout) findViewById(2131493498);
        LinearLayout shortcodeLayout = (LinearLayout) findViewById(2131493501);
        LinearLayout dealerLayout = (LinearLayout) findViewById(2131493504);
        LinearLayout gstLayout = (LinearLayout) findViewById(2131493029);
        LinearLayout serviceLayout = (LinearLayout) findViewById(2131493507);
        // serviceLayout is only made visible here, never hidden, so it keeps its layout default
        // when the service check is false.
        if (ReceiptPrinter.getInstance().isServiceActive(this))
            serviceLayout.setVisibility(View.VISIBLE);
        attachmentsLayout = (LinearLayout) findViewById(2131493509);
        Button promoButton = (Button) findViewById(2131493522);
        // The barcode, shortcode and dealer rows follow settings 12551, 12552 and 12565.
        // Boolean.parseBoolean treats null or any value other than true as false, which hides the
        // row.
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12551)))
            barcodeLayout.setVisibility(View.VISIBLE);
        else
            barcodeLayout.setVisibility(View.GONE);
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12552)))
            shortcodeLayout.setVisibility(View.VISIBLE);
        else
            shortcodeLayout.setVisibility(View.GONE);
        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12565)))
            dealerLayout.setVisibility(View.VISIBLE);
        else
            dealerLayout.setVisibility(View.GONE);
        String[] columns = new String[]{"TAX_NAME", "TAX_PERCENTAGE"};
        ArrayList items = null;
        // Both queries share one try block: if the first throws, the second is skipped, and any
        // exception is only printed. The lines after it read element 0 of commodityItems and of
        // items, so both need at least one row.
        try {
            commodityItems = ReceiptPrinter.getInstance().getNonPromoCommoditiesForCategory(commodityId);
            items = DataManager.getInstance().getDatabase().queryRecords(this, 30, columns, "COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(commodityId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommoditiesItem item = (CommoditiesItem) commodityItems.get(0);
        catogoryNameText.setText(item.getCategoryName());
        weightText.setText("" + ReceiptPrinter.getInstance().formatCurrency(this, item.getWeight()));
        descriptionText.setText(item.getDescription());
        // The tax text is built from the first table-30 row for this commodity, passing its
        // getSize and getWeight values to formatWithPercent.
        taxRateText.setText(ReceiptPrinter.getInstance().formatWithPercent(((ItemDetails) items.get(0)).getSize(), ((ItemDetails) items.get(0)).getWeight()));
        nameText.setText(item.getName());
        noteText.setText(item.getNote());
        urlText.setText(item.getImageUrl());
        longDescText.setText(item.getLongDescription());
        taxGroupText.setText(new StringBuilder(String.valueOf(item.getTaxGroup())).toString());
        commissionText.setText("" + ReceiptPrinter.getInstance().formatCurrency(this, item.getCommission()));
        // gstLayout is hidden when setting 8478 is not true. A service item hides it in the switch
        // below whatever the setting is.
        if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 8478)))
            gstLayout.setVisibility(View.GONE);
        // Sort index 0 labels the item Sales; 1 labels it Service and renames the price tag. Any
        // other value leaves typeText and priceTagText as the layout sets them.
        switch (item.getSortIndex()) {
            case 0:
                typeText.setText("Sales");
                break;
            case 1:
                priceTagText.setText("Service Price: ");
                gstLayout.setVisibility(View.GONE);
                typeText.setText("Service");
                break;
            default:
                break;
        }
        // Discount and markup appear only when the two application strings equal "1" and "0"
        // respectively; otherwise the price and margin rows are hidden.
        if (getApplication().getString(2131099680).equals("1") && getApplication().getString(2131099653).equals("0")) {
            discountText.setText(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().formatCurrency(this, item.getDiscount()))).toString());
            markupText.setText(new StringBuilder(String.valueOf(item.getMarkup())).toString());
        } else {
            priceLayout.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
        }
        // getUnitCount is used as an index into the string array, so it must lie between 0 and the
        // array length minus one, or the lookup throws.
        unitText.setText(getResources().getStringArray(2131230720)[item.getUnitCount()]);
        // categoryNameText gets its text from getCategoryName applied to getSku, unlike
        // catogoryNameText, which shows the item's getCategoryName directly.
        categoryNameText.setText(ReceiptPrinter.getInstance().getCategoryName(this, item.getSku()));
        ArrayList promoItems = ReceiptPrinter.getInstance().queryPromotionsByCommodity(commodityId);
        // promoItems may be null or empty. In that case promoText reads None, and the button still
        // gets a listener holding that same list.
        if (promoItems != null && promoItems.size() > 0)
            partyItem = (ProductInfo) promoItems.get(0);
        if (promoItems != null && promoItems.size() > 0)
            promoText.setText(partyItem.getItemName());
        else
            promoText.setText("None");
        promoButton.setOnClickListener(new PromoDetailsClickListener(this, promoItems));
        populateAttachments();
    }

    // Reads the table-41 rows for commodityId and adds one disabled row per record, showing its
    // display name and verified flag with the upload button hidden. If the query throws, the
    // exception is printed and no rows are added.
    private void populateAttachments() {
        ArrayList attachmentItems = null;
        try {
            attachmentItems = DataManager.getInstance().getDatabase().queryRecords(this, 41, null, "COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(commodityId), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (attachmentItems != null && attachmentItems.size() > 0) {
            // attachmentsLayout is only ever made visible here; when there are no rows, its
            // visibility stays as it was.
            this.attachmentsLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < attachmentItems.size(); index++) {
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View row = inflater.inflate(2130903137, null);
                AccountRecord record = (AccountRecord) attachmentItems.get(index);
                EditText attachmentName = (EditText) row.findViewById(2131493716);
                // The name field and the checkbox are disabled, so the rows can't be edited on
                // this screen.
                attachmentName.setEnabled(false);
                CheckBox availableCheckbox = (CheckBox) row.findViewById(2131493717);
                availableCheckbox.setEnabled(false);
                attachmentName.setText(record.getDisplayName());
                availableCheckbox.setChecked(record.isVerified());
                Button uploadButton = (Button) row.findViewById(2131493718);
                uploadButton.setVisibility(View.GONE);
                attachmentsLayout.addView(row);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without removeAllViews, populateAttachments would append its rows again below the old
        // ones on each restart.
        attachmentsLayout.removeAllViews();
        populateFields();
    }
}
