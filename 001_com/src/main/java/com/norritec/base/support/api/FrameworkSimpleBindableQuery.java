package com.norritec.base.support.api;

public interface FrameworkSimpleBindableQuery<E> extends com.norritec.base.api.SimpleBindableQuery<E> {
}
