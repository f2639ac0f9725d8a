package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.Tycoon;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

/**
 * Bills for the sales-menu tests: a client, a commodity with stock, and a bill saved through the
 * program's own bill save (BillGenerator.saveBill), filled the way the billing screens fill it.
 */
public final class BillFixture {
	public static final String CLIENT_ID = "1700000000100";
	public static final String CLIENT = "Ravi Traders";
	public static final String COMMODITY_ID = "1700000000300";
	public static final String COMMODITY = "Basmati Rice";

	private BillFixture(){
	}

	/** One client (mobile 9811111111), category Grocery and commodity Basmati Rice (60.00/Kg) with the given stock; bought at 40.00 on average. */
	public static void clientAndStock(float stock) throws Exception {
		Tycoon client = new Tycoon();
		client.setTycoonId(CLIENT_ID);
		client.setDisplayName(CLIENT);
		client.setRegion("9811111111");
		client.setZone("ravi@example.com");
		client.setTypeCode(3);
		DataManager.getInstance().getDatabase().insertRecord(3, client);
		CatagoryItem category = new CatagoryItem();
		category.setCode("1700000000200");
		category.setLabel("Grocery");
		DataManager.getInstance().getDatabase().insertRecord(9, category);
		CommoditiesItem commodity = new CommoditiesItem();
		commodity.setName(COMMODITY_ID);
		commodity.setSku("1700000000200");
		commodity.setCategoryName(COMMODITY);
		commodity.setWeight(60f);
		commodity.setDescription("Kg");
		commodity.setDiscount(40f);
		commodity.setMarkup(50f);
		commodity.setCommission(65f);
		DataManager.getInstance().getDatabase().insertRecord(12, commodity);
		DataManager.getInstance().getDatabase().insertRecord(13, commodity);
		commodity.setVolume(stock);
		DataManager.getInstance().getDatabase().insertRecord(8, commodity);
	}

	/**
	 * A bill of quantity × Basmati Rice at 60.00 to the client, cash (paid in full) or credit (nothing
	 * received), saved from the given screen. The save ends by starting the bill summary.
	 */
	public static void saveBill(Activity from, double quantity, boolean cash){
		SalesBill.clearInstance();
		SalesBill bill = SalesBill.getInstance();
		bill.getCustomer().partyName = CLIENT_ID;
		bill.getCustomer().partyCode = CLIENT;
		for(PostalAddress a : new PostalAddress[]{bill.getCustomer().getBillingAddress(), bill.getCustomer().getShippingAddress()}){
			a.addressLine1 = "4 Station Road";
			a.addressLine2 = "";
			a.city = "Pune";
			a.district = "";
			a.state = "Maharashtra";
			a.postalCode = "411002";
			a.country = "India";
			a.phone = "9811111111";
		}
		bill.setPaymentMode(cash ? "Cash" : "Credit");
		bill.setBillId(System.currentTimeMillis());
		bill.setSalesman("");
		bill.setReference("");
		SaleItem item = bill.createItem();
		item.setSaleItem(true);
		item.setCredit(!cash);
		item.setCode("1700000000200");
		item.setBrand(COMMODITY);
		item.setUnit(COMMODITY_ID);
		item.setCategory(COMMODITY);
		item.description = "Kg";
		item.sequence = 0;
		item.setQuantity(quantity);
		item.setUnitPrice(60);
		// as the item screen copies them from the commodity: average purchase price 40.00, markup 50 %, MRP 65.00
		item.setMaxPrice(40);
		item.setCost(50);
		item.purchasePrice = 65;
		// no tax, no discount on this commodity
		BillDiscount tax = item.getTax();
		tax.setPercent(0);
		tax.setEnabled(false);
		item.getDiscount().setPercent(0);
		bill.addItem(item);
		bill.setAmountReceived(cash ? bill.getPayableAmount() : 0);
		BillGenerator.saveBill(from, bill, null);
		CashRig.idle();
	}

	/**
	 * A cash receipt of the amount against the bill, posted as the receivables screen (client
	 * payment) posts it; returns the receipt's transaction id.
	 */
	public static String receipt(Activity from, String billId, float amount) throws Exception {
		Bill saved = (Bill)CashRig.rows(from, 15, "ID=\"" + billId + "\"").get(0);
		Bill paid = new Bill();
		paid.setBankName(billId);
		paid.setTaxAmount(amount);
		paid.setBankCode(saved.getMode());
		paid.setDiscount(saved.getDiscount());
		ArrayList bills = new ArrayList();
		bills.add(paid);
		OrderFormSettings receipt = new OrderFormSettings();
		receipt.setTitle(String.valueOf(System.currentTimeMillis()));
		receipt.setSubtitle(saved.getCustomerId());
		receipt.setNotes(saved.getCustomerCode());
		receipt.setPageSize(1);
		receipt.setQuantityRatio(amount);
		receipt.setEmail(saved.getReceiptType());
		receipt.setRemarks("");
		DataManager.getInstance().getCache().submitOrderForm(from, receipt, bills, null, new Handler(Looper.getMainLooper()));
		CashRig.idle();
		return receipt.getTitle();
	}
}
