/*
 * Carries the outcome of SaveSchemeTask2's background save to onPostExecute: a message for the
 * toast and whether the save succeeded.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

final class SaveResult
{

    private SaveResult(EditOfferScheme editofferscheme)
    {
        scheme = editofferscheme;
    }

    SaveResult(EditOfferScheme editofferscheme, byte byte0)
    {
        this(editofferscheme);
    }

    final EditOfferScheme scheme;
    String message;
    boolean success;
}
