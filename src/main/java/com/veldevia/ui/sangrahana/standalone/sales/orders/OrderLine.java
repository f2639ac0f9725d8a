/*
 * Common type for order lines, letting code test any line for activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

public interface OrderLine {

    public abstract boolean isActive();
}
