/*
 * Lookup for the table volume field with tests for low, medium and high volume, plus unclassified.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TableVolumeLookup_Gen extends AbstractRootLookup implements TableVolumeLookup {

	@Deprecated
    protected TableVolumeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TBL_VOLUME_FLG                ";
	}

	public boolean isLowVolume() {
		return equals(TableVolumeLookup.constants.LOW_VOLUME);
	}

	public boolean isMediumVolume() {
		return equals(TableVolumeLookup.constants.MEDIUM_VOLUME);
	}

	/**
	 * Unclassified has its own constant. A value matching none of the four constants makes every
	 * test here return false.
	 */
	public boolean isUnclassified() {
		return equals(TableVolumeLookup.constants.UNCLASSIFIED);
	}

	public boolean isHighVolume() {
		return equals(TableVolumeLookup.constants.HIGH_VOLUME);
	}

}
