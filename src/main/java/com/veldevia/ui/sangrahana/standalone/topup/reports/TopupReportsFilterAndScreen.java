/*
 * Runs the topup report filter screen and turns a returning result into a report for one operator.
 * onCreate builds the optional header, a Show/Back bar, the operator spinner, the all-dates check
 * box and from/to date buttons that start at today, and hands this activity to each listener it
 * creates. When a started activity returns with request code 1024, 1025 or 1026 and RESULT_OK,
 * onActivityResult records the spinner's operator in filterData, retitles the screen and updates
 * the path label. It then loads that operator's rows into its list and starts a background task
 * picked by both the code and the operator. The five query builders read allDates and the date
 * bounds from that FilterData.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.DataTableNames;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Filter screen for the topup reports
 */
public class TopupReportsFilterAndScreen extends TycoonActivity {

	/**
	 * Today's calendar and its year, month and day, read once in onCreate; onCreateDialog seeds
	 * both date pickers from these three, with month zero-based as Calendar and DatePickerDialog
	 * both expect. Package-visible, so the listener objects built with this activity can read and
	 * write them.
	 */
	Calendar calendar;
	int year;
	int month;
	int day;

	/**
	 * Both show today's date at start, and their click listeners are built with this activity.
	 */
	Button fromDateButton;
	Button toDateButton;
	/**
	 * onCreate appends All to whatever text the layout gives this view.
	 */
	TextView operatorLabel;
	/**
	 * Start and end of today from ReceiptPrinter, set in onCreate alongside the button labels.
	 */
	long fromMillis;
	long toMillis;

	private Button applyButton;
	private Button resetButton;
	private Spinner operatorSpinner;
	private CheckBox allDatesCheckBox;
	LinearLayout dateRangeLayout;

	/**
	 * A new FilterData per onCreate, so allDates starts true and both bounds start at 0. Each
	 * RESULT_OK branch of onActivityResult adds one step and one selected operator to it, so both
	 * grow for as long as the activity lives.
	 */
	FilterData filterData;

	/**
	 * Field initializers run before onCreate, so these listeners exist when onCreateDialog first
	 * builds the pickers for ids 5 and 6.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(
			this);

	private DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener(this);

	/**
	 * One result list per operator, filled by onActivityResult just before the matching task is
	 * constructed with this activity; a list stays null until its operator's branch first runs.
	 */
	ArrayList aircelList, airtelList, docomoList, ideaList, vodafoneList;

    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

			// The layout must be set before the findViewById calls below, which would otherwise
			// return null.
			setContentView(R.layout.topup_reports_filter_screen);

			setTitle("Topup Reports");

