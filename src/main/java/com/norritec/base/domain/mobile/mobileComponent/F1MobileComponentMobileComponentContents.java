/*
 * Typed list of a mobile component's content children, with DTO creation, owner access, and adding
 * or removing children by entity or id.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.F1ContentTypeLookup;

import java.math.BigInteger;

/**
 * Public interface for SimpleEntityList
 */
public interface F1MobileComponentMobileComponentContents extends SimpleEntityList<F1MobileComponentContent> {

    /**
    * Instantiates and returns a data transfer object (DTO) for class F1MobileComponentContent.
    */
    public F1MobileComponentContent_DTO newChildDTO();

    F1MobileComponent getOwner();

    /**
     * Adds a child built from the DTO, whose id is formed from the owner plus the given content
     * type and sequence.
     */
    public F1MobileComponentContent add(F1MobileComponentContent_DTO childDTO,
        F1ContentTypeLookup f1ContentType, BigInteger sequence);
    public boolean add(F1MobileComponentContent child);
    public boolean remove(F1MobileComponentContent child);
    public boolean remove(F1MobileComponentContent_Id childId);
}
