package com.norritec.base.api.batch;

public class CommitEveryUnitStrategy extends AbstractCommitStrategy {
}
