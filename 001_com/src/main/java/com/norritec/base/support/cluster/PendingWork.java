package com.norritec.base.support.cluster;

public class PendingWork implements java.io.Serializable {
}
