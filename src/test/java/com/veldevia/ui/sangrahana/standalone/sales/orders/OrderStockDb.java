package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import android.os.Environment;
import android.os.Looper;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the order and stock tests: a fresh database behind the finished setup, seed rows, row reads. */
public final class OrderStockDb {
	private OrderStockDb(){
	}

	/** Forgets the singletons of the last test, opens this test's database and writes the state a finished setup leaves. */
	public static void open(){
		ShadowPausedAsyncTask.overrideExecutor(TASKS);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the memory card
		FreshApp.open();
		// the company and its user, as the setup screens leave them
		FreshApp.finishedSetup(FreshApp.registered("1700000000001", "Ravi", "Ravi", "9800000009", "ravi@localhost", 1),
				FreshApp.registered("1700000000000", "Veldevia Mart", "Veldevia Mart", "9800000000", "shop@localhost", 6));
		// voucher number series set up to run for a year (Settings > Voucher Number Settings)
		sql("UPDATE Voucher_Settings_Data SET RESET_DATE=" + (System.currentTimeMillis() + 365L * 86400000L));
		category("C1", "Grocery");
		category("C2", "Drinks");
		item("I1", "Rice", "C1", "11", 40, 100);
		item("I2", "Sugar", "C1", "12", 30, 50);
		item("I3", "Cola", "C2", "21", 20, 24);
		sql("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE, CREDIT_LIMIT, CREDIT_AMOUNT, BILLING_MOBILE, EMAIL, ROUTE_ID_STRING, IS_LIVE)"
				+ " VALUES ('T1','Asha Stores',2,0,0,'9800000001','asha@localhost','0','true')");
	}

	/** A category with its sales scheme (no credit), as the category setup writes them. */
	public static void category(String id, String name){
		sql("INSERT INTO Categories_Data VALUES ('" + id + "','" + name + "',0)");
		sql("INSERT INTO Categories_Sales_Scheme VALUES ('" + id + "',0,0,0)");
	}

	/** One commodity with the rows the commodity setup writes: item, sales data, stock (plain and promo), tax link (no tax). */
	public static void item(String id, String name, String category, String shortCode, double price, double stock){
		sql("INSERT INTO Commodities_Data VALUES ('" + id + "','" + name + "','" + category + "','B" + id + "','" + shortCode + "',0,0)");
		sql("INSERT INTO Commodities_Sales_Data VALUES ('" + id + "','" + category + "',0," + price + ",'Nos',0,'true'," + (price * 0.8)
				+ ",25,'',"  + (price * 1.1) + ")");
		sql("INSERT INTO Stock_Position VALUES ('" + category + "','" + id + "'," + stock + ",'false')");
		sql("INSERT INTO Stock_Position VALUES ('" + category + "','" + id + "',0,'true')");
		sql("INSERT INTO Commodity_Taxes (COMMODITY_ID, CATEGORY_ID, TAX_ID, TAX_ORDER) VALUES ('" + id + "','" + category + "','-1',0)");
	}

	public static void sql(String sql){
		try{
			CursorItemReader.getInstance().executeSql(sql);
		}catch(Exception e){
			throw new AssertionError(e);
		}
	}

	/** The rows of a query, each as its column texts. */
	public static List<String[]> rows(String query){
		return com.veldevia.misc.Db.rows(query);
	}

	public static String one(String query){
		List<String[]> r = rows(query);
		return r.isEmpty() ? null : r.get(0)[0];
	}

