/*
 * Runs the printer utility for one print queue, parses its whitespace-separated label and value
 * lines into printer-wide codes and per-cartridge lists, and copies the results onto a Printer.
 * The usual path is updatePrinterInfo. First parsePrinterInfo fetches the output through
 * RunProcess and resets every field before reading it. Then setPrinterInfo builds Yosemite or
 * Rushmore cartridges from lists matched by index, and passes the codes, the model name and a
 * mapped PrinterStatus to the printer. Because each parse starts from the unread state, getters
 * report only the latest parse. The overload that takes a list of lines skips the info command,
 * but the model name is still fetched by running a command.
 */
package com.dranotia.maintenance.core.util;

import com.dranotia.maintenance.core.cartridge.Cartridge;
import com.dranotia.maintenance.core.cartridge.Rushmore;
import com.dranotia.maintenance.core.cartridge.Yosemite;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.printer.Printer;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Takes the printer name and sends its member variables data to the Printer class
 * when requested. The main entry points are:
 *    getCartridgeList()
 *    updatePrinterInfo()
 * 
 */
public class PrinterUtilityManager
{
   /**
    * Printer-wide codes hold -101 until a matching line parses, and only the first parsed value is
    * kept. A value that fails to parse leaves -101, so a later line with the same label can still
    * set it.
    */
   private byte alignmentMethod;
   private byte cartType;
   private byte inkStyle;
   private byte numberOfTanks;
   private byte status;
   private byte recoveryMethod;
   private byte cancelMethod;

   // Lists of information for each cartridge
   private List< String > cache = null;
   /**
    * One entry is appended per matching output line. Entry n of cartID, authenticity, pyg,
    * alignRequired and partNumber describes the same cartridge only if the utility prints each
    * label once per cartridge, in the same order, and every value parses.
    */
   private List< Byte > cartID = null;
   private List< Byte > alignRequired = null;
   private List< Byte > partNumber = null;
   private List< Byte > pyg = null;
   private List< Byte > authenticity = null;
   private List< Byte > inkLevel = null;

   private String printerName = ""; // Print Queue name
   private String printerModelName = ""; // User-friendly model name
   
   private static final Logger logger = Logger.getLogger(PrinterUtilityManager.class.getPackage().getName());

   /**
    * Only stores the queue name and sets the unread state; no command runs until parsePrinterInfo
    * or an update method is called.
    */
   public PrinterUtilityManager( String printerName )
   {
      logger.entering(PrinterUtilityManager.class.getPackage().getName(), "PrinterUtilityManager");
      this.printerName = printerName;
      initializeMembers();
   }

   /**
    * Resets every field to its unread state, including a new cartridge list and a new cache. Both
    * parse methods reach this before reading any line, so values from an earlier query never mix
    * with new ones.
    */
   private void initializeMembers()
   {
      cache = new ArrayList< String >();
      cartID = new ArrayList< Byte >();
      alignRequired = new ArrayList< Byte >();
      partNumber = new ArrayList< Byte >();
      pyg = new ArrayList< Byte >();
      authenticity = new ArrayList< Byte >();
      inkLevel = new ArrayList< Byte >();
      
      // -101 marks a value that has not been read yet
      alignmentMethod = -101;
      cartType = -101;
      inkStyle = -101;
      // Zero rather than -101 because getNumberOfTanks overwrites it from the cartID count.
      // toString prints it as stored, so it reads 0 until that getter has run after a parse.
      numberOfTanks = 0;
      status = -101;
      recoveryMethod = -101;
      cancelMethod = -101;
      logger.exiting(PrinterUtilityManager.class.getPackage().getName(), "PrinterUtilityManager");

   }

