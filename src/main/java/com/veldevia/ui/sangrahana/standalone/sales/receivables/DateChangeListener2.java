package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.DatePicker;

final class DateChangeListener2 implements DatePicker.OnDateChangedListener {

	final SalesGroupPaymentContinue owner;

	/**
	 * DatePicker reports year, zero-based month and day. Calendar fields 1, 2 and 5 (YEAR, MONTH,
	 * DAY_OF_MONTH) use the same month base. Time of day is left as it was.
	 */
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		owner.calendar.set(5, dayOfMonth);
		owner.calendar.set(2, monthOfYear);
		owner.calendar.set(1, year);
		owner.paymentDateMillis = owner.calendar.getTimeInMillis();
	}

	DateChangeListener2(final SalesGroupPaymentContinue sgp) {

		owner = sgp;
	}
}
