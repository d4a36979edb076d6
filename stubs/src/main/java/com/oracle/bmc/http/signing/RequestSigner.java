/*
 * Stand-in for the cloud object storage SDK's RequestSigner (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc.http.signing;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Signs a request.
 */
public interface RequestSigner {

    /**
     * @return the headers to send, keyed in lower case: the signed ones and authorization
     */
    Map<String, String> signRequest(URI uri, String httpMethod, Map<String, List<String>> headers, Object body);
}
