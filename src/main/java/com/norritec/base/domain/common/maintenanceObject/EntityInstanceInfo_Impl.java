package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.GenericBusinessComponent;

/**
 * Plain holder. The getters return exactly what the setters stored, and no field is filled from
 * another; for example, shortInfo is not derived from info.
 */
public class EntityInstanceInfo_Impl extends GenericBusinessComponent
        implements EntityInstanceInfo {

	//attributes
	private String info;
	private String shortInfo;
	/**
	 * Nested components are held by reference, so changes made through a returned DetailedInfo or
	 * IconDetails are seen here too.
	 */
	private DetailedInfo detailedInfo;
	private IconDetails iconDetails;
   
	//methods
	/**
	 * Get method for Info.
	 * @return Value of the field Info as string
	 */
	public String getInfo() {
		return info;
    }
    /**
  	 * Set method for Info.
  	 * @param info value to set
  	 */
	public void setInfo(String info) {
		this.info = info;
    }

    /**
  	 * Get method for Short Info.
  	 * @return Value of the field Short Info as string
  	 */
    public String getShortInfo() {
		return shortInfo;
    }
    /**
  	 * Set method for Short Info.
  	 * @param shortInfo value to set
  	 */
    public void setShortInfo(String shortInfo) {
		this.shortInfo = shortInfo;
    }
    /**
  	 * Get method for Detailed Info.
  	 * @return Value of the field Detailed Info as reference
  	 */
    public DetailedInfo getDetailedInfo() {
		return detailedInfo;
    }
    /**
  	 * Set method for Detailed Info.
  	 * @param detailedInfo value to set
  	 */
    public void setDetailedInfo(DetailedInfo detailedInfo) {
		this.detailedInfo = detailedInfo;
    }
    /**
  	 * Get method for Icon Details.
  	 * @return Value of the field Icon Details as reference
  	 */
    public IconDetails getIconDetails() {
		return iconDetails;
    }
    /**
  	 * Set method for Icon Details.
  	 * @param iconDetails value to set
  	 */
    public void setIconDetails(IconDetails iconDetails) {
		this.iconDetails = iconDetails;
    }
    
}