   /**
    * Creates a cartridge list that will be passed onto the Printer class in turn.
    * 
    * @return
    *   A list of cartridges
    */
   public List< Cartridge > getCartridgeList()
   {
      logger.entering(PrinterUtilityManager.class.getPackage().getName(), "getCartridgeList");
      // One cartridge per parsed ID. The other lists are read at the same index, so authenticity,
      // pyg and alignRequired (and partNumber for Yosemite) need at least cartID.size() entries,
      // or get throws IndexOutOfBoundsException. Each call builds a new list, so a list already
      // handed to a Printer is not modified by a later call.
      List< Cartridge > cartridgeList = new ArrayList< Cartridge >();
      for( byte count = 0; count < cartID.size() ; count++ )
      {
         // Pick a cartridge type to create
         if( cartType == PrinterInfoDefines.YOSEMITE )
         {
            // cartType is a single printer-wide code, so all cartridges in one list are of the
            // same class; only the Yosemite constructor also takes a part number.
            logger.log(Level.INFO, "Creating YOSEMITE cartridge");
            // Create a cartridge and add to the cartridge list
            cartridgeList.add( 
               new Yosemite( 
                  cartID.get( count ), authenticity.get( count ),
                  getInkLevel( cartID.get( count ) ), pyg.get( count ), 
                  alignRequired.get( count ), partNumber.get( count ) ) 
                  );
         }  // end if Yosemite
         
         else
         {
            // Reached for RUSHMORE and for every other cart type, including -101 when no carttype
            // line was parsed.
            logger.log(Level.INFO, "Creating RUSHMORE cartridge");
            // Create a cartridge and add to the cartridge list
            cartridgeList.add( 
                  new Rushmore( 
                     cartID.get( count ), authenticity.get( count ),
                     getInkLevel( cartID.get( count ) ), pyg.get( count ), 
                     alignRequired.get( count ) ) 
                     );
         }  // end else Rushmore
      }

      logger.exiting(PrinterUtilityManager.class.getPackage().getName(), "getCartridgeList");
      return cartridgeList;
   }

   /**
    * Gets Printer Information from the printer utility and calls for parsing.
    */
   public void parsePrinterInfo()
   {
      logger.entering(PrinterUtilityManager.class.getPackage().getName(), "parsePrinterInfo");
      // A new RunProcess per call gives this query its own output list. getPrinterInfo blocks
      // until the command's output ends, and returns an empty list if the command cannot start,
      // which leaves every field unread.
      RunProcess process = new RunProcess();
      // Gets printer information from the printer utility
      cache = process.getPrinterInfo( printerName );
      // The overload resets the cache field through initializeMembers before it loops. The loop
      // reads its parameter, which shadows the field, so the fetched lines are still the ones
      // parsed.
      parsePrinterInfo(cache);
      logger.exiting(PrinterUtilityManager.class.getPackage().getName(), "parsePrinterInfo");
   }

