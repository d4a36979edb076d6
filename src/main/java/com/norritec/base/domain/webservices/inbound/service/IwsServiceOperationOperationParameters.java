/*
 * Declares the list of parameter children owned by one IWS service operation, with typed creation,
 * add and remove methods on top of SimpleEntityList.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;

/**
 * Simple reference list module that references child entities.
 */
public interface IwsServiceOperationOperationParameters
        extends
            SimpleEntityList<IwsServiceOperationParameter> {
    /**
     * @return The owner entity of this list
     */
    public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation getOwner();

    public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter_DTO newChildDTO();

    /**
     * Takes only a parameter name besides the DTO, where the option list's add takes three key
     * parts.
     */
    public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter add(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter_DTO newServiceOperationParameter,
            String parameterName);

    public boolean add(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter newServiceOperationParameter);

    public boolean remove(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter iwsServiceOperationParameter);

    /**
     * Removes by id instead of by entity instance.
     */
    public boolean remove(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter_Id iwsServiceOperationParameterId);

}
