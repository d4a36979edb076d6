package com.norritec.base.support.impl;

public class QueryImpl<T> implements com.norritec.base.api.Query<T> {
}
