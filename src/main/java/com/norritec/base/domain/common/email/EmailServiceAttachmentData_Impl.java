/*
 * Implements EmailServiceAttachmentData as a component holding one attachment data size with no
 * checks. Any long, zero or negative included, is stored as given.
 */
package com.norritec.base.domain.common.email;

import com.norritec.base.api.GenericBusinessComponent;

/**
 * Plain holder of the attachment data size.
 */
public class EmailServiceAttachmentData_Impl extends GenericBusinessComponent implements EmailServiceAttachmentData {

	private long attachmentDataSize;

	public long getAttachmentDataSize() {
		return attachmentDataSize;
	}

	public void setAttachmentDataSize(long size) {
		this.attachmentDataSize = size;
	}
}
