/*
 * Stand-in for the cloud object storage SDK's Services (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc;

/**
 * Makes service descriptions.
 */
public final class Services {

    private Services() {
    }

    /**
     * Builds a service from its name and endpoint prefix.
     */
    public static class ServiceBuilder {

        private String serviceName;
        private String serviceEndpointPrefix;

        public ServiceBuilder serviceName(String name) {
            this.serviceName = name;
            return this;
        }

        public ServiceBuilder serviceEndpointPrefix(String prefix) {
            this.serviceEndpointPrefix = prefix;
            return this;
        }

        public Service build() {
            if (serviceName == null || serviceName.isEmpty()) {
                throw new IllegalArgumentException("service name is required");
            }
            final String name = serviceName;
            final String prefix = serviceEndpointPrefix == null ? serviceName.toLowerCase() : serviceEndpointPrefix;
            return new Service() {
                public String getServiceName() {
                    return name;
                }

                public String getServiceEndpointPrefix() {
                    return prefix;
                }

                @Override
                public String toString() {
                    return "Service(" + name + ", " + prefix + ")";
                }
            };
        }
    }
}
