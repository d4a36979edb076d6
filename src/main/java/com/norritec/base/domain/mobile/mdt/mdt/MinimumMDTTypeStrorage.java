package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;

import java.math.BigInteger;

/**
 * Holds a minimum storage size and the MDT type it belongs to.
 */
public class MinimumMDTTypeStrorage {

	/**
	 * Both fields start as null; no default size or type is set.
	 */
	private BigInteger size;
	private F1MobileDataTerminalType_Id mdtTypeId;

	/**
	 * set size allowed by MDT type
	 * 
	 * @param aSize minimum size
	 */
	public void setMinimumSize(BigInteger aSize) {

		size = aSize;
	}

	/**
	 * set specific MDT type id
	 * 
	 * @param anMdtTypeId MDT type id
	 */
	public void setMDTTypeId(F1MobileDataTerminalType_Id anMdtTypeId) {

		mdtTypeId = anMdtTypeId;
	}

	/**
	 * get the minimum available storage of MDT type
	 * 
	 * @return minSize
	 */
	public BigInteger getMinimumSize() {

		return size;
	}

	/**
	 * get the MDT type, to which minimum storage size corresponds
	 * 
	 * @return mdtTypeId
	 */
	public F1MobileDataTerminalType_Id getMDTTypeId() {

		return mdtTypeId;
	}

	/**
	 * Returns true if an MDT type id has been set
	 * 
	 * @return whether an MDT type id is present
	 */
	public boolean isMinimumStorageSpecified() {

		// Only the type id is checked, so the size may still be null when this returns true.
		return mdtTypeId != null;
	}

}
