package com.norritec.base.domain.mobile.deployment.deployment;

/**
 * 
 * Each record identifies an entity instance and the formatted representation of its data.
 * 
 */
public class F1DeploymentItemMetadata_Impl extends
        F1DeploymentItemMetadata_Gen {
}
