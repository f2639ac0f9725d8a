/*
 * Holds the views of one priority row, so PriorityRowAdapter can rebind a recycled row without
 * calling findViewById again. The adapter fills the view fields after construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.widget.EditText;
import android.widget.TextView;

final class PriorityRowHolder {
    final PriorityPositionTableEditScreen screen;
    TextView indexView;
    TextView nameView;
    TextView priceView;
    EditText priorityEdit;
    TextView codeView;

    private PriorityRowHolder(PriorityPositionTableEditScreen screen) {
        this.screen = screen;
        return;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    PriorityRowHolder(PriorityPositionTableEditScreen screen, byte unused) {
        this(screen);
        return;
    }
}
