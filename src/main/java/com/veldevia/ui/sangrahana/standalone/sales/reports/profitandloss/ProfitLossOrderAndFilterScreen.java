/*
 * Lets the user choose the period for a profit-and-loss report. The period is either all time, set
 * by a checkbox, or a from/to range set with up and down buttons for day, month and year. Each
 * button listener changes fromDate or toDate and then calls updateFromDate or updateToDate. Those
 * methods redraw the TextSwitchers, drag the other date along if the range would invert, and store
 * day-bounded times in filter. ViewReportClickListener later hands filter to the month-wise
 * report.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

public class ProfitLossOrderAndFilterScreen extends TycoonActivity implements ViewSwitcher.ViewFactory {
	public static int REQ_FROM_DAY = 0;
	public static int REQ_FROM_MONTH = 0;
	public static int REQ_FROM_YEAR = 0;
	public static int REQ_TO_DAY = 0;
	public static int REQ_TO_MONTH = 0;
	public static int REQ_TO_YEAR = 0;

	public static int REQ_ALL = 0;
	/**
	 * Set to 0 or 11 whenever the month-name code meets January or December. The month-12 branches
	 * read it to choose a roll direction.
	 */
	int lastMonth;
	Spinner periodSpinner;
	/**
	 * Start of the chosen range. The update methods keep it no later than toDate.
	 */
	Calendar fromDate;
	Calendar toDate;
	/**
	 * Carries the chosen bounds to the report. After any date change, it holds start-of-day of
	 * fromDate and end-of-day of toDate.
	 */
	FilterData filter;
	private CheckBox allPeriodCheckBox;
	LinearLayout periodLayout;
	TextView summaryText;
	private TextSwitcher fromDaySwitcher;
	private TextSwitcher toDaySwitcher;
	private TextSwitcher fromMonthSwitcher;
	private TextSwitcher toMonthSwitcher;
	private TextSwitcher fromYearSwitcher;
	private TextSwitcher toYearSwitcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profitandloss_order_screen);
		// Accounts on the special plan get ReceiptPrinter's defaults applied before the screen is
		// built.
		if (ReceiptPrinter.getInstance()
				.isSpecialPlan(ProfitLossOrderAndFilterScreen.this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		// The layout's own filter bar is hidden; the bar built below takes its place in
		// basicsReportCommandLayout.
		LinearLayout layout = (LinearLayout) findViewById(R.id.orderFilterButtonBar);
		layout.setVisibility(LinearLayout.GONE);

		View three = ReceiptPrinter.getInstance().createThreeButtonBar(
				ProfitLossOrderAndFilterScreen.this, 1,
				-1, 1, "Show", null,
				"Back", new ViewReportClickListener(
						ProfitLossOrderAndFilterScreen.this), null,
				new CloseClickListener(ProfitLossOrderAndFilterScreen.this));

		layout = (LinearLayout) findViewById(R.id.basicsReportCommandLayout);
		layout.addView(three, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		this.periodSpinner = ((Spinner) findViewById(R.id.order_screen_period_choice_spinner));
		ArrayAdapter<CharSequence> periodAdapter = ArrayAdapter
				.createFromResource(ProfitLossOrderAndFilterScreen.this,
						R.array.profitandloss_reports_period_choice,
						android.R.layout.simple_spinner_item);
		periodAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.periodSpinner.setAdapter(periodAdapter);
		this.periodSpinner.setPrompt(getTitle().toString());
		// Position 0 is the only choice that ViewReportClickListener acts on, so it is selected by
		// default.
		this.periodSpinner.setSelection(0);
		this.filter = new FilterData();

		this.allPeriodCheckBox = (CheckBox) findViewById(R.id.order_screen_all_period_checkbox);
		this.periodLayout = (LinearLayout) findViewById(R.id.order_screen_period_chooser_layout);
		this.summaryText = (TextView) findViewById(R.id.order_screen_filter_chosen_summary);

		allPeriodCheckBox
				.setOnCheckedChangeListener(new AllPeriodToggleListener(
						ProfitLossOrderAndFilterScreen.this));

		// Each factory must be set before any setText call, because the switcher builds its text
		// views from makeView.
		fromDaySwitcher = (TextSwitcher) findViewById(R.id.from_day);
		fromDaySwitcher
				.setFactory(ProfitLossOrderAndFilterScreen.this);
		fromMonthSwitcher = (TextSwitcher) findViewById(R.id.from_month);
		fromMonthSwitcher
				.setFactory(ProfitLossOrderAndFilterScreen.this);
		fromYearSwitcher = (TextSwitcher) findViewById(R.id.from_year);
		fromYearSwitcher
				.setFactory(ProfitLossOrderAndFilterScreen.this);

		toDaySwitcher = (TextSwitcher) findViewById(R.id.to_day);
		toDaySwitcher.setFactory(ProfitLossOrderAndFilterScreen.this);
		toMonthSwitcher = (TextSwitcher) findViewById(R.id.to_month);
		toMonthSwitcher
				.setFactory(ProfitLossOrderAndFilterScreen.this);
		toYearSwitcher = (TextSwitcher) findViewById(R.id.to_year);
		toYearSwitcher.setFactory(ProfitLossOrderAndFilterScreen.this);

		// The same fade-in and fade-out pair, each lasting one second, is shared by all six
		// switchers.
		Animation in = AnimationUtils
				.loadAnimation(this, android.R.anim.fade_in);
		in.setDuration(1000);
		Animation out = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		out.setDuration(1000);

		fromDaySwitcher.setInAnimation(in);
		fromDaySwitcher.setOutAnimation(out);
		fromMonthSwitcher.setInAnimation(in);
		fromMonthSwitcher.setOutAnimation(out);
		fromYearSwitcher.setInAnimation(in);
		fromYearSwitcher.setOutAnimation(out);

		toDaySwitcher.setInAnimation(in);
		toDaySwitcher.setOutAnimation(out);
		toMonthSwitcher.setInAnimation(in);
		toMonthSwitcher.setOutAnimation(out);
		toYearSwitcher.setInAnimation(in);
		toYearSwitcher.setOutAnimation(out);

		// Both ends of the range start at the current moment, so the initial range is the single
		// current day.
		this.fromDate = Calendar.getInstance();
		this.toDate = Calendar.getInstance();
		Button fromDayUp = (Button) findViewById(R.id.from_day_up);
		Button fromDayDown = (Button) findViewById(R.id.from_day_down);
		Button fromMonthUp = (Button) findViewById(R.id.from_month_up);
		Button fromMonthDown = (Button) findViewById(R.id.from_month_down);
		Button fromYearUp = (Button) findViewById(R.id.from_year_up);
		Button fromYearDown = (Button) findViewById(R.id.from_year_down);

		Button toDayUp = (Button) findViewById(R.id.to_day_up);
		Button toDayDown = (Button) findViewById(R.id.to_day_down);
		Button toMonthUp = (Button) findViewById(R.id.to_month_up);
		Button toMonthDown = (Button) findViewById(R.id.to_month_down);
		Button toYearUp = (Button) findViewById(R.id.to_year_up);
		Button toYearDown = (Button) findViewById(R.id.to_year_down);

		fromDayUp.setOnClickListener(new FromDayUpListener(
				ProfitLossOrderAndFilterScreen.this));
		fromDayDown.setOnClickListener(new FromDayDownListener(
				ProfitLossOrderAndFilterScreen.this));
		fromMonthUp.setOnClickListener(new FromMonthUpListener(
				ProfitLossOrderAndFilterScreen.this));
		fromMonthDown.setOnClickListener(new FromMonthDownListener(
				ProfitLossOrderAndFilterScreen.this));
		fromYearUp.setOnClickListener(new FromYearUpListener(
				ProfitLossOrderAndFilterScreen.this));
		fromYearDown.setOnClickListener(new FromYearDownListener(
				ProfitLossOrderAndFilterScreen.this));

		toDayUp.setOnClickListener(new ToDayUpListener(
				ProfitLossOrderAndFilterScreen.this));
		toDayDown.setOnClickListener(new ToDayDownListener(
				ProfitLossOrderAndFilterScreen.this));
		toMonthUp.setOnClickListener(new ToMonthUpListener(
				ProfitLossOrderAndFilterScreen.this));
		toMonthDown.setOnClickListener(new ToMonthDownListener(
				ProfitLossOrderAndFilterScreen.this));
		toYearUp.setOnClickListener(new ToYearUpListener(
				ProfitLossOrderAndFilterScreen.this));
		toYearDown.setOnClickListener(new ToYearDownListener(
				ProfitLossOrderAndFilterScreen.this));

		// These run only after every switcher and calendar exists. updateFromDate and updateToDate
		// read both calendars and all the switchers.
		updateFromDate();
		updateToDate();
		showSummary();
	}

	/**
	 * TextSwitcher calls this from setFactory to build its child views. Each child gets 20dip
	 * text, centred horizontally and aligned to the top.
	 */
	@Override
	public View makeView() {
		TextView t = new TextView(ProfitLossOrderAndFilterScreen.this);
		t.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		return t;
	}

	/**
	 * Shows fromDate's day, month name and year. It then keeps the range ordered and writes both
	 * filter bounds.
	 */
	public final void updateFromDate() {
		fromDaySwitcher.setText(String.valueOf(this.fromDate
				.get(Calendar.DAY_OF_MONTH)));
		fromMonthSwitcher
				.setText(monthName(this.fromDate.get(Calendar.MONTH)));
		fromYearSwitcher.setText(String.valueOf(this.fromDate
				.get(Calendar.YEAR)));
		// For example, from 10 Mar with to 5 Mar moves toDate to 10 Mar. updateToDate then finds
		// the dates equal and only refreshes the summary, so the mutual calls stop after one hop.
		if (this.fromDate.after(this.toDate)) {
			this.toDate.setTimeInMillis(this.fromDate.getTimeInMillis());
			updateToDate();
		} else {
			showSummary();
		}
		// Both bounds are recomputed from the two calendars on every call. This is why moving one
		// end also refreshes the other bound.
		FilterData filterData = this.filter;
		filterData.setFromTime(ReceiptPrinter.getInstance().startOfDayMillis(
				this.fromDate.getTimeInMillis()));
		filterData.setToTime(ReceiptPrinter.getInstance().endOfDayMillis(
				this.toDate.getTimeInMillis()));
	}

	/**
	 * Mirror of updateFromDate for toDate. It builds the month name inline instead of calling
	 * monthName.
	 */
	public final void updateToDate() {
		toDaySwitcher.setText(String
				.valueOf(this.toDate.get(Calendar.DAY_OF_MONTH)));
		TextSwitcher textSwitcher = this.toMonthSwitcher;
		int month = this.toDate.get(Calendar.MONTH);
		String monthDescription = null;
		if (month == 0) {
			monthDescription = "Jan";
			lastMonth = month;
		}
		if (month == 1) {
			monthDescription = "Feb";
		}
		if (month == 2) {
			monthDescription = "Mar";
		}
		if (month == 3) {
			monthDescription = "Apr";
		}
		if (month == 4) {
			monthDescription = "May";
		}
		if (month == 5) {
			monthDescription = "Jun";
		}
		if (month == 6) {
			monthDescription = "Jul";
		}
		if (month == 7) {
			monthDescription = "Aug";
		}
		if (month == 8) {
			monthDescription = "Sept";
		}
		if (month == 9) {
			monthDescription = "Oct";
		}
		if (month == 10) {
			monthDescription = "Nov";
		}
		if (month == 11) {
			monthDescription = "Dec";
			lastMonth = month;
		}
		if (month == 12) {
			if (lastMonth == 0) {
				this.toDate.roll(2, -1);
			} else {
				this.toDate.roll(2, 1);
			}
			updateToDate();
		}

		textSwitcher.setText(monthDescription);
		toYearSwitcher.setText(String.valueOf(this.toDate.get(Calendar.YEAR)));
		// Symmetric guard: a toDate earlier than fromDate pulls fromDate back to the same instant.
		if (this.toDate.before(this.fromDate)) {
			this.fromDate.setTimeInMillis(this.toDate.getTimeInMillis());
			updateFromDate();
		} else {
			showSummary();
		}
		FilterData filterData = this.filter;
		filterData.setFromTime(ReceiptPrinter.getInstance().startOfDayMillis(
				this.fromDate.getTimeInMillis()));
		filterData.setToTime(ReceiptPrinter.getInstance().endOfDayMillis(
				this.toDate.getTimeInMillis()));
	}

	/**
	 * Shows only months and years, such as "Chosen: From Jan <year> To Mar <year>". Day changes
	 * inside a month therefore leave the text the same.
	 */
	public final void showSummary() {
		StringBuffer buf = new StringBuffer()
				.append("Chosen:")
				.append(" From ")
				.append(monthName(this.fromDate.get(Calendar.MONTH)))
				.append(" ")
				.append(String.valueOf(this.fromDate.get(Calendar.YEAR)))
				.append(" To ")
				.append(monthName(this.toDate.get(Calendar.MONTH)))
				.append(" ")
				.append(String.valueOf(this.toDate.get(Calendar.YEAR)));

		summaryText.setText(buf.toString());
	}

	/**
	 * Maps Calendar.MONTH values 0 to 11 to short names, with 8 giving "Sept". It also records
	 * lastMonth when the month is Jan or Dec.
	 */
	private CharSequence monthName(int month) {
		String monthDescription = null;
		if (month == 0) {
			monthDescription = "Jan";
			lastMonth = month;
		}
		if (month == 1) {
			monthDescription = "Feb";
		}
		if (month == 2) {
			monthDescription = "Mar";
		}
		if (month == 3) {
			monthDescription = "Apr";
		}
		if (month == 4) {
			monthDescription = "May";
		}
		if (month == 5) {
			monthDescription = "Jun";
		}
		if (month == 6) {
			monthDescription = "Jul";
		}
		if (month == 7) {
			monthDescription = "Aug";
		}
		if (month == 8) {
			monthDescription = "Sept";
		}
		if (month == 9) {
			monthDescription = "Oct";
		}
		if (month == 10) {
			monthDescription = "Nov";
		}
		if (month == 11) {
			monthDescription = "Dec";
			lastMonth = month;
		}
		if (month == 12) {
			if (lastMonth == 0) {
				this.fromDate.roll(2, -1);
			} else {
				this.fromDate.roll(2, 1);
			}
			updateFromDate();
		}
		return monthDescription;
	}

}
