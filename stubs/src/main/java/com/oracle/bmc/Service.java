/*
 * Stand-in for the cloud object storage SDK's Service (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc;

/**
 * A cloud service, named by its endpoint prefix.
 */
public interface Service {

    String getServiceName();

    String getServiceEndpointPrefix();
}
