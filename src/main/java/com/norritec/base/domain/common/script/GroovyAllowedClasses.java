/*
 * Command-line tool that writes allowed Groovy class names, one per line, to a file or to standard
 * output. main parses the options with Commons CLI, and outputClasses(File, boolean) makes sure a
 * context exists and opens the writer. It then hands off to the protected overload, which picks
 * the name list and closes the writer when done. The allImportableClasses flag switches the output
 * from the application allowed names to all allowed import names.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Command line utility that outputs the entries in the Groovy Whitelist
 */
public class GroovyAllowedClasses {

	private static final String PARAMETER_ALL_IMPORTABLE_CLASSES = "allImportableClasses";
	private static final String PARAMETER_FILENAME = "filename";
	private static final Logger logger = LoggerFactory.getLogger(GroovyAllowedClasses.class);

		
	public static void main(String[] args) {

		CommandLineParser commandLineParser = new GnuParser();
		Options options = getCommandLineOptions();
		CommandLine commandLine = null;
		try {
			commandLine = commandLineParser.parse(options, args);
		} catch (ParseException pE) {
			// On a parse error, usage help is printed and the process ends through System.exit
			// with status -1.
			exitWithCommandLineError(options);
			return;
		}

		// With no filename option the value is null, so file stays null and output goes to the
		// console.
		String filename = commandLine.getOptionValue(PARAMETER_FILENAME);
		File file = null;
		if (filename != null) {
			file = new File(filename);
		}
		
		// allImportableClasses takes no argument, so only its presence is tested.
		boolean allClasses = commandLine.hasOption(PARAMETER_ALL_IMPORTABLE_CLASSES);
		
		GroovyAllowedClasses newMe = new GroovyAllowedClasses();
		newMe.outputClasses(file, allClasses);
	}

	private static Options getCommandLineOptions() {
		Options options = new Options();

		/*
		 * Filename option.
		 */
		OptionBuilder.withLongOpt(PARAMETER_FILENAME);
		OptionBuilder.withDescription("This option is used to specify the output file.");
		// OptionBuilder keeps its settings in static state that create() consumes and resets, so
		// each option's builder calls must stay together just before its own create().
		OptionBuilder.hasArg();
		OptionBuilder.withArgName("Directory");
		OptionBuilder.isRequired(false);
		Option fileNameOption = OptionBuilder.create();
		options.addOption(fileNameOption);

		OptionBuilder.withLongOpt(PARAMETER_ALL_IMPORTABLE_CLASSES);
		OptionBuilder.withDescription("This option is used to include ALL whitelisted classes that Groovy can access.");
		OptionBuilder.isRequired(false);
		Option allImportableClasses = OptionBuilder.create();
		options.addOption(allImportableClasses);
				
		return options;
	}


	private static void exitWithCommandLineError(Options options) {
		HelpFormatter helpFormatter = new HelpFormatter();
		String helpHeader = "\r\n" + "Outputs FW classes needing JavaDocs generated for Groovy scripting documentation.\r\n" + " \r\n" + " \r\n";

		helpFormatter.setWidth(200);
		helpFormatter.printHelp("GroovyAllowedClasses", helpHeader, options, "", true);
		System.exit(-1);
	}
	
	public void outputClasses(File file, boolean allClasses) {
		// A default context is created only when the holder has none, so the allowed-name lookups
		// below run with a context in place.
		if (ContextHolder.getContext() == null) {
			ContextFactory factory = new ContextFactory();
			factory.createDefaultContext();
		}

		Writer out;
		String outName;
		if (file == null) {
			// Closing this PrintWriter in the finally block of the other overload also closes
			// System.out.
			out = new PrintWriter(System.out);
			outName = "console";
		} else {
			try {
				// An existing file is deleted and then created again, so the output replaces
				// earlier content. If the delete fails, a LoggedException is raised instead.
				if (!file.exists()) {
					file.createNewFile();
				} else {
					if (!file.delete()) {
						throw LoggedException.raised(logger, "Unable to delete file '" + file.getAbsolutePath() + "'");
					}
					file.createNewFile();
				}
				FileWriter fw = new FileWriter(file);
				out = new PrintWriter(fw);
			} catch (IOException e) {
				// An IOException from creating the file or opening the FileWriter is wrapped in a
				// LoggedException that names the absolute path.
				throw LoggedException.wrap(logger, "Error creating output file '" + file.getAbsolutePath() + "'", e);
			}
			outName = "file '" + file.getAbsolutePath() + "'";
		}

		outputClasses(out, outName, allClasses);
	}

	protected void outputClasses(Writer out, String outName, boolean allClasses) {

		List<String> classes = null;

		if (!allClasses) {
			classes = GroovyConfigurationHelper.getApplicationAllowedClassNames();
		} else {
			classes = GroovyConfigurationHelper.getAllowedImportClassNames();
		}
		
		try {
			for (String eachClassName : classes) {
									
				out.append(eachClassName);
				out.append(System.lineSeparator());
			}

		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Error writing to " + outName, e);
		} finally {
			// The writer is closed whether writing succeeded or not. A failure while closing is
			// only logged, so it cannot replace an exception already thrown from the loop.
			try {
				out.close();
			} catch (IOException e) {
				logger.error("Error writing to " + outName, e);
			}
		}
	}
}
