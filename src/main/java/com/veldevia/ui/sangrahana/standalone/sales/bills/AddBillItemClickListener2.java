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

    /**
     * The unused byte only sets this package-visible constructor apart from the private one.
     */
    AddBillItemClickListener2(BillItemChooseOnShortCodeScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        boolean flag1 = true;
        if(screen.selectedItem == null)
        {
        	ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Please select the item.");
            return;
        }
        if(screen.quantityField.getText().length() <= 0)
        {
        	screen.quantityField.setError("Please enter Quantity.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.quantityField.requestFocus();
            return;
        }
        // The rate may be left blank while the field shows a hint; the hint's value is used
        // instead.
        if(screen.rateField.getText().length() <= 0 && screen.rateField.getHint().length() <= 0)
        {
        	screen.rateField.setError("Please enter Rate.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.rateField.requestFocus();
            return;
        }
        float f2;
        try
        {
            f2 = Float.parseFloat(screen.quantityField.getText().toString());
        }
        catch(NumberFormatException numberformatexception)
        {
        	screen.quantityField.setError("Please enter Quantity.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
        	screen.quantityField.requestFocus();
            return;
        }
        // Stock is checked only when autoFill is off and the item's sort index is 0. Both zero
        // volume and volume below the quantity block the add.
        if(!screen.autoFill && screen.selectedItem.getSortIndex() == 0)
        {
            if(screen.selectedItem.getVolume() == 0.0F)
            {
            	ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Please update stock at App Home > Stock & Price.\n (Enable 'Allow No/Less Stock Sales' @ App Home > Setting > Sales.)  ");
                return;
            }
            if(screen.selectedItem.getVolume() < f2)
            {
            	ReceiptPrinter.getInstance().showMessageDialog(null, screen, (new StringBuilder()).append("Stock Available with you is: ").append(screen.selectedItem.getVolume()).append(".\n (Enable 'Allow No/Less Stock Sales' @ App Home > Setting > Sales.)").toString());
                return;
            }
        }
        // From here on, the quantity is carried in the item's tax-percent field and the rate in
        // its quantity field. The SaleItem below reads both back from there.
        screen.selectedItem.setTaxPercent(Float.parseFloat(screen.quantityField.getText().toString()));
        try
        {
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
            SaleItem saleitem1 = SalesBill.getInstance().createItem();
            ReceiptPrinter.getInstance();
            // With no stored setting the line starts unselected. Otherwise Boolean.parseBoolean
            // decides, and any text other than "true" (in any case) gives false.
            if(ReceiptPrinter.getSetting(screen, 8474) != null)
            {
                ReceiptPrinter.getInstance();
                if(Boolean.parseBoolean(ReceiptPrinter.getSetting(screen, 8474)))
                    saleitem1.setSaleItem(true);
                else
                    saleitem1.setSaleItem(false);
            }else
            {
                saleitem1.setSaleItem(false);
            }
            saleitem1.setCode(screen.selectedItem.getSku());
            saleitem1.setBrand(screen.selectedItem.getSupplier());
            saleitem1.setUnit(screen.selectedItem.getName());
            saleitem1.setCategory(screen.selectedItem.getCategoryName());
            saleitem1.description = screen.selectedItem.getDescription();
            saleitem1.setQuantity(screen.selectedItem.getTaxPercent());
            saleitem1.setHsnCode(screen.selectedItem.getNote());
            saleitem1.sequence = screen.selectedItem.getSortIndex();
            saleitem1.setFreeValue(screen.selectedItem.getVolume());
            String as[] = {
                "CREDIT_ALLOWED"
            };
            CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            // Credit is allowed when the first matching category record has level 1. An empty
            // result throws here, and the outer catch then skips the add.
            if(((CatagoryItem)cursoritemreader.queryRecords(screen, 10, as, (new StringBuilder()).append("CATEGORY_ID = ").append(ReceiptPrinter.quote(screen.selectedItem.getSku())).toString(), null, null).get(0)).getLevel() == 1)
            {
                saleitem1.setCredit(flag1);
            } else
            {
                saleitem1.setCredit(false);
            }
            saleitem1.setMaxPrice(screen.selectedItem.getDiscount());
            saleitem1.setCost(screen.selectedItem.getMarkup());
            saleitem1.setUnitPrice(screen.selectedItem.getQuantity());
            saleitem1.purchasePrice = screen.selectedItem.getCommission();
            BillDiscount billdiscount = saleitem1.getTax();
            billdiscount.setPercent(screen.selectedItem.getMrp());
            billdiscount.setCode(screen.selectedItem.getShortName());
            billdiscount.setSubcategory(screen.selectedItem.getHsn());
            billdiscount.setReference(screen.selectedItem.getHsn());
            billdiscount.setName(screen.selectedItem.getColor());
            // With tax id "-1" no tax record is looked up, and the tax's enabled state is left as
            // created.
            if(!screen.selectedItem.getHsn().equals("-1"))
            {
                String as1[] = {
                    "IS_ALWAYS", "VALID_FROM", "VALID_TO"
                };
                ArrayList arraylist1;
                try
                {
                    CursorItemReader cursoritemreader1 = DataManager.getInstance().getDatabase();
                    ReceiptPrinter.getInstance();
                    arraylist1 = cursoritemreader1.queryRecords(screen, 29, as1, (new StringBuilder()).append("TAX_ID = ").append(ReceiptPrinter.quote(screen.selectedItem.getHsn())).toString(), null, null);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    arraylist1 = null;
                }
                // If the query failed, arraylist1 is null and this line throws, so the outer catch
                // skips the add.
                TradeRecord traderecord = (TradeRecord)arraylist1.get(0);
                // a tax that is not always on applies only within its validity dates
                if(traderecord.isActive())
                {
                    billdiscount.setEnabled(true);
                } else
                {
                    // Enabled only when the record's window touches today: its start is no later
                    // than the end of today and its end is no earlier than the start of today. A
                    // window that ended yesterday gives false; one that ends later today gives
                    // true.
                    long l = System.currentTimeMillis();
                    long l1 = traderecord.getCreatedTime();
                    ReceiptPrinter.getInstance();
                    if(l1 > ReceiptPrinter.endOfDayMillis(l))
                    {
                        billdiscount.setEnabled(false);
                    } else
                    {
                        long l3 = traderecord.getUpdatedTime();
                        ReceiptPrinter.getInstance();
                        if(l3 < ReceiptPrinter.startOfDayMillis(l))
                            billdiscount.setEnabled(false);
                        else
                            billdiscount.setEnabled(true);
                    }
                }
            }
            // For an unpaid bill, the customer's tax registration number is copied for this item's
            // registration. The customer id is read from the customer's address field.
            if(!SalesBill.getInstance().isPaid())
            {
                String as2[] = {
                    "CLIENT_TAX_REG_NUMBER"
                };
                String clientId = SalesBill.getInstance().getCustomer().partyName;
                CursorItemReader cursoritemreader2 = DataManager.getInstance().getDatabase();
                ReceiptPrinter.getInstance();
                String s = ReceiptPrinter.quote(clientId);
                ReceiptPrinter.getInstance();
                ArrayList arraylist2 = cursoritemreader2.queryRecords(screen, 31, as2, (new StringBuilder()).append("CLIENT_ID = ").append(s).append(" AND TAX_REG_DB_ID = ").append(ReceiptPrinter.quote(screen.selectedItem.getSize())).toString(), null, null);
                // Only a null result is guarded here; an empty list throws, and the outer catch
                // skips the add.
                if(arraylist2 != null)
                {
                    billdiscount.setCode(((ContactInfo)arraylist2.get(0)).getContactName());
                }
            }
            ReceiptPrinter.getInstance();
            ArrayList arraylist3 = ReceiptPrinter.queryActivePromotions(screen.selectedItem.getName());
            if(arraylist3 != null && arraylist3.size() > 0)
            {
                ProductInfo productinfo = (ProductInfo)arraylist3.get(0);
                saleitem1.getDiscount().setLabel(productinfo.getItemCode());
                saleitem1.getDiscount().setDescription(productinfo.getItemName());
                // The line value is quantity times weight. For example, quantity 3 with weight 40
                // gives 120, and that value picks the discount slab.
                double d = screen.selectedItem.getTaxPercent() * screen.selectedItem.getWeight();
                saleitem1.getDiscount().setPercent(BillGenerator.calculateSlabDiscount(arraylist3, d, screen.selectedItem.getTaxPercent()));
                long l2 = System.currentTimeMillis();
                // Same today-overlap rule as the tax above, applied to the first promotion's
                // created and updated times.
                if(productinfo.isActive())
                {
                    saleitem1.getDiscount().setEnabled(true);
                } else
                {
                    long l4 = productinfo.getCreatedAt();
                    ReceiptPrinter.getInstance();
                    if(l4 > ReceiptPrinter.endOfDayMillis(l2))
                    {
                        saleitem1.getDiscount().setEnabled(false);
                    } else
                    {
                        long l5 = productinfo.getUpdatedAt();
                        ReceiptPrinter.getInstance();
                        if(l5 < ReceiptPrinter.startOfDayMillis(l2))
                            saleitem1.getDiscount().setEnabled(false);
                        else
                            saleitem1.getDiscount().setEnabled(true);
                    }
                }
            } else
            {
                saleitem1.getDiscount().setEnabled(false);
            }
            ReceiptPrinter.getInstance();
            // The offers come from a second lookup, separate from the slab promotions above.
            ArrayList arraylist4 = ReceiptPrinter.getActivePromotions(screen.selectedItem.getName());
            if(arraylist4 != null && arraylist4.size() > 0)
            {
                BillGenerator.applyOffers(saleitem1, arraylist4, screen.selectedItem.getTaxPercent());
            }
            // addItem runs last, so an exception in any earlier step skips it.
            SalesBill.getInstance().addItem(saleitem1);
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Could not add the item.");
            return;
        }
        // Reached only when the line was added.
        screen.clearEntry();
    }

}
