package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

/**
 * Checks the required fields in a fixed order. Only the first empty one gets an error and focus,
 * so each tap reports one problem. If all pass, OrgCodeAskScreen is opened.
 */
final class SubmitValidationListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    SubmitValidationListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is ignored. This is the only constructor reachable from outside the class.
     */
    SubmitValidationListener(SalesSettingScreen screen, byte unused) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        // A length of 0 means empty. Whitespace counts as content and passes.
        if (screen.enableDiscountField.isChecked() && screen.discountField.getText().length() <= 0) {
            screen.discountField.setError("Please enter Note.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.discountField.requestFocus();
        } else if (screen.enableBillFooter.isChecked()) {
            if (screen.invoicePrefixField.getText().length() <= 0) {
                screen.invoicePrefixField.setError("Please set Goal Query Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.invoicePrefixField.requestFocus();
            } else if (screen.quotePrefixField.getText().length() <= 0) {
                screen.quotePrefixField.setError("Please set Goal Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.quotePrefixField.requestFocus();
            } else if (screen.orderPrefixField.getText().length() <= 0) {
                screen.orderPrefixField.setError("Please set Goal Query Wait Time Interval.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.orderPrefixField.requestFocus();
            } else if (screen.enableShipping.isChecked() && screen.returnPrefixField.getText().length() <= 0) {
                screen.returnPrefixField.setError("Please set Recharge SMS Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.returnPrefixField.requestFocus();
            } else if (screen.enableSignature.isChecked() && screen.receiptPrefixField.getText().length() <= 0) {
                screen.receiptPrefixField.setError("Please set Airtel Money SMS Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.receiptPrefixField.requestFocus();
            } else if (screen.enableNotes.isChecked() && screen.challanPrefixField.getText().length() <= 0) {
                screen.challanPrefixField.setError("Please set Activation SMS Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.challanPrefixField.requestFocus();
            } else if (screen.enableReminder.isChecked() && screen.creditLimitField.getText().length() <= 0) {
                screen.creditLimitField.setError("Please set the airtel Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.creditLimitField.requestFocus();
            } else if (screen.enableAutoTax.isChecked() && screen.reminderDaysField.getText().length() <= 0) {
                screen.reminderDaysField.setError("Please set the vodafone Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.reminderDaysField.requestFocus();
            } else if (screen.enableCardPayment.isChecked() && screen.reminderTextField.getText().length() <= 0) {
                screen.reminderTextField.setError("Please set the docomo Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.reminderTextField.requestFocus();
            } else if (screen.enableCashPayment.isChecked() && screen.cashLimitField.getText().length() <= 0) {
                screen.cashLimitField.setError("Please set the idea Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.cashLimitField.requestFocus();
            } else if (screen.enableChequePayment.isChecked() && screen.chequeLimitField.getText().length() <= 0) {
                screen.chequeLimitField.setError("Please set the aircel Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.chequeLimitField.requestFocus();
            } else {
                // The clicked view is kept on the screen and made unclickable, so repeated taps
                // cannot open OrgCodeAskScreen twice. Nothing in this listener makes it clickable
                // again.
                screen.resultView = view;
                screen.resultView.setClickable(false);
                // Request code 1 identifies this result when it comes back to the screen.
                screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 1);
            }
        } else if (screen.enableShipping.isChecked() && screen.returnPrefixField.getText().length() <= 0) {
            screen.returnPrefixField.setError("Please set Recharge SMS Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.returnPrefixField.requestFocus();
        } else if (screen.enableSignature.isChecked() && screen.receiptPrefixField.getText().length() <= 0) {
            screen.receiptPrefixField.setError("Please set Airtel Money SMS Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.receiptPrefixField.requestFocus();
        } else if (screen.enableNotes.isChecked() && screen.challanPrefixField.getText().length() <= 0) {
            screen.challanPrefixField.setError("Please set Activation SMS Receive Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.challanPrefixField.requestFocus();
        } else if (screen.enableReminder.isChecked() && screen.creditLimitField.getText().length() <= 0) {
            screen.creditLimitField.setError("Please set the airtel Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.creditLimitField.requestFocus();
        } else if (screen.enableAutoTax.isChecked() && screen.reminderDaysField.getText().length() <= 0) {
            screen.reminderDaysField.setError("Please set the vodafone Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.reminderDaysField.requestFocus();
        } else if (screen.enableCardPayment.isChecked() && screen.reminderTextField.getText().length() <= 0) {
            screen.reminderTextField.setError("Please set the docomo Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.reminderTextField.requestFocus();
        } else if (screen.enableCashPayment.isChecked() && screen.cashLimitField.getText().length() <= 0) {
            screen.cashLimitField.setError("Please set the idea Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.cashLimitField.requestFocus();
        } else if (screen.enableChequePayment.isChecked() && screen.chequeLimitField.getText().length() <= 0) {
            screen.chequeLimitField.setError("Please set the aircel Number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.chequeLimitField.requestFocus();
        } else {
            // Same launch as the footer path: store the view, block further taps, start the
            // activity with request code 1.
            screen.resultView = view;
            screen.resultView.setClickable(false);
            screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 1);
        }
    }
}
