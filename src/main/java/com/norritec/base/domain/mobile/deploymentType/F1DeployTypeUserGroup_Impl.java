package com.norritec.base.domain.mobile.deploymentType;

/**
 * Concrete class for Business Entity F1DeployTypeUserGroup.
 */
public class F1DeployTypeUserGroup_Impl extends F1DeployTypeUserGroup_Gen {
}
