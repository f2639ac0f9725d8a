package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.LinearLayout;

final class ExtraFieldsToggleListener implements View.OnClickListener {

    final AddClientScreen screen;
    private final LinearLayout translineLayout;

    ExtraFieldsToggleListener(AddClientScreen screen, LinearLayout translineLayout) {
        this.screen = screen;
        this.translineLayout = translineLayout;
    }

    @Override
    public final void onClick(View v) {
        // Shows the layout and copies the address into the second set only while taxCheckBox reads unchecked at
        // click time. A checked box hides it.
        if (!screen.taxCheckBox.isChecked()) {
            translineLayout.setVisibility(View.VISIBLE);
            AddClientScreen.copyAddressToDisplays(screen);
        } else {
            translineLayout.setVisibility(View.GONE);
        }
    }
}
