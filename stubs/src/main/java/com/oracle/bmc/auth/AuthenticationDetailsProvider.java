/*
 * Stand-in for the cloud object storage SDK's AuthenticationDetailsProvider (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc.auth;

import java.io.InputStream;

/**
 * What a request signer needs: the key id parts and the private key.
 */
public interface AuthenticationDetailsProvider {

    String getTenantId();

    String getUserId();

    String getFingerprint();

    /** @return tenant/user/fingerprint */
    String getKeyId();

    /** @return the PEM text of the private key */
    InputStream getPrivateKey();
}
