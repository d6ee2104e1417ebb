/*
 * Starts external commands through a ProcessBuilder held in a field and collects each command's
 * standard output, line by line, into one shared list. Every query method sets processBuilder,
 * spoolThread starts a RunThread and waits for it, and the method then returns that same cache
 * list. A later command on the same instance clears and refills that list, so a returned list
 * stays unchanged only while no further command runs on that instance. launchBrowser starts the
 * thread without waiting, and that thread reads into a list of its own. The last three methods
 * only build command strings and run nothing.
 */
package com.dranotia.maintenance.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs printer utility commands on a separate thread and gathers
 * the lines they write to standard output.
 */
public final class RunProcess
{
   /** Output lines of the last command run. */
   private List< String > cache = null;

   /** Process for running printer and browser commands. */
   private ProcessBuilder processBuilder = null;
   
   // Prefix of the printer maintenance command lines
   private final String printerUtility = "prnutility -d ";
   
   private static final Logger logger = Logger.getLogger(RunProcess.class.getPackage().getName());

   
   /**
    * Runs a process command and takes in input or returns output.
    */
   public RunProcess()
   {
      logger.entering(RunProcess.class.getPackage().getName(), "RunProcess");
      logger.log(Level.INFO, "Creating cache array list");
      cache = new ArrayList< String >();
      logger.exiting(RunProcess.class.getPackage().getName(), "RunProcess");
   }

   
   /**
    * Gets the printer information from the printer utility.
    * 
    * @param printerName The printer Queue name 
    * @return  The cache that represents a String list of the printer's attributes
    */
   public List< String > getPrinterInfo( String printerName )
   {
      logger.entering(RunProcess.class.getPackage().getName(), "getPrinterInfo");
      logger.log(Level.INFO, "Printer Name: " + printerName);

      logger.log(Level.INFO, "Printer Utility Command: /usr/lexinkjet/lxk08/bin/prnutility -d " + printerName + " -p");

      // The command to run the prnutility for printer info
      processBuilder = new ProcessBuilder( "/usr/lexinkjet/lxk08/bin/prnutility",
                                           "-d", printerName, "-p" );

      // Spool the new thread and get the printer information
      spoolThread();
      
      // Logs all the strings in the cache
      for ( String s : cache )
      {
         logger.log(Level.INFO, "Information from the printer utility: " + s);
      }
      
      logger.exiting(RunProcess.class.getPackage().getName(), "getPrinterInfo");
      // return the cache that represents a String list of the printer's attributes
      return cache;
   }


   /**
    * Launches the given browser with the given URL without waiting for it.
    * 
    * @param browserPath  
    *    The path to the browser
    * @param URLToLaunch  
    *    The URL to open
    */
   public void launchBrowser( String browserPath, String URLToLaunch )
   {
      logger.entering(RunProcess.class.getPackage().getName(), "launchBrowser");
      logger.log(Level.INFO, "Browser Path: " + browserPath);
      
      processBuilder = new ProcessBuilder( browserPath, URLToLaunch );
      
      // The thread is started but not joined, so this returns at once while the thread reads the
      // browser's output into its own list in the background, leaving cache to later commands.
      Thread thread = new Thread( new RunThread( processBuilder, new ArrayList< String >() ) );
      
      try
      {
         thread.start();
      }
      
      catch ( Exception e )
      {
         logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
      }

      logger.exiting(RunProcess.class.getPackage().getName(), "launchBrowser");
   }


   /**
    * Lists the Dranotia printer queues.
    * 
    * @return  A list of all Dranotia printer queues
    */
   public List< String > enumeratePrinters()
   {
      logger.entering(RunProcess.class.getPackage().getName(), "enumeratePrinters");
      logger.log(Level.INFO, "Printer Utility Command: /usr/lexinkjet/lxk08/bin/.scripts/lsusbdevice -o %q");

      // The command to run lsusbdevice and get usb devices
      processBuilder = new ProcessBuilder ( "/usr/lexinkjet/lxk08/bin/.scripts/lsusbdevice","-o", "%q" );
      
      // Spool the new thread and get the list of all Dranotia printer queues
      spoolThread();
      
      // Logs all the strings in the cache
      for ( String s : cache )
      {
         logger.log(Level.INFO, "Information from the printer utility: " + s);
      }
      
      // Add the first and last combo box entries
      cache.add( 0, "[Select printer queue]" );
      // Example: output lines q1 and q2 give [Select printer queue], q1, q2, Manage Printers...,
      // and with no output only the two fixed entries remain.
      cache.add( cache.size(), "Manage Printers..." );
      
      logger.exiting(RunProcess.class.getPackage().getName(), "enumeratePrinters");
      
      // Return a list of all Dranotia printer queues
      return cache;
   }
   
   
   /**
    * Gets the printer model name by using the printer's queue name.
    * 
    * @param printerQueueName the printer's queue name
    * 
    * @return Returns the user-friendly printer model name
    */
   public List< String > getPrinterModelName( String printerQueueName )
   {
      logger.entering(RunProcess.class.getPackage().getName(), "getPrinterModelName");
      logger.log(Level.INFO, "Printer Utility Command: /usr/lexinkjet/lxk08/bin/.scripts/lsusbdevice -o %q");

      // The command to run lsusbdevice and get usb devices
      processBuilder = new ProcessBuilder ( "/usr/lexinkjet/lxk08/bin/.scripts/lsusbdevice",
                                            "-q", printerQueueName, "-o", "%m" );
      
      // Spool the new thread and get the list the user-friendly printer model name
      spoolThread();
      
      // Logs all the strings in the cache
      for ( String s : cache )
      {
         logger.log(Level.INFO, "Information from the printer utility: " + s);
      }
      
      logger.exiting(RunProcess.class.getPackage().getName(), "getPrinterModelName");
      
      // Return the output lines holding the model name
      return cache;
   }
   
