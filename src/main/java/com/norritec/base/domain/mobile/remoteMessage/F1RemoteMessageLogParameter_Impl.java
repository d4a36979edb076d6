/*
 * Empty layer between F1RemoteMessageLogParameter_Gen and F1RemoteMessageLogParameter_Per.
 */
package com.norritec.base.domain.mobile.remoteMessage;

public class F1RemoteMessageLogParameter_Impl extends F1RemoteMessageLogParameter_Gen   {
}
