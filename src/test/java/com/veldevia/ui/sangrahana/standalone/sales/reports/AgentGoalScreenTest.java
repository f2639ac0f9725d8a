/*
 * Checks that the goal dashboard fills its title and figure fields from the newest Goal1 and Goal2
 * rows of Currency_Agent_Goal_Table. It also checks that Goal1/Goal2 SMS replies heard by the
 * sales home end up on the same dashboard, and that an empty table gives two "Not Found" toasts
 * and a blank rank. Each test builds the screen and idles the main looper before asserting, so the
 * loaded values are already on the views.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.veldevia.R;
import com.veldevia.misc.SmsInbox;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The FSE goal dashboard from the newest Goal1 / Goal2 messages of Currency_Agent_Goal_Table. */
@RunWith(RobolectricTestRunner.class)
public class AgentGoalScreenTest extends ReportsTestBase {
	/**
	 * Reads the text of the view with this id; the id must name a TextView or the cast throws.
	 */
	private static String text(AgentGoalScreen s, int id){
		return ((TextView)s.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheNewestGoalFigures(){
		// Labelled fields in the stored message; the ones checked below are Rank:7, HVR:14, HVR
		// Tgt:20 and Data MTD:35.
		String goal1 = "Quality:82%, HVR:14, ROffer:9, Focus:Data, HVR Tgt:20, HVR LMTD:11, HVR MTD:14, HVR St:Green,"
				+ " RO Tgt:15, RO LMTD:7, RO MTD:9, RO St:Yellow, Q Tgt:90%, Q LMTD:80%, Q MTD:82%, Q St:Red,"
				+ " LAPU Tgt:30, LAPU LMTD:22, LAPU MTD:25, LAPU St:Green, Data Tgt:40, Data LMTD:31, Data MTD:35, Data St:Blue, Rank:7";
		String goal2 = "GA LM:120, GA LMTD:60, GA MTD:66, 2G LM:40, 2G LMTD:20, 2G MTD:22, 3G LM:80, 3G LMTD:40, Attn:5,"
				+ " 3G MTD:44, Decay LM:3, Decay LMTD:2, Decay MTD:1, LAPU LM:28, LAPU LMTD:14, LAPU MTD:16, Data LM:70, Data LMTD:35";
		// Three rows: a Goal1 from a day earlier with Rank 9 and HVR 3, a Goal1 1000 ms ago and a
		// Goal2 900 ms ago, so rank 7 and HVR 14 can only come from the newer Goal1.
		sql("INSERT INTO Currency_Agent_Goal_Table (RECEIVE_DATE_TIME, MESSAGE_TYPE, MESSAGE) VALUES (" + (NOW - 86400000L)
				+ ", 'Goal1', " + q(goal1.replace("Rank:7", "Rank:9").replace("HVR:14", "HVR:3")) + "), (" + (NOW - 1000) + ", 'Goal1', "
				+ q(goal1) + "), (" + (NOW - 900) + ", 'Goal2', " + q(goal2) + ")");
		AgentGoalScreen goals = Robolectric.buildActivity(AgentGoalScreen.class).setup().get();
		// Lets the load posted to the main looper land on the views before they are read.
		idle();
		assertEquals("FSE Goal ( Rank - 7 )", goals.getTitle().toString());
		assertEquals("14", text(goals, R.id.set_hvr));
		assertEquals("20", text(goals, R.id.hvr_tgt));
		assertEquals("35", text(goals, R.id.set_data_mtd));
		assertEquals("66", text(goals, R.id.set_ga_mtd));
		// This 35 is Goal2's "Data LMTD:35", while set_data_mtd's 35 above is Goal1's "Data
		// MTD:35".
		assertEquals("35", text(goals, R.id.set_data_lmtd2));
		// Tapping a figure shows a dialog titled with its label and holding its value.
		goals.findViewById(R.id.set_hvr).performClick();
		idle();
		assertEquals("HVR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("14", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void goalRepliesHeardByTheSalesHomeShow(){
		// Listening starts before the home screen is built, and both replies are delivered before
		// the goal option is clicked.
		SmsInbox.listening();
		SalesOptionsScreen home = Robolectric.buildActivity(SalesOptionsScreen.class).setup().get();
		// The replies are unlabelled lists in the same field order as the stored messages: the
		// second value is HVR 14, the last is rank 7, and Goal2's third value is GA MTD 66.
		SmsInbox.deliver("5550102", "Goal1:82%,14,9,Data,20,11,14,Green,15,7,9,Yellow,90%,80%,82%,Red,30,22,25,Green,40,31,35,Blue,7");
		SmsInbox.deliver("5550102", "Goal2:120,60,66,40,20,22,80,40,5,44,3,2,1,28,14,16,70,35");
		home.findViewById(R.id.option_screen_sales_15).performClick();
		AgentGoalScreen goals = next(home, AgentGoalScreen.class);
		assertEquals("FSE Goal ( Rank - 7 )", goals.getTitle().toString());
		assertEquals("14", text(goals, R.id.set_hvr));
		assertEquals("66", text(goals, R.id.set_ga_mtd));
	}

	@Test
	public void noGoalMessagesSaySo(){
		AgentGoalScreen goals = Robolectric.buildActivity(AgentGoalScreen.class).setup().get();
		idle();
		assertTrue(ShadowToast.showedToast("Goal 1 Not Found."));
		assertTrue(ShadowToast.showedToast("Goal 2 Not Found."));
		// With no Goal1 the rank is empty, which leaves two spaces before the closing parenthesis.
		assertEquals("FSE Goal ( Rank -  )", goals.getTitle().toString());
	}
}