   /**
    * Enumerates browsers listed by the lsbrowser script.
    * 
    * @return
    *    A list of strings to place in a jComboBox
    */
   public List< String > enumerateBrowsers()
   {
      logger.entering(RunProcess.class.getPackage().getName(), "enumerateBrowsers");
      // Each output line becomes one entry as printed; unlike enumeratePrinters, no fixed entries
      // are added.
      processBuilder = new ProcessBuilder ( "/usr/lexinkjet/lxk08/bin/.scripts/lsbrowser","-l" );
      spoolThread();
      for ( String s : cache )
      {
         logger.log(Level.INFO, "Information from the printer utility: " + s);
      }
      logger.exiting(RunProcess.class.getPackage().getName(), "enumerateBrowsers");
      return cache;
   }
      
   
   /**
    * Starts and joins a thread in the process.
    */
   private void spoolThread()
   {
      logger.entering(RunProcess.class.getPackage().getName(), "spoolThread");
      Thread thread = new Thread( new RunThread( processBuilder, cache ) );
      
      try
      {
         thread.start();
         // join makes the call synchronous, and it also guarantees that the reader thread's writes
         // to cache are visible here afterwards. If join is interrupted, the exception is logged
         // and this may return before the thread has finished filling the list.
         thread.join();
      }
      
      catch ( Exception e )
      {
         logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
      }
      logger.exiting(RunProcess.class.getPackage().getName(), "spoolThread");
   }
   
   
   /**
    * Runs the command it was created with and reads its output into the list it was given.
    */
   private class RunThread implements Runnable
   {
      // Taken when the thread is created, so a later command on this instance changes neither
      // what a running thread starts nor where it writes.
      private final ProcessBuilder builder;
      private final List< String > lines;

      RunThread( ProcessBuilder builder, List< String > lines )
      {
         this.builder = builder;
         this.lines = lines;
      }

      public void run()
      {
         logger.entering(RunThread.class.getPackage().getName(), "run");
         BufferedReader in = null;
         // Cleared before starting, so a command that fails to start leaves an empty list rather
         // than the previous command's output.
         lines.clear();
         
         try
         {
            // Only standard output is read, and the loop ends when the process closes that stream;
            // the exit code plays no part in the result.
            Process p = builder.start();
            in = new BufferedReader( new InputStreamReader( p.getInputStream() ) );
            String line;
            // readLine strips line terminators and returns null at end of stream, which ends the
            // loop.
            while ( ( line = in.readLine() ) != null )
            {
               lines.add( line );
            }  // end while
         }  // end try block
         
         catch ( IOException e )
         {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
         }  
         
         finally
         {            
            try
            {
               // in stays null when start throws, so the close is skipped in that case.
               if ( in != null )
               {
                  in.close();
               }
            }  // end try block
            
            catch ( IOException e )
            {
               logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
            }  // end catch
         } // end finally
         logger.exiting(RunThread.class.getPackage().getName(), "run");
      }  // end run
   }  // end inner class RunThread
   
   
   // Printer maintenance command lines
   public String getAlignmentCommand( String printerName )
   {
      // Only builds a command line and runs nothing. Example: queue q1 gives "prnutility -d q1 -a
      // -x"; the trailing space in the prefix separates the name.
      return printerUtility + printerName + " -a -x";
   }
   
   
   public String getPrintTestPageCommand( String printerName )
   {
      // Same shape as getAlignmentCommand, with -t in place of -a.
      return printerUtility + printerName + " -t -x";
   }
   
   
   public String getCleanNozzleCommand( String printerName )
   {
      // Same shape as getAlignmentCommand, with -c in place of -a.
      return printerUtility + printerName + " -c -x";
   }
}
