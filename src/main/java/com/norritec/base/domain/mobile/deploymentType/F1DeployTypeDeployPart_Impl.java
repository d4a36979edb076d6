package com.norritec.base.domain.mobile.deploymentType;

/**
 * Implementation class of {@link F1DeployTypeDeployPart}.
 */
public class F1DeployTypeDeployPart_Impl extends F1DeployTypeDeployPart_Gen {
}
