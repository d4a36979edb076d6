/*
 * Plain holder for the link's mapped state, a composite id object and a version, with the version
 * reachable both as a public field and through accessors. toString prints "Entity: " followed by
 * the id's own string form.
 */
package com.norritec.base.domain.mobile.deploymentType;

public class F1DeployTypeMessageCategory_POJO {

    private F1DeployTypeMessageCategory_POJO_Id id;

    public F1DeployTypeMessageCategory_POJO_Id getId() {
        return id;
    }

    public void setId(F1DeployTypeMessageCategory_POJO_Id newId) {
        this.id = newId;
    }

    public long version;

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "Entity: " + this.id.toString();
    }
}
