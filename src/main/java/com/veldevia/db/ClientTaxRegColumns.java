/*
 * Lists three column names tying a client to a tax registration number; getColumns returns the
 * shared array.
 */
package com.veldevia.db;

public final class ClientTaxRegColumns
{
        public static final String[] columns =
        {
                "TAX_REG_DB_ID",
                "CLIENT_ID",
                "CLIENT_TAX_REG_NUMBER"
        };

         public static String[] getColumns ()
         {
                 return columns;
         }
}
