package com.veldevia.misc;

import android.content.Context;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import java.lang.reflect.Field;

/** Per-test state: the app's singletons dropped (each test opens its own database), and the state a finished setup leaves. */
public final class Fresh {
	private Fresh(){
	}

	/** Drops the singletons kept in static fields, so the next use opens this test's database. */
	public static void reset(){
		clear(DataManager.class, "sInstance");
		clear(CursorItemReader.class, "instance");
		clear(ReceiptPrinter.class, "instance");
		clear(DocumentHelper.class, "instance");
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	private static void clear(Class<?> cls, String name){
		try{
			Field f = cls.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}catch(ReflectiveOperationException e){
			throw new AssertionError(e);
		}
	}

	private static Tycoon tycoon(String id, String name, String nickname, String email, int type){
		Tycoon t = new Tycoon();
		t.setTycoonId(id);
		t.setDisplayName(name);
		t.setNickname(nickname);
		t.setAlias("");
		t.setRegion("5550111");
		t.setZone(email);
		t.setPhone("12 Market Road");
		t.setEmail("560001");
		t.setWebsite("Bengaluru");
		t.setContactPerson("Karnataka");
		t.setAddress("India");
		t.setExtraInfo("560001");
		t.setTypeCode(type);
		return t;
	}

	/** Opens the database and writes what a finished setup leaves: step 10, the owner (6) and user (5) records. */
	public static void behindGate(Context context, String step){
		DataManager.init(context);
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(4366, step);
		try{
			// the fields the company and user forms require, as their listeners store them
			Tycoon user = tycoon("1700000000001", "Ravi Kumar", "Ravi", "ravi@shop.test", 1);
			Tycoon org = tycoon("1700000000000", "Kumar Stores", "Kumar", "shop@shop.test", 6);
			DataManager.getInstance().getDatabase().insertRecord(5, user);
			DataManager.getInstance().getDatabase().insertRecord(6, org);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}
}
