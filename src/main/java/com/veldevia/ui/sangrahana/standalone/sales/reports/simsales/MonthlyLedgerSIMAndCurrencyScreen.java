/*
 * Lets the user pick a report type in the period spinner and a from and to date with day, month
 * and year arrow buttons. A summary line shows the choice, and a report is exported when a started
 * activity returns. The two Calendar fields are the shared state. refreshFrom and refreshTo redraw
 * the matching switchers and pull the other calendar along so that from never lies after to. They
 * then update the summary and recompute the time range in filterData through applyFilter.
 * onActivityResult runs a PrinterShareTask for request code 1027. For any other code it runs an
 * export task chosen by the spinner position, passing the request code and the storage path.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonthlyLedgerSIMAndCurrencyScreen extends TycoonActivity implements ViewSwitcher.ViewFactory {
	private TextView summaryView;
	LinearLayout layout;
	FilterData filterData;
	private TextSwitcher fromDaySwitcher;
	private TextSwitcher toDaySwitcher;
	private TextSwitcher fromMonthSwitcher;
	private TextSwitcher toMonthSwitcher;
	private TextSwitcher fromYearSwitcher;
	private TextSwitcher toYearSwitcher;
	Calendar fromCalendar;
	Calendar toCalendar;
	Spinner periodSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike the other screens here, this one never removes the title bar, because the report
		// name is shown as the window title.
		setContentView(R.layout.monthly_ledger);
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		setTitle(getString(R.string.monthly_ledger_report));
		LinearLayout screenIcon = (LinearLayout) findViewById(R.id.icon_container);
		screenIcon.setVisibility(View.GONE);
		layout = (LinearLayout) findViewById(R.id.spinner_container);

		LinearLayout footer = (LinearLayout) findViewById(R.id.body_footer);
		// The left button, More, opens export options and the right button, Back, finishes. The
		// middle slot has neither a label nor a listener.
		View buttonView = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1,
				LinearLayout.LayoutParams.FILL_PARENT, 1, "More", null, "Back", new ExportOptionsClickListener(this, (byte) 0),
				null, new MonthlyLedgerFinishListener(this, (byte) 0));
		footer.addView(buttonView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		periodSpinner = (Spinner) findViewById(R.id.period);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.ledger_types,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		periodSpinner.setAdapter(adapter);
		periodSpinner.setPrompt(getTitle().toString());
		// Position 0 is the starting report type, and both the summary and the filter switch on
		// this position.
		periodSpinner.setSelection(0);
		periodSpinner.setOnItemSelectedListener(new PeriodSelectionListener(this));

		layout.postInvalidate();
		// filterData and summaryView must exist before the refresh calls at the end of onCreate,
		// because those calls write to both.
		filterData = new FilterData();
		summaryView = (TextView) findViewById(R.id.summary);

		fromDaySwitcher = (TextSwitcher) findViewById(R.id.from_day);
		// setFactory makes each switcher build its two child TextViews through makeView. setText
		// in the refresh methods needs those children to exist.
		fromDaySwitcher.setFactory(this);
		fromMonthSwitcher = (TextSwitcher) findViewById(R.id.from_month);
		fromMonthSwitcher.setFactory(this);
		fromYearSwitcher = (TextSwitcher) findViewById(R.id.from_year);
		fromYearSwitcher.setFactory(this);

		toDaySwitcher = (TextSwitcher) findViewById(R.id.to_day);
		toDaySwitcher.setFactory(this);
		toMonthSwitcher = (TextSwitcher) findViewById(R.id.to_month);
		toMonthSwitcher.setFactory(this);
		toYearSwitcher = (TextSwitcher) findViewById(R.id.to_year);
		toYearSwitcher.setFactory(this);

		// One fade-in and one fade-out animation, each lasting one second, are shared by all six
		// switchers.
		Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		in.setDuration(1000);
		Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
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

		// Both calendars start at the current time. The first refresh therefore shows the same
		// date twice, and neither calendar lies after the other.
		fromCalendar = Calendar.getInstance();
		toCalendar = Calendar.getInstance();

		Button startDayNext = (Button) findViewById(R.id.from_day_next);
		Button startDayPrev = (Button) findViewById(R.id.from_day_previous);

		Button startMonthNext = (Button) findViewById(R.id.from_month_next);
		Button startMonthPrev = (Button) findViewById(R.id.from_month_previous);

		Button startYearNext = (Button) findViewById(R.id.from_year_next);
		Button startYearPrev = (Button) findViewById(R.id.from_year_previous);

		Button endDayNext = (Button) findViewById(R.id.to_day_next);
		Button endDayPrev = (Button) findViewById(R.id.to_day_previous);

		Button endMonthNext = (Button) findViewById(R.id.to_month_next);
		Button endMonthPrev = (Button) findViewById(R.id.to_month_previous);

		Button endYearNext = (Button) findViewById(R.id.to_year_next);
		Button endYearPrev = (Button) findViewById(R.id.to_year_previous);

		startDayNext.setOnClickListener(new StartDayNextListener(this));
		startDayPrev.setOnClickListener(new StartDayPrevListener(this));
		startMonthNext.setOnClickListener(new StartMonthNextListener(this));
		startMonthPrev.setOnClickListener(new StartMonthPrevListener(this));
		startYearNext.setOnClickListener(new StartYearNextListener(this));
		startYearPrev.setOnClickListener(new StartYearPrevListener(this));
		// Now to end date

		endDayNext.setOnClickListener(new EndDayNextListener(this));
		endDayPrev.setOnClickListener(new EndDayPrevListener(this));

		endMonthNext.setOnClickListener(new NextMonthClickListener(this));
		endMonthPrev.setOnClickListener(new PreviousMonthClickListener(this));

		endYearNext.setOnClickListener(new NextYearClickListener(this));
		endYearPrev.setOnClickListener(new PreviousYearClickListener(this));

		// Each refresh also calls applyFilter, so the filter is set before updateSummary runs
		// here.
		refreshFrom();
		refreshTo();
		updateSummary();
	}

	/**
	 * Shows the from date. If it is now later than the to date, the to date is set to the same
	 * instant and refreshTo redraws it and updates the summary; otherwise the summary is updated
	 * directly. For example, moving from to the 20th while to is on the 10th sets to to the 20th.
	 */
	final void refreshFrom() {
		fromDaySwitcher.setText(String.valueOf(fromCalendar.get(Calendar.DATE)));
		// monthName also records 0 or 11 in lastMonth when it names January or December.
		fromMonthSwitcher.setText(monthName(fromCalendar.get(Calendar.MONTH)));
		fromYearSwitcher.setText(String.valueOf(fromCalendar.get(Calendar.YEAR)));
		if (fromCalendar.after(toCalendar)) {
			// After this copy the two calendars are equal, so the before check in refreshTo does
			// not call back here and the recursion stops after one step.
			toCalendar.setTimeInMillis(fromCalendar.getTimeInMillis());
			refreshTo();
		} else
			updateSummary();
		// The filter is recomputed here even when refreshTo has already done it.
		applyFilter();
	}

	/**
	 * Holds 0 or 11, written whenever January or December is named, and read only by the month ==
	 * 12 branches.
	 */
	int lastMonth;

	/**
	 * Mirrors refreshFrom for the to date, using its own copy of the month names. September is
	 * labelled Sept while every other month gets three letters.
	 */
	final void refreshTo() {
		toDaySwitcher.setText(String.valueOf(toCalendar.get(Calendar.DAY_OF_MONTH)));
		String monthText = null;
		int month = toCalendar.get(Calendar.MONTH);

		if (month == 0) {
			monthText = "Jan";
			lastMonth = month;
		}

		if (month == 1) {
			monthText = "Feb";
		}

		if (month == 2) {
			monthText = "Mar";
		}

		if (month == 3) {
			monthText = "Apr";
		}

		if (month == 4) {
			monthText = "May";
		}

		if (month == 5) {
			monthText = "Jun";
		}

		if (month == 6) {
			monthText = "Jul";
		}

		if (month == 7) {
			monthText = "Aug";
		}

		if (month == 8) {
			monthText = "Sept";
		}

		if (month == 9) {
			monthText = "Oct";
		}

		if (month == 10) {
			monthText = "Nov";
		}

		if (month == 11) {
			monthText = "Dec";
			lastMonth = month;
		}

		if (month == 12) {
			if (lastMonth == 0) {
				toCalendar.roll(Calendar.MONTH, -1);
			} else {
				toCalendar.roll(Calendar.MONTH, 1);
			}
			refreshTo();
		}

		((TextSwitcher) toMonthSwitcher).setText((monthText));

		toYearSwitcher.setText(String.valueOf(toCalendar.get(Calendar.YEAR)));
		// If the to date moves before the from date, from is set to the same instant and redrawn.
		// Equal calendars end the back-and-forth after one call.
		if (toCalendar.before(fromCalendar)) {
			fromCalendar.setTimeInMillis(toCalendar.getTimeInMillis());
			refreshFrom();
		} else
			updateSummary();

		applyFilter();
	}

	/**
	 * Bounds are whole months. The calendar is formatted as "MM yyyy" and passed to getMonthStart
	 * and getMonthEnd. Positions 0, 1 and 3 take both bounds from the from month. Position 2 spans
	 * from the start of the from month to the end of the to month, so from in March and to in May
	 * gives "03" and "05", each followed by its year.
	 */
	private void applyFilter() {

		switch (periodSpinner.getSelectedItemPosition()) {
		case 0:
			filterData.setFromTime(ReceiptPrinter.getMonthStart(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			filterData.setToTime(ReceiptPrinter.getMonthEnd(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			break;
		case 1:
			filterData.setFromTime(ReceiptPrinter.getMonthStart(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			filterData.setToTime(ReceiptPrinter.getMonthEnd(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			break;
		case 2:
			filterData.setFromTime(ReceiptPrinter.getMonthStart(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			filterData.setToTime(ReceiptPrinter.getMonthEnd(new SimpleDateFormat("MM yyyy").format(new Date(toCalendar.getTimeInMillis()))));
			break;
		case 3:
			filterData.setFromTime(ReceiptPrinter.getMonthStart(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			filterData.setToTime(ReceiptPrinter.getMonthEnd(new SimpleDateFormat("MM yyyy").format(new Date(fromCalendar.getTimeInMillis()))));
			break;
		}

	}

	/**
	 * Positions 0, 1 and 3 show the from month and year, such as "Mar" and the year. Position 2
	 * shows both ends as "Chosen: From Mar <year> To May <year>". Any other position leaves the
	 * text unchanged.
	 */
	final void updateSummary() {

		switch (periodSpinner.getSelectedItemPosition()) {
		case 0:
			StringBuffer sb;
			sb = new StringBuffer().append(monthName(fromCalendar.get(Calendar.MONTH))).append(" ")
					.append(String.valueOf(fromCalendar.get(Calendar.YEAR)));
			summaryView.setText(sb.toString());
			break;

		case 1:
			StringBuffer sb1;
			sb1 = new StringBuffer().append(monthName(fromCalendar.get(Calendar.MONTH))).append(" ")
					.append(String.valueOf(fromCalendar.get(Calendar.YEAR)));
			summaryView.setText(sb1.toString());
			break;

		case 2:
			StringBuffer sb2;
			sb2 = new StringBuffer().append("Chosen:").append(" ").append("From ").append(monthName(fromCalendar.get(Calendar.MONTH))).append(" ")
					.append(String.valueOf(fromCalendar.get(Calendar.YEAR))).append(" To ").append(monthName(toCalendar.get(Calendar.MONTH)))
					.append(" ").append(String.valueOf(toCalendar.get(Calendar.YEAR)));
			summaryView.setText(sb2.toString());
			break;

		case 3:
			StringBuffer sb3;
			sb3 = new StringBuffer().append(monthName(fromCalendar.get(Calendar.MONTH))).append(" ")
					.append(String.valueOf(fromCalendar.get(Calendar.YEAR)));
			summaryView.setText(sb3.toString());
			break;
		}
	}

	/**
	 * Maps Calendar month numbers 0 to 11 to short labels and returns null for any other value. It
	 * also writes lastMonth, so calling it changes state that refreshTo reads.
	 */
	private CharSequence monthName(int month) {
		String monthText = null;

		if (month == 0) {
			monthText = "Jan";
			lastMonth = month;
		}

		if (month == 1) {
			monthText = "Feb";
		}

		if (month == 2) {
			monthText = "Mar";
		}

		if (month == 3) {
			monthText = "Apr";
		}

		if (month == 4) {
			monthText = "May";
		}

		if (month == 5) {
			monthText = "Jun";
		}

		if (month == 6) {
			monthText = "Jul";
		}

		if (month == 7) {
			monthText = "Aug";
		}

		if (month == 8) {
			monthText = "Sept";
		}

		if (month == 9) {
			monthText = "Oct";
		}

		if (month == 10) {
			monthText = "Nov";
		}

		if (month == 11) {
			monthText = "Dec";
			lastMonth = month;
		}

		if (month == 12) {
			if (lastMonth == 0) {
				fromCalendar.roll(Calendar.MONTH, -1);
			} else {
				fromCalendar.roll(Calendar.MONTH, 1);
			}
			refreshFrom();
		}

		return monthText;
	}

	@Override
	public View makeView() {
		TextView t = new TextView(this);
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		return t;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1027) {
				new PrinterShareTask(this, (byte) 0).execute();
				return;
			} else {
				switch (periodSpinner.getSelectedItemPosition()) {
				case 0:
					new MonthlyLedgerExportTask(this, (byte) 0).execute(String.valueOf(requestCode),
							DocumentHelper.getStorePath(this));
					break;
				case 1:
					new ExportReportTask(this, (byte) 0).execute(String.valueOf(requestCode),
							DocumentHelper.getStorePath(this));
					break;

				case 2:
					new SimLedgerReportTask(this, (byte) 0).execute(String.valueOf(requestCode),
							DocumentHelper.getStorePath(this));
					break;
				case 3:
					new AirtelLedgerReportTask(this, (byte) 0).execute(String.valueOf(requestCode),
							DocumentHelper.getStorePath(this));
					break;
				default:
					break;
				}
			}

		}
	}

}
