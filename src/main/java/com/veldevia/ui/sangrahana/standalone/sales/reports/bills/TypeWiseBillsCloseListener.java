/*
 * Click handler that finishes the TypeWiseBills activity. Its constructor is private, so it is
 * created through the two-argument constructor, which delegates to it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class TypeWiseBillsCloseListener implements View.OnClickListener {
    final TypeWiseBills screen;

    private TypeWiseBillsCloseListener(TypeWiseBills screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }

    TypeWiseBillsCloseListener(TypeWiseBills screen, byte i) {
        this(screen);
    }
}
