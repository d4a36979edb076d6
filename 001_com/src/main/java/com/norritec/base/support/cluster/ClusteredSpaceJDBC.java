package com.norritec.base.support.cluster;

public class ClusteredSpaceJDBC {
}
