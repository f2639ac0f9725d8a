/*
 * Handles a pick from HelpMenuListener's item list; the only handled index, 0, is the "Help"
 * entry.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class HelpItemListener implements DialogInterface.OnClickListener {
	final HelpMenuListener outer;

	HelpItemListener(HelpMenuListener helpMenuListener) {
		this.outer = helpMenuListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	      switch (which){
        	case 0:
        		// help
        		outer.screen.startActivity(new Intent(outer.screen, TycoonImageViewer.class).putExtra("ID", 2131034148));
        		break;
        	default:
        		break;
	      }	    		
	}

}
