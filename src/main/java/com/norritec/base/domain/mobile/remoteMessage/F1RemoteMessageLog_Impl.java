/*
 * Concrete remote message log entity class that adds nothing to F1RemoteMessageLog_Gen.
 */
package com.norritec.base.domain.mobile.remoteMessage;

public class F1RemoteMessageLog_Impl extends F1RemoteMessageLog_Gen {

}
