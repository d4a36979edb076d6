package com.norritec.xai.server;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.xai.util.xml.XMLUtil;

import java.util.Properties;

/**
 * What the XAI server gives its receivers and adapters: the server options, the named JDBC
 * connections, XML helpers and the server log.
 */
public class ServerUtil {

	private static final Logger logger = LoggerFactory.getLogger(ServerUtil.class);

	private final Properties oServerOptions;
	private final JDBCUtil oJDBCUtil = new JDBCUtil();
	private final XMLUtil oXMLUtil = new XMLUtil();

	/**
	 * @param pServerOptions the server options by name (copied)
	 */
	public ServerUtil(Properties pServerOptions) {
		oServerOptions = new Properties();
		if (pServerOptions != null) {
			oServerOptions.putAll(pServerOptions);
		}
	}

	/**
	 * @return the value of the server option, or null when it is not set
	 */
	public String getServerOption(String pOptionName) {
		return oServerOptions.getProperty(pOptionName);
	}

	public JDBCUtil getJDBCUtil() {
		return oJDBCUtil;
	}

	public XMLUtil getXMLUtil() {
		return oXMLUtil;
	}

	public void log(String pMessage) {
		logger.info(pMessage);
	}

	public void log(String pMessage, Throwable pException) {
		logger.error(pMessage, pException);
	}
}
