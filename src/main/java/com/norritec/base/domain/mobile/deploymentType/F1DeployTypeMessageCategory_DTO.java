/*
 * Carries a deployment-type/message-category link between layers as its composite id plus a
 * version number. The id is kept by the base class and cast back to the typed key on read, and
 * newEntity builds the matching entity through the base class.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1DeployTypeMessageCategory_DTO  extends AbstractDataTransferObject<F1DeployTypeMessageCategory> implements Versioned {
    
    private long version;

    public F1DeployTypeMessageCategory_DTO() {
        super();
    }

    public String entityName() {
        return "f1DeployTypeMessageCategory";
    }

    public F1DeployTypeMessageCategory_Id getId() {
        return (F1DeployTypeMessageCategory_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public F1DeployTypeMessageCategory newEntity() {
        return abstractNewEntity();
    }
}
