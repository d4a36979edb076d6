/*
 * Implements the entity's derived behaviour on top of the generated accessors. It builds a
 * business object instance keyed by component name and wraps the stored type. It also returns the
 * mobile contents, all of them or those filtered by content type and owner. Each content method
 * copies matches into a new list, so callers can change the result without touching the entity's
 * collection.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.web.common.BusinessObjectHelper;

import java.util.ArrayList;
import java.util.List;

public class F1MobileComponent_Impl
  extends F1MobileComponent_Gen
{
  public BusinessObjectInstance getBOInstance()
  {
    // The instance is looked up through the entity's business object, with the componentName key
    // set to the untrimmed id value.
    return BusinessObjectHelper.getBOInstanceWithPkElement(getBusinessObject().getId(), "componentName", getId().getIdValue());
  }
  
  
  public boolean hasCustomizationOwner()
  {
    // True unless the owner accessor returns null.
    return getCustomizationOwner() != null;
  }
  
  
  public boolean hasCharacteristics()
  {
    return !getCharacteristics().isEmpty();
  }


@Override
public MobileComponentType getMobileComponentType() {
		// Builds the same wrapper as the change handler's getMobileComponentType, but from the
		// stored type.
		MobileComponentType aMobileComponentType = MobileComponentType.Factory.newInstance();
        aMobileComponentType.setMobileComponentType(getF1MobileComponentType());
	    return aMobileComponentType;
}


@Override
public String getComponentName() {
	// Returns the trimmed id, unlike getBOInstance and the validation rules, which use the raw id
	// value.
	return getId().getTrimmedValue();
}


	@Override
	public List<F1MobileComponentContent> getAllMobileContent() {
		List<F1MobileComponentContent> contentList = new ArrayList<F1MobileComponentContent>();
		for(F1MobileComponentContent theContent : getMobileComponentContents()){
			contentList.add(theContent);
		}
		return contentList;
	}


	@Override
	public List<F1MobileComponentContent> getMobileContentForType(F1ContentTypeLookup type) {
		List<F1MobileComponentContent> contentList = new ArrayList<F1MobileComponentContent>();
		for(F1MobileComponentContent theContent : getMobileComponentContents()){
			// equals is called on each content's type, so a content with a null type would throw
			// NullPointerException.
			if(theContent.fetchIdF1ContentType().equals(type)){
				contentList.add(theContent);
			}
		}
		return contentList;
	}


	@Override
	public List<F1MobileComponentContent> getMobileContentForTypeOwner(F1ContentTypeLookup type,
			CustomizationOwnerLookup owner) {
		List<F1MobileComponentContent> contentList = new ArrayList<F1MobileComponentContent>();
		for(F1MobileComponentContent theContent : getMobileComponentContents()){
			// A content is kept only when both its type and its customization owner equal the
			// given values.
			if(theContent.fetchIdF1ContentType().equals(type) && theContent.getCustomizationOwner().equals(owner)){
				contentList.add(theContent);
			}
		}
		return contentList;
	}

	
	
  
}