	/** Runs the main looper and background tasks until nothing is left (a few rounds). */
	public static void settle(){
		long end = System.currentTimeMillis() + 20000;
		do{
			shadowOf(Looper.getMainLooper()).idle();
			while(PENDING.get() > 0 && System.currentTimeMillis() < end){
				try{
					Thread.sleep(10);
				}catch(InterruptedException e){
					throw new AssertionError(e);
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}while(PENDING.get() > 0 && System.currentTimeMillis() < end);
	}

	/** AsyncTasks of the screens, counted so settle() can wait for them. */
	private static final AtomicInteger PENDING = new AtomicInteger();
	private static final Executor TASKS = command -> {
		PENDING.incrementAndGet();
		new Thread(() -> {
			try{
				command.run();
			}finally{
				PENDING.decrementAndGet();
			}
		}).start();
	};

	/**
	 * Takes an order through the order screens: client T1, 3 Rice (I1 at 40) and 2 Cola (I3 at 20), amount 160.
	 * Returns the items screen, which has just started the order summary.
	 */
	public static OrderItems takeOrder(){
		OrderItems items = itemsForFirstClient();
		ChooseCommoditiesScreen choose = next(items, ChooseCommoditiesScreen.class);
		quantity(choose, "I1", "3");
		quantity(choose, "I3", "2");
		click(choose, "Done");
		back(items, 5, choose);
		confirm(items);
		return items;
	}

	/** Order → Yes → the code screen (not asked for: it returns OK) → the order is saved. */
	/** Opens the order screen, chooses the first listed client and opens Items, which starts the item chooser. */
	public static OrderItems itemsForFirstClient(){
		OrderScreen order = Robolectric.buildActivity(OrderScreen.class).setup().get();
		order.chooseCustomerButton.performClick();
		ClientChooseScreen clients = next(order, ClientChooseScreen.class);
		shadowOf(clients.getListView()).performItemClick(0);
		back(order, 1, clients);
		click(order, "Items");
		OrderItems items = next(order, OrderItems.class);
		return items;
	}

	public static void confirm(OrderItems items){
		click(items, "Order");
		if(!dialogMessage().startsWith("Are you sure you want to Order?")){
			throw new AssertionError(dialogMessage());
		}
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		AgentOrOrgCodeAskScreen code = next(items, AgentOrOrgCodeAskScreen.class);
		back(items, 6, code);
	}

	/** Types a quantity into the picker row of the commodity, as the user does. */
	public static void quantity(ChooseCommoditiesScreen choose, String commodity, String qty){
		for(int i = 0; i < choose.getListAdapter().getCount(); i++){
			if(commodity.equals(((CommoditiesItem)choose.getListAdapter().getItem(i)).getName())){
				View row = choose.getListAdapter().getView(i, null, choose.getListView());
				((CommodityViewHolder)row.getTag()).quantityInput.setText(qty);
				return;
			}
		}
		throw new AssertionError("no " + commodity + " in the list");
	}

	/** Builds the screen the caller last started (checked against the expected class). */
	public static <T extends Activity> T next(Activity caller, Class<T> cls){
		Intent intent = shadowOf(caller).getNextStartedActivity();
		if(intent == null || !cls.getName().equals(intent.getComponent().getClassName())){
			throw new AssertionError("expected " + cls.getSimpleName() + " started, got " + intent);
		}
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return screen;
	}

	/** Hands the result of a finished screen back to its caller. */
	public static void back(Activity caller, int requestCode, Activity finished){
		if(!finished.isFinishing()){
			throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
		}
		shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		settle();
	}

	/** Clicks the visible button (or other view) showing this text on the screen. */
	public static void click(Activity screen, String text){
		View v = find(screen.getWindow().getDecorView(), text);
		if(v == null){
			throw new AssertionError("no '" + text + "' on " + screen.getClass().getSimpleName());
		}
		v.performClick();
		settle();
	}

	static View find(View v, String text){
		if(v instanceof TextView && text.equals(((TextView)v).getText().toString().trim()) && v.getVisibility() == View.VISIBLE){
			return v;
		}
		if(v instanceof ViewGroup){
			for(int i = 0; i < ((ViewGroup)v).getChildCount(); i++){
				View f = find(((ViewGroup)v).getChildAt(i), text);
				if(f != null){
					return f;
				}
			}
		}
		return null;
	}

	/** Presses a button of the dialog on top. */
	public static void dialogButton(int which){
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if(d == null || !d.isShowing()){
			throw new AssertionError("no dialog");
		}
		d.getButton(which).performClick();
		settle();
	}

	/** Picks an item of the list dialog on top. */
	public static void dialogItem(String item){
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = d.getListView();
		for(int i = 0; i < list.getAdapter().getCount(); i++){
			if(item.equals(String.valueOf(list.getAdapter().getItem(i)))){
				shadowOf(list).performItemClick(i);
				settle();
				return;
			}
		}
		throw new AssertionError("no item '" + item + "' in dialog");
	}

	public static String dialogMessage(){
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}
}
