package com.norritec.base.api.batch;

public abstract class AbstractThreadWorker implements ThreadWorker {
}
