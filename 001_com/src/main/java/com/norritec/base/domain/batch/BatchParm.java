package com.norritec.base.domain.batch;

public class BatchParm {
}
