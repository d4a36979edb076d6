/*
 * Builds the HTTPS configuration for the embedded HTTP server from a key store and a trust store,
 * each given by file path, type and passphrase. getHttpsConfigurator returns null when SSL is
 * switched off. It throws AmpServiceServerException with 400 when key store settings are missing
 * and wraps any other setup failure in one with 500. The returned configurator applies the same
 * SSL context to each connection without requiring client certificates, and both file streams are
 * closed through closeFile, which logs instead of throwing.
 */
package com.oracle.jmx.restserver;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;

import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class SSLConfig {

	private static final Logger logger = LoggerFactory.getLogger(SSLConfig.class);
	public final static String ENCRYPTION_PROTOCAL = "TLS";

	/**
	 * Only the key store path, type and passphrase are checked for null. A null flag, key pair
	 * passphrase or trust store setting raises a NullPointerException that is reported as 500.
	 */
	public static HttpsConfigurator getHttpsConfigurator(Boolean jmx_HttpSSL_Flag,
			String jmx_HttpSSL_Keystore_File_Path, String jmx_HttpSSL_Keystore_TYPE,
			String jmx_HttpSSL_Keystore_Passphrase, String jmx_HttpSSL_Keypair_Passphrase,
			String jmx_HttpSSL_Truststore_File_Path, String jmx_HttpSSL_Truststore_TYPE,
			String jmx_HttpSSL_Truststore_Passphrase) throws AmpServiceServerException {

		FileInputStream keyStoreFIS = null;
		FileInputStream trustStoreFIS = null;

		try {

			if (jmx_HttpSSL_Flag) {
				// set up the key and trust managers
				if ((null != jmx_HttpSSL_Keystore_File_Path && null != jmx_HttpSSL_Keystore_TYPE
						&& null != jmx_HttpSSL_Keystore_Passphrase)) {
					SSLContext sslContext = SSLContext.getInstance(ENCRYPTION_PROTOCAL);

					// Initialize keyStore
					KeyStore keyStore = KeyStore.getInstance(jmx_HttpSSL_Keystore_TYPE);

					keyStoreFIS = new FileInputStream(jmx_HttpSSL_Keystore_File_Path);
					// This passphrase checks the store itself, while the key pair passphrase
					// passed to kmf.init recovers the private key, so the two may differ.
					keyStore.load(keyStoreFIS, jmx_HttpSSL_Keystore_Passphrase.toCharArray());
					// Initialize keyManagerFactory
					KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
					kmf.init(keyStore, jmx_HttpSSL_Keypair_Passphrase.toCharArray());

					// Initialize trustStore and trustManagerFactory
					trustStoreFIS = new FileInputStream(jmx_HttpSSL_Truststore_File_Path);

					KeyStore trustStore = KeyStore.getInstance(jmx_HttpSSL_Truststore_TYPE);
					trustStore.load(trustStoreFIS, jmx_HttpSSL_Truststore_Passphrase.toCharArray());
					TrustManagerFactory tmf = TrustManagerFactory
							.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					tmf.init(trustStore);

					// A null SecureRandom lets the context use the platform's default source.
					sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

					// HttpsConfigurator initialization
					HttpsConfigurator httpsConfigurator = new HttpsConfigurator(sslContext) {
						@Override
						public void configure(HttpsParameters params) {
							try {
								// use the configured SSL context
								SSLContext context = getSSLContext();
								// A fresh engine supplies the context's default enabled cipher
								// suites and protocols for each connection.
								SSLEngine engine = context.createSSLEngine();
								params.setNeedClientAuth(false);
								params.setCipherSuites(engine.getEnabledCipherSuites());
								params.setProtocols(engine.getEnabledProtocols());
								// Set the SSL parameters
								SSLParameters sslParameters = context.getSupportedSSLParameters();
								params.setSSLParameters(sslParameters);
							} catch (Exception ex) {
								logger.info("Failed to create HTTPS port");
							}
						}
					};
					return httpsConfigurator;
				} else {
					throw new AmpServiceServerException(HttpURLConnection.HTTP_BAD_REQUEST,
							"SSL Property values should not be null..");
				}
			} else {
				return null;
			}
		} catch (AmpServiceServerException e) {
			// Rethrown as is so that the 400 for missing settings is not rewrapped as a 500 by the
			// next catch.
			throw e;
		} catch (Exception e) {
			logger.info("Exception while setting up keystore/truststore configuration.");
			logger.info(e);
			throw new AmpServiceServerException(HttpURLConnection.HTTP_INTERNAL_ERROR,
					"Exception while setting up keystore/truststore configuration: " + e.getMessage());
		} finally {
			try {
				if (null != keyStoreFIS) {
					closeFile(keyStoreFIS);
				}
				if (null != trustStoreFIS) {
					closeFile(trustStoreFIS);
				}
			} catch (Exception e) {
				logger.info("Exception while closing File streams");
				logger.info(e);
			}
		}
	}

	private static void closeFile(FileInputStream fileStream) {
		try {
			fileStream.close();
		} catch (Exception e) {
			logger.info("Exception while closing File streams");
			logger.info(e);
		}
	}

}
