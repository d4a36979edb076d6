package com.norritec.base.support.management.mbean;

/**
 * JMX view of the batch cluster URL, where the setter replaces the configured property value.
 */
public interface BatchClusterJMXUrlMBean {

    /**
     * Returns the Batch Cluster JMX Url
     * @return Batch Cluster JMX URL
     */
    String getJMXUrl();

    
    /**
     * This method dynamically sets the JMX URL 
     * @param jmxUrl the new JMX URL
     * @return String (success)
     */
    String setJMXUrl(String jmxUrl);
}
