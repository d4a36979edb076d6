package com.norritec.base.domain.oem;

/**
 * Management interface of {@link OEMTargetsBean}.
 */
public interface OEMTargetsBeanMBean {

    /**
     * The registered OEM targets as XML.
     */
    public String toXML();
}
