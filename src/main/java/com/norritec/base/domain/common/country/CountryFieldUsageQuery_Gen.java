/*
 * Ties the generic limited lookup code/description query to the country field usage lookup type
 * and its field name.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.lookup.CountryFieldUsageLookup;
import com.norritec.base.api.service.LimitedLookupCodeDescriptionQuery;

	abstract class CountryFieldUsageQuery_Gen extends LimitedLookupCodeDescriptionQuery<CountryFieldUsageLookup> {
	    
	    /**
	     * Final, so subclasses cannot change the field.
	     */
	    protected final String getFieldName(){
	        return "CNTRY_FLD_USG_FLG";
	    }
	    
	    public interface STRUCTURE {
	        public interface HEADER {
	        }
	    }
	}
