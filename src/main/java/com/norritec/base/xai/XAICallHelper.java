package com.norritec.base.xai;

import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Static-only holder. Every XAI call goes through a replaceable strategy, which defaults to one
 * that posts over HTTP to the configured server URL.
 */
public final class XAICallHelper {
    private XAICallHelper() {
    }

    private static final int RESPONSE_BUFF_SIZE = 10000;
    private static XaiCallStrategy callStrategyToUse = null;
    private static final Logger logger = LoggerFactory.getLogger(XAICallHelper.class);

    /**
     * Builds a new default strategy, which rereads the URL and user properties. A strategy already
     * in use keeps the values it read when it was built.
     */
    public static void resetCallStrategyToDefault() {
        setCallStrategyToUse(new DefaultXaiCallStrategy());
    }
    
    public static synchronized void setCallStrategyToUse(XaiCallStrategy newStrategy) {
        callStrategyToUse = newStrategy;
    }
    
    // Lazily falls back to the default strategy when none has been set.
    private static synchronized XaiCallStrategy getStrategy() {
        // The setter takes the same class lock, which this thread already holds, so the check and
        // the install happen as one step.
        if (callStrategyToUse == null) {
            resetCallStrategyToDefault();
        }
        
        return callStrategyToUse;
    }
    
    /**
     * Method to execute XAI command on the server. 
     * It is a wrapper method to a more generic method with an original signature.
     * 
     * @param pRequestXML - the XAI command to execute
     * @return the response from the server for the executed XAI command.
     */
    public static String callXAIServer(String pRequestXML) throws Exception {
        return callXAIServer(pRequestXML, null);
    }
    
    /**
     * Sends a SysInfo registry command and collects the entries of every List element whose first
     * attribute equals "Options", ignoring case. If several such lists hold the same key, the last
     * one read wins.
     */
    public static Map<String, String> getXAIOptions() throws ParserConfigurationException, SAXException, IOException {
        String pRequestXML = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body><ServerCommand>\n<Command  command=\"SysInfo\" infoType=\"registry\" />\n</ServerCommand></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    	String sDisplayReg = callXAIServer(pRequestXML, null);
    	DocumentBuilderFactory domFactory = XMLParserHelper.getDocumentBuilderFactory();
        DocumentBuilder domBuilder = domFactory.newDocumentBuilder();
        XMLParserHelper.setNoOpEntityResolver(domBuilder);
    	Document origDoc = null;
    	origDoc = domBuilder.parse(new InputSource(new StringReader(sDisplayReg)));
    	NodeList nlOrigDoc = origDoc.getElementsByTagName("List");
    	Map<String, String> htReturnOptions = new HashMap<String, String>();
    	for(int iLoop = 0; iLoop < nlOrigDoc.getLength(); iLoop++){
    		Node list = nlOrigDoc.item(iLoop);
    		if(list.getAttributes().item(0).getNodeValue().equalsIgnoreCase("Options")){
    			NodeList nlOptions = list.getChildNodes();
    			populateOptions(htReturnOptions, nlOptions);
    		}
    	}
    	return htReturnOptions;
    }
    
	private static void populateOptions(Map<String, String> htReturnOptions, NodeList nlOptions) {
		int iOptionSize = nlOptions.getLength();
		for(int iCount = 0; iCount < iOptionSize; iCount++){
			if(nlOptions.item(iCount).getNodeName().equalsIgnoreCase("Object")){
				NamedNodeMap optionAttr = nlOptions.item(iCount).getAttributes();
				// The first attribute is the key and the second the value. A missing second
				// attribute gives an empty string, and a later duplicate key overwrites an earlier
				// one.
				String sKey = optionAttr.item(0).getNodeValue();
				String sValue = optionAttr.item(1) == null ? "" : optionAttr.item(1).getNodeValue();
				htReturnOptions.put(sKey, sValue);
			}
		}
	}

    /**
     * Method to execute XAI command on the server. Please make sure that the
     * path of the XAI server is specified in the property file 
     * (key = ouaf.xai.XAIServerURL).
     * 
     * @param pRequestXML -
     *            the XAI command to execute
     * @return the response from the server for the executed XAI command.
     */
    public static String callXAIServer(String pRequestXML, String pCookieHeaderValue) {
        return getStrategy().performXAICall(pRequestXML ,pCookieHeaderValue);
    }
    /**
     * The interface for the strategy that performs XAI executions. Requests are routed through
     * {@link XAICallHelper} so that the strategy can be replaced.
     */
    public interface XaiCallStrategy {
               
        /**
         * The only abstract method to the strategy
         * 
         * @see XAICallHelper#callXAIServer(String)
         */
        String performXAICall(String pRequestXML, String pCookieHeaderValue);
        
    }
    
