/*
 * Handles a choice from the four-item options list built by ExportOptionsClickListener, either
 * starting a sales target export or asking before clearing all targets.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ExportOptionSelectListener implements DialogInterface.OnClickListener{
		final ExportOptionsClickListener owner;
		ExportOptionSelectListener(ExportOptionsClickListener owner){
			this.owner=owner;
		}
		@Override
		public final void onClick(DialogInterface dialogInterface, int index) {
			switch (index) {
			case 0:
				// Indexes 0 to 2 (Export, Mail and View XLS) each pass one code, 1024, 1025 or
				// 1026, both to the task and as its first string, with the folder
				// Exports/Sales_Target under the store path as the second.
				new SalesTargetExportTask(owner.owner, 1024, (byte) 0).execute(new String[]{"1024",DocumentHelper.getStorePath(owner.owner)+File.separator+"Exports"+File.separator+"Sales_Target"});
				break;
			case 1:
				new SalesTargetExportTask(owner.owner, 1025, (byte) 0).execute(new String[]{"1025",DocumentHelper.getStorePath(owner.owner)+File.separator+"Exports"+File.separator+"Sales_Target"});
				break;
			case 2:
				new SalesTargetExportTask(owner.owner, 1026, (byte) 0).execute(new String[]{"1026",DocumentHelper.getStorePath(owner.owner)+File.separator+"Exports"+File.separator+"Sales_Target"});
				break;
			case 3:
				// Clear All only builds a Yes/No dialog here; the clearing itself is left to
				// DiscardConfirmListener.
				AlertDialog.Builder confirm=new AlertDialog.Builder(owner.owner);
				confirm.setMessage("Do you want to clear all targets ?");
				confirm.setPositiveButton("Yes", new DiscardConfirmListener(this)).setNegativeButton("No", new CancelDialogListener(this));
				confirm.show();
				break;
			default:
				break;
			}
		}
	}
