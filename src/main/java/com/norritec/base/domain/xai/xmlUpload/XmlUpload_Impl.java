package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Business methods of an XML staging upload.
 */
public abstract class XmlUpload_Impl extends AbstractBusinessEntity<XmlUpload> {

	protected XmlUpload thisEntity() {
		return (XmlUpload) this;
	}

	/**
	 * The exception recorded for this upload, or null when its request was processed without one.
	 * An upload has at most one exception, keyed by the upload itself.
	 */
	public XmlUploadException fetchException() {
		return new XmlUploadException_Id(thisEntity().getId()).getEntity();
	}

	/**
	 * Deletes the upload; implemented by the persistent class.
	 */
	public abstract void delete();
}
