package com.norritec.base.support.management.mbean;

/**
 * JMX view of the batch cluster URLs: the configured ones, to which URLs can be added and from
 * which they can be removed.
 */
public interface BatchClusterJMXUrlMBean {

    /**
     * Returns the Batch Cluster JMX Urls
     * @return Batch Cluster JMX URLs, separated by commas
     */
    String getJMXUrls();

    
    /**
     * This method dynamically adds a JMX URL 
     * @param jmxUrl the new JMX URL
     * @return String (success)
     */
    String addJMXUrl(String jmxUrl);

    /**
     * This method dynamically removes a JMX URL 
     * @param jmxUrl the JMX URL to remove
     * @return String (success)
     */
    String removeJMXUrl(String jmxUrl);
}
