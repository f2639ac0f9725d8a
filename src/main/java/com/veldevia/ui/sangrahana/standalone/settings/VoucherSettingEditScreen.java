/*
 * Edit screen for one voucher numbering record, chosen by the ID extra in the launching intent. It
 * fills the name, prefix, first-number and padding fields and a date picker from that record and
 * shows a preview built by formatVoucherNumber. The record maps as follows: minStock is the
 * number, priority the padding, location the prefix, and barcode both the name and the suffix.
 * Watchers and the date listener are attached only after the fields are filled.
 * VoucherSaveListener and VoucherEditCancelListener handle the bottom buttons.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;

public class VoucherSettingEditScreen extends TycoonActivity {

	EditText nameField;
	EditText prefixField;
	TextView previewView;
	EditText numberField;
	private EditText paddingField;
	private DatePicker datePicker;
	long originalMillis;
	Calendar calendar;
	View saveButton;
	
	int number;
	int padding;
	String prefix;
	String suffix;
	int voucherId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// res_type is parsed as an integer. Value 1 drops the window title and uses the in-layout
		// banner, while any other value hides the banner and sets the window title instead.
		int resType = Integer.parseInt(getResources().getString(R.string.res_type));
		if(resType==1) {
			// Android requires requestWindowFeature to run before setContentView, so this check
			// must stay above the layout call.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.voucher_detail_setting_form);

		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		if(printer.isSpecialPlan(this)) {
			printer = ReceiptPrinter.getInstance();
			printer.setupDefaults();
		}
		
		
		Bundle extras = this.getIntent().getExtras();
		// The intent must carry an int extra named ID. It selects the record queried below, and
		// only the first row returned is used.
		this.voucherId = extras.getInt("ID");

		ArrayList items = null;
		try {
			items = DataManager.getInstance().getDatabase().queryRecords(
					this, 2, null, "ID = " + voucherId, 
					null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ProductRecord product = (ProductRecord) items.get(0);

		LinearLayout banner = (LinearLayout) findViewById(R.id.settings_message_bar);

		if(resType==1) {
			ReceiptPrinter printer2 = ReceiptPrinter.getInstance();
			View messageView2 = printer2.createIconMessageView(
					this, R.drawable.person, "Edit " + product.getUnit(), new ActivityFinishListener2(this));
			banner.addView(messageView2,
					new LinearLayout.LayoutParams(	
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT) );
		} else {
			banner.setVisibility(View.GONE);
			this.setTitle("Edit " + product.getUnit());
		}
		printer = ReceiptPrinter.getInstance();
		// Save and Cancel take the outer slots of the three-button bar, and the middle slot gets
		// no label and no listener.
		View buttonBar = printer.createThreeButtonBar(this, 
				1, -1, 1, "Save", null, "Cancel",
				new VoucherSaveListener(this, (byte) 0), 
				null, new VoucherEditCancelListener(this, (byte) 0));

		LinearLayout subBanner = (LinearLayout) findViewById(R.id.bottom_button_bar);
		subBanner.addView(buttonBar,
				new LinearLayout.LayoutParams(	
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT) );


		printer = ReceiptPrinter.getInstance();
		printer.promptAutoTimeSetting(this);

		numberField = (EditText) findViewById(R.id.voucher_first_number);
		numberField.setVisibility(View.VISIBLE);
		numberField.setText(new StringBuilder().append(product.getMinStock()).toString());

		paddingField = (EditText) findViewById(R.id.number_padding);
		paddingField.setVisibility(View.VISIBLE);
		// A priority of -1 means no padding and is shown as an empty field; formatVoucherNumber
		// treats -1 the same way.
		if(product.getPriority()==-1) {
			paddingField.setText("");
		}else {
			paddingField.setText(new StringBuilder().append(product.getPriority()).toString());
		}

		nameField = (EditText) findViewById(R.id.voucher_name);
		nameField.setVisibility(View.VISIBLE);
		nameField.setText(product.getBarcode());

		prefixField = (EditText) findViewById(R.id.voucher_prefix);
		prefixField.setVisibility(View.VISIBLE);
		prefixField.setText(product.getLocation());

		previewView = (TextView) findViewById(R.id.voucher_preview);
		// These fields hold the preview inputs. For example, number 7, padding 3, prefix INV/ and
		// suffix /A give INV/007/A.
		number = product.getMinStock();
		padding = product.getPriority();
		prefix = product.getLocation();
		suffix = product.getBarcode();		
		previewView.setText(formatVoucherNumber(number, padding, prefix, suffix));

		datePicker = (DatePicker) findViewById(R.id.dpResult);
		datePicker.setVisibility(View.VISIBLE);
		// lastUpdated is read as epoch milliseconds, and originalMillis keeps that loaded time
		// before any change made through the picker.
		Date lastUpdated = new Date(product.getLastUpdated());
		this.calendar = Calendar.getInstance();
		this.calendar.setTime(lastUpdated);
		this.originalMillis = this.calendar.getTimeInMillis();
		// Calendar.MONTH is zero-based, which is the month form DatePicker.init expects, so no
		// adjustment is needed.
		int year = this.calendar.get(Calendar.YEAR);
		int month = this
				.calendar.get(Calendar.MONTH);
		int day = this.calendar
				.get(Calendar.DAY_OF_MONTH);
		datePicker.init(year, month, day,
				new VoucherDateChangeListener(this));

		// The watchers are added after the setText calls above, so filling the fields from the
		// record does not trigger them.
		numberField.addTextChangedListener(new VoucherNumberWatcher(this));
		paddingField.addTextChangedListener(new RunningNumberWatcher(this));
		nameField.addTextChangedListener(new VoucherSuffixWatcher(this));
		prefixField.addTextChangedListener(new VoucherPrefixWatcher(this));
	}

	
	/**
	 * Joins prefix, number and suffix. Any padding other than -1 builds a %0Nd format,
	 * zero-padding the number to width N, e.g. 42 with padding 5 gives 00042. With -1 the number
	 * is printed as is, e.g. 42.
	 */
	public static String formatVoucherNumber(int number, int padding, String prefix, String suffix) {
		String formatted;
		if(padding!=-1) {
			String numberFormat = "%0" + padding + "d";
			formatted = prefix + String.format(numberFormat, number) + suffix;
		} else {
			formatted = prefix + number + suffix;
		}
		return formatted;
	}
}
