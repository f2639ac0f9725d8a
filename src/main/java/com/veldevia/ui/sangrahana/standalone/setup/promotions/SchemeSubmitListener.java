/*
 * Validates the AddDiscountScheme form before moving on. An empty title, or an empty value when
 * secondaryCheck is off, sets an error on that field and focuses it. Otherwise the clicked view is
 * made unclickable and OrgCodeAskScreen is started for a result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class SchemeSubmitListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        // The clicked view is stored on the scheme before validation, so it is recorded even when
        // a check fails.
        scheme.criteriaView = view;
        if(scheme.titleEdit.length() <= 0)
        {
            scheme.titleEdit.setError("Please Enter Discount Scheme Name", scheme.getResources().getDrawable(android.R.drawable.alert_light_frame));
            scheme.titleEdit.requestFocus();
        } else
        if(!scheme.secondaryCheck.isChecked() && scheme.valueEdit.length() <= 0)
        {
            scheme.valueEdit.setError("Please Enter Discount value", scheme.getResources().getDrawable(android.R.drawable.alert_light_frame));
            scheme.valueEdit.requestFocus();
        } else
        {
            scheme.criteriaView.setClickable(false);
            scheme.startActivityForResult(new Intent(scheme, OrgCodeAskScreen.class), 1);
        }
    }

    private SchemeSubmitListener(AddDiscountScheme adddiscountscheme)
    {
        scheme = adddiscountscheme;
    }

    SchemeSubmitListener(AddDiscountScheme adddiscountscheme, byte byte0)
    {
        this(adddiscountscheme);
    }

    final AddDiscountScheme scheme;
}
