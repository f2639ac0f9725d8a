/*
 * Print SDK error codes, each carrying a settable message. Enum constants are shared singletons,
 * so setText changes the message for every user of that constant. getText for OK returns "OK"
 * regardless of the stored text.
 */
package com.torrofen.printsdk;

public enum ErrorCode {

    OK, CANCEL, EMPTY, ERROR_EXCEPTION, ERROR_ETHERNET, ERROR_BLUETOOTH, ERROR_CLOUD, ERROR_CLOUD_AUTHORIZATION_FAILED, 
    ERROR_SMB, ERROR_TRANSPORT, ERROR_DRIVER, ERROR_LIBRARY_PACK_NOT_INSTALLED, ERROR_LIBRARY_PACK_INSTALLATION, 
    ERROR_INTERNAL, ERROR_UNAUTHORIZED, ERROR_PRINTER_UNSUPPORTED, ERROR_PRINTER_OFF_NETWORK_UNREACHABLE, 
    ERROR_OUT_OF_MEMORY_PAGE_SIZE_TOO_LARGE, ERROR_FREE_VERSION;
    
    private String text = "";
    
    public final void setText(String text) {
        // A null message is ignored, and the earlier text is kept.
        if (text != null) {
            this.text = text;
        }
    }
    
    public final String getText() {
        switch (this) {
        case OK: return "OK";
        default: return text;
        }
    }

}
