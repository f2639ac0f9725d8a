package com.veldevia.misc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The device's SMS store (content://sms/inbox) as the tests fill it: address, body, date; and the
 * phone's SMS reception (the SMS_RECEIVED broadcast).
 */
public final class SmsInbox extends ContentProvider {
	public static final List<Object[]> MESSAGES = new ArrayList<>();

	public static void add(String address, String body, long date){
		MESSAGES.add(new Object[]{address, body, date});
	}

	/**
	 * A phone (GSM, telephony feature) with the sales home's SMS listening (setting 12583) on and 5550102 typed in
	 * Sales settings as the goal, recharge, activation and Airtel Money receive numbers (16677, 16681, 16688, 16708).
	 */
	public static void listening(){
		Shadows.shadowOf((TelephonyManager)RuntimeEnvironment.getApplication().getSystemService("phone"))
				.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.updateItemName(12583, "true");
		for(int number : new int[]{16677, 16681, 16688, 16708}){
			com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.updateItemName(number, "5550102");
		}
	}

	/** The phone receives an SMS: SMS_RECEIVED with its GSM deliver PDUs (UCS-2, 70 characters each), then the main thread runs. */
	public static void deliver(String from, String body){
		List<byte[]> pdus = new ArrayList<>();
		for(int i = 0; i < body.length(); i += 70){
			ByteArrayOutputStream pdu = new ByteArrayOutputStream();
			// no service centre, SMS-DELIVER, the sender's digits (semi-octets)
			pdu.write(new byte[]{0, 4, (byte)from.length(), (byte)0x81}, 0, 4);
			for(int d = 0; d < from.length(); d += 2){
				pdu.write((d + 1 < from.length() ? from.charAt(d + 1) - '0' : 15) << 4 | from.charAt(d) - '0');
			}
			byte[] text = body.substring(i, Math.min(body.length(), i + 70)).getBytes(StandardCharsets.UTF_16BE);
			// protocol 0, UCS-2, a time stamp, the text's length
			pdu.write(new byte[]{0, 8, 0x61, 0x01, 0x01, 0, 0, 0, 0, (byte)text.length}, 0, 10);
			pdu.write(text, 0, text.length);
			pdus.add(pdu.toByteArray());
		}
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", pdus.toArray(new byte[0][])).putExtra("format", "3gpp"));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public boolean onCreate(){
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder){
		String[] columns = {"address", "body", "date"};
		List<Object[]> rows = new ArrayList<>(MESSAGES);
		if(sortOrder != null && sortOrder.startsWith("date")){
			rows.sort((a, b) -> Long.compare((Long)a[2], (Long)b[2]) * (sortOrder.endsWith("DESC") ? -1 : 1));
		}
		String[] wanted = projection != null ? projection : columns;
		MatrixCursor cursor = new MatrixCursor(wanted);
		for(Object[] row : rows){
			Object[] out = new Object[wanted.length];
			for(int i = 0; i < wanted.length; i++){
				out[i] = row[java.util.Arrays.asList(columns).indexOf(wanted[i])];
			}
			cursor.addRow(out);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri){
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values){
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args){
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args){
		return 0;
	}
}
