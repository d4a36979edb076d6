package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;

/**
 * Holds the icon by reference and the color option as a plain string. Neither setter checks its
 * value or the pairing of the two.
 */
public class IconDetails_Impl extends GenericBusinessComponent implements IconDetails {
	// attributes
	private DisplayIcon displayIcon;
	private String colorOption;

	// methods
	/**
	 * Get method for Display Icon.
	 * @return Value of the field Display Icon as reference
	 */
	public DisplayIcon getDisplayIcon() {
		return displayIcon;
	}

	/**
	 * Set method for Display Icon.
	 * @param displayIcon value to set
	 */
	public void setDisplayIcon(DisplayIcon displayIcon) {
		this.displayIcon = displayIcon;
	}

	/**
	 * Get method for Color Option.
	 * @return Value of the field Color Option as string
	 */
	public String getColorOption() {
		return colorOption;
	}

	/**
	 * Set method for Color Option.
	 * @param colorOption value to set
	 */
	public void setColorOption(String colorOption) {
		this.colorOption = colorOption;
	}

}
