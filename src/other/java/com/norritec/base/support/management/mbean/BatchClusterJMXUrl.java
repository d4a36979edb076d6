/*
 * Exposes a batch cluster JMX URL as a management bean, registered for all targets under the name
 * held in MBEAN_NAME. The URL is read lazily from application properties on first access, and the
 * setter can replace it at runtime. The new value lives only in this instance.
 */
package com.norritec.base.support.management.mbean;

import com.norritec.base.support.management.ManagedResource;
import com.norritec.base.support.management.util.MBeanTarget;
import com.norritec.base.support.management.util.OUAFManagementBean;
import com.norritec.shared.environ.ApplicationProperties;

@OUAFManagementBean(value = MBeanTarget.ALL)
public class BatchClusterJMXUrl extends ManagedResource implements BatchClusterJMXUrlMBean {

    public static final String MBEAN_NAME  = "type=Base,name=BatchClusterJMXUrl";
    private String             url;

    protected String getParameters() {
        return MBEAN_NAME;
    }

    /**
     * Return the complete name of the class.
     * 
     */
    public String getCompleteClassPath() {
        return "com.norritec.base.support.management.mbean.BatchClusterJMXUrl";
    }

    @Override
    public String getJMXUrl() {
        // The property is read only while no value is held, so a URL set through setJMXUrl is
        // never overwritten by the configured one.
        if (url == null) {
            url = ApplicationProperties.getProperty("spl.runtime.management.batch.cluster.url");
        }
        return url;
    }

    @Override
    public String setJMXUrl(String url) {
        this.url = url;
        return "Successfully set JMX URL";
    }
}
