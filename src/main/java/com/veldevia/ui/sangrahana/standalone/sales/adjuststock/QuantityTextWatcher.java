/*
 * Keeps the screen's valuesByKey map in step with a row's quantity field as the user types, keyed
 * by the row record's description.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.ReturnRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class QuantityTextWatcher implements TextWatcher{
		private final RowViewHolder holder;
		final CategoryTargetAdapter outer;
		QuantityTextWatcher(CategoryTargetAdapter adapter,RowViewHolder holder){
			this.outer=adapter;
			this.holder=holder;
		}
		@Override
		public final void afterTextChanged(Editable changes) {
			
		}

		@Override
		public final void beforeTextChanged(CharSequence changes, int start, int count,int after) {
			
		}

		@Override
		public final void onTextChanged(CharSequence changes, int start, int before, int count) {
			// The record is read from valueView1's tag on every change, so the watcher follows
			// whichever record the holder shows at that moment.
			ReturnRecord record=(ReturnRecord)holder.valueView1.getTag();
			// Blank text or a lone dot drops the entry instead of parsing it.
			if(changes.toString().trim().equals("")||changes.toString().trim().equals(".")){
				if(outer.screen.valuesByKey.containsKey(record.getDescription())){
					outer.screen.valuesByKey.remove(record.getDescription());
				}
			}else{
				// The record keeps the raw parsed value, while the map stores it rounded by
				// ReceiptPrinter.
				record.setVolume(Float.parseFloat(changes.toString()));
				outer.screen.valuesByKey.put(record.getDescription(), (float)ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(changes.toString())));
			}
		}
		
	}
