/*
 * Edits an existing discount promotion named by the PROMO_ID extra. onCreate loads the promotion
 * record (query kind 33) and fills the name, active flag, start and end dates and the Discount On
 * spinner. It then calls loadCriteria, which reads the criteria records (query kind 34) into
 * editable promo_criteria rows and sets the Discount In spinner and the choice between criteria
 * rows and a single amount. The date buttons lead to DatePickerDialogs built in onCreateDialog
 * from the stored year, month and day fields. Save is handled by SchemeSaveClick, and
 * onActivityResult starts SaveSchemeTask on RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Calendar;

public class EditDiscountScheme extends TycoonActivity {

	EditText nameInput;
	EditText amountInput; 

	CheckBox allCheck;
	CheckBox activeCheck; 

	Spinner discountInSpinner; 
	Spinner discountOnSpinner;

	Button startDateButton;
	Button endDateButton;
	Button addCriteriaButton; 

	/**
	 * View made clickable again when a launched activity returns RESULT_CANCELED. It has to be
	 * assigned before such a result arrives.
	 */
	View pendingView;
	LinearLayout criteriaContainer;
	/**
	 * Promotion id from the intent, used by both queries.
	 */
	String promoId;

	LinearLayout amountLayout;

	/**
	 * Gets one entry per criteria row added. It is cleared together with criteriaContainer when a
	 * non-taxable record is loaded.
	 */
	ArrayList criteriaViews;

	/**
	 * Count of criteria records loaded. It is left unchanged when none are found.
	 */
	int criteriaCount;

	Calendar startCalendar;
	Calendar endCalendar;
	/**
	 * Start and end dates in milliseconds, taken from getCreatedAt and getUpdatedAt of the
	 * promotion record.
	 */
	long startMillis;
	long endMillis;

	/**
	 * Date parts that seed the pickers. Months use Calendar's zero-based numbering (January is 0),
	 * which matches what DatePickerDialog expects.
	 */
	int startYear;
	int startMonth;
	int startDay;
	int endYear;
	int endMonth;
	int endDay;

	/**
	 * Dialog ids matched in onCreateDialog: 0 builds the start picker and 1 builds the end picker.
	 */
	private final int startDialogId = 0;
	private final int endDialogId = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.md_base);

		// Re-initialise the shared helper if required
		ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isSpecialPlan(this)){
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}

		Bundle rcd = this.getIntent().getExtras();
		// getExtras is null for an intent without extras, so the launcher has to put PROMO_ID.
		promoId = rcd.getString("PROMO_ID");

		// Top section: title bar or hidden
		LinearLayout topSection = (LinearLayout) findViewById(R.id.topLayout);

		// dimensionInc has to parse as an integer, or parseInt throws NumberFormatException. A
		// value of 1 adds a title view to the top section; any other value hides it and sets the
		// window title instead.
		if(Integer.parseInt(this.getResources().getString(R.string.dimensionInc))==1){

			// Add Title Bar
			ReceiptPrinter.getInstance();
			topSection.addView(ReceiptPrinter.createIconMessageView(this, -1, "Edit Discount ", null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		} else {
			topSection.setVisibility(View.GONE);
			this.setTitle("Edit Discount ");
		}

		LinearLayout bottomSection = (LinearLayout) findViewById(R.id.bottomLayout);
		View buttonSave = null;
		ReceiptPrinter.getInstance();
		// Save is handled by SchemeSaveClick, and Cancel finishes through ActivityFinishListener2.
		buttonSave = ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "Save", null, "Cancel", new SchemeSaveClick(this), null, new ActivityFinishListener2(this));
		bottomSection.addView(buttonSave, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		ArrayList promoList = null;

		// Retrieve Data from DB
		try{
			CursorItemReader mCir = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			promoList = mCir.queryRecords(this, 33, null, "PROMO_ID = "+ReceiptPrinter.quote(promoId), null, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// End of Data Retrieval

		ProductInfo promoInfo = (ProductInfo)promoList.get(0);

		// nameInput is bound to et_edit_item_price and amountInput to et_edit_item_name. The
		// promotion's item name goes into nameInput, while amountInput is filled only by a
		// non-taxable criteria record in loadCriteria.
		nameInput = (EditText) findViewById(R.id.et_edit_item_price);
		nameInput.setVisibility(View.VISIBLE);
		nameInput.setText(promoInfo.getItemName());

		amountInput = (EditText) findViewById(R.id.et_edit_item_name);
		amountInput.setVisibility(View.VISIBLE);

		amountLayout= (LinearLayout)findViewById(R.id.ll_edit_item_label_all);

		activeCheck = (CheckBox) findViewById(R.id.cb_promo_tracking);

		LinearLayout pl = (LinearLayout) findViewById(R.id.ll_promo_tracking_layout);
		// Layout pl is visible only while the promotion is inactive. pl is also passed to
		// SchemeCheckToggle for later clicks on the checkbox.
		if (promoInfo.isActive()==true){
			activeCheck.setChecked(true);
			pl.setVisibility(View.GONE);
		} else {
			activeCheck.setChecked(false);
			pl.setVisibility(View.VISIBLE);
		}

		allCheck = (CheckBox) findViewById(R.id.cb_promo_all);

		startDateButton = (Button) findViewById(R.id.b_promo_start_date);
		endDateButton = (Button) findViewById(R.id.b_promo_end_date);

		addCriteriaButton = (Button) findViewById(R.id.b_promo_add_criteria);

		startMillis = promoInfo.getCreatedAt();
		endMillis = promoInfo.getUpdatedAt();

		// Calendar.getInstance uses the default time zone, so the extracted parts are local dates.
		startCalendar = Calendar.getInstance();
		startCalendar.setTimeInMillis(startMillis);
		startYear = startCalendar.get(Calendar.YEAR);
		startMonth = startCalendar.get(Calendar.MONTH);
		startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

		endCalendar = Calendar.getInstance();
		endCalendar.setTimeInMillis(endMillis);
		endYear = endCalendar.get(Calendar.YEAR);
		endMonth = endCalendar.get(Calendar.MONTH);
		endDay = endCalendar.get(Calendar.DAY_OF_MONTH);    	

		criteriaContainer = (LinearLayout)findViewById(R.id.ll_promo_container);

		discountOnSpinner = (Spinner) findViewById(R.id.sp_commodity_vat_category);
		discountOnSpinner.setVisibility(View.VISIBLE);
		ArrayAdapter adapter = new ArrayAdapter (this, android.R.layout.simple_spinner_item, PromotionOptions.criteriaTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		discountOnSpinner.setAdapter(adapter);
		discountOnSpinner.setPrompt("Discount On");

		// Selects the first criteriaTypes entry equal to the promotion's category. With no match
		// the spinner keeps its initial selection.
		for(int i=0; i < PromotionOptions.criteriaTypes.length; i++){
			if(PromotionOptions.criteriaTypes[i].equals(promoInfo.getCategory())){
				discountOnSpinner.setSelection(i);
				break;
			}
		}	

		discountInSpinner = (Spinner) findViewById(R.id.sp_units);
		discountInSpinner.setVisibility(View.VISIBLE);
		adapter = new ArrayAdapter (this, android.R.layout.simple_spinner_item, PromotionOptions.discountTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		discountInSpinner.setAdapter(adapter);
		discountInSpinner.setPrompt("Discount In");

		// This has to exist before loadCriteria and addCriteriaView add to it.
		criteriaViews = new ArrayList();

		activeCheck.setOnClickListener(new SchemeCheckToggle(this, pl));
		allCheck.setOnClickListener(new SchemeTypeSwitch(this));
		addCriteriaButton.setOnClickListener(new SchemeCriteriaClick(this));

		ReceiptPrinter.getInstance();
		startDateButton.setText(ReceiptPrinter.formatDate(this, startMillis));
		ReceiptPrinter.getInstance();
		endDateButton.setText(ReceiptPrinter.formatDate(this, endMillis));

		// The two buttons get separate listeners, matching dialog ids 0 and 1.
		startDateButton.setOnClickListener(new ShowSchemeDialogZero(this));
		endDateButton.setOnClickListener(new ShowSchemeDialogOne(this));

		// Runs last because it relies on the spinners, checkbox, container and criteriaViews set
		// up above.
		loadCriteria();

	}

	private void loadCriteria(){
		ArrayList criteriaList = null;
		// Retrieve Data from DB
		try{
			CursorItemReader mCir = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			criteriaList = mCir.queryRecords(this, 34, null, "PROMO_ID = "+ReceiptPrinter.quote(promoId), null, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// End of Data Retrieval

		if (criteriaList!= null && criteriaList.size() > 0){
			// Nothing clears criteriaContainer first; this only runs from onCreate, when the
			// container starts as inflated.
			criteriaCount = criteriaList.size();
			for(int i =0; i< criteriaList.size(); i++){
				ProductInfo criteriaInfo = (ProductInfo)criteriaList.get(i);

				// Each record's unit selects the matching discountTypes entry, so with several
				// records the last matching one decides the selection.
				for (int n = 0; n < PromotionOptions.discountTypes.length; n++  ){
					if (PromotionOptions.discountTypes[n].equals(criteriaInfo.getUnit())){
						discountInSpinner.setSelection(n);
						break;
					}
				}

				// Visibility is set per record, so the last record decides it. A non-taxable
				// record hides the container and the add button, shows its cost in amountInput,
				// and clears earlier rows and criteriaViews. For example, [taxable, non-taxable]
				// ends with the single-amount layout and only the "Criteria 2:" row kept.
				if (criteriaInfo.isTaxable() ==true){
					allCheck.setChecked(true);
					criteriaContainer.setVisibility(View.VISIBLE);
					amountLayout.setVisibility(View.GONE);
					addCriteriaButton.setVisibility(View.VISIBLE);
				} else {
					criteriaContainer.setVisibility(View.GONE);
					addCriteriaButton.setVisibility(View.GONE);
					amountLayout.setVisibility(View.VISIBLE);
					amountInput.setText(""+criteriaInfo.getCost());
					criteriaContainer.removeAllViews();
					criteriaViews.clear();
				}
				LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View criteriaDetails=inflater.inflate(R.layout.promo_criteria, null);

				CheckBox checkbox = (CheckBox) criteriaDetails.findViewById(R.id.cb_promo_tracking);
				// Row fields here stay editable; the checkbox starts from isTrackStock.
				checkbox.setChecked(criteriaInfo.isTrackStock());

				TextView txview_label = (TextView) criteriaDetails.findViewById(R.id.tv_edit_item_label1);
				txview_label.setText("Criteria "+(i+1)+":");

				EditText editText_amt = (EditText) criteriaDetails.findViewById(R.id.et_edit_item_price);
				editText_amt.setText(""+criteriaInfo.getPrice());

				EditText editText_name = (EditText) criteriaDetails.findViewById(R.id.et_edit_item_name);
				editText_name.setText(""+criteriaInfo.getCost());

				TextView tv_button = (TextView) criteriaDetails.findViewById(R.id.b_promo_form_button);
				// The row's form button text shows the record's unit.
				tv_button.setText(criteriaInfo.getUnit());

				criteriaContainer.addView(criteriaDetails);
				criteriaViews.add(criteriaContainer);

			}
		}
	}

	// Adds an empty, tracked criteria row with the given number
	void addCriteriaView(int number){
		// The row is added to criteriaContainer and criteriaViews. The amount and name fields are
		// left as inflated, and the number only sets the label, for example 4 gives "Criteria 4:".
		LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View criteriaDetails=inflater.inflate(R.layout.promo_criteria, null);

		CheckBox checkbox = (CheckBox) criteriaDetails.findViewById(R.id.cb_promo_tracking);
		checkbox.setChecked(true);

		TextView txview_label = (TextView) criteriaDetails.findViewById(R.id.tv_edit_item_label1);
		txview_label.setText("Criteria "+number+":");

		criteriaContainer.addView(criteriaDetails);
		criteriaViews.add(criteriaContainer);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids other than 0 and 1 fall through, and null is returned.
		DatePickerDialog dialog = null;
		switch (id) {
		case startDialogId:
			dialog = new DatePickerDialog(this,
					startDateListener,
					startYear, startMonth, startDay);
			break;
		case endDialogId:
			dialog = new DatePickerDialog(this,
					endDateListener,
					endYear, endMonth, endDay);
			break;
		}
		return dialog;
	}

	/**
	 * Created when the activity object is constructed, so both listeners exist before
	 * onCreateDialog can run.
	 */
	private DatePickerDialog.OnDateSetListener startDateListener = new EditDiscountStartDateListener(this);

	private DatePickerDialog.OnDateSetListener endDateListener = new EditDiscountEndDateListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// requestCode is not checked. Any RESULT_OK starts SaveSchemeTask, any RESULT_CANCELED
		// makes pendingView clickable again, and other result codes do nothing.
		if (resultCode == RESULT_OK){
			new SaveSchemeTask(this).execute();
		}

		if (resultCode == RESULT_CANCELED) {
			pendingView.setClickable(true);
		}
	}

}
