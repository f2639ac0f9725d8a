/*
 * Checks the EditOfferScheme form when save is clicked. If the checks pass, it disables the
 * clicked view and starts OrgCodeAskScreen for a result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OfferSaveClick implements View.OnClickListener {
    final EditOfferScheme scheme;

    private OfferSaveClick(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    OfferSaveClick(EditOfferScheme scheme, byte marker) {
        this(scheme);
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is kept on the screen as pendingView, so it can still be reached after
        // this handler returns.
        scheme.pendingView = view;
        if (scheme.nameEdit.length() <= 0) {
            scheme.nameEdit.setError("Please Enter Discount Scheme Name",
                    scheme.getResources().getDrawable(android.R.drawable.alert_light_frame));
            scheme.nameEdit.requestFocus();
        } else if (!scheme.criteriaCheck.isChecked() && scheme.amountEdit.length() <= 0) {
            scheme.amountEdit.setError("Please Enter Discount value",
                    scheme.getResources().getDrawable(android.R.drawable.alert_light_frame));
            scheme.amountEdit.requestFocus();
        } else {
            // Disabling the view stops a second tap from starting another request while the first
            // is pending.
            scheme.pendingView.setClickable(false);
            scheme.startActivityForResult(new Intent(scheme, OrgCodeAskScreen.class), 1);
        }
    }
}
