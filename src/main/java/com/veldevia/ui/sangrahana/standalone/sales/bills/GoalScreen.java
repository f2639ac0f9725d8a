/*
 * Shows two goal panels for one client. It reads the client ID and name from the launching intent,
 * loads that client's records from the shared database and fills the panels from the first record
 * found. The record's source text is parsed into a TextValuesC for the first panel, and its
 * destination text into a TextValuesD for the second. Each parsed value goes into its own
 * TextView, and each status string becomes a coloured background through colorOf. The two panels
 * are handled independently, so one can show while the other reports not found or a parse error,
 * and click listeners are added only to the fields of a panel that parsed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.TransactionRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.currency.parser.MessageParser;
import com.veldevia.ui.currency.parser.TextValuesC;
import com.veldevia.ui.currency.parser.TextValuesD;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GoalScreen extends TycoonActivity {

	/**
	 * Set once in onCreate from the CLIENT_ID extra, and used as the record ID in the goal query.
	 */
	private String clientId;
	/**
	 * Only used in titles; a null extra would appear there as the text null through string
	 * concatenation.
	 */
	private String clientName;

	/**
	 * Holds the query result. It stays null if the query throws, and onCreate treats that the same
	 * as an empty list. Only the element at index 0 is ever read.
	 */
	private ArrayList goals;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(2130903140);

		// The launching intent must carry extras, since getString is called on the bundle
		// directly; CLIENT_ID and CLIENT_NAME are read from it.
		Bundle bundle = getIntent().getExtras();
		clientId = bundle.getString("CLIENT_ID");
		clientName = bundle.getString("CLIENT_NAME");
		setTitle("Goal -" + clientName);

		LinearLayout bodyLayout = (LinearLayout) findViewById(2131492884);
		// The resource string must parse as an integer or parseInt throws. A value of 1 puts the
		// icon title view into the body layout, and any other value hides that layout.
		if (Integer.parseInt(getResources().getString(2131099676)) == 1) {
			View titleView = ReceiptPrinter.getInstance()
					.createIconMessageView(this, -1, "Goal", null);
			bodyLayout.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			bodyLayout.setVisibility(View.GONE);
		}

		// Back is the only label passed, and it is paired with a FinishClickListener on this
		// screen.
		View buttonBarView = ReceiptPrinter.getInstance().createThreeButtonBar(this,
				-1, -1, 1, null, null, "Back", null, null, new FinishClickListener(this));
		LinearLayout buttonLayout = (LinearLayout) findViewById(2131492864);
		buttonLayout.addView(buttonBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Both panels' views are looked up before it is known whether either goal exists, so the
		// branches below can fill them without further lookups.
		TextView g1DateField = (TextView)findViewById(2131493058);
		TextView g2DateField = (TextView)findViewById(2131493061);

		TextView g1QualityScoreField = (TextView)findViewById(2131493057);

		TextView g1ThreeIScoreField = (TextView)findViewById(2131493060);
		TextView g1AttentionStatusField = (TextView)findViewById(2131493063);
		TextView g1FocusStatusField = (TextView)findViewById(2131493064);

		TextView g1HvrTgtField = (TextView)findViewById(2131493068);
		TextView g1HvrLmtdField = (TextView)findViewById(2131493069);
		TextView g1HvrMtdField = (TextView)findViewById(2131493070);
		TextView g1HvrStatusField = (TextView)findViewById(2131493067);

		TextView g1RofferTgtField = (TextView)findViewById(2131493078);
		TextView g1RofferLmtdField = (TextView)findViewById(2131493079);
		TextView g1RofferMtdField = (TextView)findViewById(2131493080);
		TextView g1RofferStatusField = (TextView)findViewById(2131493077);

		TextView g1DecayTgtField = (TextView)findViewById(2131493741);
		TextView g1DecayLmtdField = (TextView)findViewById(2131493742);
		TextView g1DecayMtdField = (TextView)findViewById(2131493743);
		TextView g1DecayStatusField = (TextView)findViewById(2131493740);

		TextView g1LapuTgtField = (TextView)findViewById(2131493083);
		TextView g1LapuLmtdField = (TextView)findViewById(2131493084);
		TextView g1LapuMtdField = (TextView)findViewById(2131493085);
		TextView g1LapuStatusField = (TextView)findViewById(2131493082);

		TextView g1DataTgtField = (TextView)findViewById(2131493088);
		TextView g1DataLmtdField = (TextView)findViewById(2131493089);
		TextView g1DataMtdField = (TextView)findViewById(2131493090);
		TextView g1DataStatusField = (TextView)findViewById(2131493087);

		TextView g2GaLmField = (TextView)findViewById(2131493093);
		TextView g2GaLmtdField = (TextView)findViewById(2131493094);
		TextView g2GaMtdField = (TextView)findViewById(2131493095);

		TextView g2TwoGLmField = (TextView)findViewById(2131493097);
		TextView g2TwoGLmtdField = (TextView)findViewById(2131493098);
		TextView g2TwoGMtdField = (TextView)findViewById(2131493099);

		TextView g2ThreeGLmField = (TextView)findViewById(2131493101);
		TextView g2ThreeGLmtdField = (TextView)findViewById(2131493102);
		TextView g2ThreeGMtdField = (TextView)findViewById(2131493103);

		TextView g2MbcLmField = (TextView)findViewById(2131493746);
		TextView g2MbcLmtdField = (TextView)findViewById(2131493747);
		TextView g2MbcMtdField = (TextView)findViewById(2131493748);
		TextView g2MbcStatusField = (TextView)findViewById(2131493745);

		TextView g2VbcLmField = (TextView)findViewById(2131493750);
		TextView g2VbcLmtdField = (TextView)findViewById(2131493751);
		TextView g2VbcMtdField = (TextView)findViewById(2131493752);
		TextView g2VbcStatusField = (TextView)findViewById(2131493749);

		TextView g2OosLmField = (TextView)findViewById(2131493755);
		TextView g2OosLmtdField = (TextView)findViewById(2131493756);
		TextView g2OosMtdField = (TextView)findViewById(2131493757);
		TextView g2OosStatusField = (TextView)findViewById(2131493754);


		try {
			CursorItemReader database = DataManager.getInstance().getDatabase();
			// Record type 42 is filtered on ID equal to the client ID, which is passed through
			// quote before it goes into the filter string. Any exception is printed and leaves
			// goals null.
			goals = database.queryRecords(null, 42, null,
					"ID = "
					+ ReceiptPrinter.getInstance()
					.quote(clientId), null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A failed query and an empty result both end here with a toast and finish(). onCreate
		// still returns normally, but the branch that reads the record is skipped.
		if (goals == null || goals.size() == 0) {
			ReceiptPrinter.getInstance().showLongToast(this,
					"No Goals Found.");
			finish();
		} else {
			// Only the first record is used, even when the query returned several.
			TransactionRecord transactionRecord = (TransactionRecord) goals
					.get(0);

			// An empty source string means there is no goal 1. length() is called on it directly,
			// so getSource is expected to return a non-null string.
			if (transactionRecord.getSource().length() == 0) {
				ReceiptPrinter.getInstance().showLongToast(this, "Goal 1 Not Found.");
			} else {

				// The start time is taken as a millisecond timestamp and formatted as day/month
				// followed by 24-hour time, with no year, in the device's default time zone.
				g1DateField.setText(new SimpleDateFormat("dd/MM HH:mm").format(new Date(
						transactionRecord.getStartTime())));

				// This stays null if parsing throws. A parse error therefore shows its toast and
				// skips every goal 1 field and listener below, while the date set above still
				// shows.
				TextValuesC textValuesC = null;
				try{
					textValuesC = MessageParser.parseOutletScore(transactionRecord.getSource());
				} catch (Exception e){
					ReceiptPrinter.getInstance().showLongToast(this, "Goal 1 Parse Error.");
				}

				if (textValuesC != null) {
					// A non-null valueY replaces the title set in onCreate with an upper-case GOAL
					// title that carries it in parentheses.
					if (textValuesC.getValueY() != null) {
						setTitle("GOAL -" + clientName + " ( NAVRATNA -"+ textValuesC.getValueY() +" )");
					}

					// Values A to X fill the first panel in order. D is followed by five rows,
					// each made of three text values and one status colour taken from H, L, P, T
					// and X.
					g1QualityScoreField.setText(textValuesC.getValueA());

					g1ThreeIScoreField.setText(textValuesC.getValueB());
					g1AttentionStatusField.setText(textValuesC.getValueC());
					g1FocusStatusField.setText(textValuesC.getValueD());

					g1HvrTgtField.setText(textValuesC.getValueE());
					g1HvrLmtdField.setText(textValuesC.getValueF());
					g1HvrMtdField.setText(textValuesC.getValueG());
					// Status values are never shown as text. colorOf maps each one to a colour,
					// and getColorIcon turns that colour into the field's background.
					g1HvrStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesC.getValueH())));

					g1RofferTgtField.setText(textValuesC.getValueI());
					g1RofferLmtdField.setText(textValuesC.getValueJ());
					g1RofferMtdField.setText(textValuesC.getValueK());
					g1RofferStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesC.getValueL())));

					g1DecayTgtField.setText(textValuesC.getValueM());
					g1DecayLmtdField.setText(textValuesC.getValueN());
					g1DecayMtdField.setText(textValuesC.getValueO());
					g1DecayStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesC.getValueP())));

					g1LapuTgtField.setText(textValuesC.getValueQ());
					g1LapuLmtdField.setText(textValuesC.getValueR());
					g1LapuMtdField.setText(textValuesC.getValueS());
					g1LapuStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesC.getValueT())));

					g1DataTgtField.setText(textValuesC.getValueU());
					g1DataLmtdField.setText(textValuesC.getValueV());
					g1DataMtdField.setText(textValuesC.getValueW());
					g1DataStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesC.getValueX())));

					// quality score
					g1DateField.setOnClickListener(new Goal1DateClickListener(this, g1DateField));

					// Listeners are added only after a successful parse, so the fields of a goal
					// that failed to parse get no click listener.
					g1QualityScoreField.setOnClickListener(new QualityClickListener(this, g1QualityScoreField));

					// three I status
					g1ThreeIScoreField.setOnClickListener(new ThreeIScoreListener(this, g1ThreeIScoreField));

					g1AttentionStatusField.setOnClickListener(new AttentionListener(this, g1AttentionStatusField));

					g1FocusStatusField.setOnClickListener(new FocusListener(this, g1FocusStatusField));

					g1DateField.setOnClickListener(new Goal1DateListener(this, g1DateField));

					// hvr
					g1HvrTgtField.setOnClickListener(new HvrTgtListener(this, g1HvrTgtField));

					g1HvrLmtdField.setOnClickListener(new HvrLmtdListener(this, g1HvrLmtdField));

					g1HvrMtdField.setOnClickListener(new HvrMtdListener(this, g1HvrMtdField));

					// roffer
					g1RofferTgtField.setOnClickListener(new RofferTargetClickListener(this, g1RofferTgtField));

					g1RofferLmtdField.setOnClickListener(new RofferLmtdClickListener(this, g1RofferLmtdField));

					g1RofferMtdField.setOnClickListener(new RofferMtdClickListener(this, g1RofferMtdField));

					// decaying
					g1DecayTgtField.setOnClickListener(new DecayTargetClickListener(this, g1DecayTgtField));

					g1DecayLmtdField.setOnClickListener(new DecayLmtdClickListener(this, g1DecayLmtdField));

					g1DecayMtdField.setOnClickListener(new DecayMtdClickListener(this, g1DecayMtdField));

					// lapsing
					g1LapuTgtField.setOnClickListener(new LapuTargetClickListener(this, g1LapuTgtField));

					g1LapuLmtdField.setOnClickListener(new LapuLmtdClickListener(this, g1LapuLmtdField));

					g1LapuMtdField.setOnClickListener(new LapuMtdClickListener(this, g1LapuMtdField));

					// data
					g1DataTgtField.setOnClickListener(new DataTargetClickListener(this, g1DataTgtField));

					g1DataLmtdField.setOnClickListener(new DataLmtdClickListener(this, g1DataLmtdField));

					g1DataMtdField.setOnClickListener(new DataMtdClickListener(this, g1DataMtdField));

				}
			}

			// Goal 2 is checked separately from goal 1, so a missing or unparsable goal 1 does not
			// stop goal 2 from showing.
			if (transactionRecord.getDestination().length() == 0) {
				ReceiptPrinter.getInstance().showLongToast(this, "Goal 2 Not Found.");
			} else {
				// Goal 2 is dated by the record's end time, not by its start time.
				g2DateField.setText(new SimpleDateFormat("dd/MM HH:mm").format(new Date(
						transactionRecord.getEndTime())));

				// This is left null on a parse error, which skips every goal 2 field and listener
				// below; the date set above still shows.
				TextValuesD textValuesD = null;
				try {
					textValuesD = MessageParser.parseNetworkStats(transactionRecord.getDestination());
				} catch (Exception e){
					ReceiptPrinter.getInstance().showLongToast(this, "Goal 2 Parse Error.");
				}

				if (textValuesD != null) {
					// Values A to U fill the second panel, three text values per row. Only M, Q
					// and U become status colours, for the Mbc, Vbc and Oos rows; the Ga, TwoG and
					// ThreeG rows have no status field.
					g2GaLmField.setText(textValuesD.getValueA());
					g2GaLmtdField.setText(textValuesD.getValueB());
					g2GaMtdField.setText(textValuesD.getValueC());

					g2TwoGLmField.setText(textValuesD.getValueD());
					g2TwoGLmtdField.setText(textValuesD.getValueE());
					g2TwoGMtdField.setText(textValuesD.getValueF());

					g2ThreeGLmField.setText(textValuesD.getValueG());
					g2ThreeGLmtdField.setText(textValuesD.getValueH());
					g2ThreeGMtdField.setText(textValuesD.getValueI());

					g2MbcLmField.setText(textValuesD.getValueJ());
					g2MbcLmtdField.setText(textValuesD.getValueK());
					g2MbcMtdField.setText(textValuesD.getValueL());
					g2MbcStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesD.getValueM())));

					g2VbcLmField.setText(textValuesD.getValueN());
					g2VbcLmtdField.setText(textValuesD.getValueO());
					g2VbcMtdField.setText(textValuesD.getValueP());
					g2VbcStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesD.getValueQ())));

					g2OosLmField.setText(textValuesD.getValueR());
					g2OosLmtdField.setText(textValuesD.getValueS());
					g2OosMtdField.setText(textValuesD.getValueT());
					g2OosStatusField.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorOf(textValuesD.getValueU())));

					// date
					g2DateField.setOnClickListener(new Goal2DateListener(this, g2DateField));

					// active SIM
					g2GaLmField.setOnClickListener(new GaLmListener(this, g2GaLmField));

					g2GaLmtdField.setOnClickListener(new GaLmtdListener(this, g2GaLmtdField));

					g2GaMtdField.setOnClickListener(new GaMtdListener(this, g2GaMtdField));

					// 2g status
					g2TwoGLmField.setOnClickListener(new TwoGLmListener(this, g2TwoGLmField));

					g2TwoGLmtdField.setOnClickListener(new TwoGLmtdListener(this, g2TwoGLmtdField));

					g2TwoGMtdField.setOnClickListener(new TwoGMtdListener(this, g2TwoGMtdField));

					// 3g status
					g2ThreeGLmField.setOnClickListener(new ThreeGLmListener(this, g2ThreeGLmField));

					g2ThreeGLmtdField.setOnClickListener(new ThreeGLmtdListener(this, g2ThreeGLmtdField));

					g2ThreeGMtdField.setOnClickListener(new ThreeGMtdListener(this, g2ThreeGMtdField));

					// MBC
					g2MbcLmField.setOnClickListener(new MbcLmListener(this, g2MbcLmField));

					g2MbcLmtdField.setOnClickListener(new MbcLmtdListener(this, g2MbcLmtdField));

					g2MbcMtdField.setOnClickListener(new MbcMtdListener(this, g2MbcMtdField));

					// VBC
					g2VbcLmField.setOnClickListener(new VbcLmListener(this, g2VbcLmField));

					g2VbcLmtdField.setOnClickListener(new VbcLmtdListener(this, g2VbcLmtdField));

					g2VbcMtdField.setOnClickListener(new VbcMtdListener(this, g2VbcMtdField));

					// OOS
					g2OosLmField.setOnClickListener(new OosLmListener(this, g2OosLmField));

					g2OosLmtdField.setOnClickListener(new OosLmtdListener(this, g2OosLmtdField));

					g2OosMtdField.setOnClickListener(new OosMtdListener(this, g2OosMtdField));

				}
			}

		}

	}

	/**
	 * Matches by substring, checked in the order Green, Yellow, Red, Blue, so the first word found
	 * wins: "Red to Green" gives GREEN. The match is case-sensitive, so "green" falls through to
	 * BLACK, as does any text with no match. status must be non-null, because contains is called
	 * on it.
	 */
	private static int colorOf(final String status) {
		final int color;
		if (status.contains("Green")) {
			color = Color.GREEN;
		} else if (status.contains("Yellow")) {
			color = Color.YELLOW;
		} else if (status.contains("Red")) {
			color = Color.RED;
		} else if (status.contains("Blue")) {
			color = Color.BLUE;
		} else {
			color = Color.BLACK;
		}
		return color;
	}

	// shows a dialog with the given title and message and a single "Ok" button
	static void showInfoAlert(GoalScreen screen, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(title);
		builder.setMessage(message);
		// The neutral button is given a CancelDialogListener built from the screen. show() creates
		// the dialog and displays it in one step.
		builder.setNeutralButton("Ok", new CancelDialogListener(screen));
		builder.show();
	}
	
}
