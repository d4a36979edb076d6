/*
 * Command-line entry point that starts the JMX proxy HTTP server. main parses the flags from
 * getCommandLineOptions with GnuParser and hands the raw strings and a JMXProxyHttpHandler to
 * callHttpServer. callHttpServer checks the port and SSL flag, and requires keystore path, type
 * and passphrase when SSL is on. It then asks SSLConfig for an HttpsConfigurator and initializes
 * and starts the shared AmpJMXHttpServiceServer. stopServer stops that same shared instance, and
 * errors surface as LoggedException.
 */
package com.oracle.jmx.restserver;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class HttpServerMain {
    private static final Logger logger = LoggerFactory.getLogger(HttpServerMain.class);

    public static void main(String[] args) {// NOPMD
        Options options = getCommandLineOptions();
        try {
            HttpServerMain serverMain = new HttpServerMain();
            CommandLineParser parser = new GnuParser();
            // The false argument makes parsing throw on unknown options instead of stopping at the
            // first non-option; options that are absent just yield null values below.
            CommandLine commandLine = parser.parse(options, args, false);
            String host = commandLine.getOptionValue("h");
            String portVal = commandLine.getOptionValue('p');
            String context = commandLine.getOptionValue('c');
            String sslFlagVal = commandLine.getOptionValue("sf");
            String jmx_HttpSSL_Keystore_File_Path = commandLine.getOptionValue('k');
            String jmx_HttpSSL_Keystore_Passphrase = commandLine.getOptionValue("sp");
            String jmx_HttpSSL_Keystore_TYPE = commandLine.getOptionValue("kt");
            String jmx_HttpSSL_Keypair_Passphrase = commandLine.getOptionValue("kp");
            String jmx_HttpSSL_Truststore_File_Path = commandLine.getOptionValue('t');
            String jmx_HttpSSL_Truststore_Passphrase = commandLine.getOptionValue("tp");
            String jmx_HttpSSL_Truststore_TYPE = commandLine.getOptionValue("tt");
            commandLine.getArgs();
            // All requests under the context go to this one handler instance.
            HttpHandler httpHandler = new JMXProxyHttpHandler();

            serverMain.callHttpServer(host, portVal, context, sslFlagVal, jmx_HttpSSL_Keystore_File_Path,
                    jmx_HttpSSL_Keystore_Passphrase, jmx_HttpSSL_Keystore_TYPE, jmx_HttpSSL_Keypair_Passphrase,
                    jmx_HttpSSL_Truststore_File_Path, jmx_HttpSSL_Truststore_Passphrase, jmx_HttpSSL_Truststore_TYPE,
                    httpHandler);
        } catch (ParseException e) {
            // Prints usage and exits the process, so a bad command line ends the JVM with status
            // -1.
            exitWithCommandLineError(options);
            throw LoggedException.wrap(logger, e.getMessage(), e);
        } catch (Exception e) {
            // already logged when wrapped in a LoggedException
        }

    }

    public void callHttpServer(String host, String portVal, String context, String sslFlagVal,
            String jmx_HttpSSL_Keystore_File_Path, String jmx_HttpSSL_Keystore_Passphrase,
            String jmx_HttpSSL_Keystore_TYPE, String jmx_HttpSSL_Keypair_Passphrase,
            String jmx_HttpSSL_Truststore_File_Path, String jmx_HttpSSL_Truststore_Passphrase,
            String jmx_HttpSSL_Truststore_TYPE, HttpHandler httpHandler) {
        try {
            // A missing port or SSL flag fails here with an AmpServiceServerException before any
            // parsing.
            validateInput(portVal);
            validateInput(sslFlagVal);
            // A non-numeric port such as "80a" throws NumberFormatException, which is caught below
            // and wrapped; the range is checked later by checkPort.
            int port = Integer.parseInt(portVal);
            // Only "true", in any letter case, gives true; "yes", "1" or any other text turns SSL
            // off.
            Boolean jmx_HttpSSL_Flag = Boolean.parseBoolean(sslFlagVal);
            // validate the sslFlag values
            if (jmx_HttpSSL_Flag) {
                // With SSL on, the keystore path, type and passphrase must all be non-empty; the
                // truststore and keypair values are not checked here.
                if (isEmpty(jmx_HttpSSL_Keystore_File_Path) || isEmpty(jmx_HttpSSL_Keystore_TYPE)
                        || isEmpty(jmx_HttpSSL_Keystore_Passphrase)) {
                    logger.info("Keystore properties, required for SSL are missing..");
                    // Returns without starting the server or throwing, leaving only this info log.
                    return;
                }
            }
            AmpJMXHttpServiceServer ampServerService = AmpJMXHttpServiceServer.getInstance();
            // Every SSL value is passed through; a null result makes initializeHttpServer create a
            // plain HTTP server.
            HttpsConfigurator httpsConfigurator = SSLConfig.getHttpsConfigurator(jmx_HttpSSL_Flag,
                    jmx_HttpSSL_Keystore_File_Path, jmx_HttpSSL_Keystore_TYPE, jmx_HttpSSL_Keystore_Passphrase,
                    jmx_HttpSSL_Keypair_Passphrase, jmx_HttpSSL_Truststore_File_Path, jmx_HttpSSL_Truststore_TYPE,
                    jmx_HttpSSL_Truststore_Passphrase);
            ampServerService.initializeHttpServer(host, port, context, httpsConfigurator, httpHandler);
            // Starting happens on a separate thread, so the success line below can be logged
            // before that thread has called start.
            ampServerService.startServer();
            logger.info("server started successfully *****************");

        } catch (AmpServiceServerException e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);

        } catch (Exception e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);
        }
    }

    /**
     * Stops the shared instance; if none is running, the shared server only logs a warning, so the
     * success line is still logged.
     */
    public void stopServer() {
        try {
            AmpJMXHttpServiceServer ampServerService = AmpJMXHttpServiceServer.getInstance();
            ampServerService.stopServer();
            logger.info("server stopped successfully *****************");

        } catch (AmpServiceServerException e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);
        }
    }

    /**
     * Null or zero length counts as empty; a string of spaces counts as non-empty.
     */
    public static boolean isEmpty(String inputStting) {
        if (inputStting == null || inputStting.length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Throws AmpServiceServerException for null or zero-length input; callHttpServer uses it for
     * the port and SSL flag.
     */
    public static void validateInput(String inputStting) throws AmpServiceServerException {
        if (inputStting == null || inputStting.length() <= 0) {
            throw new AmpServiceServerException("hostname can't be null");
        }
    }

    /**
     * Gets command line options.
     * 
     * @return input options
     */
    public static Options getCommandLineOptions() {

        // Every option takes one argument and none is marked required, so absent ones reach
        // callHttpServer as null.
        Options options = new Options();
        options.addOption("h", true, "host to run the server");
        options.addOption("p", true, "port");
        options.addOption("c", true, "context");
        options.addOption("sf", true, "SSL Flag (true|false)");
        options.addOption("k", true, "keystore file path");
        options.addOption("sp", true, "keystore passphrase");
        options.addOption("kt", true, "keystore type (jks|jceks)");
        options.addOption("kp", true, "Keypair passphrase");
        options.addOption("t", true, "trust store file path");
        options.addOption("tp", true, "truststore passphrase");
        options.addOption("tt", true, "truststore type (jks|jceks)");
        return options;
    }

    /**
     * An error while parsing the command line args.
     * 
     * @param options
     *            input command line options
     */
    private static void exitWithCommandLineError(final Options options) {
        // Prints the fixed usage line followed by the generated option table, then ends the JVM,
        // so callers never continue past this call.
        HelpFormatter formatter = new HelpFormatter();
        String usage = "HttpServerMain [-h host] [-p port] [-c context] [-sf (Y|N)] [-k keystore filepath] "
                + "[-sp keystore passphrase] [-kt keystore type (jks|jceks)] [-kp passphrase] "
                + "[-t truststore filepath] [-tp truststore passphrase] [-tt truststore type(jks|jceks)]";
        formatter.printHelp(usage, options);
        System.exit(-1);
    }

}
