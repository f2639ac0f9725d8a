/*
 * Lazily created singleton that turns text into byte arrays for the PrinterCommands interface. The
 * init and banner commands are fixed arrays, the header wraps one title line, and the four text
 * methods prefix each line with 27, 116 and a mode byte. Bold and normal share mode byte 0 while
 * small and large share 1, so each pair returns identical bytes for the same input. Each builder
 * fills a fixed scratch buffer and returns a copy trimmed to the bytes written.
 */
package com.veldevia.ui.printing.alt;

import com.veldevia.ui.printer.PrinterCommands;

public final class AltEncoder implements PrinterCommands {
	/**
	 * Shared instance, built on the first getInstance call and returned unchanged afterwards.
	 */
	private static AltEncoder ap = null;
	
	private AltEncoder(){
		
	}
	
	public static AltEncoder getInstance() {
		if(ap == null) {
			ap = new AltEncoder();
		}
		return ap;
	}
	
    @Override
    public final byte[] getInitCommand(){
        // A new array is built on every call, so a caller changing it does not affect later calls.
        return new byte[] { (byte)0x0A };
    }

    @Override
    public final byte[] getBannerCommand(){
    	// Fixed sequence that opens with the same 27, 116, 1 prefix the header uses and ends with
    	// two line feeds.
    	return new byte[] { 0x1B, 0x74, 0x01, 0x41, 0x63, 0x6D, 0x65, 0x20, 0x57, 0x6F, 0x72, 0x6B, 0x73,
    			0x20, 0x50, 0x43, 0x4D, 0x20, 0x41, 0x70, 0x70, 0x0A, 0x0A};
    }
    
    @Override
    public final byte[] getHeaderCommand(String header){
        // Layout: ESC t 1, the header, a line feed. Headers over 24 characters are cut to 24,
        // keeping the command within 28 of the 30 buffer bytes.
        int i, k = 0;
        int headerMax = 24;
        byte[] header_cmd = null;
        byte[] buffer = new byte[30];
        buffer[k++] = 27;
        buffer[k++] = 116;
        buffer[k++] = 1;
        if(header.length() > headerMax){
            header = header.substring(0, headerMax);
        }
        // Each char keeps only its low 8 bits. For "Sales" the result is 27, 116, 1, the five
        // letters and 10, which is nine bytes.
        for(i = 0; i < header.length(); i++){
            buffer[k++] = (byte)header.charAt(i);
        }
        buffer[k++] = (byte)0x0A;
        header_cmd = new byte[k];
        System.arraycopy(buffer, 0, header_cmd, 0, k);
        return header_cmd;
    }
    
    @Override
    public final byte[] getBoldTextCommand(String page){
        // Each input char adds at most four bytes, so pages of up to 2499 chars always fit. A
        // longer page throws ArrayIndexOutOfBoundsException once its output passes 10000 bytes.
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        // Example for "AB\nC": 27,116,0,A,B,10, then 27,116,0,C, then the closing 10, eleven bytes
        // in all. An empty page yields just [10], and a trailing newline yields two line feeds in
        // a row.
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = (byte)27;
                buffer[k++] = (byte)116;
                buffer[k++] = (byte)0;
            }
            // A newline resets col, so the next character, or a further newline, gets a fresh
            // prefix.
            if(page.charAt(i) == '\n'){
                buffer[k++] = (byte)0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = (byte)0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }
    
    @Override
    public final byte[] getNormalTextCommand(String page){
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = (byte)27;
                buffer[k++] = (byte)116;
                buffer[k++] = (byte)0;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = (byte)0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = (byte)0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }
    
    @Override
    public final byte[] getSmallTextCommand(String page){
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = (byte)27;
                buffer[k++] = (byte)116;
                buffer[k++] = (byte)1;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = (byte)0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = (byte)0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }

    @Override
    public final byte[] getLargeTextCommand(String page){
        byte[] buffer = new byte[10000];
        int k = 0, i, col = 0;
        for(i = 0; i < page.length(); i++){
            if(col == 0){
                buffer[k++] = (byte)27;
                buffer[k++] = (byte)116;
                buffer[k++] = (byte)1;
            }
            if(page.charAt(i) == '\n'){
                buffer[k++] = (byte)0x0A;
                col = 0;
            }else{
                buffer[k++] = (byte)page.charAt(i);
                col++;
            }
        }
        buffer[k++] = (byte)0x0A;
        
        byte[] cmd = new byte[k];
        System.arraycopy(buffer, 0, cmd, 0, k);
        return cmd;
    }
}
