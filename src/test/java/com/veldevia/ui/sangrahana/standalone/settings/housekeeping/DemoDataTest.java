package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.setup.clients.TycoonClientsScreen;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import org.junit.Test;

/** Housekeeping → Load Demo Data replaces the masters with the demo set. */
public class DemoDataTest extends SettingsTestCase {

	@Test
	public void demoMastersReplaceTheCurrentOnes() throws Exception {
		Rows.client("C1", "Laxmi Traders");
		HouseKeeper keeper = start(HouseKeeper.class);
		click(button(keeper, "Load Demo Data"));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		Activity code = nextForResult(keeper);
		answer(keeper, code);
		waitUntil(() -> count(12, null) == 4);
		assertEquals(0, count(3, "TYCOON_ID = 'C1'"));
		assertEquals(3, count(3, null));
		assertEquals(2, count(9, null));
		// stock: a normal and a promotion row per commodity, as the commodity screen saves them
		assertEquals(2, count(8, "COMMODITY_ID = 'DEMO_P1'"));
		assertEquals(1, count(29, null));
		assertEquals(2, count(50, null));
		// the clients screen lists the demo clients by name
		TycoonClientsScreen clients = start(TycoonClientsScreen.class);
		ListAdapter list = clients.getListView().getAdapter();
		assertEquals(3, list.getCount());
		assertEquals("City Mart", ((Tycoon)list.getItem(0)).getDisplayName());
	}

	private static int count(int table, String where) {
		try{
			return Rows.count(table, where);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}
}
