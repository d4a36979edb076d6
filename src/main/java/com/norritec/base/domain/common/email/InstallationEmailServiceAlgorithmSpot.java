package com.norritec.base.domain.common.email;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import java.util.List;

/**
 * Algorithm spot of the installation's validation of outgoing emails: the algorithm is given the
 * sizes of an email's attachment data and raises an error when the email may not be sent.
 */
public interface InstallationEmailServiceAlgorithmSpot extends AlgorithmSpot {

	public void setAttachmentDataList(List<EmailServiceAttachmentData> attachmentList);

	public List<EmailServiceAttachmentData> getAttachmentDataList();

	public void invoke();
}
