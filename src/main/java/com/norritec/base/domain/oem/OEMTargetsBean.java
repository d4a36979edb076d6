package com.norritec.base.domain.oem;

import com.norritec.base.api.oem.OEMTarget;
import com.norritec.base.support.management.ManagedResource;

import com.thoughtworks.xstream.XStream;

import java.util.List;

/**
 * Management bean listing the OEM targets of the environment (the entries kept in the "OEM"
 * clustered space) as XML. A holder for a given list of targets is built the same way.
 */
public class OEMTargetsBean extends ManagedResource implements OEMTargetsBeanMBean {

    private List<OEMTarget> targets;

    public OEMTargetsBean() {
    }

    public List<OEMTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<OEMTarget> targets) {
        this.targets = targets;
    }

    /**
     * The targets as XML; when none were given, the targets registered in the database are read.
     */
    @Override
    public String toXML() {
        OEMTargetsBean bean = this;
        if (targets == null) {
            bean = new OEMTargetsBean();
            bean.setTargets(OEMTargetEntryHelper.getTargets());
        }
        return new XStream().toXML(bean);
    }

    @Override
    protected String getParameters() {
        return "name=OEMTargetsBean";
    }
}
