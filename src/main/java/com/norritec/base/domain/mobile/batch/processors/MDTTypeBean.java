package com.norritec.base.domain.mobile.batch.processors;

/**
 * This bean holds the attributes of MDT Type.
 *
 */
public class MDTTypeBean {
	/**
	 * This is a plain holder with no validation. Sizes default to zero and the validity flag to
	 * false.
	 */
	private long attachmentSize;
	private long mdtTypeSize;
	/**
	 * This flag is set on its own; nothing here derives it from the two sizes.
	 */
	private boolean isValidAttachmentSize;
	/**
	 * @return the attachmentSize
	 */
	public long getAttachmentSize() {
		return attachmentSize;
	}
	/**
	 * @param attachmentSize the attachmentSize to set
	 */
	public void setAttachmentSize(long attachmentSize) {
		this.attachmentSize = attachmentSize;
	}
	/**
	 * @return the mdtTypeSize
	 */
	public long getMdtTypeSize() {
		return mdtTypeSize;
	}
	/**
	 * @param mdtTypeSize the mdtTypeSize to set
	 */
	public void setMdtTypeSize(long mdtTypeSize) {
		this.mdtTypeSize = mdtTypeSize;
	}
	/**
	 * @return the isValidAttachmentSize
	 */
	public boolean getIsValidAttachmentSize() {
		return isValidAttachmentSize;
	}
	/**
	 * @param isValidSize the isValidAttachmentSize to set
	 */
	public void setIsValidAttachmentSize(boolean isValidSize) {
		isValidAttachmentSize = isValidSize;
	}
}
