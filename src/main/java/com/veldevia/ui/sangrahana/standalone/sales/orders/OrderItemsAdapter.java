/*
 * Builds each row of the order items list from an OrderLine, which is either a SaleItem or an
 * OrderLineItem. Rows are inflated once, their views are cached in an OrderItemViewHolder stored
 * as the view tag, and the row is refilled on every getView call. Each bind attaches a new
 * OrderItemCheckListener to the row's check box, which updates the session and reloads the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class OrderItemsAdapter extends ArrayAdapter {

	final OrderItems items;
	/**
	 * Holds the line bound most recently, and is shared across getView calls rather than being
	 * local to one.
	 */
	OrderLine current;

	public OrderItemsAdapter(OrderItems orderItemsScreen, Context context,
			List salesItemsList) {
		super(context, 2130903157, salesItemsList);
		items = orderItemsScreen;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final OrderItemViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up and cached. A recycled row instead reuses the holder from its tag.
		if (convertView == null) {
			LayoutInflater li = (LayoutInflater) items
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(2130903157, null);
			holder = new OrderItemViewHolder(items, (byte) 0);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.order_line_check);
			holder.imageButton = (ImageButton) convertView
					.findViewById(R.id.order_line_drag);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.order_line_item_name);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.order_line_id);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_line_price);
			holder.notesView = (TextView) convertView
					.findViewById(R.id.order_line_notes);
			holder.flavourView = (TextView) convertView
					.findViewById(R.id.order_line_flavour);
			// The flavour line is made visible only when isServiceActive is true at inflation
			// time, and recycled rows keep that choice.
			if (ReceiptPrinter.getInstance().isServiceActive(items)) {
				holder.flavourView.setVisibility(View.VISIBLE);
			}
			holder.amountView = (TextView) convertView
					.findViewById(R.id.order_line_amount);
			convertView.setTag(holder);
		}
		else {
			holder = (OrderItemViewHolder) convertView.getTag();
		}
		try {
			// If getItem throws, the failure is ignored and current keeps its previous value.
			current = (OrderLine) this.getItem(position);
		}
		catch (Exception exception) {
		}
		if (current != null) {
			// SaleItem rows show the category, the HSN code as flavour, the quantity, the
			// reference and the line total, and the item id goes into the order_line_id view.
			if (current instanceof SaleItem) {
				holder.checkBox.setChecked(((SaleItem) current).isActive());
				holder.nameView.setText(((SaleItem) current).getCategory());
				holder.flavourView.setText("Flavour: "
						+ ((SaleItem) current).getHsnCode());
				holder.priceView.setText(" "
						+ ReceiptPrinter.formatAmount((float)
								ReceiptPrinter.roundToConfiguredPlaces(((SaleItem) current).quantity)));
				if (((SaleItem) current).reference != null) {
					holder.notesView.setText(" "
							+ ((SaleItem) current).reference);
				}
				else {
					// The notes text is cleared explicitly because a recycled row would otherwise
					// keep the text of the line it showed before.
					holder.notesView.setText("");
				}
				holder.amountView.setText(" "
						+ ReceiptPrinter.getInstance().formatAmount(
								items,
								(float) ((SaleItem) current)
										.getLineTotal()));
				holder.quantityView.setText("" + ((SaleItem) current).getItemId());
				holder.imageButton.setImageDrawable(items.getResources()
						.getDrawable(2130837517));
			}
			else {
				// Other lines are treated as OrderLineItem, showing the tax code, the category as
				// flavour, the quantity, the notes, a fixed amount of 0.0 and the creation time in
				// the id view.
				holder.checkBox
						.setChecked(((OrderLineItem) current).isActive());
				holder.nameView.setText(((OrderLineItem) current).getTaxCode());
				holder.flavourView.setText("Flavour: "
						+ ((OrderLineItem) current).getCategory());
				holder.priceView
						.setText(" "
								+ ReceiptPrinter
										.formatAmount((float)
												ReceiptPrinter
														.roundToConfiguredPlaces(((OrderLineItem) current).quantity)));
				if (((OrderLineItem) current).notes != null) {
					holder.notesView
							.setText(" " + ((OrderLineItem) current).notes);
				}
				else {
					holder.notesView.setText("");
				}
				holder.amountView.setText(" "
						+ ReceiptPrinter
								.getInstance()
								.formatAmount(items, 0.0F));
				holder.quantityView.setText("" + ((OrderLineItem) current).getCreatedAt());
				holder.imageButton.setImageDrawable(items.getResources()
						.getDrawable(2130837529));
			}
			holder.checkBox.setOnClickListener(new OrderItemCheckListener(this));
		}
		return convertView;
	}
}
