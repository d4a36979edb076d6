package com.norritec.base.domain.mobile.deploymentType;

/**
 * Plain object holding the persistent state of a {@link F1DeployTypeDeployPart}.
 */
public class F1DeployTypeDeployPart_POJO {

    /** Variables **/

    private F1DeployTypeDeployPart_POJO_Id id;
    /**
     * Public field, so it can also be written without setVersion.
     */
    public long version;

    /** Getters and setters **/

    public F1DeployTypeDeployPart_POJO_Id getId() {
	return id;
    }

    public void setId(F1DeployTypeDeployPart_POJO_Id newId) {
	this.id = newId;
    }

    public long getVersion() {
	return version;
    }

    public void setVersion(long newVersion) {
	this.version = newVersion;
    }

    public String toString() {
	// Requires the id to be set; with a null id this throws NullPointerException.
	return "Entity: " + id.toString();
    }

}
