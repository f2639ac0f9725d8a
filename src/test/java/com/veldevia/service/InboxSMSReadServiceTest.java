/*
 * Checks that one run of the inbox-reading intent service copies operator top-up SMS from a
 * Robolectric content provider into per-operator top-up tables and into the inbox table, and that
 * a second run adds nothing. Each test starts and ends with a reset database and an emptied fake
 * inbox, and the provider is registered under the "sms" authority before the service runs.
 */
package com.veldevia.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.veldevia.misc.Db;
import com.veldevia.misc.Fresh;
import com.veldevia.misc.SmsInbox;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Operator top-up SMS in the device's inbox become rows of the top-up tables and of Inbox_SMSes. */
@RunWith(RobolectricTestRunner.class)
public class InboxSMSReadServiceTest {
	/**
	 * The service accepts top-up messages only from this sender; a message from any other number
	 * is ignored even when its text matches an operator format.
	 */
	private static final String OPERATOR = "5550102";
	private static final String AIRTEL_TRANSFER =
			"Cust:9876543210.Amt:100. on 07-11-2016 at 10:30 hrs AM. TxID 123456.Dial *121# CurrBal:1,250.50 Rs";
	private static final String VODAFONE_RECEIVE =
			"500 of eTopUp recharge is credited; pay Rs 490 to retailer. Trans No.is 778899. New balance eTopUp: 2500 . Please keep it.";

	@Before
	public void setUp(){
		Fresh.reset();
		SmsInbox.MESSAGES.clear();
		Robolectric.setupContentProvider(SmsInbox.class, "sms");
	}

	@After
	public void tearDown(){
		Fresh.reset();
	}

	@Test
	public void operatorMessagesAreStoredAndOthersLeftAlone(){
		SmsInbox.add(OPERATOR, AIRTEL_TRANSFER, 1478500000000L);
		SmsInbox.add(OPERATOR, VODAFONE_RECEIVE, 1478600000000L);
		// no operator format / not the operator's number
		SmsInbox.add(OPERATOR, "Dear customer, your balance enquiry is Rs 20.", 1478700000000L);
		// The transaction id is changed so the message could not be dropped as a duplicate; any
		// row it produced would make the Airtel count 2.
		SmsInbox.add("5559999", AIRTEL_TRANSFER.replace("123456", "654321"), 1478800000000L);

		Robolectric.buildIntentService(InboxSMSReadService.class).create().handleIntent();

		List<String[]> airtel = Db.rows("SELECT TRANS_ID, TYPE, AMOUNT, MOBILE, BAL_AMT, DATE FROM Topup_Airtel_Table");
		assertEquals(1, airtel.size());
		// The stored values show the parsing: the id gains a TRAN- prefix, the type is Transfer,
		// and the thousands comma is dropped from the balance (1,250.50 becomes 1250.50).
		assertArrayEquals(new String[]{"TRAN-123456", "Transfer", "100", "9876543210", "1250.50", "07/11/2016"}, airtel.get(0));
		List<String[]> vodafone = Db.rows("SELECT TRANS_ID, TYPE, AMOUNT, BAL_AMT, PAY_AMT, RECEIVE_DATE_TIME FROM Topup_Vodafone_Table");
		assertEquals(1, vodafone.size());
		// Receive messages get a RECV- prefix; the pay amount 490 is kept apart from the credited
		// 500, and the receive time is stored as raw milliseconds.
		assertArrayEquals(new String[]{"RECV-778899", "Receive", "500", "2500", "490", "1478600000000"}, vodafone.get(0));
		List<String[]> inbox = Db.rows("SELECT SMS_SENDER, MESSAGE FROM Inbox_SMSes_Table ORDER BY RECEIVE_DATE_TIME");
		assertEquals(2, inbox.size());
		assertArrayEquals(new String[]{OPERATOR, AIRTEL_TRANSFER}, inbox.get(0));
		assertArrayEquals(new String[]{OPERATOR, VODAFONE_RECEIVE}, inbox.get(1));
		for(String table : new String[]{"Topup_Docomo_Table", "Topup_Aircel_Table", "Topup_Idea_Table"}){
			assertEquals(table, 0, Db.rows("SELECT * FROM " + table).size());
		}

		// read again: the stored transaction ids are not stored twice
		Robolectric.buildIntentService(InboxSMSReadService.class).create().handleIntent();
		assertEquals(1, Db.rows("SELECT * FROM Topup_Airtel_Table").size());
		assertEquals(2, Db.rows("SELECT * FROM Inbox_SMSes_Table").size());
	}
}
