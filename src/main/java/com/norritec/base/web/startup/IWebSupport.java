package com.norritec.base.web.startup;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.dom4j.Document;

public interface IWebSupport {

	// Initialize and register all MBeans
	public void initializeAndRegisterAllMBeans();

	// Starts a JMX connector for the given context.
	public void startJMXConnector(String context, boolean external) throws IOException;

	// This method stops all JMX connectors that were started by startJMXConnector.
	public void stopAllJMXConnectors();

	// Connects to the RMI registry on the given port.
	public void connectToRMIRegistry(int iRmiRegistryPort, boolean external);

	// Service call recording
	public void enableServiceRecording(File tempDir);

	public void shutdownOnlineGridNodeIfStarted();

	/**
	 * This method used to createDefault Context
	 */
	public void createDefaultContext();

	public void createLightweightContext();

	/**
	 * This method used to build Normalized FileURL
	 */
	public URL buildNormalizedFileURL(String schemaRef);

	/**
	 * This method used for to get SchemaFileName For Service And Version
	 */
	String getSchemaFileNameForServiceAndVersion(String serviceName, String version);

	/**
	 * TransformerFactoryConfigurationError is an Error, not an Exception, so a caller catching
	 * only Exception or the checked transformer exceptions will not catch it.
	 */
	Document unsafeConditionallyConvertToMSSchema(Document fkHierchySchema) throws TransformerFactoryConfigurationError,
		TransformerConfigurationException, TransformerException;
}
