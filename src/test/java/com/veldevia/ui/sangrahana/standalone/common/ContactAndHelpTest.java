/*
 * Checks the contact actions of home's About dialog and the two image viewers. The about helper
 * starts OptionsScreen through Device, clicks the About button and returns the dialog shown. Each
 * contact icon then hands an intent to device.toSystem, polled in the order the clicks produced
 * them. The call path needs a GSM phone type and the telephony feature and passes through a
 * confirmation dialog, while a device with no phone type gets a toast and no intent. The viewer
 * tests open TycoonImageViewer and ZoomInZoomOut with an ID extra and check the resource each
 * shows.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.ImageView;
import com.veldevia.R;
import com.veldevia.misc.Device;
import com.veldevia.misc.Fresh;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact support from home's About (call after a confirmation, SMS, mail, the site); help images. */
@RunWith(RobolectricTestRunner.class)
public class ContactAndHelpTest {
	/**
	 * Shared by the about helper and the tests, so intents from every click collect in one
	 * toSystem queue; tearDown closes it before Fresh.reset.
	 */
	private final Device device = new Device();

	@Before
	public void setUp(){
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		device.close();
		Fresh.reset();
	}

	private AlertDialog about(){
		Activity home = device.start(OptionsScreen.class);
		home.findViewById(R.id.options_button4).performClick();
		device.settle();
		return (AlertDialog)ShadowDialog.getLatestDialog();
	}

	@Test
	public void callSmsAndMailSupport(){
		Context app = RuntimeEnvironment.getApplication();
		// The GSM phone type and the telephony feature are both set before the dialog opens, so
		// the call path is taken instead of the no-phone toast tested below.
		shadowOf((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		AlertDialog about = about();

		about.findViewById(R.id.vImgMob).performClick();
		device.settle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The call intent is polled only after the confirmation's positive button.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.settle();
		Intent call = device.toSystem.poll();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:5550100"), call.getData());

		about.findViewById(R.id.vImgHelp).performClick();
		device.settle();
		Intent sms = device.toSystem.poll();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals(Uri.parse("sms:5550100"), sms.getData());

		about.findViewById(R.id.vEmail).performClick();
		device.settle();
		// The mail intent arrives wrapped: the polled intent carries the send intent in
		// EXTRA_INTENT, as a chooser intent does.
		Intent mail = device.toSystem.poll().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[]{"sales@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void theWebIconOpensTheSite(){
		about().findViewById(R.id.vImgWeb).performClick();
		device.settle();
		Intent site = device.toSystem.poll();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Uri.parse("https://sangrahana.example"), site.getData());
	}

	@Test
	public void aDeviceWithoutPhoneIsAskedToMail(){
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		about().findViewById(R.id.vImgMob).performClick();
		device.settle();
		assertEquals("Device is not a phone,Kindly mail us.", ShadowToast.getTextOfLatestToast());
		// With no phone type, nothing reaches toSystem.
		assertEquals(0, device.toSystem.size());
	}

	@Test
	public void helpImagesOfRawAndDrawableIdsAreFound() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		for(int id : new int[]{0x7f050028, R.drawable.sales_bills}){
			Activity viewer = device.start(new Intent(app, TycoonImageViewer.class).putExtra("ID", id));
			String url = shadowOf((WebView)viewer.findViewById(R.id.webView1)).getLastLoadedUrl();
			String[] parts = url.substring("file:///android_res/".length()).split("/");
			String name = parts[1].substring(0, parts[1].length() - ".png".length());
			assertEquals(id, app.getResources().getIdentifier(name, parts[0], app.getPackageName()));
			// Reading one byte shows the id names a resource with content, not only a name.
			assertNotEquals(-1, app.getResources().openRawResource(id).read());
			// Closed inside the loop so the next id starts a new viewer.
			device.close();
		}
	}

	@Test
	public void theZoomViewerShowsTheImageOfItsId(){
		Activity zoom = device.start(new Intent(RuntimeEnvironment.getApplication(), ZoomInZoomOut.class).putExtra("ID", R.drawable.sales_bills));
		assertNotNull(((ImageView)zoom.findViewById(R.id.fullimage)).getDrawable());
	}
}
