package com.norritec.shared.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import org.apache.logging.log4j.core.Core;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.layout.PatternLayout;

/**
 * The standard batch appender: it appends each event, as its layout formats it, to a file. In a
 * log4j configuration it is named "BatchLogFileAppender" (its package is among the configuration's
 * plug-in packages); without a configured one, {@link #createDefault(String)} gives one with the
 * standard layout.
 */
@Plugin(name = "BatchLogFileAppender", category = Core.CATEGORY_NAME, elementType = "appender", printObject = true)
public final class BatchLogFileAppender extends AbstractAppender implements BatchAppender {

	/** the layout of the default appender */
	static final String STANDARD_PATTERN = "%d{ABSOLUTE} [%t] %-5p (%c) %m%n";

	private static final String DEFAULT_NAME = "BatchLogFileAppender";

	private final String fileName;

	private OutputStream out;

	private BatchLogFileAppender(String name, Filter filter, Layout<? extends Serializable> layout, String fileName) {
		super(name, filter, layout, true, Property.EMPTY_ARRAY);
		this.fileName = fileName;
	}

	/**
	 * Makes the appender of a log4j configuration.
	 */
	@PluginFactory
	public static BatchLogFileAppender createAppender(@PluginAttribute("name") String name,
			@PluginAttribute("fileName") String fileName,
			@PluginElement("Layout") Layout<? extends Serializable> layout,
			@PluginElement("Filter") Filter filter) {
		Layout<? extends Serializable> theLayout = (layout == null) ? standardLayout() : layout;
		return new BatchLogFileAppender(name == null ? DEFAULT_NAME : name, filter, theLayout, fileName);
	}

	/**
	 * @param outputFilePath the file to write to; null for an appender that serves only as the
	 *            pattern of others and writes nothing
	 * @return an appender with the standard layout, started
	 */
	public static BatchLogFileAppender createDefault(String outputFilePath) {
		BatchLogFileAppender appender = new BatchLogFileAppender(DEFAULT_NAME, null, standardLayout(), outputFilePath);
		appender.start();
		return appender;
	}

	private static Layout<? extends Serializable> standardLayout() {
		return PatternLayout.newBuilder().withPattern(STANDARD_PATTERN).build();
	}

	/**
	 * @return the file this appender writes to, or null
	 */
	public String getFileName() {
		return fileName;
	}

	@Override
	public BatchAppender createLike(String outputFilePath) {
		BatchLogFileAppender copy = new BatchLogFileAppender(getName(), getFilter(), getLayout(), outputFilePath);
		copy.start();
		return copy;
	}

	@Override
	public void append(LogEvent event) {
		appendToLog(event);
	}

	@Override
	public synchronized void appendToLog(LogEvent event) {
		if (fileName == null) {
			return;
		}
		try {
			if (out == null) {
				File file = new File(fileName);
				File dir = file.getAbsoluteFile().getParentFile();
				if (dir != null) {
					dir.mkdirs();
				}
				out = new FileOutputStream(file, true);
			}
			out.write(getLayout().toByteArray(event));
			out.flush();
		} catch (IOException e) {
			error("Unable to write to batch log file " + fileName, event, e);
		}
	}

	@Override
	public synchronized void stop() {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				error("Unable to close batch log file " + fileName, e);
			}
			out = null;
		}
		super.stop();
	}
}
