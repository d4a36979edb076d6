/*
 * Carries SPML requests over SOAP and checks the caller's credentials against another server
 * before unwrapping. unwrapRequest parses the SOAP header for user id, password and language. It
 * then pings the server named by the JNDI entry java:comp/env/ClassicServerURL using HTTP Basic
 * authentication and rejects the request if the reply is a SOAP fault. On success it copies user
 * and language into AbstractObject's static fields and returns the first child element of the
 * sOAPElement node, and wrapResponse puts results back in a matching envelope. The credentials
 * live in instance fields, so parseSOAPHeader must run before verifyCredentials.
 */
package com.norritec.spml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.openspml.v2.transport.SPMLViaSoapDispatcher;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlParser;
import org.openspml.v2.util.xml.XmlUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SOAPDispatcher extends SPMLViaSoapDispatcher {
	/**
	 * Chunk size for reading the ping reply; it is also the initial capacity of the reply buffer.
	 */
	private final static int BUFFER_SIZE_INT = 1028;
	/**
	 * Maps the two-letter language from the header to the stored code; any other value maps to
	 * null.
	 */
	private static final Map<String, String> LanguageCodes = new HashMap<String, String>();

	static {
		LanguageCodes.put("en", "ENG");
		LanguageCodes.put("es", "SPA");
		LanguageCodes.put("fr", "FRA");
	}

	/**
	 * Filled by parseSOAPHeader on each request and read by verifyCredentials in the same call.
	 */
	private String userId;
	private String userPassword;
	private String userLanguageCd;

	/**
	 * This method takes an XML SOAP document and strips off the envelope.
	 * Then returns the first element inside the sOAPElement node as an XML
	 * String.
	 *
	 */
	@Override
	protected String unwrapRequest(String message) throws Spml2Exception {
		// Get the username and password and verify them
		parseSOAPHeader(message);
		// A failed check throws here before any static state is set, so rejected requests leave
		// AbstractObject's user and language as they were.
		if (!verifyCredentials()) {
			throw new Spml2Exception("Invalid credentials");
		}

		// Save the UserId and LanguageCode information
		AbstractObject.setUserId(userId);
		AbstractObject.setLanguageCd(userLanguageCd);

		// The message is parsed a second time because parseSOAPHeader keeps no document.
		Document doc = XmlParser.parse(message);

		NodeList list = doc.getElementsByTagName("sOAPElement");

		// Only the first sOAPElement node and only its first child element are used, so any
		// further request elements are dropped.
		Node spml2Document = list.item(0);
		Node request = XmlUtil.getFirstChildElement(spml2Document);
		return XmlUtil.serializeNode(request);
	}

	/**
	 * Simply wraps the result in a SOAP envelope.
	 *
	 */
	@Override
	protected String wrapResponse(String result) {
		StringBuffer buffer = new StringBuffer();

		buffer.append("<?xml version='1.0' encoding='UTF-8'?>\n");
		buffer.append("<SOAP-ENV:Envelope");
		buffer.append("  xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/' ");
		buffer.append("  xmlns:xsd='http://www.w3.org/2001/XMLSchema' ");
		buffer.append("   xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>\n");
		buffer.append("<SOAP-ENV:Body>\n");
		// Mirrors the processRequest/sOAPElement layout that unwrapRequest reads.
		buffer.append("<processRequestResponse xmlns='http://xmlns.oracle.com/OIM/provisioning'>\n");
		buffer.append(" <sOAPElement>\n");
		// Appended as-is without escaping, so result must already be well-formed XML.
		buffer.append(result);
		buffer.append("</sOAPElement>\n");
		buffer.append("</processRequestResponse>\n");
		buffer.append("</SOAP-ENV:Body>\n");
		buffer.append("</SOAP-ENV:Envelope>\n");

		return buffer.toString();
	}

	/**
	 * Method to parse the SOAP header SPML document and retrieve the value
	 * needed to verify credentials.
	 *
	 * @param message
	 * @throws Spml2Exception
	 */
	private void parseSOAPHeader(String message) throws Spml2Exception {
		Document document = XmlParser.parse(message);
		// Each lookup takes the first element of that name in the namespace; a missing element or
		// one without a child node throws NullPointerException, not Spml2Exception.
		Element element = (Element) document.getElementsByTagNameNS("http://xmlns.oracle.com/OIM/provisioning",
				"OIMUserId").item(0);
		userId = element.getFirstChild().getTextContent();
		element = (Element) document.getElementsByTagNameNS("http://xmlns.oracle.com/OIM/provisioning",
				"OIMUserPassword").item(0);
		userPassword = element.getFirstChild().getTextContent();
		element = (Element) document.getElementsByTagNameNS("http://xmlns.oracle.com/OIM/provisioning", "language")
				.item(0);
		// For example "fr" becomes "FRA"; an unmapped code yields null, and null is stored as the
		// language.
		userLanguageCd = LanguageCodes.get(element.getFirstChild()
				.getTextContent());
	}

	/**
	 * Pings the server checking the credentials.
	 *
	 * @return
	 * @throws Spml2Exception
	 */
	private boolean verifyCredentials() throws Spml2Exception {
		// Starts true; only a null reply or one containing SOAP-ENV:Fault makes it false, while
		// lookup and connection errors throw instead.
		boolean success = true;

		try {
			InitialContext initialContext = new InitialContext();
			String sURL = (String) initialContext
					.lookup("java:comp/env/ClassicServerURL");
			String sRequestXML = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"urn:schemas-xmlsoap-org:envelope\"><SOAP-ENV:Body><ServerCommand><Command command=\"Ping\"/></ServerCommand></SOAP-ENV:Body></SOAP-ENV:Envelope>";

			URLConnection urlConnection = connectToTheURL(sURL);
			// For example user "u" with password "p" sends the header "Basic dTpw".
			urlConnection.setRequestProperty("Authorization", "Basic "
					+ encodeBASE64(userId + ":" + userPassword));
			// No cookie is sent with the ping.
			sendTheRequest(sRequestXML, null, urlConnection);

			String sXAIPing = getResponse(urlConnection);
			// getResponse does not return null, so the fault marker decides; an HTTP error status
			// surfaces as IOException from getInputStream.
			if (sXAIPing == null || sXAIPing.indexOf("SOAP-ENV:Fault") > -1) {
				success = false;
			}
		} catch (NamingException e) {
			throw new Spml2Exception("NamingException", e);
		} catch (MalformedURLException e) {
			throw new Spml2Exception("Unexpected MalformedURLException", e);
		} catch (IOException e) {
			throw new Spml2Exception("Unexpected IOException", e);
		}

		return success;
	}

	/**
	 * @param sURL
	 * @return
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private URLConnection connectToTheURL(String sURL)
			throws MalformedURLException, IOException {
		URL execURL = new URL(sURL);
		URLConnection urlConnection = execURL.openConnection();
		// Output is enabled so the body can be written, and caching is off so each ping reaches
		// the server.
		urlConnection.setAllowUserInteraction(false);
		urlConnection.setDoOutput(true);
		urlConnection.setDoInput(true);
		urlConnection.setUseCaches(false);

		return urlConnection;
	}

	/**
	 * @param sRequestXML
	 * @param pCookieHeaderValue
	 * @param urlConnection
	 * @throws IOException
	 */
	private void sendTheRequest(String sRequestXML, String pCookieHeaderValue,
			URLConnection urlConnection) throws IOException {
		// Set HTTP headers
		urlConnection.setRequestProperty("Content-Type", "text/plain");
		if (pCookieHeaderValue != null) {
			urlConnection.setRequestProperty("Cookie", pCookieHeaderValue);
		}

		// Send the request as the HTTP request body
		PrintWriter out = new PrintWriter(urlConnection.getOutputStream());
		out.print(sRequestXML);
		// Closing the writer flushes the body, which must happen before getResponse opens the
		// input stream.
		out.close();
	}

	/**
	 * @param urlConnection
	 * @return
	 * @throws IOException
	 */
	private String getResponse(URLConnection urlConnection) throws IOException {
		// Decodes the reply with the platform default charset.
		BufferedReader in = new BufferedReader(new InputStreamReader(
				urlConnection.getInputStream()));
		char[] readBuf = new char[BUFFER_SIZE_INT];
		StringBuffer responseBuf = new StringBuffer(BUFFER_SIZE_INT);
		int length;
		// Reads until end of stream, appending only the characters read in each pass.
		while ((length = in.read(readBuf)) != -1) {
			responseBuf.append(readBuf, 0, length);
		}
		in.close();
		String responseXML = responseBuf.toString();

		return responseXML;
	}

	/**
	 * @param user
	 * @return
	 */
	private static String encodeBASE64(String user) {
		// getBytes uses the platform default charset, so non-ASCII credentials may encode
		// differently on other hosts.
		return Base64.getEncoder().encodeToString(user.getBytes());
	}
}
