package com.norritec.base.domain;

import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.BatchJobDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Utility for outputting list of Java classes that need Sources/JavaDocs released generated for.
 */
public class PluggableClassesToReleaseSource {

    private static final String PARAMETER_FILENAME = "filename";

    private final static Logger logger = LoggerFactory.getLogger(PluggableClassesToReleaseSource.class);


    /**
     * Launches the utility.
     * @param args String array of command line arguments
     */
    public static void main(String[] args) {

        CommandLineParser commandLineParser = new DefaultParser();

        Options options = getCommandLineOptions();
        CommandLine commandLine = null;

        try
        {
            // Unknown options or a missing argument value end the run with the usage text.
            commandLine = commandLineParser.parse(options, args);
        }
        catch (ParseException pE) {
            exitWithCommandLineError(options);
            // exitWithCommandLineError ends the JVM; this return keeps a null commandLine from
            // being used below.
            return;
        }
        // get command line arguments for any parameters

        String filename = commandLine.getOptionValue(PARAMETER_FILENAME);

        File file = null;
        // Without --filename the list is written to the console.
        if (filename != null) {
            file = new File(filename);
        }

        PluggableClassesToReleaseSource newMe = new PluggableClassesToReleaseSource();
        newMe.outputClasses(file);
    }

    /**
     * Retrieve options used by this program.
     *
     * @return Options object with options for this program.
     */
    private static Options getCommandLineOptions() {
        Options options = new Options();

        // The only option: an optional --filename that takes one argument.
        Option fileNameOption = Option.builder().longOpt(PARAMETER_FILENAME)
                        .desc("This option is used to specify the output file.")
                        .hasArg()
                        .argName("file")
                        .required(false)
                        .build();
        options.addOption(fileNameOption);

        return options;
    }

    /**
     * Print usage help and exit.
     *
     * @param options the options to describe in the help text
     */
    private static void exitWithCommandLineError(Options options) {
        HelpFormatter helpFormatter = new HelpFormatter();

        String helpHeader = "\r\n" + //
                "Outputs FW classes needing JavaDocs and Source generated for Release.\r\n" + //
                " \r\n" + //
                " \r\n";

        // A wide layout keeps the usage line and option descriptions on fewer lines.
        helpFormatter.setWidth(200);
        helpFormatter.printHelp("PluggableClassesToReleaseSource", helpHeader, options, "", true);

        // A non-zero status tells a calling script that the arguments were rejected.
        System.exit(-1);

    }

    /**
     * Send program output to a file, or to the console if no file is given.
     *
     * @param file the output file, or null for the console
     */
    public void outputClasses(File file) {

        // make sure we have a Context available in order to interrogate the clusterContainer
        if (ContextHolder.getContext() == null) {
            ContextFactory contextFactory = new ContextFactory();
            contextFactory.createDefaultContext(); // need to make sure a current Context is set up
        }

        Writer out = null;
        String outName = null;
        if (file == null) {
            // System.out is wrapped as well, so closing this writer later also closes System.out.
            out = new PrintWriter(System.out);
            outName = "console"; // for error messages
        } else {
            try {
                // An existing file is deleted and recreated empty. If the delete fails, the run
                // stops with a logged exception and nothing is written.
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    if (!file.delete()) {
                        throw LoggedException.raised(logger,
                            "Unable to delete file '" + file.getAbsolutePath() + "'");
                    }
                    file.createNewFile();
                }
                // This writer is closed by outputClasses(Writer, String), not here.
                FileWriter fw = new FileWriter(file);
                out = new PrintWriter(fw);
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Error creating output file '" + file.getAbsolutePath() + "'", e);
            }
            outName = "file '" + file.getAbsolutePath() + "'"; // for error messages
        }

        // Ownership of out passes here; the callee always closes it.
        outputClasses(out, outName);
    }

    /**
     * Writes each class name on its own line and closes the writer.
     * @param out the writer to write to
     * @param outName the name of the output used in error messages
     */
    protected void outputClasses(Writer out, String outName) {

        // Names are written one per line in the order getClassNames returns them.
        List<String> classes = getClassNames();

        try {
            for (String eachClassName : classes) {
                out.append(eachClassName);
                out.append(System.lineSeparator()); // for platform consistency using newline char from system on which it's run
            }
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing to " + outName, e);
        } finally {
            try {
                // Runs even after a write error, so the file handle is released in every case.
                out.close();
            } catch (IOException e) {
                // A close failure is only logged, so it cannot replace an exception thrown from
                // the loop.
                logger.error("Error writing to " + outName, e);
            }
        }
    }


    /**
     * Returns list of Java class names of all algorithm components and batch jobs.
     * @return the implementation class names
     */
    private List<String> getClassNames() {

        List<String> classes = new ArrayList<>();
        // Needs a current context. outputClasses(File) sets one up, but direct callers of the
        // protected overload must already have one.
        ComponentContainer container = ContextHolder.getContext().getContainer();

        // Algorithm components come first, then batch jobs. A class used by both appears twice.
        for (AlgorithmComponentDefinition each : container.getAllAlgorithmComponents()) {
            classes.add(each.getQualifiedImplementationClassName());
        }

        // Only the map's values are used; its keys are ignored.
        for (BatchJobDefinition each : container.getAllBatchJobs().values()) {
            classes.add(each.getQualifiedImplementationClassName());
        }
        return classes;
    }

}
