/*
 * Writes one top-up row into table 52 through the app's database singleton, putting each argument
 * into a field of an audit item; a failed insert is rethrown as an AssertionError.
 */
package com.veldevia.misc;

import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import java.text.SimpleDateFormat;

/** Airtel top-up rows (table 52) as the SMS reader stores them. */
public final class Topups {
	private Topups(){
	}

	public static void airtel(String id, String type, long time, String amount, String mobile, String balance){
		ItemAudit r = new ItemAudit();
		r.setPublisher(id);
		r.setApprover(type);
		r.setVersion(time);
		r.setAuthor(amount);
		r.setReviewer(mobile);
		r.setEditor(balance);
		r.setReviewedDate(new java.sql.Date(time));
		// The date text uses the JVM's default time zone, so the stored day can differ from a UTC
		// reading of the same time.
		r.setStatus(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time)));
		try{
			DataManager.getInstance().getDatabase().insertRecord(52, r);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}
}
