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

	/** Opens the database and writes what a finished setup leaves: step 10, the owner (6) and user (5) records. */
	public static void behindGate(Context context, String step){
		DataManager.init(context);
		ReceiptPrinter.getInstance();
		ReceiptPrinter.updateItemName(4366, step);
		try{
			Tycoon user = new Tycoon();
			user.setTycoonId("1700000000001");
			user.setDisplayName("Ravi Kumar");
			user.setNickname("Ravi");
			user.setZone("ravi@shop.test");
			user.setTypeCode(1);
			Tycoon org = new Tycoon();
			org.setTycoonId("1700000000000");
			org.setDisplayName("Kumar Stores");
			org.setNickname("Kumar");
			org.setZone("shop@shop.test");
			org.setTypeCode(6);
			DataManager.getInstance().getDatabase().insertRecord(5, user);
			DataManager.getInstance().getDatabase().insertRecord(6, org);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}
}
