package com.veldevia.ui.printing.escpos;

import com.veldevia.ui.printer.PrinterCommands;

/**
 * Builds the byte commands sent to the printer. Every text command ends with a line feed (0x0A),
 * so two commands never share a line.
 */
public final class EscPosEncoder implements PrinterCommands {
	private static EscPosEncoder defaultPrinter = null;
	
	private EscPosEncoder() {
	}
	
	/**
	 * Created on first call and shared afterwards; the private constructor makes this the only way
	 * to get an instance.
	 */
	public static EscPosEncoder getInstance() {
		if(defaultPrinter == null) {
			defaultPrinter = new EscPosEncoder();
		}
		return defaultPrinter;
	}
	
    @Override
    public final byte[] getInitCommand(){
    	return new byte[] { 0x0A };
    }

    @Override
    public final byte[] getBannerCommand(){
    	// Starts with ESC t 1 (0x1B 0x74 0x01), the same prefix as the header, and ends with two
    	// line feeds.
    	return new byte[] { 0x1B, 0x74, 0x01, 0x41, 0x63, 0x6D, 0x65, 0x20, 0x57, 0x6F, 0x72, 0x6B, 0x73,
    			0x20, 0x50, 0x43, 0x4D, 0x20, 0x41, 0x70, 0x70, 0x0A, 0x0A};
    }
    
    /**
     * Gets the header command
     * @param header The title of the page to be printed
     * @return the header with an ESC command
     */
    @Override
    public final byte[] getHeaderCommand(String header){
        // Layout: ESC t 1, up to 24 header bytes, then a line feed.
        int i, k = 0;
        int headerMax = 24;
        byte[] header_cmd = null;
        byte[] buffer = new byte[30];
        buffer[k++] = 27;
        buffer[k++] = 116;
        buffer[k++] = 1;
        // A header longer than 24 characters is cut to 24, so the command is at most
        // 3 + 24 + 1 = 28 bytes and fits the 30-byte buffer.
        if(header.length() > headerMax){
            header = header.substring(0, headerMax);
        }
        for(i = 0; i < header.length(); i++){
            // The cast keeps only the low 8 bits of each char.
            buffer[k++] = (byte)header.charAt(i);
        }
        buffer[k++] = 0x0A;
        header_cmd = new byte[k];
        System.arraycopy(buffer, 0, header_cmd, 0, k);
        return header_cmd;
    }
    
    /**
     * Returns a byte command to print a section using bold text
     * @param page The section of the page to be printed
     * @return the bold text byte command
     */
    @Override
    public final byte[] getBoldTextCommand(String page){
        // The encoded page must fit in 10000 bytes or the write throws
        // ArrayIndexOutOfBoundsException.
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            // Every line, empty ones included, gets its own ESC t 0 prefix. Example: "ab\ncd"
            // becomes 3+2+1 + 3+2 + 1 = 12 bytes.
            if(col == 0){
                buffer[k++] = 27;
                buffer[k++] = 116;
                buffer[k++] = 0;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = 0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        // Always written, so an empty page yields a single line feed.
        buffer[k++] = 0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }
    
    /**
     * Returns a byte command to print a section using normal text
     * @param page The section of the page to be printed
     * @return the normal text byte command
     */
    @Override
    public final byte[] getNormalTextCommand(String page){
        // Same layout as the bold command, with ESC t 0 before each line.
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = 27;
                buffer[k++] = 116;
                buffer[k++] = 0;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = 0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = 0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }
    
    /**
     * Returns a byte command to print a section using small text
     * @param page The section of the page to be printed
     * @return the small text byte command
     */
    @Override
    public final byte[] getSmallTextCommand(String page){
        // Same as the normal command except each line starts with ESC t 1.
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = 27;
                buffer[k++] = 116;
                buffer[k++] = 1;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = 0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = 0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }

    /**
     * Returns a byte command to print a section using large text
     * @param page The section of the page to be printed
     * @return the large text byte command
     */
    @Override
    public final byte[] getLargeTextCommand(String page){
        // Produces exactly the same bytes as the small command.
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = 27;
                buffer[k++] = 116;
                buffer[k++] = 1;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = 0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = 0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }
}
