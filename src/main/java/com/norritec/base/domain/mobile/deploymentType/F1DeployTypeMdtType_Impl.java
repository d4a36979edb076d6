/*
 * Adds nothing to F1DeployTypeMdtType_Gen; F1DeployTypeMdtType_Per extends it.
 */
package com.norritec.base.domain.mobile.deploymentType;

public class F1DeployTypeMdtType_Impl extends F1DeployTypeMdtType_Gen
{
}
