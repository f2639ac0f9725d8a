package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * This helper class belongs to DatewiseVodafoneDetails. Based on the chosen
 * export option, it asks for the agent or organisation code with the request
 * code of that option.
 * 
 */
final class VodafoneOptionSelectListener implements DialogInterface.OnClickListener {
    
    /**
     * Reference to the listener that showed the options
     */
    final VodafoneOptionsClickListener host;
    
    /**
     * @param listener
     *            the listener that showed the options
     */
    VodafoneOptionSelectListener(VodafoneOptionsClickListener listener) {
        this.host = listener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
        // Option 0 asks for the code with request 1026, option 1 with 1025 and option 2 with 1024.
        // All three start the same screen, so only the request code tells them apart, and any
        // other index is ignored.
        switch (which) {
        case 0:
            host.activity.startActivityForResult(new Intent(host.activity, AgentOrOrgCodeAskScreen.class),
                    1026);
            break;
        
        case 1:
            host.activity.startActivityForResult(new Intent(host.activity, AgentOrOrgCodeAskScreen.class),
                    1025);
            break;
        
        case 2:
            host.activity.startActivityForResult(new Intent(host.activity, AgentOrOrgCodeAskScreen.class),
                    1024);
            break;
        default:
            break;
        }
        
    }
}
