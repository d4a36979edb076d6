package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.NonCustomizableChildEntity;

/**
 * Entity Implementation Class for F1DeploymentItem
 *
 * A deployment item is piece of data, code, or configuration must sync to a mobile device(s)
 */
public class F1DeploymentItem_Impl extends F1DeploymentItem_Gen implements NonCustomizableChildEntity {

}
