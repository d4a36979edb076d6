/*
 * Stand-in for the cloud object storage SDK's SimpleAuthenticationDetailsProvider (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc.auth;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

/**
 * Authentication details given directly: tenant, user, key fingerprint and private key.
 */
public final class SimpleAuthenticationDetailsProvider implements AuthenticationDetailsProvider {

    private final String tenantId;
    private final String userId;
    private final String fingerprint;
    private final byte[] privateKey;

    private SimpleAuthenticationDetailsProvider(Builder builder) {
        this.tenantId = builder.tenantId;
        this.userId = builder.userId;
        this.fingerprint = builder.fingerprint;
        this.privateKey = builder.privateKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getKeyId() {
        return tenantId + "/" + userId + "/" + fingerprint;
    }

    public InputStream getPrivateKey() {
        return new ByteArrayInputStream(privateKey);
    }

    /**
     * Collects the details; build() requires each of them.
     */
    public static final class Builder {

        private String tenantId;
        private String userId;
        private String fingerprint;
        private byte[] privateKey;

        public Builder tenantId(String value) {
            this.tenantId = value;
            return this;
        }

        public Builder userId(String value) {
            this.userId = value;
            return this;
        }

        public Builder fingerprint(String value) {
            this.fingerprint = value;
            return this;
        }

        /** Reads the private key (PEM text) from the stream. */
        public Builder privateKeySupplier(InputStream key) {
            try (InputStream in = key) {
                // Unlike the SDK, whose provider keeps the supplier and calls it again on each
                // getPrivateKey, this stub reads the key once here and serves every later call
                // from the stored bytes.
                this.privateKey = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        public Builder privateKeySupplier(Supplier<InputStream> supplier) {
            return privateKeySupplier(supplier.get());
        }

        public SimpleAuthenticationDetailsProvider build() {
            if (tenantId == null || userId == null || fingerprint == null || privateKey == null) {
                throw new IllegalArgumentException("tenant, user, fingerprint and private key are all required");
            }
            return new SimpleAuthenticationDetailsProvider(this);
        }
    }
}
