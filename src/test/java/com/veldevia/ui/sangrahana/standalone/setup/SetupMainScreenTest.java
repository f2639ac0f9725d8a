/*
 * Presses each button of the Setup home screen and checks which screen it starts, then starts that
 * screen so it must also open without error. The same Clients button is pressed twice, before and
 * after setting 12599 changes, to show both targets.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.categories.Catagories;
import com.veldevia.ui.sangrahana.standalone.setup.clients.TycoonClientsScreen;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.PromotionSchemeTabGenerator;
import com.veldevia.ui.sangrahana.standalone.setup.routes.Routes;
import com.veldevia.ui.sangrahana.standalone.setup.taxes.TaxRegistrations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setup home: each button opens its screen; Clients opens Routes while routes are on (12599, the default), else the clients list. */
@RunWith(RobolectricTestRunner.class)
public class SetupMainScreenTest {
	@Before
	public void setUp() throws Exception { SetupTestSupport.behindGate(); }

	/**
	 * Returns the class name of the screen the button started, after starting it.
	 */
	private String opened(SetupMainScreen s, int id){
		((Button)s.findViewById(id)).performClick();
		SetupTestSupport.idle();
		// Taking the next started intent removes it from the queue, so each press reads its own
		// start.
		Intent i = shadowOf(s).getNextStartedActivity();
		String name = i.getComponent().getClassName();
		SetupTestSupport.start(classOf(name), i);
		return name;
	}

	@SuppressWarnings("unchecked")
	private static Class<android.app.Activity> classOf(String n){
		// A class that cannot be found fails the test as an assertion rather than a checked
		// exception.
		try { return (Class<android.app.Activity>)Class.forName(n); } catch(ClassNotFoundException e){ throw new AssertionError(e); }
	}

	@Test
	public void buttonsOpenTheirScreens(){
		SetupMainScreen s = SetupTestSupport.start(SetupMainScreen.class);
		assertEquals(Routes.class.getName(), opened(s, 2131494395));
		assertEquals(Catagories.class.getName(), opened(s, 2131494396));
		assertEquals(TaxRegistrations.class.getName(), opened(s, 2131494398));
		assertEquals(PromotionSchemeTabGenerator.class.getName(), opened(s, 2131494399));
		ReceiptPrinter.getInstance().updateItemName(12599, "false");
		// The same button as the first check, now opening the clients list because setting 12599
		// is "false".
		assertEquals(TycoonClientsScreen.class.getName(), opened(s, 2131494395));
	}
}
