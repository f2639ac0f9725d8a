/*
 * Handler passed to VoucherPrinter when InvoiceMailHandler starts a receipt PDF. Its handleMessage
 * takes no action for any message code.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.os.Handler;
import android.os.Message;

final class ReceiptPdfCallbackHandler extends Handler
{
	final InvoiceMailHandler parent;

	// senderpdfhandler
	ReceiptPdfCallbackHandler(InvoiceMailHandler ptHandler)
	{
		parent = ptHandler;
	}



	// senderpdfhandler
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {}

	}
}
