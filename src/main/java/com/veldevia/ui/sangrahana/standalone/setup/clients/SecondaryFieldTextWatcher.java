package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SecondaryFieldTextWatcher
  implements TextWatcher
{

    /**
     * Stores each edit of a row's value field in taxTable, keyed by the text of the row's third
     * child. fieldView's parent must be a LinearLayout with at least three children.
     */
    SecondaryFieldTextWatcher(AddClientFocusListener addclientfocuslistener, View view)
    {
        focusListener = addclientfocuslistener;
        fieldView = view;
    }

    public final void afterTextChanged(Editable editable)
    {
        // The row's third child holds the key for the entered value
        TextView textview = (TextView)((LinearLayout)fieldView.getParent()).getChildAt(2);
        String s = textview.getText().toString();
        // Runs after every change, so the map always holds the latest text. An emptied field
        // stores "".
        focusListener.screen.taxTable.put(s, editable.toString());
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final AddClientFocusListener focusListener;
    private final View fieldView;
}
