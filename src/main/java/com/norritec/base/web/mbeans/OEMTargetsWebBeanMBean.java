package com.norritec.base.web.mbeans;

/**
 * Management interface of {@link OEMTargetsWebBean}.
 */
public interface OEMTargetsWebBeanMBean {

    /**
     * The OEM targets of the web application as XML.
     */
    public String toXML();
}
