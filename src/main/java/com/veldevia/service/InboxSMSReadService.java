package com.veldevia.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.veldevia.R;
import com.veldevia.db.items.IdentifiedName;
import com.veldevia.db.items.InventoryRecord;
import com.veldevia.db.items.InvoiceInfo;
import com.veldevia.db.items.ItemLog;
import com.veldevia.db.items.SaleRecord;
import com.veldevia.db.items.TradeRecord2;
import com.veldevia.db.items.TransactionRecord;
import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.currency.parser.MessageParser;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.topup.TopUpItemParser;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Reads the SMS inbox, oldest first, and stores each operator top-up message (transfer, receive,
 * bonus) as a row of its operator's table (51 Docomo, 52 Airtel, 53 Aircel, 54 Idea, 55 Vodafone),
 * each goal reply (42 a client's goal, 47 the FSE goal), SIM activation (45), MNP sale (48),
 * currency/FSC sale (43) and money transfer (49) as a row of its table, and each of them as a row
 * of Inbox_SMSes_Table (46). A message from another sender, one that matches no operator format,
 * or one whose transaction id is already stored is left alone; a later SIM activation for a stored
 * customer number moves that row's statuses on. The sales home's SMS receiver hands
 * each incoming message to readMessage as well.
 */
public class InboxSMSReadService extends IntentService {

	/**
	 * Table code, TYPE value (42: the goal message, 47: MESSAGE_TYPE; none in 45 and 48) and the
	 * marker phrases of each format, tried in this order; the first format whose markers are all
	 * in the message is handed to its parser. The formats of 42 to 49 are comma-separated fields
	 * after a "kind:" label, read by MessageParser.
	 */
	private static final String[][] FORMATS = {
		{"52", "Transfer", "TxID ", "CurrBal:"},
		{"52", "Receive", "Tns ID", "stock Rs"},
		{"52", "Bonus", "TransID ", "bonus Rs."},
		{"54", "Receive", "No.is ", "vTopUp: "},
		{"54", "Transfer", "Trans ID ", ".Incentive"},
		{"54", "Bonus", "Trans ID ", "Incentive Rs"},
		{"51", "Transfer", "Partner, Rs", "Recharge to"},
		{"51", "Receive", ",Rs", "is Rs. "},
		{"55", "Transfer", "balance is INR ", "request of INR "},
		{"55", "Receive", "No.is ", "eTopUp: "},
		{"55", "Bonus", "(transaction ID", "balance is Rs "},
		{"53", "Transfer", "balance is ", "INR to "},
		{"53", "Receive", "ID is", "eTopUP:"},
		{"47", "Goal1", "Goal1:", ","},
		{"47", "Goal2", "Goal2:", ","},
		{"42", "Goal1", "Goal1 ", ":"},
		{"42", "Goal2", "Goal2 ", ":"},
		{"45", "Activation", "SIM Activation:", ","},
		{"48", "MNP", "MNP Sale:", ","},
		{"43", "Recharge", "FSC Sale:", ","},
		{"49", "Transfer", "Money Transfer:", ","},
	};

	public InboxSMSReadService() {
		super("InboxSMSReadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		DataManager.init(this);
		Cursor cursor = getContentResolver().query(Uri.parse("content://sms/inbox"),
				new String[] {"address", "body", "date"}, null, null, "date ASC");
		if (cursor == null)
			return;
		try {
			while (cursor.moveToNext())
				readMessage(this, cursor.getString(0), cursor.getString(1), cursor.getLong(2));
		} finally {
			cursor.close();
		}
	}

	/** Stores one message when its sender and text match an operator format. */
	public static void readMessage(Context context, String sender, String body, long received) {
		if (sender == null || body == null)
			return;
		for (String[] format : FORMATS) {
			int table = Integer.parseInt(format[0]);
			if (!sender.equals(senderNumber(context, table)) || !body.contains(format[2])
					|| !body.contains(format[3]))
				continue;
			Object record;
			try {
				record = parse(table, format[1], body, received);
			} catch (RuntimeException e) {
				// the text does not have every part of the format
				return;
			}
			CursorItemReader db = DataManager.getInstance().getDatabase();
			try {
				// a client's goal comes as two messages, each kept in its own columns of the row
				if (table == 42)
					db.updateRecord(42, new String[] {"ID", "MSG" + format[1].charAt(4) + "_RECEIVED_TIME",
							"MSG" + format[1].charAt(4)}, record, "ID = ?", true, ((TransactionRecord) record).getType());
				else if (table == 45) {
					// a later message for the customer moves its statuses on; a time once set is kept
					String number = ((InvoiceInfo) record).getTitle();
					db.updateRecord(45, new String[] {"VERIFICATION_STATUS", "ACTIVATION_STATUS", "STATUS"}, record,
							"CUSTOMER_NUMBER = ?", true, number);
					db.updateRecord(45, new String[] {"VERIFICATION_DATE_TIME"}, record,
							"CUSTOMER_NUMBER = ? AND VERIFICATION_DATE_TIME = 0", false, number);
					db.updateRecord(45, new String[] {"ACTIVATION_DATE_TIME"}, record,
							"CUSTOMER_NUMBER = ? AND ACTIVATION_DATE_TIME = 0", false, number);
				} else
					db.insertRecord(table, record);
			} catch (Exception e) {
				// transaction id already stored
				return;
			}
			TradeRecord2 sms = new TradeRecord2();
			sms.setTitle(sender);
			sms.setAmount(received);
			sms.setMemo(body);
			try {
				db.insertRecord(46, sms);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
	}

	/** The receive numbers typed in Sales settings for 42 to 49; the operators' numbers for the top-ups. */
	private static String senderNumber(Context context, int table) {
		switch (table) {
		case 42:
		case 47:
			return ReceiptPrinter.getSetting(null, 16677);
		case 43:
			return ReceiptPrinter.getSetting(null, 16681);
		case 45:
		case 48:
			return ReceiptPrinter.getSetting(null, 16688);
		case 49:
			return ReceiptPrinter.getSetting(null, 16708);
		case 51:
			return context.getString(R.string.docomo_recharge_number);
		case 52:
			return context.getString(R.string.airtel_recharge_number);
		case 53:
			return context.getString(R.string.aircel_recharge_number);
		case 54:
			return context.getString(R.string.idea_recharge_number);
		default:
			return context.getString(R.string.vodafone_recharge_number);
		}
	}

	/**
	 * Parses the message and fills what the parsers leave out: TYPE, the receive time (the SMS
	 * time when the text carries none), the SQL date and the DATE text (dd/MM/yyyy).
	 */
	private static Object parse(int table, String type, String body, long received) {
		String[] f = MessageParser.fields(body);
		switch (table) {
		case 42: {
			// "Goal1 <client id>:..." fills MSG1, "Goal2 <client id>:..." MSG2; the other stays empty
			TransactionRecord r = new TransactionRecord();
			r.setType(body.substring(5, body.indexOf(':')).trim());
			r.setSource(type.equals("Goal1") ? body : "");
			r.setDestination(type.equals("Goal2") ? body : "");
			r.setStartTime(type.equals("Goal1") ? received : 0);
			r.setEndTime(type.equals("Goal2") ? received : 0);
			return r;
		}
		case 43: {
			InventoryRecord r = new InventoryRecord();
			r.setWarehouse(f[0]);
			r.setStock(received);
			r.setBin(type);
			r.setLot(f[1]);
			r.setMinLevel(Float.parseFloat(f[2]));
			r.setMaxLevel(Float.parseFloat(f[3]));
			r.setReorderLevel(Float.parseFloat(f[4]));
			r.setCost(Float.parseFloat(f[5]));
			r.setVolume(Float.parseFloat(f[6]));
			r.setRestockDate(new Date(received));
			return r;
		}
		case 45: {
			// requested when the message comes; verified ("Verified") and activated ("Active") when it says so
			InvoiceInfo r = new InvoiceInfo();
			r.setTitle(f[0]);
			r.setSubtitle(f[1]);
			r.setHeader(f[2]);
			r.setFooter(f[3]);
			r.setAddress(f[4]);
			r.setPhone(f[5]);
			r.setStatusText(f[6]);
			r.setTerms(f[7]);
			r.setSignatory(f[8]);
			r.setIssueTime(received);
			r.setDueTime(f[6].equals("Verified") ? received : 0);
			r.setValidUntil(f[7].equals("Active") ? received : 0);
			r.setIssueDate(new Date(received));
			return r;
		}
		case 47: {
			IdentifiedName r = new IdentifiedName();
			r.setKey(received);
			r.setName(type);
			r.setDescription(body);
			return r;
		}
		case 48: {
			ItemLog r = new ItemLog();
			r.setCode(f[0]);
			r.setBrief(f[1]);
			r.setSummary(f[2]);
			r.setDetail(f[3]);
			r.setRemark(f[4]);
			r.setLoggedTime(received);
			r.setLoggedDate(new Date(received));
			return r;
		}
		case 49: {
			SaleRecord r = new SaleRecord();
			r.setCustomer(f[0]);
			r.setTotal(received);
			r.setPaymentMethod(type);
			r.setMemo(f[1]);
			r.setDiscount(Float.parseFloat(f[2]));
			r.setTax(Float.parseFloat(f[3]));
			r.setSaleDate(new Date(received));
			return r;
		}
		case 51: {
			ItemNote r = type.equals("Transfer") ? TopUpItemParser.parseDocomoTransfer(body)
					: TopUpItemParser.parseDocomoReceive(body);
			r.setFooter(type);
			r.setPriority(received);
			r.setDueDate(new Date(received));
			r.setOwner(dateText(received));
			return r;
		}
		case 52: {
			ItemAudit r = type.equals("Transfer") ? TopUpItemParser.parseAirtelTransfer(body)
					: type.equals("Receive") ? TopUpItemParser.parseAirtelReceive(body)
					: TopUpItemParser.parseAirtelBonus(body);
			if (r.getVersion() == 0)
				r.setVersion(received);
			r.setApprover(type);
			r.setReviewedDate(new Date(r.getVersion()));
			r.setStatus(dateText(r.getVersion()));
			return r;
		}
		case 53: {
			ItemAttributes r = type.equals("Transfer") ? TopUpItemParser.parseAircelTransfer(body)
					: TopUpItemParser.parseAircelReceive(body);
			r.setTag(type);
			r.setCreatedAt(received);
			r.setIssuedDate(new Date(received));
			r.setRemark(dateText(received));
			return r;
		}
		case 54: {
			ItemRoute r = type.equals("Transfer") ? TopUpItemParser.parseIdeaTransfer(body)
					: type.equals("Receive") ? TopUpItemParser.parseIdeaReceive(body)
					: TopUpItemParser.parseIdeaBonus(body);
			r.setVia(type);
			r.setDurationMinutes(received);
			r.setDepartureDate(new Date(received));
			r.setNotes(dateText(received));
			return r;
		}
		default: {
			ItemTransfer r = type.equals("Transfer") ? TopUpItemParser.parseVodafoneTransfer(body)
					: type.equals("Receive") ? TopUpItemParser.parseVodafoneReceive(body)
					: TopUpItemParser.parseVodafoneBonus(body);
			r.setOriginCode(type);
			r.setQuantityMoved(received);
			r.setTransferDate(new Date(received));
			r.setRemarks(dateText(received));
			return r;
		}
		}
	}

	private static String dateText(long time) {
		return new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time));
	}
}
