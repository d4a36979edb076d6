/*
 * Empty layer between the throwing base class and _Per.
 */
package com.norritec.base.domain.mobile.deploymentType;

public class F1DeployTypeMessageCategory_Impl extends F1DeployTypeMessageCategory_Gen {
}
