package com.norritec.base.support.cluster.entryProcessor;

public class SendNotificationEntry implements java.io.Serializable {
}
