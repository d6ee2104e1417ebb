/*
 * Maps a cartridge type and an ink level to a bundled PNG icon. The constructor fills three lists
 * of fourteen file names, one per cartridge type, all in the same order so that one computed index
 * picks the matching image in any of them. getCartIcon turns the ink level into that index, picks
 * the list by cartridge type, and loads the file as a resource relative to the package of the
 * object passed to the constructor.
 */
package com.dranotia.maintenance.ui.util;

import com.dranotia.maintenance.core.util.PrinterInfoDefines;

import javax.swing.ImageIcon;

public class CartridgeIconUpdater {
	
	/**
	 * Index order that getCartIcon relies on: 0 is empty, 1 to 4 are the low steps, 5 to 12 are
	 * tens steps 3 to 10, and 13 is unknown.
	 */
	private java.util.List<String> colorCartIconList 	= null;
	private java.util.List<String> blackCartIconList	= null;
	private java.util.List<String> photoCartIconList	= null;
	
	/**
	 * Only its runtime class is used, as the anchor for relative resource lookups.
	 */
	private Object callingDialog						= null;
	
	public CartridgeIconUpdater(Object callingDialog){
		
		this.callingDialog = callingDialog;
		colorCartIconList 	= new java.util.ArrayList<String>();
		blackCartIconList	= new java.util.ArrayList<String>();
		photoCartIconList	= new java.util.ArrayList<String>();
		
		colorCartIconList.add("color_0.png");
		colorCartIconList.add("color_1_low1.png");
		colorCartIconList.add("color_1.png");
		colorCartIconList.add("color_2_low1.png");
		colorCartIconList.add("color_2.png");
		colorCartIconList.add("color_3.png");
		colorCartIconList.add("color_4.png");
		colorCartIconList.add("color_5.png");
		colorCartIconList.add("color_6.png");
		colorCartIconList.add("color_7.png");
		colorCartIconList.add("color_8.png");
		colorCartIconList.add("color_9.png");
		colorCartIconList.add("color_10.png");
		colorCartIconList.add("color_unknown.png");

		blackCartIconList.add("black_0.png");
		blackCartIconList.add("black_1_low1.png");
		blackCartIconList.add("black_1.png");
		blackCartIconList.add("black_2_low1.png");
		blackCartIconList.add("black_2.png");
		blackCartIconList.add("black_3.png");
		blackCartIconList.add("black_4.png");
		blackCartIconList.add("black_5.png");
		blackCartIconList.add("black_6.png");
		blackCartIconList.add("black_7.png");
		blackCartIconList.add("black_8.png");
		blackCartIconList.add("black_9.png");
		blackCartIconList.add("black_10.png");
		blackCartIconList.add("black_unknown.png");
		
		photoCartIconList.add("photo_0.png");
		photoCartIconList.add("photo_1_low1.png");
		photoCartIconList.add("photo_1.png");
		photoCartIconList.add("photo_2_low1.png");
		photoCartIconList.add("photo_2.png");
		photoCartIconList.add("photo_3.png");
		photoCartIconList.add("photo_4.png");
		photoCartIconList.add("photo_5.png");
		photoCartIconList.add("photo_6.png");
		photoCartIconList.add("photo_7.png");
		photoCartIconList.add("photo_8.png");
		photoCartIconList.add("photo_9.png");
		photoCartIconList.add("photo_10.png");
		photoCartIconList.add("photo_unknown.png");
		
	}
	
	/**
	 * Levels 0, 1-5, 6-10, 11-15 and 16-20 give indexes 0 to 4, 21-100 give 5 to 12, and anything
	 * else, including negative bytes and 101 to 127, gives 13.
	 */
	public ImageIcon getCartIcon(PrinterInfoDefines.cartridgeName cartName, byte inkLevel){
		byte offset			= 0;
		
		if (inkLevel == 0) {
			offset = 0;
		} else if (inkLevel > 0 && inkLevel <= 5) {
			offset = 1;
		} else if (inkLevel > 5 && inkLevel <= 10) {
			offset = 2;
		} else if (inkLevel > 10 && inkLevel <= 15) {
			offset = 3;
		} else if (inkLevel > 15 && inkLevel <= 20) {
			offset = 4;
		} else if (inkLevel > 20 && inkLevel <= 100) {
			// round up to the next tens step; steps start after the four low-level icons
			byte decimal = (byte)(inkLevel / 10);
			byte mod     = (byte)(inkLevel % 10);
						
			if(mod > 0)
				decimal++;
			// Example: 21 gives decimal 2 and mod 1, so decimal becomes 3 and offset 5
			// (color_3.png); 100 gives offset 12 (color_10.png).
			offset = (byte)(decimal + 2);
		} else {
			offset = 13;
		}
		
		String cartIconPath;
		switch(cartName){
			case COLOR:
				cartIconPath = colorCartIconList.get(offset);
				break;
			case BLACK:
				cartIconPath = blackCartIconList.get(offset);
				break;
			case PHOTO:
				cartIconPath = photoCartIconList.get(offset);
				break;
			// Any other cartridge name falls back to the black icon set.
			default:
				cartIconPath = blackCartIconList.get(offset);
				break;
				
		}
		// Class.getResource resolves this path against the calling object's package.
		return new ImageIcon(callingDialog.getClass().getResource("resources/images/" + cartIconPath));
	}
	
	
	
	
	
}
