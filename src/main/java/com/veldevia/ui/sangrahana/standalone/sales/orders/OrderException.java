/*
 * Checked exception carrying a validation message and the order it concerns.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

public final class OrderException extends Exception {
    String message;
    final SalesOrder order;


    @Override
    public final String getMessage() {
        return message;
    }

    /**
     * The message is kept only in this class's field, since the superclass constructor receives
     * none; getMessage reads this field.
     */
    OrderException(SalesOrder orderObj, String message) {
        this.order = orderObj;
        this.message = message;
    }
}
