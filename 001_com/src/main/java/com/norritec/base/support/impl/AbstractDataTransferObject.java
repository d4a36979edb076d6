package com.norritec.base.support.impl;

public abstract class AbstractDataTransferObject<E extends com.norritec.base.api.BusinessEntity> implements com.norritec.base.api.DataTransferObject<E> {
}
