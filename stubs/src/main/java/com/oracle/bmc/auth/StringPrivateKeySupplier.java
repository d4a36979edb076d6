/*
 * Stand-in for the cloud object storage SDK's StringPrivateKeySupplier (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc.auth;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * Supplies a private key held as PEM text.
 */
public class StringPrivateKeySupplier implements Supplier<InputStream> {

    private final String key;

    public StringPrivateKeySupplier(String key) {
        if (key == null) {
            throw new IllegalArgumentException("key is required");
        }
        this.key = key;
    }

    public InputStream get() {
        return new ByteArrayInputStream(key.getBytes(StandardCharsets.UTF_8));
    }
}
