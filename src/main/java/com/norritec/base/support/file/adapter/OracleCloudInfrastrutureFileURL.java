/*
 * Holds the settings that locate a file in OCI object storage: user, tenancy, compartment,
 * namespace, key ring, region, bucket and location, plus file metadata kept by AbstractFileURL.
 * Instances are made through the nested Builder, whose setters each return the builder for
 * chaining; build() passes the builder to the package-private constructor, which copies every
 * value. toString extends the parent's text with every field except the key ring.
 */
package com.norritec.base.support.file.adapter;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class OracleCloudInfrastrutureFileURL extends AbstractFileURL {
    private final String user;
    private final String tenancy;
    private final String compartment;
    private final String namespace;
    private final String keyRing;
    private final String region;
    private final String bucket;
    private final String location;

    /**
     * The string values are copied once, so setting a field on the builder later does not change
     * this URL; the metadata goes to the parent through setFileMetadata.
     */
    OracleCloudInfrastrutureFileURL(Builder builder) {
        this.user = builder.user;
        this.tenancy = builder.tenancy;
        this.compartment = builder.compartment;
        this.namespace = builder.namespace;
        this.keyRing = builder.keyRing;
        this.region = builder.region;
        this.bucket = builder.bucket;
        this.location = builder.location;
        super.setFileMetadata(builder.fileMetaData);
    }

    /**
     * Does no validation: fields that are never set reach the URL as null, and one builder can
     * produce several URLs.
     */
    public static class Builder {

        private String user;
        private String tenancy;
        private String compartment;
        private String namespace;
        private String keyRing;
        private String region;
        private String bucket;
        private FileMetaData fileMetaData;
        private String location;

        /**
         * Private, so builders are obtained only through builder().
         */
        private Builder() {
        }

        public String getUser() {
            return user;
        }

        public Builder setUser(String id) {
            this.user = id;
            return this;
        }

        public String getTenancy() {
            return tenancy;
        }

        public Builder setTenancy(String id) {
            this.tenancy = id;
            return this;
        }

        public String getCompartment() {
            return compartment;
        }

        public Builder setCompartment(String id) {
            this.compartment = id;
            return this;
        }

        public String getNamespace() {
            return namespace;
        }

        public Builder setNamespace(String ns) {
            this.namespace = ns;
            return this;
        }

        public String getKeyRing() {
            return keyRing;
        }

        public Builder setKeyRing(String ring) {
            this.keyRing = ring;
            return this;
        }

        public String getRegion() {
            return region;
        }

        public Builder setRegion(String id) {
            this.region = id;
            return this;
        }

        public String getBucket() {
            return bucket;
        }

        public Builder setBucket(String name) {
            this.bucket = name;
            return this;
        }

        public OracleCloudInfrastrutureFileURL build() {
            return new OracleCloudInfrastrutureFileURL(this);
        }

        public Builder setFileMetadata(FileMetaData metaData) {
            this.fileMetaData = metaData;
            return this;
        }

        public String getLocation() {
            return location;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getUser() {
        return user;
    }

    public String getTenancy() {
        return tenancy;
    }

    public String getCompartment() {
        return compartment;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getKeyRing() {
        return keyRing;
    }

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Leaves out the key ring, so that value never appears in this text.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder(super.toString());
        builder.append(", user :: " + getUser());
        builder.append(", tenancy :: " + getTenancy());
        builder.append(", compartment :: " + getCompartment());
        builder.append(", namespace :: " + getNamespace());
        builder.append(", region :: " + getRegion());
        builder.append(", bucket :: " + getBucket());
        builder.append(", Location :: " + getLocation());
        return builder.toString();
    }

}
