package com.norritec.base.api.foreignKeyReference;

public interface InfoRetriever<E extends com.norritec.base.api.BusinessEntity> {
}
