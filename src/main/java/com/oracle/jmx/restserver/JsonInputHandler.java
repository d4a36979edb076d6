/*
 * Turns a JSON request body into the connection details, MBean name, operation name and batch
 * parameters that the proxy handler reads through getters. The constructor only stores the stream,
 * so handleInputs must run before any getter returns request data. Each string field starts empty
 * and is set to an empty string when its JSON key is missing. The credential map exists only once
 * parsing gets far enough to build it.
 */
package com.oracle.jmx.restserver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.Arrays;

public class JsonInputHandler {

    private static final Logger logger = LoggerFactory.getLogger(JsonInputHandler.class);
    InputStream request = null;

    private String jmxURL = "";
    private String mBean = "";
    private String operation = "";
    private String batchCode = "";
    private String batchNumber = "";
    private String threadNumber = "";
    private String cancelRequester = "";
    /**
     * Holds jmx.username and jmx.secret. It stays null until handleInputs builds it, so a body
     * that fails to parse leaves it null.
     */
    private Map<String, String> jmxCredentials;

    public Map<String, String> getJmxCredentials() {
        return jmxCredentials;
    }

    public void setRequest(InputStream request) {
        this.request = request;
    }

    public String getmBean() {
        return mBean;
    }

    public void setmBean(String mBean) {
        this.mBean = mBean;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getJmxURL() {
        return jmxURL;
    }

    public void setJmxURL(String jmxURL) {
        this.jmxURL = jmxURL;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(String threadNumber) {
        this.threadNumber = threadNumber;
    }

    public String getCancelRequester() {
        return cancelRequester;
    }

    public void setCancelRequester(String cancelRequester) {
        this.cancelRequester = cancelRequester;
    }

    public JsonInputHandler(InputStream request) {
        this.request = request;
    }

    public void handleInputs() {
        /**
         * Read inputs as json object
         */
        try {
            InputStream in = new BufferedInputStream(request);
            BufferedInputStream bis = new BufferedInputStream(in);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // Copies the stream one byte at a time until end of stream, so the whole body is in
            // memory before parsing.
            for (int result = bis.read(); result != -1; result = bis.read()) {
                buf.write((byte) result);
            }
            String result = buf.toString(StandardCharsets.UTF_8.name());
            ObjectMapper mapper = new ObjectMapper();

            /**
             * to ignore unknown properties in request body
             */
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            JsonNode jsonNode = mapper.readTree(result);
            setJmxURL((null != jsonNode.get("jmxURL")) ? jsonNode.get("jmxURL").asText() : "");
            // The secret arrives Base64-encoded. A missing key leaves the stored secret as an
            // empty string, while malformed Base64 throws and stops parsing before the credential
            // map is created.
            String secretEncoded = (null != jsonNode.get("secret")) ? jsonNode.get("secret").asText() : null;
            byte[] secret = (secretEncoded != null)
                    ? java.util.Base64.getDecoder().decode(secretEncoded.getBytes(StandardCharsets.UTF_8)) : null;
            String pwdDecoded = (null != secret) ? new String(secret, StandardCharsets.UTF_8) : "";

            jmxCredentials = new HashMap<String, String>();
            jmxCredentials.put("jmx.username",
                    (null != jsonNode.get("username")) ? jsonNode.get("username").asText() : "");
            jmxCredentials.put("jmx.secret", pwdDecoded);

            // The decoded bytes are zeroed once their String copy has been placed in the map.
            if (null != secret) {
                org.bouncycastle.util.Arrays.fill(secret, (byte) 0);
            }
            pwdDecoded = null;

            setmBean((null != jsonNode.get("mbean")) ? jsonNode.get("mbean").asText() : "");
            setOperation((null != jsonNode.get("operation")) ? jsonNode.get("operation").asText() : "");

            setBatchCode((null != jsonNode.get("batchCode")) ? jsonNode.get("batchCode").asText() : "");
            setBatchNumber((null != jsonNode.get("batchNumber")) ? jsonNode.get("batchNumber").asText() : "");
            setThreadNumber((null != jsonNode.get("threadNumber")) ? jsonNode.get("threadNumber").asText() : "");
            setCancelRequester((null != jsonNode.get("cancelRequester")) ? jsonNode.get("cancelRequester").asText() : "");

            // Closing the outer buffer also closes the request stream; an exception earlier skips
            // this close.
            in.close();
        } catch (Exception e) {
            logger.info("Exception while parsing the json input.");
            logger.error(e);
        }
    }
}
