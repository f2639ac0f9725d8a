package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.LinearLayout;

final class VisibilityClickListener
  implements View.OnClickListener
{

    VisibilityClickListener(EditClientScreen editclientscreen, LinearLayout linearlayout)
    {
        screen = editclientscreen;
        layout = linearlayout;
    }

    public final void onClick(View view)
    {
        // Shows the given layout while photoCheck is checked and hides it with GONE, so it
        // takes no space.
        if (screen.photoCheck.isChecked())
            layout.setVisibility(View.VISIBLE);
        else
            layout.setVisibility(View.GONE);
    }

    final EditClientScreen screen;
    private final LinearLayout layout;
}
