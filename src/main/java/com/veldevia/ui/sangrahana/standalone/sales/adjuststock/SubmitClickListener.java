/*
 * Validates the stock-adjust form and, when it passes, disables the clicked view and launches
 * OrgCodeAskScreen with request code 1. Checks run in order and stop at the first failure, which
 * is shown as an error on that field with focus moved to it. The stricter path, which also
 * requires a cost price and a non-negative numeric markup, applies only when
 * settings_autocompute_sale reads "1" and settings_allow_override reads "0". Both paths require an
 * MRP.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SubmitClickListener implements View.OnClickListener {
    final EachCommodityStockAdjust adjustScreen;
    
    private SubmitClickListener(final EachCommodityStockAdjust adjustScreen) {
        this.adjustScreen = adjustScreen;
    }
    
    SubmitClickListener(final EachCommodityStockAdjust adjustScreen, final byte ignored) {
        this(adjustScreen);
    }
    
    /**
     * Returns whether the text parses as a float: "12.5" passes, while "abc" and "" fail.
     */
    private static boolean isNumber(final String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (final NumberFormatException e) {
            return false;
        }
    }
    
    
    @Override
    public void onClick(final View view) {
        // Stored on the screen before any check, even when validation later fails.
        adjustScreen.placeholderView = view;
        try {
            // A quantity that does not parse ends the click with a toast before any field is
            // checked; the parsed value itself is discarded.
            Float.parseFloat(adjustScreen.quantityField.getText().toString());
        } catch (final Exception e) {
            ReceiptPrinter.getInstance().showLongToast(adjustScreen, "Please enter valid stock.");
            return;
        }
        
        if (adjustScreen.purchasePriceField.length() == 0) {
            adjustScreen.purchasePriceField.setError("Please enter Sale Price.",
                    adjustScreen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            adjustScreen.purchasePriceField.requestFocus();
        } else if (adjustScreen.getApplication().getString(R.string.settings_autocompute_sale).equals("1") &&
                adjustScreen.getApplication().getString(R.string.settings_allow_override).equals("0")) {
            if (adjustScreen.sellingPriceView.length() == 0) {
                adjustScreen.sellingPriceView.setError("Please enter Cost Price.",
                        adjustScreen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                adjustScreen.sellingPriceView.requestFocus();
            } else if (adjustScreen.markupField.length() == 0 || !isNumber(adjustScreen.markupField.getText().toString())) {
                adjustScreen.markupField.setError("Please enter Mark Up Percent.",
                        adjustScreen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                adjustScreen.markupField.requestFocus();
            } else if (adjustScreen.markupField.length() > 0 && Float.parseFloat(adjustScreen.markupField.getText().toString()) < 0) {
                adjustScreen.markupField.setError("Mark Up Percent can not be Negative.",
                        adjustScreen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                adjustScreen.markupField.requestFocus();
            } else if (adjustScreen.mrpField.length() == 0) {
                adjustScreen.mrpField.setError("Please enter MRP.",
                        adjustScreen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                adjustScreen.mrpField.requestFocus();
            } else {
                // Disabling the view blocks repeat submits while the org-code prompt is open.
                adjustScreen.placeholderView.setClickable(false);
                final Intent askOrgCodeIntent = new Intent(adjustScreen, OrgCodeAskScreen.class);
                adjustScreen.startActivityForResult(askOrgCodeIntent, 1);
            }
        } else if (adjustScreen.mrpField.length() == 0) {
            adjustScreen.mrpField.setError("Please enter MRP.",
                    adjustScreen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            adjustScreen.mrpField.requestFocus();
        } else {
            adjustScreen.placeholderView.setClickable(false);
            final Intent askOrgCodeIntent = new Intent(adjustScreen, OrgCodeAskScreen.class);
            adjustScreen.startActivityForResult(askOrgCodeIntent, 1);
        }
    }
}
