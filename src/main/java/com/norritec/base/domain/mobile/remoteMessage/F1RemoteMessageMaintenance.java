/*
 * Adds no members of its own; all behaviour comes from F1RemoteMessageMaintenance_Gen.
 */
package com.norritec.base.domain.mobile.remoteMessage;

public class F1RemoteMessageMaintenance extends F1RemoteMessageMaintenance_Gen {
	
}
