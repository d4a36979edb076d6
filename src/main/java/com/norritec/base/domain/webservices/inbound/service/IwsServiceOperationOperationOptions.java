/*
 * Declares the list of option children owned by one IWS service operation, with typed creation,
 * add and remove methods on top of SimpleEntityList.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;

import java.math.BigInteger;

/**
 * Simple reference list module that references child entities.
 */
public interface IwsServiceOperationOperationOptions extends SimpleEntityList<IwsServiceOperationOption> {
    /**
     * @return The owner entity of this list
     */
    public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation getOwner();

    /**
     * Creates an empty option DTO to fill before passing it to the four-argument add.
     */
    public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption_DTO newChildDTO();

    /**
     * The option type, sequence and customization owner are combined with the owner operation's id
     * to form the new child's id.
     */
    public com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption add(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption_DTO newServiceOperationOption,
            com.norritec.base.api.lookup.IwsOperationOptionFlagLookup iwsOperationOptionType, java.math.BigInteger sequence,
            com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner);

    public boolean add(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption newServiceOperationOption);

    public boolean remove(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption iwsServiceOperationOption);

    /**
     * Removes by id instead of by entity instance.
     */
    public boolean remove(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption_Id iwsServiceOperationOptionId);

}
