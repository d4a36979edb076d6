package com.norritec.base.support.cluster.entryProcessor;

public class FlushEntry implements java.io.Serializable {
}
