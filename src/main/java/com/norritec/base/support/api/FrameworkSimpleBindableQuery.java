package com.norritec.base.support.api;

import com.norritec.base.api.SimpleBindableQuery;

/**
 * The bindable query as the framework's own statements implement it; framework statements add
 * their bindings on top of it.
 */
public interface FrameworkSimpleBindableQuery<E> extends SimpleBindableQuery<E> {
}