    /**
     * The default implementation performs the actual invocation.
     */
    private static final class DefaultXaiCallStrategy implements XaiCallStrategy {
        
        private String sURL = null;
        private String sHTTPUser = null;

        /**
         * Properties are read once here. A null URL is not rejected now but fails on every call,
         * and a null user means no Authorization header is sent.
         */
        private DefaultXaiCallStrategy() {
            try {
                sURL = ApplicationProperties.getProperty("ouaf.xai.XAIServerURL");
                sHTTPUser = ApplicationProperties.getProperty("ouaf.xai.HTTPBasicAuthUser");
            } catch (Exception e) {
                throw new RuntimeException("Unable to read XAIServerURL or HTTPBasicAuthUser from properties file", e);
            }
        }
        
        // -- read HTTPBasicAuthPassword password
        private String getPassword() {
            String password = null;
            try {
                // A read or decryption failure returns null, which the caller treats the same as
                // an unset password.
                password = ApplicationProperties.getProperty("ouaf.xai.HTTPBasicAuthPassword");
                // try to decrypt the password...
                if (password != null) {
                    password = Cryptography.decryptIfNeeded(password);
                }
            } catch (Exception e) {
                // ignored; the password is treated as not set
            }
            return password;
        }
        
        /**
         * @see XaiCallStrategy#performXAICall(String, String)
         */
        @Override
        public String performXAICall(String pRequestXML, String pCookieHeaderValue) {
            if (sURL == null) {
                // Reached when ouaf.xai.XAIServerURL is not set.
                throw LoggedException.raised(logger, "XAI server unavailable");
            }
            try {
                URLConnection urlConnection = connectToTheURL();
                // Headers must be set before sendTheRequest opens the output stream, because that
                // opens the connection and later header changes are rejected.
                setAuthentication(urlConnection);
                sendTheRequest(pRequestXML, pCookieHeaderValue, urlConnection);
                return getResponse(urlConnection);
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Error communicating with XAI ", e);
            }
        }
        
		// Gets the response from the specified connection.
        private String getResponse(URLConnection urlConnection) throws IOException {
        	String responseXML = null;
            // The cast requires an http or https URL. Any status other than 200 becomes an
            // IOException, which performXAICall wraps and logs.
            if (((HttpURLConnection) urlConnection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                try {
                    // burn stream into a String
                    int length;
                    // The buffer size only sets the chunk size and starting capacity. The whole
                    // body is kept whatever its length.
                    char[] readBuf = new char[RESPONSE_BUFF_SIZE];
                    StringBuffer responseBuf = new StringBuffer(RESPONSE_BUFF_SIZE);
                    while (((length = in.read(readBuf)) != -1) ) {
                        responseBuf.append(readBuf, 0, length);
                    }
                    responseXML = responseBuf.toString();
                } finally {
                    // close the input stream
                    in.close();
                }
            } else {
                throw new IOException(((HttpURLConnection)urlConnection).getResponseMessage());
            }
			return responseXML;
		}

        // Sends the request to the XAI server through the connection and writes the request.
		private void sendTheRequest(String pRequestXML, String pCookieHeaderValue, URLConnection urlConnection)
				throws IOException {
			urlConnection.setRequestProperty("Content-Type", "text/plain");
            urlConnection.setRequestProperty("Content-length", String.valueOf(pRequestXML.length()));
            if(pCookieHeaderValue != null){
               // pass the caller's cookie along
               urlConnection.setRequestProperty("Cookie", pCookieHeaderValue);
            }
            // The try with resources should handle closing the stream properly.
            try(PrintWriter out = new PrintWriter(urlConnection.getOutputStream())){
               out.print(pRequestXML);
            }
		}

        // Performs the authentication if needed
		private void setAuthentication(URLConnection urlConnection) {
			if (sHTTPUser != null) {
                String password = getPassword();
                if (password == null) {
                    // Clearing the user makes later calls on this strategy skip authentication
                    // without rereading the password or logging this warning again.
                    sHTTPUser = null;
                    logger.warn("The XAI Basic Authentication password is not set. It may cause runtime errors");
                } else {
                    urlConnection.setRequestProperty("Authorization", "Basic " + Base64Encoder.encode(sHTTPUser + ":" + password));
                }
            }
		}

		// Performs connection to the URL specified at the start.
		private URLConnection connectToTheURL() throws MalformedURLException, IOException {
			URL execURL = new URL(sURL);
			URLConnection urlConnection = execURL.openConnection();        
		    urlConnection.setAllowUserInteraction(false);
		    // Output must be enabled before the body can be written. For HTTP this also sends the
		    // request as a POST.
		    urlConnection.setDoOutput(true);
		    urlConnection.setDoInput(true);
		    urlConnection.setUseCaches(false);
			return urlConnection;
		}
    }

}
