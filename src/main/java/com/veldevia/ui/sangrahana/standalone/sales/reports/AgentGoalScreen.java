/*
 * Shows the newest Goal1 and Goal2 messages from the database returned by DataManager as two
 * tables of values on one screen. onCreate builds the header and a Back bar, then handles each
 * goal in turn. For each goal it queries messages of that type newest first, turns the first
 * record's key into a date label, parses its description with MessageParser into a TextValuesA or
 * TextValuesB, and copies the parsed values into fixed TextViews. Goal 1 status fields are not
 * shown as text but as colored icons chosen by colorForName. Click listeners are attached to a
 * goal's cells only after that goal's message parsed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.IdentifiedName;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.currency.parser.MessageParser;
import com.veldevia.ui.currency.parser.TextValuesA;
import com.veldevia.ui.currency.parser.TextValuesB;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The layout holds two independent sections, so a failed query or parse in one section still lets
 * the other one fill.
 */
public class AgentGoalScreen extends TycoonActivity {

    /**
     * Result of the Goal1 query, ordered by RECEIVE_DATE_TIME descending so index 0 is the newest;
     * elements are cast to IdentifiedName, and the field stays null if the query throws.
     */
    private ArrayList goal1Messages;
    /**
     * Same as goal1Messages, but for Goal2 records.
     */
    private ArrayList goal2Messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.agent_goal_details);

        getIntent().getExtras();

        // Placeholder title with an empty rank; it is replaced only when the Goal 1 message
        // parses, so a missing or unparseable message leaves the rank blank.
        setTitle("FSE Goal ( Rank -  )");

        LinearLayout smsAlertLayout = (LinearLayout) findViewById(R.id.appLogoLayoutID);
        // The device_density resource is parsed as an int, and a non-numeric value throws
        // NumberFormatException out of onCreate; only the value 1 adds the icon header, any other
        // value hides the logo area.
        int appType = Integer.parseInt(this.getResources().getString(R.string.device_density));

        if (appType == 1) {
            smsAlertLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(this, -1, "Goal", null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        } else {
            smsAlertLayout.setVisibility(View.GONE);
        }

        // Bar with only a Back label, handled by AgentGoalFinishListener given this activity.
        View topLayout = ReceiptPrinter.getInstance().createThreeButtonBar(this, Color.WHITE, Color.WHITE, 1, null, null, "Back", null, null, new AgentGoalFinishListener(this, (byte) 0));
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottompanelID);

        bottomLayout.addView(topLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        //Goal 1
        TextView qualityTV = (TextView) findViewById(R.id.set_quality);
        TextView hvrTV = (TextView) findViewById(R.id.set_hvr);
        TextView rofferTV = (TextView) findViewById(R.id.set_roffer);
        TextView focusTV = (TextView) findViewById(R.id.set_focus);

        TextView hvrTgt = (TextView) findViewById(R.id.hvr_tgt);
        TextView hvr_lmtd = (TextView) findViewById(R.id.hvr_lmtd);
        TextView hvr_mtd = (TextView) findViewById(R.id.hvr_mtd);
        TextView hvr_status = (TextView) findViewById(R.id.hvr_status);

        TextView rofferTgt = (TextView) findViewById(R.id.roffer_tgt);
        TextView rofferLmtd = (TextView) findViewById(R.id.roffer_lmtd);
        TextView rofferMtd = (TextView) findViewById(R.id.roffer_mtd);
        TextView rofferStatus = (TextView) findViewById(R.id.roffer_status);


        TextView qualityTarget = (TextView) findViewById(R.id.set_target);
        TextView qualityFromQoLmtd = (TextView) findViewById(R.id.set_fr_qo_lmtd);
        TextView qualityFromQoMtd = (TextView) findViewById(R.id.set_fr_qo_mtd);
        TextView qualityCumulative = (TextView) findViewById(R.id.cumulative_status);

        TextView lapuTgt = (TextView) findViewById(R.id.set_lapu_tgt);
        TextView lapuLmtd = (TextView) findViewById(R.id.set_lapu_lmtd);
        TextView lapuMtd = (TextView) findViewById(R.id.set_lapu_mtd);
        TextView lapuCumulative = (TextView) findViewById(R.id.lapu_status);

        TextView dataTgt = (TextView) findViewById(R.id.set_data_tgt);
        TextView dataLmtd = (TextView) findViewById(R.id.set_data_lmtd);
        TextView dataMtd = (TextView) findViewById(R.id.set_data_mtd);
        TextView dataCumulative = (TextView) findViewById(R.id.data_status);

        try {
            // The reader comes from the DataManager singleton and is fetched again for Goal 2.
            CursorItemReader dataReader = DataManager.getInstance().getDatabase();
            // Selects records whose MESSAGE_TYPE equals the quoted literal Goal1, newest received
            // first. Any exception is only printed and leaves goal1Messages as it was (null on a
            // fresh activity), which the size check below turns into the Not Found toast.
            goal1Messages = dataReader.queryRecords(null, 47, null, ("MESSAGE_TYPE = " + ReceiptPrinter.getInstance().quote("Goal1")), null, "RECEIVE_DATE_TIME DESC");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A null list and an empty list both take the else branch and show a Goal 1 Not Found
        // toast.
        if (goal1Messages != null && goal1Messages.size() != 0) {

            IdentifiedName goalInfoMsg = (IdentifiedName) goal1Messages.get(0);
            TextValuesA goalInfo = null;
            try {
                // A parse failure shows a toast and leaves goalInfo null, so the date is still
                // shown but no values, title rank or listeners are set.
                goalInfo = MessageParser.parseFseScore(goalInfoMsg.getDescription());
            } catch (Exception e) {
                ReceiptPrinter.getInstance().showLongToast(this, "Goal 1 Parse Error.");
            }

            SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM HH:mm");
            // The message key is used as epoch milliseconds; with the pattern dd/MM HH:mm, a key
            // for 5 March at 14:07 local time prints 05/03 14:07, dropping year and seconds.
            Date d = new Date(goalInfoMsg.getKey());
            TextView goal1DateTV = (TextView) findViewById(R.id.set_date);
            goal1DateTV.setText(dFormat.format(d));

            if (goalInfo != null) {

                // The rank comes from value Y; for example, Y = 12 gives the title FSE Goal ( Rank
                // - 12 ).
                setTitle("FSE Goal ( Rank - "+goalInfo.getValueY()+ " )");

                //First column
                qualityTV.setText(goalInfo.getValueA());
                hvrTV.setText(goalInfo.getValueB());
                rofferTV.setText(goalInfo.getValueC());
                focusTV.setText(goalInfo.getValueD());
                //Second column HVR
                hvrTgt.setText(goalInfo.getValueE());
                hvr_lmtd.setText(goalInfo.getValueF());
                hvr_mtd.setText(goalInfo.getValueG());
                // Status values H, L, P, T and X are never printed; each is mapped by colorForName
                // to a color and shown as an icon background, so only the color words inside the
                // text matter.
                hvr_status.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorForName(goalInfo.getValueH())));
                //third column ROFFER
                rofferTgt.setText(goalInfo.getValueI());
                rofferLmtd.setText(goalInfo.getValueJ());
                rofferMtd.setText(goalInfo.getValueK());
                rofferStatus.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorForName(goalInfo.getValueL())));

                //fourth column Quality
                qualityTarget.setText(goalInfo.getValueM());
                qualityFromQoLmtd.setText(goalInfo.getValueN());
                qualityFromQoMtd.setText(goalInfo.getValueO());
                qualityCumulative.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorForName(goalInfo.getValueP())));

                //fifth column for lapu
                lapuTgt.setText(goalInfo.getValueQ());
                lapuLmtd.setText(goalInfo.getValueR());
                lapuMtd.setText(goalInfo.getValueS());
                lapuCumulative.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorForName(goalInfo.getValueT())));

                //sixth column for data
                dataTgt.setText(goalInfo.getValueU());
                dataLmtd.setText(goalInfo.getValueV());
                dataMtd.setText(goalInfo.getValueW());
                dataCumulative.setBackgroundDrawable(ReceiptPrinter.getInstance().getColorIcon(this, colorForName(goalInfo.getValueX())));

                // set Listener
                qualityTV.setOnClickListener(new AgentGoalQualityClickListener(this, qualityTV));
                // Listeners are attached only here, after a successful parse, so cells of an
                // unparsed goal do not respond to clicks; each listener gets this activity and the
                // view it sits on.
                hvrTV.setOnClickListener(new AgentGoalHvrClickListener(this, hvrTV));
                rofferTV.setOnClickListener(new AgentGoalRofferClickListener(this, rofferTV));
                focusTV.setOnClickListener(new AgentGoalFocusClickListener(this, focusTV));
                goal1DateTV.setOnClickListener(new AgentGoalDateListener(this, goal1DateTV));

                hvrTgt.setOnClickListener(new AgentGoalHvrTgtListener(this, hvrTgt));
                hvr_lmtd.setOnClickListener(new AgentGoalHvrLmtdListener(this, hvr_lmtd));
                hvr_mtd.setOnClickListener(new AgentGoalHvrMtdListener(this, hvr_mtd));

                rofferTgt.setOnClickListener(new AgentGoalRofferTgtListener(this, rofferTgt));
                rofferLmtd.setOnClickListener(new AgentGoalRofferLmtdListener(this, rofferLmtd));
                rofferMtd.setOnClickListener(new RofferMtdClickListener(this, rofferMtd));

                qualityTarget.setOnClickListener(new GoalTargetClickListener(this, qualityTarget));
                qualityFromQoLmtd.setOnClickListener(new GaFromQoLmtdListener(this, qualityFromQoLmtd));
                qualityFromQoMtd.setOnClickListener(new GaFromQoMtdListener(this, qualityFromQoMtd));

                lapuTgt.setOnClickListener(new LapuTgtListener(this, lapuTgt));
                lapuLmtd.setOnClickListener(new LapuLmtdListener(this, lapuLmtd));
                lapuMtd.setOnClickListener(new LapuMtdListener(this, lapuMtd));

                dataTgt.setOnClickListener(new DataTgtListener(this, dataTgt));
                dataLmtd.setOnClickListener(new DataLmtdListener(this, dataLmtd));
                dataMtd.setOnClickListener(new DataMtdListener(this, dataMtd));

            }

        } else {
            ReceiptPrinter.getInstance().showLongToast(this, "Goal 1 Not Found.");
        }

        // Goal 2
        TextView goal2DateTV = (TextView) findViewById(R.id.set_goal2_date);
        TextView ga_lm = (TextView) findViewById(R.id.set_ga_lm);
        TextView ga_lmtd = (TextView) findViewById(R.id.set_ga_lmtd);
        TextView ga_mtd = (TextView) findViewById(R.id.set_ga_mtd);
        TextView g2_lm = (TextView) findViewById(R.id.set_g2_lm);
        TextView g2_lmtd = (TextView) findViewById(R.id.set_g2_lmtd);
        TextView mtd_2g = (TextView) findViewById(R.id.set_mtd_2g);
        TextView lm_3g = (TextView) findViewById(R.id.set_lm_3g);
        TextView lmtd = (TextView) findViewById(R.id.set_lmtd);
        TextView attention = (TextView) findViewById(R.id.set_attention);
        TextView mtd_3g = (TextView) findViewById(R.id.set_mtd_3g);
        TextView decay_lm = (TextView) findViewById(R.id.set_decay_lm);
        TextView decay_lmtd = (TextView) findViewById(R.id.set_decay_lmtd);
        TextView decay_mtd = (TextView) findViewById(R.id.set_decay_mtd);
        TextView lapu_lm = (TextView) findViewById(R.id.set_lapu_lm);
        TextView lapu_lmtd = (TextView) findViewById(R.id.lapu_lmtd);
        TextView lapu_mtd = (TextView) findViewById(R.id.set_lapu_mtd2);
        TextView data_lm = (TextView) findViewById(R.id.set_data_lm);
        TextView data_lmtd = (TextView) findViewById(R.id.set_data_lmtd2);

        try {
            CursorItemReader dataReader = DataManager.getInstance().getDatabase();
            // Same query as for Goal 1 but with MESSAGE_TYPE Goal2; an exception is printed and
            // leaves goal2Messages unchanged, which leads to the Goal 2 Not Found toast.
            goal2Messages = dataReader.queryRecords(null, 47, null, ("MESSAGE_TYPE = " + ReceiptPrinter.getInstance().quote("Goal2")), null, "RECEIVE_DATE_TIME DESC");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (goal2Messages != null && goal2Messages.size() != 0) {

            IdentifiedName goal2Msg = (IdentifiedName) goal2Messages.get(0);

            SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM HH:mm");
            Date d = new Date(goal2Msg.getKey());
            // The date is written before parsing, so it appears even when the description fails to
            // parse.
            goal2DateTV.setText(dFormat.format(d));

            TextValuesB goal2Info = null;
            try {
                // parseNetworkSummary yields a TextValuesB; on failure a toast appears and every
                // value view keeps its layout text.
                goal2Info = MessageParser.parseNetworkSummary(goal2Msg.getDescription());
            } catch (Exception e) {
                ReceiptPrinter.getInstance().showLongToast(this, "Goal 2 Parse Error.");
            }

            if( goal2Info != null) {
                // Values A through R fill eighteen views in layout order; this section has no
                // color status fields.
                ga_lm.setText(goal2Info.getValueA());
                ga_lmtd.setText(goal2Info.getValueB());
                ga_mtd.setText(goal2Info.getValueC());
                g2_lm.setText(goal2Info.getValueD());
                g2_lmtd.setText(goal2Info.getValueE());
                mtd_2g.setText(goal2Info.getValueF());
                lm_3g.setText(goal2Info.getValueG());
                lmtd.setText(goal2Info.getValueH());
                attention.setText(goal2Info.getValueI());
                mtd_3g.setText(goal2Info.getValueJ());
                decay_lm.setText(goal2Info.getValueK());
                decay_lmtd.setText(goal2Info.getValueL());
                decay_mtd.setText(goal2Info.getValueM());
                lapu_lm.setText(goal2Info.getValueN());
                lapu_lmtd.setText(goal2Info.getValueO());
                lapu_mtd.setText(goal2Info.getValueP());
                data_lm.setText(goal2Info.getValueQ());
                data_lmtd.setText(goal2Info.getValueR());

                //Set Listeners
                goal2DateTV.setOnClickListener(new Goal2DateListener(this, goal2DateTV));
                ga_lm.setOnClickListener(new GaLmListener(this, ga_lm));
                ga_lmtd.setOnClickListener(new GaLmtdListener(this, ga_lmtd));
                ga_mtd.setOnClickListener(new GaMtdListener(this, ga_mtd));
                g2_lm.setOnClickListener(new G2LmListener(this, g2_lm));
                g2_lmtd.setOnClickListener(new G2LmtdListener(this, g2_lmtd));
                mtd_2g.setOnClickListener(new Mtd2gFilterListener(this, mtd_2g));
                lm_3g.setOnClickListener(new Lm3gFilterListener(this, lm_3g));
                lmtd.setOnClickListener(new LmtdFilterListener(this, lmtd));
                attention.setOnClickListener(new AttentionFilterListener(this, attention));
                mtd_3g.setOnClickListener(new Mtd3gFilterListener(this, mtd_3g));
                decay_lm.setOnClickListener(new DecayLmFilterListener(this, decay_lm));
                decay_lmtd.setOnClickListener(new DecayLmtdFilterListener(this, decay_lmtd));
                decay_mtd.setOnClickListener(new AgentGoalDecayMtdClickListener(this, decay_mtd));
                lapu_lm.setOnClickListener(new AgentGoalLapuLmClickListener(this, lapu_lm));
                lapu_lmtd.setOnClickListener(new AgentGoalLapuLmtdClickListener(this, lapu_lmtd));
                lapu_mtd.setOnClickListener(new AgentGoalLapuMtdClickListener(this, lapu_mtd));
                data_lm.setOnClickListener(new AgentGoalDataLmClickListener(this, data_lm));
                data_lmtd.setOnClickListener(new AgentGoalDataLmtdClickListener(this, data_lmtd));

            }


        } else {
            ReceiptPrinter.getInstance().showLongToast(this, "Goal 2 Not Found.");
        }



    }

    /**
     * Maps a status text to a color by case-sensitive substring, checked in the order Green,
     * Yellow, Red, Blue. So "Red then Green" returns GREEN and "green" returns BLACK. Text with
     * none of the words also gives BLACK, and a null name throws NullPointerException.
     */
    private static int colorForName(String colorName) {

        if (colorName.contains("Green")) {
            return Color.GREEN;
        } else if (colorName.contains("Yellow")) {
            return Color.YELLOW;
        } else if (colorName.contains("Red")) {
            return Color.RED;
        } else if (colorName.contains("Blue")) {
            return Color.BLUE;
        } else {
            return Color.BLACK;
        }
    }

    // Shows a simple dialog with the given title and message, used by the value click listeners.
    static void showValueDialog(AgentGoalScreen screen, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle(title);
        builder.setMessage(message);
        // The single neutral Ok button is handled by AgentGoalCancelListener, which is given the
        // same screen.
        builder.setNeutralButton("Ok", new AgentGoalCancelListener(screen));
        // show() creates and displays the dialog in one call, and the builder is not kept, so each
        // call makes a new dialog.
        builder.show();
    }


}
