package com.norritec.base.support.cluster.entryProcessor;

public class ThreadSubmissionEntry implements java.io.Serializable {
}