            // On the special plan, ReceiptPrinter sets up its defaults before any view is built
            // from it.
            if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
                ReceiptPrinter.getInstance().setupDefaults();
            }

            LinearLayout top = (LinearLayout)findViewById(R.id.aboutTop);
            // The prop_isabout string resource is parsed as an int, so a non-numeric value throws
            // NumberFormatException out of onCreate. Only 1 adds the header view; any other value
            // sets the container to GONE so it takes no layout space.
            int isAbout = Integer.parseInt(getResources().getString(R.string.prop_isabout));
            if (isAbout == 1) {
                View aboutView = ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Topup Reports", null);
                top.addView(aboutView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            } else {
                top.setVisibility(View.GONE);
            }

            // Builds the Show/Back bar and places it in the middleBar container. A
            // TopupReportsFormatPicker and a TopupReportsCloseListener are passed in as its
            // handlers, each built with this activity and byte 0.
            View threeButtons = ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "Show", null, "Back", new TopupReportsFormatPicker(this, (byte) 0), null, new TopupReportsCloseListener(this, (byte) 0));
            LinearLayout mb = (LinearLayout)findViewById(R.id.middleBar);
            mb.addView(threeButtons, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

            // Made before any listener can fire, since onActivityResult and the query builders
            // dereference it.
            filterData = new FilterData();
			operatorSpinner = (Spinner) findViewById(R.id.operator_spinner);

			// Create an ArrayAdapter using the string array and a
			// default spinner layout
			ArrayAdapter<CharSequence> adapter = ArrayAdapter
					.createFromResource(this,
							R.array.topup_reports_filters_operators,
							android.R.layout.simple_spinner_item);

			// Specify the layout to use when the list of choices appears
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			operatorSpinner.setAdapter(adapter);

			// getTitle here returns the Topup Reports title set above, so the title must be set
			// before this line.
			operatorSpinner.setPrompt(getTitle().toString());

			// Position 0 is preselected. onActivityResult acts only on positions 0 to 4, treating
			// 0 as Aircel through 4 as Vodafone, the same order as FilterData's labels.
			operatorSpinner.setSelection(0);

			allDatesCheckBox = (CheckBox) findViewById(R.id.operator_alldates);

			dateRangeLayout = (LinearLayout) findViewById(R.id.date_range_laytout);

			resetButton = (Button) findViewById(R.id.operator_reset);

			applyButton = (Button) findViewById(R.id.operator_apply);

			fromDateButton = (Button) findViewById(R.id.date_from);
			toDateButton = (Button) findViewById(R.id.date_to);
			operatorLabel = (TextView) findViewById(R.id.operator_selected);

			// Appends to the layout's own text, e.g. a layout text of 'Operator: ' becomes
			// 'Operator: All'.
			operatorLabel.setText(operatorLabel.getText().toString() + "All");

			// onCreateDialog reads year, month and day only when a picker is first built. The
			// activity keeps managed dialogs after that, so later writes to these fields do not
			// re-seed a picker that already exists.
			calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);

			// Both buttons start on today as ReceiptPrinter formats it, agreeing with fromMillis
			// and toMillis computed next.
			String labelDate = ReceiptPrinter.getInstance().formatDate(this,
					Calendar.getInstance().getTimeInMillis());

			fromDateButton.setText(labelDate);
			toDateButton.setText(labelDate);

			// fromMillis and toMillis bracket today from its start to its end; each reads the
			// clock through its own Calendar.getInstance call.
			fromMillis = ReceiptPrinter.getInstance().startOfDayMillis(
					Calendar.getInstance().getTimeInMillis());

			toMillis = ReceiptPrinter.getInstance().endOfDayMillis(
					Calendar.getInstance().getTimeInMillis());
			// add a click listener to the button
			fromDateButton.setOnClickListener(new OpenFromPickerClickListener(this));
			// add a click listener to the button
			toDateButton.setOnClickListener(new OpenToPickerClickListener(this));

			allDatesCheckBox.setOnCheckedChangeListener(new PeriodToggleListener(this));

	}

	/**
	 * Id 5 gives the from-date picker on fromDateListener and id 6 the to-date picker on
	 * toDateListener, both starting at the stored year, month and day; any other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 5:
			return new DatePickerDialog(this, fromDateListener, year, month,
					day);

		case 6:
			return new DatePickerDialog(this, toDateListener, year, month, day);

		}
		return null;
	}

	/**
	 * Only request codes 1024, 1025 and 1026 with RESULT_OK do anything; other codes and cancelled
	 * results leave the screen and filterData unchanged after super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each code has the same five operator branches: mark the operator selected, set it as
		// current, push it as a step, retitle, refresh the path label, fetch the rows, then start
		// a task. Only the task class and the code string handed to it differ between codes.
		switch (requestCode) {
            case 1024: {
                if (resultCode == RESULT_OK) {

                    // The spinner position is the operator index; a position outside 0 to 4
                    // matches no case, and nothing runs.
                    switch (this.operatorSpinner.getSelectedItemPosition()) {
                        case 0:
                            this.filterData.selectOperator(0);
                            this.filterData.setOperator(0);
                            // pushStep adds to the stack on every result and buildPathLabel names
                            // only the top entry, so after steps 0 then 1 the label is ' > Airtel
                            // '.
                            this.filterData.pushStep(0);
                            // buildOperatorLabel gives ' - Aircel ' for operator 0, so the title
                            // becomes 'Topup Report - Aircel '.
                            this.setTitle("Topup Report" + filterData.buildOperatorLabel());
                            TextView pathLabel = (TextView) findViewById(R.id.path_label);
                            // Just after a step from 0 to 4 is pushed, the trimmed label is
                            // non-empty, e.g. '> Aircel', so the view is made visible and filled.
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel.setText(this.filterData.buildPathLabel());
                            }
                            // The rows are stored on the activity before the task is constructed
                            // with this; buildAircelQuery reads table 53.
                            this.aircelList = DataManager.getInstance().getDatabase()
                                    .fetchLogRows(buildAircelQuery(this.filterData));
                            // execute gets two strings: the request code, here 1024, and the
                            // storage path from DocumentHelper.
                            new SaveReportTask(this).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});
                            break;

                        case 1:
                            this.filterData.selectOperator(1);
                            this.filterData.setOperator(1);
                            this.filterData.pushStep(1);
                            this.setTitle("Topup Report" + this.filterData.buildOperatorLabel());

                            // pathLabel, declared in case 0, stays in scope here because the whole
                            // switch body is one block; each case assigns it before use.
                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel.setText(this.filterData.buildPathLabel());
                            }
                            // Airtel rows come from fetchEventRows on the table-52 query; each
                            // operator pairs its own fetch method with its own table.
                            this.airtelList = DataManager.getInstance().getDatabase()
                                    .fetchEventRows(buildAirtelQuery(this.filterData));
                            // Unlike the other 1024 tasks, this one also takes a byte 0 in its
                            // constructor.
                            new TopupReportBuildTask(this, (byte) 0).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});
                            break;

                        case 2:
                            this.filterData.selectOperator(2);
                            this.filterData.setOperator(2);
                            this.filterData.pushStep(2);
                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());
                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            // Docomo reads the table-51 query through fetchAuditRows.
                            this.docomoList = DataManager.getInstance()
                                    .getDatabase()
                                    .fetchAuditRows(buildDocomoQuery(this.filterData));

                            new TopupReportDataTask(this).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});
                            break;

                        case 3:
                            this.filterData.selectOperator(3);
                            this.filterData.setOperator(3);
                            // Step 3 makes the path label ' > Idea' with no trailing space, while
                            // the title gets ' - Idea '.
                            this.filterData.pushStep(3);
                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            // Idea reads the table-54 query through fetchHistoryRows.
                            this.ideaList = DataManager.getInstance().getDatabase()
                                    .fetchHistoryRows(buildIdeaQuery(this.filterData));

                            new TopupReportSecondaryTask(this).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});

                            break;

                        case 4:
                            this.filterData.selectOperator(4);
                            this.filterData.setOperator(4);
                            this.filterData.pushStep(4);

                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            // Vodafone reads the table-55 query through fetchRecordRows.
                            this.vodafoneList = DataManager.getInstance()
                                    .getDatabase()
                                    .fetchRecordRows(buildVodafoneQuery(this.filterData));

                            new TopupEntriesExportTask(this).execute(new String[]{"1024", DocumentHelper.getStorePath(this)});
                            break;
                    }

                }
                break;
            }
            // 1025 runs the same operator branches as 1024, but starts a different task for each
            // operator and passes '1025' as the first task argument.
            case 1025: {
                if (resultCode == RESULT_OK) {

                    switch (this.operatorSpinner.getSelectedItemPosition()) {
                        case 0:
                            this.filterData.selectOperator(0);
                            this.filterData.setOperator(0);
                            // The steps pushed here add to any pushed by earlier results, since
                            // nothing in this activity resets filterData.
                            this.filterData.pushStep(0);
                            this.setTitle("Topup Report" + filterData.buildOperatorLabel());
                            TextView pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel.setText(this.filterData.buildPathLabel());
                            }
                            this.aircelList = DataManager.getInstance().getDatabase()
                                    .fetchLogRows(buildAircelQuery(this.filterData));
                            new EmailReportTask(this).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
                            break;

                        case 1:
                            this.filterData.selectOperator(1);
                            this.filterData.setOperator(1);
                            this.filterData.pushStep(1);
                            this.setTitle("Topup Report" + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel.setText(this.filterData.buildPathLabel());
                            }
                            this.airtelList = DataManager.getInstance().getDatabase()
                                    .fetchEventRows(buildAirtelQuery(this.filterData));
                            new TopupReportSyncTask(this).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
                            break;

                        case 2:
                            this.filterData.selectOperator(2);
                            this.filterData.setOperator(2);
                            this.filterData.pushStep(2);
                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());
                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            this.docomoList = DataManager.getInstance()
                                    .getDatabase()
                                    .fetchAuditRows(buildDocomoQuery(this.filterData));

                            // Docomo with 1025 hands off to TopupReportSyncDataTask, again only
                            // after docomoList has been refreshed.
                            new TopupReportSyncDataTask(this).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
                            break;

                        case 3:
                            this.filterData.selectOperator(3);
                            this.filterData.setOperator(3);
                            this.filterData.pushStep(3);
                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            this.ideaList = DataManager.getInstance().getDatabase()
                                    .fetchHistoryRows(buildIdeaQuery(this.filterData));

                            new TopupRecordsExportTask(this).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
                            break;

                        case 4:
                            this.filterData.selectOperator(4);
                            this.filterData.setOperator(4);
                            this.filterData.pushStep(4);

                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            this.vodafoneList = DataManager.getInstance()
                                    .getDatabase()
                                    .fetchRecordRows(buildVodafoneQuery(this.filterData));

                            new TopupEntriesExportWithTotalsTask(this).execute(new String[]{"1025", DocumentHelper.getStorePath(this)});
                            break;
                    }

                }
                break;
            }
            // 1026 repeats the branches with its own five tasks and passes '1026' first. Each
            // result refills only the chosen operator's list, so the other lists keep rows from
            // earlier runs.
            case 1026: {
                if (resultCode == RESULT_OK) {

                    switch (this.operatorSpinner.getSelectedItemPosition()) {
                        case 0:
                            this.filterData.selectOperator(0);
                            this.filterData.setOperator(0);
                            this.filterData.pushStep(0);
                            this.setTitle("Topup Report" + filterData.buildOperatorLabel());
                            TextView pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel.setText(this.filterData.buildPathLabel());
                            }
                            this.aircelList = DataManager.getInstance().getDatabase()
                                    .fetchLogRows(buildAircelQuery(this.filterData));
                            new ExportReportTask(this).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});
                            break;

                        case 1:
                            this.filterData.selectOperator(1);
                            this.filterData.setOperator(1);
                            this.filterData.pushStep(1);
                            this.setTitle("Topup Report" + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel.setText(this.filterData.buildPathLabel());
                            }
                            this.airtelList = DataManager.getInstance().getDatabase()
                                    .fetchEventRows(buildAirtelQuery(this.filterData));
                            new TopupReportShareTask(this).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});
                            break;

                        case 2:
                            this.filterData.selectOperator(2);
                            this.filterData.setOperator(2);
                            this.filterData.pushStep(2);
                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());
                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            this.docomoList = DataManager.getInstance()
                                    .getDatabase()
                                    .fetchAuditRows(buildDocomoQuery(this.filterData));

                            new TopupReportShareDataTask(this).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});
                            break;

                        case 3:
                            this.filterData.selectOperator(3);
                            this.filterData.setOperator(3);
                            this.filterData.pushStep(3);
                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            this.ideaList = DataManager.getInstance().getDatabase()
                                    .fetchHistoryRows(buildIdeaQuery(this.filterData));

                            new TopupRecordsExportAndShareTask(this).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});
                            break;

                        case 4:
                            this.filterData.selectOperator(4);
                            this.filterData.setOperator(4);
                            this.filterData.pushStep(4);

                            this.setTitle("Topup Report"
                                    + this.filterData.buildOperatorLabel());

                            pathLabel = (TextView) findViewById(R.id.path_label);
                            if (this.filterData.buildPathLabel().trim()
                                    .length() > 0) {
                                pathLabel.setVisibility(View.VISIBLE);
                                pathLabel
                                        .setText(this.filterData.buildPathLabel());
                            }

                            // The query is rebuilt from filterData on each result, so any change
                            // to its bounds since the last result applies here.
                            this.vodafoneList = DataManager.getInstance()
                                    .getDatabase()
                                    .fetchRecordRows(buildVodafoneQuery(this.filterData));

                            new TopupEntriesExportAndShareTask(this).execute(new String[]{"1026", DocumentHelper.getStorePath(this)});
                            break;
                    }

                }
                break;
            }
	}

	}



	/**
	 * Selects AMOUNT, RECEIVE_DATE_TIME, TYPE, TRANS_ID and BAL_AMT from the table DataTableNames
	 * returns for 52. A fresh FilterData has allDates true, which selects every row. With it
	 * false, the bounds are written as plain numbers into an inclusive range, e.g. from 1000 and
	 * to 1999 give 'WHERE RECEIVE_DATE_TIME >= 1000 AND RECEIVE_DATE_TIME <= 1999'.
	 */
	private static String buildAirtelQuery(FilterData data) {

		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");
		buffer.append("AMOUNT");
		buffer.append(" , ");

		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" , ");
		buffer.append("TYPE");
		buffer.append(" , ");
		buffer.append("TRANS_ID");
		buffer.append(" , ");
		buffer.append("BAL_AMT");
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(52));

		// If toDate is below fromDate, the range holds no value and the query returns no rows;
		// equal bounds match only that exact millisecond.
		if (!data.getAllDates()) {
			buffer.append(" WHERE ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" >= ");
			// StringBuffer.append(long) writes decimal digits, so the 0 of a fresh FilterData
			// appears as 0.
			buffer.append(data.getFromDate());

			buffer.append(" AND ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" <= ");
			buffer.append(data.getToDate());
		}

		return buffer.toString();
	}

	/**
	 * Builds the Docomo query, with the same column list and optional inclusive range as the
	 * Airtel query but from table 51.
	 */
	private static String buildDocomoQuery(FilterData data) {

		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");
		buffer.append("AMOUNT");
		buffer.append(" , ");

		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" , ");
		buffer.append("TYPE");
		buffer.append(" , ");
		buffer.append("TRANS_ID");
		buffer.append(" , ");
		buffer.append("BAL_AMT");
		buffer.append(" FROM ");
		buffer.append(DataTableNames
				.getTableName(51));

		// Both bounds come from filterData's getters, not from this activity's fromMillis and
		// toMillis.
		if (!data.getAllDates()) {
			buffer.append(" WHERE ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" >= ");
			buffer.append(data.getFromDate());

			buffer.append(" AND ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" <= ");
			buffer.append(data.getToDate());
		}

		return buffer.toString();
	}

	/**
	 * Same query shape as the Airtel one, on table 54.
	 */
	private static String buildIdeaQuery(FilterData data) {

		// Called only from the Idea branches, for spinner position 3.
		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");
		buffer.append("AMOUNT");
		buffer.append(" , ");

		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" , ");
		buffer.append("TYPE");
		buffer.append(" , ");
		buffer.append("TRANS_ID");
		buffer.append(" , ");
		buffer.append("BAL_AMT");
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(54));

		if (!data.getAllDates()) {
			buffer.append(" WHERE ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" >= ");
			buffer.append(data.getFromDate());

			buffer.append(" AND ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" <= ");
			buffer.append(data.getToDate());
		}

		return buffer.toString();
	}

	/**
	 * Vodafone query on table 55, called from the position-4 branches; its WHERE clause follows
	 * the same allDates rule as the others.
	 */
	private static String buildVodafoneQuery(FilterData data) {

		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");
		buffer.append("AMOUNT");
		buffer.append(" , ");

		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" , ");
		buffer.append("TYPE");
		buffer.append(" , ");
		buffer.append("TRANS_ID");
		buffer.append(" , ");
		buffer.append("BAL_AMT");
		buffer.append(" FROM ");
		buffer.append(DataTableNames
				.getTableName(55));

		if (!data.getAllDates()) {
			buffer.append(" WHERE ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" >= ");
			buffer.append(data.getFromDate());

			buffer.append(" AND ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" <= ");
			buffer.append(data.getToDate());
		}

		return buffer.toString();
	}

	/**
	 * Aircel query on table 53, used by the position-0 branches. The table ids do not follow
	 * operator order: Docomo 51, Airtel 52, Aircel 53, Idea 54, Vodafone 55.
	 */
	private static String buildAircelQuery(FilterData data) {

		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");
		buffer.append("AMOUNT");
		buffer.append(" , ");

		buffer.append("RECEIVE_DATE_TIME");
		buffer.append(" , ");
		buffer.append("TYPE");
		buffer.append(" , ");
		buffer.append("TRANS_ID");
		buffer.append(" , ");
		buffer.append("BAL_AMT");
		buffer.append(" FROM ");
		buffer.append(DataTableNames.getTableName(53));

		if (!data.getAllDates()) {
			buffer.append(" WHERE ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" >= ");
			buffer.append(data.getFromDate());

			buffer.append(" AND ");
			buffer.append("RECEIVE_DATE_TIME");
			buffer.append(" <= ");
			buffer.append(data.getToDate());
		}

		return buffer.toString();
	}

}
