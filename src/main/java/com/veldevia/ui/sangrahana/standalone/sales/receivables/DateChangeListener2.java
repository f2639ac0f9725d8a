package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangeListener2 implements DatePicker.OnDateChangedListener {

	final SalesGroupPaymentContinue owner;

	/**
	 * DatePicker reports year, zero-based month and day. Calendar fields YEAR, MONTH and
	 * DAY_OF_MONTH use the same month base. Time of day is left as it was.
	 */
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		owner.calendar.set(Calendar.MONTH, monthOfYear);
		owner.calendar.set(Calendar.YEAR, year);
		owner.paymentDateMillis = owner.calendar.getTimeInMillis();
	}

	DateChangeListener2(final SalesGroupPaymentContinue sgp) {

		owner = sgp;
	}
}
