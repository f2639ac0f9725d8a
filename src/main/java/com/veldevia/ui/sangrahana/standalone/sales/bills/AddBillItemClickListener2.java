/*
 * Turns the entries on the short-code item screen into a new line of the current SalesBill. It
 * works on state the screen owns, namely selectedItem, quantityField, rateField and autoFill. It
 * uses selectedItem as scratch space: the parsed quantity and rate are written onto it first, then
 * copied from it into the new line. Each failed check marks a field or shows a message and returns
 * before any line is created. Building the line reads the database through DataManager for the
 * category's credit flag, the tax record and the client's tax registration, and asks
 * ReceiptPrinter for a setting, promotions and offers.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ContactInfo;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Validates the selection, quantity, rate and stock, then builds a SaleItem from the selected item
 * and adds it to the current SalesBill. The screen is reset once the line has been added.
 */
final class AddBillItemClickListener2 implements View.OnClickListener
{
    final BillItemChooseOnShortCodeScreen screen;
    
    AddBillItemClickListener2(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }

    AddBillItemClickListener2(BillItemChooseOnShortCodeScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        // Never reassigned, so the credit branch below passes true.
        boolean flag1 = true;
        // ItemNameSearchWatcher clears selectedItem whenever the typed code matches no loaded
        // item, so a partial or unknown code stops here.
        if(screen.selectedItem == null)
        {
        	ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Please select the item.");
            return;
        }
        // Only emptiness is checked here; text that is not a number is caught when it is parsed
        // below.
        if(screen.quantityField.getText().length() <= 0)
        {
        	screen.quantityField.setError("Please enter Quantity.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.quantityField.requestFocus();
            return;
        }
        // The rate hint counts as a value: a blank rate field with a non-empty hint passes, and
        // the hint is then parsed as the rate further down.
        if(screen.rateField.getText().length() <= 0 && screen.rateField.getHint().length() <= 0)
        {
        	screen.rateField.setError("Please enter Rate.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.rateField.requestFocus();
            return;
        }
        float quantity;
        try
        {
            // Text such as "." on its own, which DecimalPointClickListener can produce, is not a
            // float and lands in the catch.
            quantity = Float.parseFloat(screen.quantityField.getText().toString());
        }
        catch(NumberFormatException numberformatexception)
        {
        	screen.quantityField.setError("Please enter Quantity.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.quantityField.requestFocus();
            return;
        }
        // Stock is enforced only when autoFill is off and the item's sort index is 0. Equal stock
        // passes: with volume 5, quantity 5 goes on, while quantity 7 is refused with "Stock
        // Available with you is: 5.0".
        if(!screen.autoFill && screen.selectedItem.getSortIndex() == 0)
        {
            if(screen.selectedItem.getVolume() == 0.0F)
            {
            	ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Please update stock at App Home > Stock & Price.\n (Enable 'Allow No/Less Stock Sales' @ App Home > Setting > Sales.)  ");
                return;
            }
            if(screen.selectedItem.getVolume() < quantity)
            {
            	ReceiptPrinter.getInstance().showMessageDialog(null, screen, (new StringBuilder()).append("Stock Available with you is: ").append(screen.selectedItem.getVolume()).append(".\n (Enable 'Allow No/Less Stock Sales' @ App Home > Setting > Sales.)").toString());
                return;
            }
        }
        // This re-parses text that already parsed above, so it cannot throw. The quantity is kept
        // with setTaxPercent and read back through getTaxPercent when the line is filled.
        screen.selectedItem.setTaxPercent(Float.parseFloat(screen.quantityField.getText().toString()));
        try
        {
            // Typed rate text wins over the hint. The rate is kept with setQuantity and read back
            // through getQuantity as the line's unit price. If this parse throws, selectedItem
            // still holds the quantity stored just before.
            if(screen.rateField.getText().length() > 0)
                screen.selectedItem.setQuantity(Float.parseFloat(screen.rateField.getText().toString()));
            else
                screen.selectedItem.setQuantity(Float.parseFloat(screen.rateField.getHint().toString()));
        }
        catch(NumberFormatException numberformatexception)
        {
        	screen.rateField.setError("Please enter Rate.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.rateField.requestFocus();
            return;
        }
        // A failure anywhere in building or adding the line is printed and shown to the user. The
        // screen is then left as it is.
        try
        {
            // The new line is passed to addItem only after every lookup below has succeeded.
            SaleItem billItem = SalesBill.getInstance().createItem();
            ReceiptPrinter.getInstance();
            // Setting 8474 decides setSaleItem: an absent setting gives false; otherwise
            // Boolean.parseBoolean is used, which is true only for "true" in any letter case, so
            // "yes" or "1" also give false.
            if(ReceiptPrinter.getSetting(screen, 8474) != null)
            {
                ReceiptPrinter.getInstance();
                if(Boolean.parseBoolean(ReceiptPrinter.getSetting(screen, 8474)))
                    billItem.setSaleItem(true);
                else
                    billItem.setSaleItem(false);
            }else
            {
                billItem.setSaleItem(false);
            }
            billItem.setCode(screen.selectedItem.getSku());
            billItem.setBrand(screen.selectedItem.getSupplier());
            billItem.setUnit(screen.selectedItem.getName());
            billItem.setCategory(screen.selectedItem.getCategoryName());
            billItem.description = screen.selectedItem.getDescription();
            // getTaxPercent returns the quantity stored from quantityField before the line was
            // created.
            billItem.setQuantity(screen.selectedItem.getTaxPercent());
            billItem.setHsnCode(screen.selectedItem.getNote());
            billItem.sequence = screen.selectedItem.getSortIndex();
            // The item's stock volume becomes freeValue; ItemCheckChangeListener later compares
            // the line's quantity with it when the row's checkbox is clicked.
            billItem.setFreeValue(screen.selectedItem.getVolume());
            String as[] = {
                "CREDIT_ALLOWED"
            };
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            // The item's SKU serves as the CATEGORY_ID key, and only the first returned record is
            // read. Level 1 marks the line as credit, and any other level marks it as not credit.
            // A null or empty result throws into the outer catch.
            if(((CatagoryItem)cursoritemreader.queryRecords(screen, 10, as, (new StringBuilder()).append("CATEGORY_ID = ").append(ReceiptPrinter.quote(screen.selectedItem.getSku())).toString(), null, null).get(0)).getLevel() == 1)
            {
                billItem.setCredit(flag1);
            } else
            {
                billItem.setCredit(false);
            }
            billItem.setMaxPrice(screen.selectedItem.getDiscount());
            billItem.setCost(screen.selectedItem.getMarkup());
            // getQuantity holds the rate parsed from rateField or its hint, not a count.
            billItem.setUnitPrice(screen.selectedItem.getQuantity());
            billItem.purchasePrice = screen.selectedItem.getCommission();
            BillDiscount billdiscount = billItem.getTax();
            billdiscount.setPercent(screen.selectedItem.getMrp());
            // This code is replaced by the client's registration value when the bill is unpaid and
            // a registration is found.
            billdiscount.setCode(screen.selectedItem.getShortName());
            billdiscount.setSubcategory(screen.selectedItem.getHsn());
            billdiscount.setReference(screen.selectedItem.getHsn());
            billdiscount.setName(screen.selectedItem.getColor());
            // With tax id "-1" no tax record is looked up, and with no tax record (the tax since
            // deleted) none is checked; both leave the tax's enabled state as created.
            if(!screen.selectedItem.getHsn().equals("-1"))
            {
                String taxColumns[] = {
                    "IS_ALWAYS", "VALID_FROM", "VALID_TO"
                };
                ArrayList taxRecords;
                // Any query error is printed and handled like a missing tax record, so a failing
                // tax lookup alone does not stop the sale.
                try
                {
                    CursorItemReader cursoritemreader1 = DataManager.getInstance().getDatabase();
                    ReceiptPrinter.getInstance();
                    taxRecords = cursoritemreader1.queryRecords(screen, 29, taxColumns, (new StringBuilder()).append("TAX_ID = ").append(ReceiptPrinter.quote(screen.selectedItem.getHsn())).toString(), null, null);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    taxRecords = null;
                }
                // If the query failed, taxRecords is null, as when no tax record matches.
                TradeRecord traderecord = taxRecords == null ? null : (TradeRecord)taxRecords.get(0);
                // a tax that is not always on applies only within its validity dates
                if(traderecord != null && traderecord.isActive())
                {
                    billdiscount.setEnabled(true);
                } else if(traderecord != null)
                {
                    // The record's created time and updated time act as the start and end of its
                    // window. A start after endOfDayMillis(now) disables the tax, and so does an
                    // end before startOfDayMillis(now). Any window that reaches between those two
                    // bounds enables it.
                    long now = System.currentTimeMillis();
                    long validFrom = traderecord.getCreatedTime();
                    ReceiptPrinter.getInstance();
                    if(validFrom > ReceiptPrinter.endOfDayMillis(now))
                    {
                        billdiscount.setEnabled(false);
                    } else
                    {
                        long validTo = traderecord.getUpdatedTime();
                        ReceiptPrinter.getInstance();
                        if(validTo < ReceiptPrinter.startOfDayMillis(now))
                            billdiscount.setEnabled(false);
                        else
                            billdiscount.setEnabled(true);
                    }
                }
            }
            // Only for an unpaid bill: the bill customer's partyName and the item's size value
            // select the registration row. A null result keeps the short-name code, and an empty
            // list throws into the outer catch.
            if(!SalesBill.getInstance().isPaid())
            {
                String regColumns[] = {
                    "CLIENT_TAX_REG_NUMBER"
                };
                String clientId = SalesBill.getInstance().getCustomer().partyName;
                CursorItemReader cursoritemreader2 = DataManager.getInstance().getDatabase();
                ReceiptPrinter.getInstance();
                String s = ReceiptPrinter.quote(clientId);
                ReceiptPrinter.getInstance();
                ArrayList taxRegs = cursoritemreader2.queryRecords(screen, 31, regColumns, (new StringBuilder()).append("CLIENT_ID = ").append(s).append(" AND TAX_REG_DB_ID = ").append(ReceiptPrinter.quote(screen.selectedItem.getSize())).toString(), null, null);
                if(taxRegs != null)
                {
                    billdiscount.setCode(((ContactInfo)taxRegs.get(0)).getContactName());
                }
            }
            ReceiptPrinter.getInstance();
            // Only the first promotion supplies the label, description and enabled state. The
            // whole list goes to calculateSlabDiscount with the stored quantity times the weight,
            // for example 4 × 2.5 = 10.0, and with the quantity itself.
            ArrayList promotions = ReceiptPrinter.queryActivePromotions(screen.selectedItem.getName());
            if(promotions != null && promotions.size() > 0)
            {
                ProductInfo productinfo = (ProductInfo)promotions.get(0);
                billItem.getDiscount().setLabel(productinfo.getItemCode());
                billItem.getDiscount().setDescription(productinfo.getItemName());
                double d = screen.selectedItem.getTaxPercent() * screen.selectedItem.getWeight();
                billItem.getDiscount().setPercent(BillGenerator.calculateSlabDiscount(promotions, d, screen.selectedItem.getTaxPercent()));
                long now = System.currentTimeMillis();
                // isActive enables the discount at once; otherwise the created and updated times
                // are checked against startOfDayMillis and endOfDayMillis, as for the tax.
                if(productinfo.isActive())
                {
                    billItem.getDiscount().setEnabled(true);
                } else
                {
                    long validFrom = productinfo.getCreatedAt();
                    ReceiptPrinter.getInstance();
                    if(validFrom > ReceiptPrinter.endOfDayMillis(now))
                    {
                        billItem.getDiscount().setEnabled(false);
                    } else
                    {
                        long validTo = productinfo.getUpdatedAt();
                        ReceiptPrinter.getInstance();
                        if(validTo < ReceiptPrinter.startOfDayMillis(now))
                            billItem.getDiscount().setEnabled(false);
                        else
                            billItem.getDiscount().setEnabled(true);
                    }
                }
            } else
            {
                // With no promotion found, the discount is switched off.
                billItem.getDiscount().setEnabled(false);
            }
            ReceiptPrinter.getInstance();
            // Offers come from a separate ReceiptPrinter query and are applied to the line with
            // the same stored quantity.
            ArrayList offers = ReceiptPrinter.getActivePromotions(screen.selectedItem.getName());
            if(offers != null && offers.size() > 0)
            {
                BillGenerator.applyOffers(billItem, offers, screen.selectedItem.getTaxPercent());
            }
            SalesBill.getInstance().addItem(billItem);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Could not add the item.");
            return;
        }
        // Reached only when the line was added.
        screen.clearEntry();
    }

}
