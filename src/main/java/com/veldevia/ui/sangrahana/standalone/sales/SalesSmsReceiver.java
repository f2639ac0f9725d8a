package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.veldevia.service.InboxSMSReadService;

/**
 * The sales home's listening for operator sales SMSes: each incoming SMS, its parts joined, goes to
 * the capture, which stores the operator messages it knows.
 */
final class SalesSmsReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		StringBuilder body = new StringBuilder();
		for (SmsMessage part : parts)
			body.append(part.getMessageBody());
		InboxSMSReadService.readMessage(context, parts[0].getOriginatingAddress(), body.toString(),
				System.currentTimeMillis());
	}
}
