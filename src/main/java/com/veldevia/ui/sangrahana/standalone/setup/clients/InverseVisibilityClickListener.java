package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.LinearLayout;

final class InverseVisibilityClickListener
  implements View.OnClickListener
{

    InverseVisibilityClickListener(EditClientScreen editclientscreen, LinearLayout linearlayout)
    {
        screen = editclientscreen;
        layout = linearlayout;
    }

    public final void onClick(View view)
    {
        // Shows the given layout only while skipCheck (same as billing) is unchecked, and hides it with
        // GONE otherwise.
        if (!screen.skipCheck.isChecked())
            layout.setVisibility(View.VISIBLE);
        else
            layout.setVisibility(View.GONE);
    }

    final EditClientScreen screen;
    private final LinearLayout layout;
}
