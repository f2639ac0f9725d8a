package com.veldevia.misc;

import android.content.Context;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/** Per-test state: the app's singletons dropped (each test opens its own database), and the state a finished setup leaves. */
public final class Fresh {
	private Fresh(){
	}

	/** Drops the singletons kept in static fields, so the next use opens this test's database. */
	public static void reset(){
		FreshApp.reset();
	}

	/** Opens the database and writes what a finished setup leaves: the owner (6) and user (5) records, then the given step. */
	public static void behindGate(Context context, String step){
		DataManager.init(context);
		FreshApp.finishedSetup(FreshApp.registered("1700000000001", "Ravi Kumar", "Ravi", "5550111", "ravi@shop.test", 1),
				FreshApp.registered("1700000000000", "Kumar Stores", "Kumar", "5550111", "shop@shop.test", 6));
		ReceiptPrinter.updateItemName(4366, step);
	}
}
