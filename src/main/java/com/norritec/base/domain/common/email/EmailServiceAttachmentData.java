package com.norritec.base.domain.common.email;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * The size of the attachment data of an email, handed to the installation's email service
 * validation algorithm.
 */
public interface EmailServiceAttachmentData extends BusinessComponent {

	long getAttachmentDataSize();

	void setAttachmentDataSize(long size);

	public static class Factory {

		public static EmailServiceAttachmentData newInstance() {
			return SessionHolder.getSession().getBusinessComponent(EmailServiceAttachmentData.class);
		}
	}
}
