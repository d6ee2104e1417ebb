/*
 * Holds byte codes for cartridge IDs, authenticity, yield, cartridge type, alignment, cartridge
 * model, printer status and buttons, plus an enum of colour names. The constants are typed as
 * byte, so PrinterUtilityManager can switch on or compare its parsed and narrowed values directly,
 * as it does with the cartridge ID, model and status groups.
 */
package com.dranotia.maintenance.core.util;

public class PrinterInfoDefines
{
   /**
    * Colour names with NO_NAME for none; no byte code in this class maps to these enum values.
    */
   public enum cartridgeName
   {
      BLACK, PHOTO, COLOR, CYAN, MAGENTA, YELLOW, NO_NAME
   };

   //////////////////
   // CARTRIDGE ID //
   //////////////////

   public static final byte CARTID_INVALID = 0x10; // 0001 0000
   public static final byte CARTID_MISSING = 0x20; // 0010 0000
   /**
    * In these IDs the high nibble gives the family: 0x3 for BLACK, 0x5 for COLOR and 0x7 for
    * PHOTO. The low nibble gives the variant: 0 for SY, 1 for LY, 2 for HY and F for GEN.
    * getInkLevel puts all four variants of a family in one case group.
    */
   public static final byte CARTID_BLACK_SY = 0x30; // 0011 0000
   public static final byte CARTID_BLACK_LY = 0x31; // 0011 0001
   public static final byte CARTID_BLACK_HY = 0x32; // 0011 0010
   public static final byte CARTID_BLACK_GEN = 0x3F; // 0011 1111

   public static final byte CARTID_COLOR_SY = 0x50; // 0101 0000
   public static final byte CARTID_COLOR_LY = 0x51; // 0101 0001
   public static final byte CARTID_COLOR_HY = 0x52; // 0101 0010
   public static final byte CARTID_COLOR_GEN = 0x5F; // 0101 1111

   public static final byte CARTID_PHOTO_SY = 0x70; // 0111 0000
   public static final byte CARTID_PHOTO_LY = 0x71; // 0111 0001
   public static final byte CARTID_PHOTO_HY = 0x72; // 0111 0010
   public static final byte CARTID_PHOTO_GEN = 0x7F; // 0111 1111

   ////////////////////////////
   // CARTRIDGE AUTHENTICITY //
   ////////////////////////////

   public static final byte CARTID_GENUINE = 0x01; // 0000 0001
   public static final byte CARTID_REMAN_VALID = 0x02; // 0000 0010
   public static final byte CARTID_REMAN_INVALID = 0x03; // 0000 0011
   public static final byte CARTID_REFILLED = 0x04; // 0000 0100
   public static final byte CARTID_COUNTERFEIT = 0x05; // 0000 0101

   /////////////////////
   // CARTRIDGE YIELD //
   /////////////////////

   public static final byte STANDARD_YIELD = 0x00;
   public static final byte LOW_YIELD = 0x01;
   public static final byte HIGH_YIELD = 0x02;
   public static final byte GENERIC = 0x03;

   ////////////////////
   // CARTRIDGE TYPE //
   ////////////////////

   public static final byte CART_TIF = 0x00;
   public static final byte CART_PYG = 0x01;

   ///////////////////////////////////////
   // PRINT HEAD ALIGNMENT REQUIREMENT //
   ///////////////////////////////////////

   public static final byte NO_ALIGN = 0x00;
   public static final byte FORCE_ALIGN = 0x01;
   public static final byte OPTIONAL_ALIGN = 0x02;

   ///////////////////////////////
   // PRINT HEAD ALIGNMENT TYPE //
   ///////////////////////////////

   public static final byte ALIGN_MANUAL = 0x00;

   public static final byte ALIGN_SCANBACK = 0x01;

   public static final byte ALIGN_AUTO = 0x02;

   /////////////////////
   // CARTRIDGE MODEL //
   /////////////////////

   public static final byte RUSHMORE = 0x01;

   /**
    * getCartridgeList builds Yosemite cartridges only when the parsed cart type equals this value;
    * RUSHMORE or any other value yields Rushmore cartridges.
    */
   public static final byte YOSEMITE = 0x02;

   /////////////////////////
   // PRINTER STATUS CODE //
   /////////////////////////

   public static final byte STATUS_IDLE = 0x00;
   /**
    * setPrinterInfo maps BUSY and ALERT_PENDING both to BUSYERROR, and maps CANNOT_COMMUNICATE or
    * any code outside these six to CANT_COMMUNICATE.
    */
   public static final byte STATUS_BUSY = 0x01;
   public static final byte STATUS_ALERT_PENDING = 0x02;
   public static final byte STATUS_PRINTER_OFF = 0x03;
   public static final byte STATUS_COVER_OPEN = 0x04;
   public static final byte STATUS_CANNOT_COMMUNICATE = 0x05;

   ///////////////////
   // BUTTON OPTION //
   ///////////////////

   public static final byte BUTTON_POWER = 0x00;
   public static final byte BUTTON_CANCEL = 0x01;
   public static final byte BUTTON_PAPER_FEED = 0x02;
   public static final byte BUTTON_CHECK = 0x03;
   public static final byte BUTTON_SCAN = 0x04;
   public static final byte BUTTON_OK = 0x05;
}
