/*
 * Holds the settings for a connection to a cloud storage service, filled in through setters that
 * each return this so calls can be chained in any order. Values are stored as given with no range
 * checks, except the URL parse and the password copy.
 */
package com.norritec.base.support.file.adapter;

import java.net.MalformedURLException;
import java.net.URL;

public class CloudStorageConfig {
    private String serviceName;
    private URL serviceUrl;
    private String user;
    /**
     * Null until setPassword runs, and that setter stores a clone, so later changes to the
     * caller's array do not reach this field.
     */
    private char[] creds = null;
    private int chunkSize;
    /**
     * The three timeouts start at -1 and keep it until set, while chunkSize starts at 0.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;
    private int connectionFetchTimeout = -1;
    private String authProvider;

    public CloudStorageConfig() {
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectionFetchTimeout() {
        return connectionFetchTimeout;
    }

    public CloudStorageConfig setConnectionFetchTimeout(int connectionFetchTimeout) {
        this.connectionFetchTimeout = connectionFetchTimeout;
        return this;
    }

    public CloudStorageConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }
    public String getServiceName() {
        return this.serviceName;
    }

    public CloudStorageConfig setServiceName( String serviceName ) {
        this.serviceName = serviceName;
        return this;
    }

    public URL getServiceUrl() {
        return this.serviceUrl;
    }

    public CloudStorageConfig setServiceUrl( String serviceUrl )
        throws MalformedURLException {
        // The string is parsed before assignment, so a malformed one throws MalformedURLException
        // and leaves the earlier serviceUrl in place.
        this.serviceUrl = new URL( serviceUrl );
        return this;
    }

    public CloudStorageConfig setServiceUrl( URL url ) {
        this.serviceUrl = url;
        return this;
    }

    public String getUsername() {
        return this.user;
    }

    public CloudStorageConfig setUsername( String user ) {
        this.user = user;
        return this;
    }

    public CloudStorageConfig setPassword( char[] pass ) {
    	// A null argument throws NullPointerException here, before creds changes.
    	char[] copy = pass.clone();
        this.creds = copy;
        return this;
    }

    public char[] getPassword() {
        // Returns the held array itself, not a copy, or null if no password was set.
        return this.creds;
    }

    public int getChunkSize() {
        return this.chunkSize;
    }

    public CloudStorageConfig setChunkSize( int chunkSize ) {
        this.chunkSize = chunkSize;
        return this;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public CloudStorageConfig setConnectTimeout( int connectTimeout ) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public String getAuthProvider() {
        return authProvider;
    }

    public CloudStorageConfig setAuthProvider(String authProvider) {
        this.authProvider = authProvider;
        return this;
    }
}
