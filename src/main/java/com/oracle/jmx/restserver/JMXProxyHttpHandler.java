/*
 * Runs one MBean operation over JMX for each HTTP request and answers with a JSON result. handle
 * checks the content type and method, then passes the body to doPost. doPost parses the body
 * through JsonInputHandler and checks the connection fields, and executeOperation opens a
 * JMXClient, invokes the operation and serializes a ResponseDTO. doPost reports bad input by
 * returning the string INVALID_INPUTS, which handle turns into a 400 with no body. Any other
 * string goes out as a 200 JSON body.
 */
package com.oracle.jmx.restserver;

import com.oracle.jmx.restserver.dtos.ResponseDTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;

public class JMXProxyHttpHandler implements HttpHandler {

    private static final Logger logger = LoggerFactory.getLogger(JMXProxyHttpHandler.class);
    private static final String CONTENT_TYPE_VALUE = "application/json";
    /**
     * Headers normalizes keys to an upper-case first letter and lower-case rest, so a client's
     * Content-Type arrives under this exact spelling.
     */
    private static final String CONTENT_TYPE = "Content-type";

    @Override
    public void handle(final HttpExchange httpExchange) throws IOException {
        try {
            Headers headers = httpExchange.getRequestHeaders();
            OutputStream output = null;
            // Only the header's first value is compared, and it must equal application/json
            // exactly, so application/json; charset=utf-8 gets a 415.
            Optional<Entry<String, List<String>>> findFirst = headers.entrySet().stream()
                    .filter(e -> e.getKey().equals(CONTENT_TYPE) && e.getValue().get(0).equals(CONTENT_TYPE_VALUE))
                    .findFirst();
            if (!findFirst.isPresent()) {
                // A length of -1 means no body, yet setOutput still runs so the exchange gets
                // closed.
                httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_UNSUPPORTED_TYPE, -1);
                setOutput(output, httpExchange, "");
                return;
            }

            if ("POST".equals(httpExchange.getRequestMethod())) {

                InputStream request = httpExchange.getRequestBody();
                if (null == request) {
                    httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1);
                    setOutput(output, httpExchange, "");
                    return;
                }
                String responseText = doPost(request);
                if (null != responseText && "INVALID_INPUTS".equalsIgnoreCase(responseText)) {
                    httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1); // Invalid Input
                    setOutput(output, httpExchange, "");
                    return;
                }
                httpExchange.getResponseHeaders()
                .add("Access-Control-Allow-Origin", "*");
                httpExchange.getResponseHeaders()
                .set(CONTENT_TYPE, CONTENT_TYPE_VALUE);
                // Failure payloads from executeOperation and error messages from doPost also reach
                // this line, so they too are sent with status 200.
                httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, responseText.getBytes().length);
                setOutput(output, httpExchange, responseText);

            } else {
                httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, -1); // Method Not Allowed
                setOutput(output, httpExchange, "");
            }
        } catch (Exception e) {
            logger.info("Exception in doPost..." + e.getMessage());
            logger.info(e);
        }
    }

    /**
     * Must run only after sendResponseHeaders; the output argument is overwritten with the
     * exchange's own body stream before use.
     */
    public void setOutput(OutputStream output, final HttpExchange httpExchange, String data) {
        try {
            output = httpExchange.getResponseBody();
            output.write(data.getBytes(StandardCharsets.UTF_8));
            output.flush();
            // Closing the body ends the exchange, so that the connection can serve the next request.
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Any exception other than AmpServiceServerException becomes INVALID_INPUTS, including the
     * NullPointerException raised when parsing failed before the credential map was built.
     */
    public String doPost(InputStream request) {

        /**
         * Prepare JMX Object Client Connection
         */
        try {
            JsonInputHandler jsonInputHandler = new JsonInputHandler(request);
            jsonInputHandler.handleInputs();

            String jmxURL = jsonInputHandler.getJmxURL();
            String userName = jsonInputHandler.getJmxCredentials().get("jmx.username");
            String secret = jsonInputHandler.getJmxCredentials().get("jmx.secret");

            // A missing JSON key arrives here as an empty string rather than null, so an absent
            // URL or user name is rejected.
            if (jmxURL.length() <= 0 || userName.length() <= 0 || secret.length() < 0) {
                return "INVALID_INPUTS";
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("batchCode", jsonInputHandler.getBatchCode());
            params.put("batchNumber", jsonInputHandler.getBatchNumber());
            params.put("threadNumber", jsonInputHandler.getThreadNumber());
            params.put("cancelRequester", jsonInputHandler.getCancelRequester());
            return executeOperation(jsonInputHandler, params);

        } catch (AmpServiceServerException e) {
            logger.error(e);
            return "Amp Service Server Exception in doPost..." + e.getMessage();
        } catch (Exception e) {
            logger.error(e);
            return "INVALID_INPUTS";
        }

    }

    /**
     * A failed connection yields a FAILED response instead of an exception; otherwise the result
     * is SUCCESS with the operation's output.
     */
    public String executeOperation(JsonInputHandler jsonInputHandler, Map<String, String> params)
            throws AmpServiceServerException {
        ResponseDTO responseDTO = new ResponseDTO();
        JMXClient jmxClient = new JMXClient();
        try {
            jmxClient.initializeMbeanServerConnection(jsonInputHandler.getJmxURL(),
                    jsonInputHandler.getJmxCredentials().get("jmx.username"),
                    jsonInputHandler.getJmxCredentials().get("jmx.secret"));
        } catch (AmpServiceServerException e) {
            logger.error(e);
            responseDTO.setResult("FAILED");
            responseDTO.setResultData("Batch server is down or JMX Setup is not done");
            return jmxClient.convertObjectToString(responseDTO);
        }
        // Stays {[]} when no operation name is given, so such a request only opens and closes the
        // connection before reporting SUCCESS.
        String resultData = "{[]}";
        try {
            if (null != jsonInputHandler.getOperation() && (jsonInputHandler.getOperation().length() > 0)) {
                resultData = jmxClient.executeMBeanOperation(jsonInputHandler.getmBean(), jsonInputHandler.getOperation(),
                        params);
            }
        } finally {
            // Closes the connection even when the operation throws; that exception then reaches
            // doPost.
            jmxClient.close();
        }

        responseDTO.setResult("SUCCESS");
        responseDTO.setResultData(resultData);
        return jmxClient.convertObjectToString(responseDTO);
    }

}
