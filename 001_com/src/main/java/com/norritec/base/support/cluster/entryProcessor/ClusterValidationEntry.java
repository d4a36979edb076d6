package com.norritec.base.support.cluster.entryProcessor;

public class ClusterValidationEntry implements java.io.Serializable {
}