   /**
    * Parses the printer information gathered
    * 
    * @param cache
    *    A list of all relevant printer attributes
    */
   public void parsePrinterInfo( List<String> cache )
   {
      // Parse the cache values and set instance members 
      initializeMembers();
      
      // For each string in the cache, do the following
      for( String t: cache )
      {
         logger.log(Level.INFO, "Info from the cache: " + t);
         logger.log(Level.INFO, "Tokenizing change....");
         // Labels match by lower-cased substring, so any label containing a keyword counts. The
         // checks run in a fixed order and the first match takes the line; for example, a label
         // containing status is read as the status whenever status is still unread.
         StringTokenizer tokenizer = new StringTokenizer( t );
         // Each line must hold a label, and a matched label must also hold a value token;
         // otherwise nextToken throws NoSuchElementException, and nothing in this method catches
         // it.
         String tokenLabel = tokenizer.nextToken();
            // Check line for status of the printer
         if( tokenLabel.toLowerCase().contains( "status" ) &&
             status == -101 )
         {
            // Taken only while status is still -101, so the first parsed status line wins and
            // later ones fall through to the remaining checks.
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "status: " + tokenValue);
            try
            {
               // parseInt accepts any int, and the cast keeps its low 8 bits: 5 stays 5, while 300
               // becomes 44 and 200 becomes -56.
               status = (byte)Integer.parseInt( tokenValue );
            }
            catch ( NumberFormatException e )
            {
               // A non-numeric value leaves status at -101, so a later status line can still fill
               // it.
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            // Ends handling of this line so it cannot also match a later check; each line feeds at
            // most one field.
            continue;
            
         }  // end if status was the label
         
         // Check line for alignmentmethod of the printer
         if( tokenLabel.toLowerCase().contains( "alignmentmethod" ) &&
            alignmentMethod == -101 )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "alignmentmethod: " + tokenValue);
            try
            {
               alignmentMethod = (byte)Integer.parseInt( tokenValue );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         // Check line for carttype of the printer
         if( tokenLabel.toLowerCase().contains( "carttype" ) &&
            cartType == -101 )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "carttype: " + tokenValue);
            try
            {
               cartType = (byte)Integer.parseInt( tokenValue );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         // Check line for cartid of the printer
         if( tokenLabel.toLowerCase().contains( "cartid" ) )
         {
            // List labels have no -101 guard: every matching line appends, giving one entry per
            // cartridge in output order.
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "cartid: " + tokenValue);
            try
            {
               // A value that fails to parse adds nothing, so this list ends shorter than the
               // others, and later entries no longer share an index with the other lists' entries
               // for the same cartridge.
               cartID.add( (byte)Integer.parseInt( tokenValue ) );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         // Check line for alignrequired of the printer
         if( tokenLabel.toLowerCase().contains( "alignrequired" ) )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "alignrequired: " + tokenValue);
            try
            {
               alignRequired.add( (byte)Integer.parseInt( tokenValue ) );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         // Check line for partnumber of the printer
         if( tokenLabel.toLowerCase().contains( "partnumber" ) )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "partnumber: " + tokenValue);
            try
            {
               partNumber.add( (byte)Integer.parseInt( tokenValue ) );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         // Check line for pyg of the printer
         if( tokenLabel.toLowerCase().contains( "pyg" ) )
         {
            String tokenValue =  tokenizer.nextToken();
            logger.log(Level.INFO, "pyg: " + tokenValue);
            try
            {
               pyg.add( (byte)Integer.parseInt( tokenValue ) );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         // Check line for authenticity of the printer
         if( tokenLabel.toLowerCase().contains( "authenticity" ) )
         {
            String tokenValue = tokenizer.nextToken(); 
            logger.log(Level.INFO, "authenticity: " + tokenValue);
            try
            {
               authenticity.add( (byte)Integer.parseInt( tokenValue ) );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         
         // Check line for inkstyle of the printer
         if( tokenLabel.toLowerCase().contains( "inkstyle" ) &&
            inkStyle == -101 )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "inkstyle: " + tokenValue);
            try
            {
               inkStyle = (byte)Integer.parseInt( tokenValue );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }

         
         // Check line for recoverymethod of the printer
         if( tokenLabel.toLowerCase().contains( "recoverymethod" ) &&
            recoveryMethod == -101 )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "recoverymethod: " + tokenValue);
            try
            {
               recoveryMethod = (byte)Integer.parseInt( tokenValue );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }

         
         // Check line for cancelmethod of the printer
         if( tokenLabel.toLowerCase().contains( "cancelmethod" ) &&
            cancelMethod == -101 )
         {
            String tokenValue = tokenizer.nextToken();
            logger.log(Level.INFO, "cancelmethod: " + tokenValue);
            try
            {
               cancelMethod = (byte)Integer.parseInt( tokenValue );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
            continue;
         }
         
         
         // Check line for inkpercent of the printer
         if( tokenLabel.toLowerCase().contains( "inkpercent" ) )
         {
            String tokenValue = tokenizer.nextToken(); 
            logger.log(Level.INFO, "inkpercent: " + tokenValue);
            
            try
            {
               // getInkLevel reads these entries by position, so their order in the output decides
               // which ink each entry stands for.
               inkLevel.add( (byte)Integer.parseInt( tokenValue ) );
            }
            catch ( NumberFormatException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }
         }
      
      }  // end for
   }
   
   /**
    * Runs its own query through a new RunProcess on each call, so setPrinterInfo costs a second
    * external command. It leaves the cache field holding the model-name output instead of the
    * printer info.
    */
   private String getPrinterModelName()
   {
      RunProcess process = new RunProcess();
      
      // Gets the model name from the device listing script; the last line wins
      cache = process.getPrinterModelName( printerName );
      // Stays empty when the command prints nothing or fails to start, because the loop then never
      // runs.
      String modelName = "";
      for( String t: cache )
      {
         modelName = t;
      }
      
      return modelName;
   }

   /**
    * Gets the cartridge percentage ink level remaining
    * @param cartridgeID
    * @return  A byte that represents the percentage of ink remaining, or -101 if unknown
    */
   private byte getInkLevel( byte cartridgeID )
   {
      // The initial 0 is never returned: every path below assigns either a level or -101.
      byte tempInkLevel = 0;
      logger.entering(PrinterUtilityManager.class.getPackage().getName(), "getInkLevel");
      // With no inkpercent lines parsed, every cartridge gets -101, the same marker the fields use
      // for unread values.
      if ( inkLevel.isEmpty() )
      {
         tempInkLevel = -101;
         
      }
      else // inkLevel is not empty
      {
         // All four variants of a family share one case group. Indices are fixed, so the list
         // needs at least 1 entry for black, 4 for color and 7 for photo, or get throws
         // IndexOutOfBoundsException.
         switch( cartridgeID )
         {
            // Black is first in the list
            case PrinterInfoDefines.CARTID_BLACK_SY: case PrinterInfoDefines.CARTID_BLACK_LY: 
            case PrinterInfoDefines.CARTID_BLACK_HY: case PrinterInfoDefines.CARTID_BLACK_GEN:
               tempInkLevel = inkLevel.get( 0 );
               break;
               
            // Color: entries 1 to 3
            case PrinterInfoDefines.CARTID_COLOR_SY: case PrinterInfoDefines.CARTID_COLOR_LY:
            case PrinterInfoDefines.CARTID_COLOR_HY: case PrinterInfoDefines.CARTID_COLOR_GEN:
               // Color reports the lowest of entries 1 to 3. Example: with 90, 40, 25, 60 at
               // indices 0 to 3, it starts at 40, drops to 25 because 40 > 25, and stays at 25
               // because 25 > 60 is false.
               tempInkLevel = inkLevel.get( 1 );
               // Find lowest value
               if ( tempInkLevel > inkLevel.get( 2 ) )
                  tempInkLevel = inkLevel.get( 2 );
               if ( tempInkLevel > inkLevel.get( 3 ) )
                  tempInkLevel = inkLevel.get( 3 );
               break;
               
            // Photo: entries 4 to 6
            case PrinterInfoDefines.CARTID_PHOTO_SY: case PrinterInfoDefines.CARTID_PHOTO_LY:
            case PrinterInfoDefines.CARTID_PHOTO_HY: case PrinterInfoDefines.CARTID_PHOTO_GEN:
               // Photo takes the lowest of entries 4 to 6 by the same two comparisons.
               tempInkLevel = inkLevel.get( 4 );
               // Find lowest value
               if ( tempInkLevel > inkLevel.get( 5 ) )
                  tempInkLevel = inkLevel.get( 5 );
               if ( tempInkLevel > inkLevel.get( 6 ) )
                  tempInkLevel = inkLevel.get( 6 );
               break;
            
            // INVALID, MISSING and any unknown ID get -101 instead of a level.
            default:
               tempInkLevel = -101;
         }  // end switch
      }  // end else inkLevel is not empty
      logger.exiting(PrinterUtilityManager.class.getPackage().getName(), "getInkLevel");
      logger.log(Level.FINE, "Return: " + tempInkLevel);
      return tempInkLevel;
   }

   /**
    * Returns a byte value representing the Printer's state of operation.
    * <p>
    * The possible values are:
    * <ul>
    * <li>0 = Idle</li>
    * <li>1 = Busy</li>
    * <li>2 = Alert Pending</li>
    * <li>3 = Printer off</li>
    * <li>4 = Cover open</li>
    * <li>5 = Cannot communicate</li>
    * </ul>
    * </p>
    * 
    * @return a byte value representing the Printer's status
    */
   public byte getStatus()
   {
      // Returns -101 when no status line was parsed, which is outside the list above;
      // setPrinterInfo maps it to CANT_COMMUNICATE.
      return status;
   }

   /**
    * Returns a byte that represents the alignment method
    * 
    * @return a byte that represents the alignment method
    */
   public byte getAlignmentMethod()
   {
      return alignmentMethod;
   }

   /**
    * Returns the number of tanks that are in the printer.
    * 
    * @return the number of tanks that are in the printer.
    */
   public byte getNumberOfTanks()
   {
      // Counts parsed cartridge IDs, so a cartid value that failed to parse is not counted. The
      // result is stored so toString can show it.
      numberOfTanks = (byte)cartID.size();
      return numberOfTanks;
   }

   /**
    * Returns a byte that represents the type of cartridge being used.
    * 
    * @return a byte that represents the type of cartridge being used
    */
   public byte getCartType()
   {
      return cartType;
   }

   /**
    * Returns a byte that represents the recovery method used by the printer
    * 
    * @return a byte that represents the recovery method used by the printer
    */
   public byte getRecoveryMethod()
   {
      return recoveryMethod;
   }

   /**
    * Returns a byte that represents the type of printer cancel.
    * 
    * @return a byte that represents the type of printer cancel
    */
   public byte getCancelMethod()
   {
      return cancelMethod;
   }

   /**
    * Updates the printer's information by querying the printer utility.
    * 
    * @param p  The printer to set information to
    */
   public void updatePrinterInfo( Printer p )
   {
      logger.entering(PrinterUtilityManager.class.getPackage().getName(), "updatePrinterInfo");
      // Runs the info command and re-parses every field before copying, so the printer gets
      // nothing left over from an earlier query.
      parsePrinterInfo();
      setPrinterInfo( p );
      logger.exiting(PrinterUtilityManager.class.getPackage().getName(), "updatePrinterInfo");
   }

   /**
    * <p>
    * Updates the printer's information from the given printer utility output.
    * </p>
    * 
    * @param p     the printer to set information to
    * @param cache the list of strings  
    */
   public void updatePrinterInfo( Printer p, List<String> cache )
   {
      // Parses the given lines instead of running the info command; setPrinterInfo still runs the
      // model-name command.
      parsePrinterInfo(cache);
      setPrinterInfo( p );
   }
   
   /**
    * Copies the results of the last parse onto p, so callers parse first. getCartridgeList builds
    * the cartridges from the parsed lists, and getPrinterModelName runs its own command and
    * overwrites the cache field.
    */
   private void setPrinterInfo( Printer p )
   {
      // Add the cartridge list
      p.setCartridgeList( getCartridgeList() );
      
      // Add the alignment method
      p.setAlignmentMethod( getAlignmentMethod() );
      
      // Add the cartridge type
      p.setCartType( getCartType() );
      
      // Add the number of tanks
      p.setNumberOfTanks( getNumberOfTanks() );
      
      // Add the printer recovery method
      p.setRecoveryMethod( getRecoveryMethod() );
      
      // Add the printer cancel method
      p.setCancelMethod( getCancelMethod() );
      
      // Add the user-friendly printer model name
      p.setModelName( getPrinterModelName() );
      
      // Add the printer status
      PrinterStatus printerStatus = null;
      
      // Example: status 2 becomes BUSYERROR, as 1 does. Status 5, the -101 left by a missing or
      // unparsable status line, or any other code falls to default and becomes CANT_COMMUNICATE.
      switch( getStatus() )
      {
         case PrinterInfoDefines.STATUS_IDLE:
            printerStatus = PrinterStatus.IDLE;
            break;
         case PrinterInfoDefines.STATUS_BUSY: case PrinterInfoDefines.STATUS_ALERT_PENDING:
            printerStatus = PrinterStatus.BUSYERROR;
            break;
         case PrinterInfoDefines.STATUS_PRINTER_OFF:
            printerStatus = PrinterStatus.PRINTER_OFF;
            break;
         case PrinterInfoDefines.STATUS_COVER_OPEN:
            printerStatus = PrinterStatus.COVER_OPEN;
            break;
         default:
            printerStatus = PrinterStatus.CANT_COMMUNICATE;
      }
      p.setPrinterStatus( printerStatus );
   }
   
   /**
    * Updates only the printer's status by querying the printer utility.
    * 
    * @param p     
    *    The printer to set information to
    */
   public void updatePrinterStatus( Printer p )
   {
      logger.entering(PrinterUtilityManager.class.getPackage().getName(), "updatePrinterStatus");
      // Re-parses the whole output and resets every field, cartridge lists included, but passes
      // only the status on and runs no model-name command. The mapping below matches the one in
      // setPrinterInfo.
      parsePrinterInfo();
      // Add the printer status
      PrinterStatus printerStatus = null;
      
      switch( getStatus() )
      {
         case PrinterInfoDefines.STATUS_IDLE:
            printerStatus = PrinterStatus.IDLE;
            break;
         case PrinterInfoDefines.STATUS_BUSY: case PrinterInfoDefines.STATUS_ALERT_PENDING:
            printerStatus = PrinterStatus.BUSYERROR;
            break;
         case PrinterInfoDefines.STATUS_PRINTER_OFF:
            printerStatus = PrinterStatus.PRINTER_OFF;
            break;
         case PrinterInfoDefines.STATUS_COVER_OPEN:
            printerStatus = PrinterStatus.COVER_OPEN;
            break;
         default:
            printerStatus = PrinterStatus.CANT_COMMUNICATE;
      }
      p.setPrinterStatus( printerStatus );
      
      logger.exiting(PrinterUtilityManager.class.getPackage().getName(), "updatePrinterStatus");
   }
   
   /**
    * Represents the PrinterUtilityManager in a String.
    */
   @Override
   public String toString()
   {
      // Lists print in List.toString form, such as [48, 80]. numberOfTanks prints as stored, so it
      // shows 0 unless getNumberOfTanks ran after the last parse.
      String membersInString = "number of tanks: " + numberOfTanks;
      membersInString += "\nrecoveryMethod: " + recoveryMethod;
      membersInString += "\ncancelMethod: " + cancelMethod;
      membersInString += "\nalignmentMethod: " + alignmentMethod;
      membersInString += "\ncartType: " + cartType;
      membersInString += "\ncartID: " + cartID;
      membersInString += "\nalignRequired: " + alignRequired;
      membersInString += "\npartNumber: " + partNumber;
      membersInString += "\npyg: " + pyg;
      membersInString += "\nauthenticity: " + authenticity;
      membersInString += "\ninkStyle: " + inkStyle;
      membersInString += "\ninkLevel: " + inkLevel;
      
      return membersInString;
   }
}
