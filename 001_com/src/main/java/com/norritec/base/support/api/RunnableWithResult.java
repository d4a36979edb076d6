package com.norritec.base.support.api;

public abstract class RunnableWithResult<T> implements Runnable {
}
