package com.norritec.base.support.context;

public class ContainerRegisteredEntityData<E extends com.norritec.base.api.BusinessEntity> {
}
