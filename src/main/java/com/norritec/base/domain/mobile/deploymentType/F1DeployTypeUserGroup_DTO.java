/*
 * Transfer form of the deployment-type/user-group link, holding the typed composite id, read back
 * from the base class's abstract id, and the version. entityName matches the name used by the
 * entity's property holder.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1DeployTypeUserGroup_DTO  extends AbstractDataTransferObject<F1DeployTypeUserGroup> implements Versioned {
    
    private long version;

    public F1DeployTypeUserGroup_DTO() {
        super();
    }

    public String entityName() {
        return "f1DeployTypeUserGroup";
    }

    public F1DeployTypeUserGroup_Id getId() {
        return (F1DeployTypeUserGroup_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public F1DeployTypeUserGroup newEntity() {
        return abstractNewEntity();
    }
}
