package com.norritec.base.api.batch;

public class StandardCommitStrategy extends AbstractCommitStrategy {
}
