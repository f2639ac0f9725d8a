/*
 * Android screen that shows one item of the current sales bill, looked up in SalesBill by the
 * ROW_ID extra, and wires the controls that change it. onCreate builds the header and button bar,
 * binds every view field, and fills the fields from the item. It then reads the stock figure from
 * the database and builds one option row per sub-item when the item's unit has active offers.
 * Listeners are attached last. The package-level static helpers take the screen as an argument and
 * redraw the promotion, total and margin views from the same billItem and promoDetails. They rely
 * on onCreate having run first, since the view fields are null until it binds them. ReceiptPrinter
 * supplies settings, rounding and amount formatting throughout.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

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

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;

public class EditBillItemScreen extends TycoonActivity
{
   /**
    * Key read from the ROW_ID extra and passed to SalesBill.getInstance().getItem to load
    * billItem.
    */
   private long rowId;
   boolean editable;
   
   // Model objects
   SaleItem billItem;
   BillDiscount promoDetails;
   /**
    * Rounded volume of the first matching commodity record; it stays 0 if the query throws.
    */
   float stockPosition;
   ArrayList unitList;
   /**
    * Active promotions for the item's unit; only a non-null, non-empty list leads to option rows
    * being built.
    */
   ArrayList batchList;
   
   private ArrayList optionViews = new ArrayList();
   /**
    * Maps a sub-item's unit to the label shown in its option row; starts empty and is replaced by
    * the result of BillGenerator.applyOffers.
    */
   Hashtable optionLabels = new Hashtable();
   

   
   /**
    * Order matters here: the window feature comes before setContentView, views are bound before
    * they are filled, and listeners come after filling.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      // The portrait flag is a string resource parsed as an int, so a non-numeric value throws
      // NumberFormatException and stops the screen.
      String portraitMode = this.getResources().getString(R.string.is_portrait_mode);
      // Android requires requestWindowFeature to be called before setContentView, which is why
      // this check precedes the layout.
      if(Integer.parseInt(portraitMode)  == 1)
         requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.edit_bill_activity);
      
      ReceiptPrinter.getInstance();
      if(ReceiptPrinter.isSpecialPlan(this))
      {
         ReceiptPrinter.getInstance();
         ReceiptPrinter.setupDefaults();
      }
      
      LinearLayout linearLayout3 = (LinearLayout)findViewById(R.id.header_layout);
      // Portrait mode gets a custom header whose listener is given this activity; otherwise the
      // header is hidden and the window title is used.
      if(Integer.parseInt(portraitMode)  == 1)
      {
         ReceiptPrinter.getInstance();
         View view = ReceiptPrinter.createIconMessageView(this, R.drawable.bill_edit, "Add Bill Item", new ActivityFinishListener2(this));
         LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
               LinearLayout.LayoutParams.FILL_PARENT,
               LinearLayout.LayoutParams.FILL_PARENT);
         linearLayout3.addView(view, layoutParams);
      }
      else
      {
         linearLayout3.setVisibility(View.GONE);
         setTitle("Edit Bill Item");
      }
      
      //Bottom Buttons
      ReceiptPrinter.getInstance();
      // The middle slot of the bar gets no label and no listener; Done goes to
      // SubmitBillItemClickListener and Back to CancelClickListener2.
      View view1 = ReceiptPrinter.createThreeButtonBar(
            this,
            1,
            -1,
            1,
            "Done",
            null,
            "Back",
            new SubmitBillItemClickListener(this),
            null,
            new CancelClickListener2(this));
      LinearLayout linearLayout1 = (LinearLayout)findViewById(R.id.footer_layout);
      LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.FILL_PARENT);
      linearLayout1.addView(view1, layoutParams1);
      
      
      Bundle bundle = getIntent().getExtras();
      ReceiptPrinter.getInstance();
      editable = Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 8475));
      // Bundle.getLong returns 0 when ROW_ID is absent, and that 0 is then used as the lookup key.
      rowId = bundle.getLong("ROW_ID");
      billItem = SalesBill.getInstance().getItem(rowId);
      // promoDetails comes from getTax and drives both the inclusive check box and
      // updatePromoDetails.
      promoDetails = billItem.getTax();
      
      LinearLayout linearLayout5 = (LinearLayout)findViewById(R.id.full_change_floater);
      ReceiptPrinter.getInstance();
      // The floater stays visible only when ReceiptPrinter reports option two enabled for this
      // context.
      if(!ReceiptPrinter.isOptionTwoEnabled(this))
         linearLayout5.setVisibility(View.GONE);
      
      headerLayout     = (LinearLayout)findViewById(R.id.bill_review_linear_layout1);
      optionsContainer = (LinearLayout)findViewById(R.id.bill_review_options_container);
      quantityLayout    = (LinearLayout)findViewById(R.id.bill_review_linear_layout2);
      rateLayout        = (LinearLayout)findViewById(R.id.bill_review_linear_layout3);
      taxLayout         = (LinearLayout)findViewById(R.id.bill_review_linear_layout4);
      
      itemNameView = (TextView)findViewById(R.id.name_text_view);
      itemNameView.setText(billItem.getCategory());
      
      commodityView = (TextView)findViewById(R.id.name_text_view3);
      commodityView.setText(billItem.getBrand());
      
      stockView = (TextView)findViewById(R.id.name_text_view1);

      discountLayout    = (LinearLayout)findViewById(R.id.discount_linear_layout);
      extraLayout = (LinearLayout)findViewById(R.id.bill_extra_controls);

      doneButton=(Button)findViewById(R.id.add_bill_item_done_button);
      backButton=(Button)findViewById(R.id.add_bill_item_back_button);
      addOptionButton = (Button)findViewById(R.id.option_addition_button);
      discountView = (TextView)findViewById(R.id.discount_percentage3_text_view);
      quantityView = (TextView)findViewById(R.id.bill_review_quantity_text_view);
      subtotalView = (TextView)findViewById(R.id.bill_review_subtotal_text_view);
      taxAmountView = (TextView)findViewById(R.id.bill_review_tax_amount_text_view);
      marginAmountView = (TextView)findViewById(R.id.bill_review_discount_amount_text_view);
      netAmountView = (TextView)findViewById(R.id.bill_review_net_amount_text_view);
      marginView = (TextView)findViewById(R.id.bill_review_margin_text_view);
      remarksEdit = (EditText)findViewById(R.id.psid_edit_text);

      // Setup Values
      
      // Promo Section
      if(getApplication().getString(R.string.inclusive).equals("1") && 
            getApplication().getString(R.string.purchase_enabled).equals("0"))
         discountLayout.setVisibility(View.VISIBLE);
      else
         discountLayout.setVisibility(View.GONE);
      
      // Only the stock position column is requested.
      String[] columnNames = new String[]
                                 {
            "STOCK_POSITION"
                                 };
      try
      {
         CursorItemReader cursorItemReader = CursorItemReader.getInstance();
         ReceiptPrinter.getInstance();
         String commodityId = ReceiptPrinter.quote(billItem.getUnit());
         ReceiptPrinter.getInstance();
         // Matches non-promo records whose COMMODITY_ID equals the item's getUnit value; both
         // values go through ReceiptPrinter.quote before joining the query text.
         ArrayList arrayList = cursorItemReader.queryRecords(
               this,
               8,
               columnNames, "COMMODITY_ID = "+
                  commodityId+
                  " AND IS_PROMO_ITEM = "+ReceiptPrinter.quote("false"), null, null);
         // An empty result leaves the stock position at its default and the stock view unset.
         if(arrayList != null)
         {
            // Only the first returned record is read; its rounded volume is shown followed by the
            // item's description text.
            CommoditiesItem commodityItem = (CommoditiesItem)arrayList.get(0);
            ReceiptPrinter.getInstance();
            stockPosition =  (float)ReceiptPrinter.roundToConfiguredPlaces(commodityItem.getVolume());
            stockView.setText(String.valueOf(stockPosition)+" "+billItem.description);
         }
      }
      catch(DbException exception)
      {
         // A database failure is only logged, so the screen still opens with the stock view blank.
         exception.printStackTrace();
      }
      
      costView        = (TextView)findViewById(R.id.add_bill_item_cost_text_view);
      ReceiptPrinter.getInstance();
      // The cost view shows the item's amount, while the total view below shows the discount's tax
      // amount.
      costView.setText(ReceiptPrinter.formatAmount(this, (float)billItem.getAmount()));

      totalView  = (TextView)findViewById(R.id.add_bill_item_net_price_text_view);
      ReceiptPrinter.getInstance();
      totalView.setText(ReceiptPrinter.formatAmount(
            this,
            (float)(billItem.getDiscount().getTaxAmount())));
      
      ReceiptPrinter.roundToConfiguredPlaces(billItem.unitPrice);
      quantityEdit = (EditText)findViewById(R.id.bill_review_quantity_edit_text);
      // The quantity field is filled from unitPrice and the price field from quantity, so each
      // edit box shows the other model value.
      quantityEdit.setText(
            ""+ReceiptPrinter.roundToConfiguredPlaces(
                  ReceiptPrinter.roundToConfiguredPlaces(billItem.unitPrice)));
      ReceiptPrinter.getInstance();
      // Editability is decided by setting 16723 only when option one is enabled; otherwise the
      // field keeps the state from the layout.
      if(ReceiptPrinter.isOptionOneEnabled(this))
      {
         ReceiptPrinter.getInstance();
         if(Boolean.parseBoolean(ReceiptPrinter.getSetting(this, 16723)))
            quantityEdit.setEnabled(true);
         else
            quantityEdit.setEnabled(false);
      }
      
      priceEdit = (EditText)findViewById(R.id.bill_review_price_edit_text);
      ReceiptPrinter.getInstance();
      priceEdit.setText(String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(
            ReceiptPrinter.roundToConfiguredPlaces(billItem.quantity))));

      taxLabelView  = (TextView)findViewById(R.id.discount_percentage1_text_view);
      taxLabelView.setText(billItem.getDiscount().getDescription());
      discountEdit = (EditText)findViewById(R.id.bill_item_discount_edit_text);
      // The discount percent is shown as stored, without the rounding applied to the other fields.
      discountEdit.setText(String.valueOf(billItem.getDiscount().getPercent()));
      
      inclusiveCheck  = (CheckBox)findViewById(R.id.include_catalog_price_check_box);
      // The inclusive box mirrors promoDetails, while the tax box below mirrors the item's
      // discount.
      inclusiveCheck.setChecked(promoDetails.isEnabled());
      
      taxCheck = (CheckBox)findViewById(R.id.apply_discount_check_box);
      taxCheck.setChecked(billItem.getDiscount().isEnabled());

      plusButton = (Button)findViewById(R.id.plus_button);
      minusButton = (Button)findViewById(R.id.minus_button);
      deleteButton = (Button)findViewById(R.id.delete_button);
      remarksEdit.setText(billItem.getHsnCode());
      
      ReceiptPrinter.getInstance();
      unitList = ReceiptPrinter.queryActivePromotions(billItem.getUnit());
      ReceiptPrinter.getInstance();
      batchList = ReceiptPrinter.getActivePromotions(billItem.getUnit());
      
      // Without active offers, optionLabels stays an empty table and no option rows are built.
      if ((batchList != null) && (batchList.size() > 0))
      {
         // Offers are applied against the item's rounded quantity, and the returned table feeds
         // the row labels.
         optionLabels = BillGenerator.applyOffers(
               billItem,
               batchList,
               ReceiptPrinter.roundToConfiguredPlaces(billItem.quantity));
         refreshOptions();
      }

      // Attaching the watchers after every setText means the initial filling does not trigger
      // them, since a TextWatcher fires on programmatic text changes too.
      plusButton.setOnClickListener(new ToggleItemDetailsClickListener(this));
      minusButton.setOnClickListener(new TogglePanelsClickListener(this));
      deleteButton.setOnClickListener(new ToggleSectionClickListener(this));
      inclusiveCheck.setOnClickListener(new TaxToggleClickListener(this));
      taxCheck.setOnClickListener(new ApplyToggleClickListener(this));
      quantityEdit.addTextChangedListener(new PriceChangeWatcher(this));
      priceEdit.addTextChangedListener(new QuantityChangeWatcher(this));
      discountEdit.addTextChangedListener(new DiscountChangeWatcher(this));
      doneButton.setOnClickListener(new ExpandToggleClickListener2(this));
      backButton.setOnClickListener(new RefreshClickListener(this));
      addOptionButton.setOnClickListener(new ToggleFocusPanelClickListener(this));
   }
   

   
   /**
    * Clears the container first, so calling this again rebuilds one row per sub-item instead of
    * appending duplicates.
    */
   final void refreshOptions()
   {
      optionsContainer.removeAllViews();
      for (int i = 0; i < billItem.getSubItems().size(); i++)
      {
         BillItem item = (BillItem)billItem.getSubItems().get(i);
         LayoutInflater li =
            (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View v = li.inflate(R.layout.bill_option_entry, null);
         
         CheckBox offerCheckBox = (CheckBox)v.findViewById(R.id.bill_option_check_box);
         // The box starts from the sub-item's free selection, and its listener receives this row's
         // box together with that sub-item.
         offerCheckBox.setChecked(item.isFreeSelected());

         TextView itemName = (TextView)v.findViewById(R.id.bill_option_name_view);
         itemName.setText(item.getSku());
         TextView itemOptionLabel = (TextView)v.findViewById(R.id.bill_option_label_view);
         // Concatenating with an empty string turns a unit with no entry in optionLabels into the
         // text "null".
         itemOptionLabel.setText(""+optionLabels.get(item.getUnit()));
         TextView itemUnitPrice = (TextView)v.findViewById(R.id.bill_option_unit_price_view);
         itemUnitPrice.setText(
               String.valueOf(
                     ReceiptPrinter.roundToConfiguredPlaces(item.unitPrice)));

         offerCheckBox.setOnClickListener(new CheckBoxSelectClickListener(this, offerCheckBox, item));
         // Enable the message box when showing an option with values
         TextView messageBox =  (TextView)findViewById(R.id.option_message_box);
         // The message box is set to the sub-items total on every pass; with no sub-items the loop
         // never runs and the box keeps its layout visibility.
         messageBox.setVisibility(View.VISIBLE);
         messageBox.setText(BillGenerator.computeItemsTotal(billItem)+"");
         
         optionsContainer.addView(v);
         optionViews.add(optionsContainer);
      }
   }
   
   // Shows the promotion details of the item, if it has any
   static void updatePromoDetails(EditBillItemScreen screen)
   {
      // Does nothing when the item has no promotion details; the three target views are looked up
      // by numeric id rather than by R.id names.
      if(screen.promoDetails != null)
      {
         ((TextView)screen.findViewById(2131492933)).setText(screen.promoDetails.getName());
         ((TextView)screen.findViewById(2131492934)).setText(
               String.valueOf(screen.promoDetails.getPercent()));
         TextView promoAmountView = (TextView)screen.findViewById(2131492935);
         ReceiptPrinter.getInstance();
         promoAmountView.setText(ReceiptPrinter.formatAmount(screen, (float)screen.promoDetails.getDiscountAmount()));
      }
   }
   
   /**
    * Recomputes the total text from the discount's tax amount, the same value onCreate shows, so
    * it reflects the model at call time.
    */
   static void updateTotalView(EditBillItemScreen screen)
   {
      TextView total = screen.totalView;
      ReceiptPrinter.getInstance();
      total.setText(ReceiptPrinter.formatAmount(
            screen,
            (float)(screen.billItem.getDiscount().getTaxAmount())));
   }
   
   // Recomputes cost, totals and margin from the entered value and shows them
   static void updateMarginDetails(EditBillItemScreen screen)
   {
      // Empty price text, or text that is not a number such as "." or "-" alone, counts as 0, as
      // in QuantityChangeWatcher.
      float price = 0.0F;
      try
      {
         // The price field is read live, so the result follows whatever the user has typed, not
         // the stored quantity.
         price = Float.parseFloat(screen.priceEdit.getText().toString());
      }
      catch(NumberFormatException e)
      {
      }
      // Cost is the typed value times the rounded unit cost, so a price of 2 with a cost of 10
      // gives 20.
      float costAmount = price * (float)ReceiptPrinter.roundToConfiguredPlaces(screen.billItem.cost);
      float taxAmount = (float)screen.billItem.getDiscount().getTaxAmount();
      float grossAmount = (float)screen.billItem.getAmount() + taxAmount;
      float offerAmount = BillGenerator.computeItemsTotal(screen.billItem);
      // The tax cancels out, leaving amount minus offers minus cost: with amount 100, tax 18,
      // offers 5 and cost 20, gross is 118 and the margin is 118 − 23 − 20 = 75 over a base of 95.
      float marginAmount = grossAmount - (taxAmount + offerAmount) - costAmount;
      ReceiptPrinter.getInstance();
      // The percent is taken over the gross without tax and offers, so 75 / 95 * 100 is about
      // 78.95 before rounding. A zero base, as with an emptied or zero price, gives 0, since
      // rounding the Infinity of the division throws.
      float marginPercent = grossAmount - (taxAmount + offerAmount) == 0 ? 0.0F : (float)ReceiptPrinter.roundToConfiguredPlaces(
            marginAmount / (grossAmount - (taxAmount + offerAmount)) * 100.0F);
      
      ReceiptPrinter.getInstance();
      // The labels do not follow the field names: discountView gets the cost, marginAmountView the
      // offers total and netAmountView the margin.
      screen.discountView.setText(ReceiptPrinter.formatAmount(screen, costAmount));
      ReceiptPrinter.getInstance();
      screen.quantityView.setText(String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(
            (float)ReceiptPrinter.roundToConfiguredPlaces(screen.billItem.quantity))));
      ReceiptPrinter.getInstance();
      screen.subtotalView.setText(ReceiptPrinter.formatAmount(screen, grossAmount));
      ReceiptPrinter.getInstance();
      screen.taxAmountView.setText(ReceiptPrinter.formatAmount(screen, taxAmount));
      ReceiptPrinter.getInstance();
      screen.marginAmountView.setText(ReceiptPrinter.formatAmount(screen, offerAmount));
      ReceiptPrinter.getInstance();
      screen.netAmountView.setText(ReceiptPrinter.formatAmount(screen, marginAmount));
      ReceiptPrinter.getInstance();
      // The percent has already been rounded once above and is rounded again before display.
      screen.marginView.setText(String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(marginPercent)));
   }
   
   /**
    * The view fields are package-private so classes in this package that are handed the screen can
    * read them; they are null until onCreate binds them.
    */
   LinearLayout extraLayout;
   private LinearLayout discountLayout;
   Button doneButton;
   private Button backButton;

   LinearLayout headerLayout;
   LinearLayout optionsContainer;
   LinearLayout quantityLayout;
   LinearLayout rateLayout;
   LinearLayout taxLayout;
   
   /**
    * These edit boxes carry the text watchers attached at the end of onCreate; updateMarginDetails
    * reads priceEdit directly.
    */
   EditText quantityEdit;
   EditText priceEdit;
   EditText discountEdit;
   EditText remarksEdit;

   CheckBox inclusiveCheck;
   CheckBox taxCheck;
   
   Button plusButton;
   Button minusButton;
   Button deleteButton;
   Button addOptionButton;
   
   private TextView itemNameView;
   private TextView commodityView;
   private TextView stockView;

   TextView costView;
   TextView totalView;
   TextView taxLabelView;
   TextView discountView;
   TextView quantityView;
   TextView subtotalView;
   TextView taxAmountView;
   TextView marginAmountView;
   TextView netAmountView;
   TextView marginView;
}
