/*
 * Checks the EditDiscountScheme form when save is clicked. If the checks pass, it disables the
 * clicked view and starts OrgCodeAskScreen for a result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class SchemeSaveClick implements View.OnClickListener {
    final EditDiscountScheme scheme;

    SchemeSaveClick(EditDiscountScheme scheme) {
        this.scheme = scheme;
    }

    SchemeSaveClick(EditDiscountScheme scheme, byte marker) {
        this(scheme);
    }

    @Override
    public final void onClick(View view) {
        // pendingView lets SaveSchemeTask make this view clickable again after a refused save.
        scheme.pendingView = view;
        if (scheme.nameInput.length() <= 0) {
            scheme.nameInput.setError("Please Enter Discount Scheme Name",
                    scheme.getResources().getDrawable(android.R.drawable.alert_light_frame));
            scheme.nameInput.requestFocus();
        } else if (!scheme.allCheck.isChecked() && scheme.amountInput.length() <= 0) {
            scheme.amountInput.setError("Please Enter Discount value",
                    scheme.getResources().getDrawable(android.R.drawable.alert_light_frame));
            scheme.amountInput.requestFocus();
        } else {
            // Disabling the view stops a second tap from starting another request before the first
            // one finishes.
            scheme.pendingView.setClickable(false);
            scheme.startActivityForResult(new Intent(scheme, OrgCodeAskScreen.class), 1);
        }
    }
}
