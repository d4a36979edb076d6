/*
 * Memberless abstract bridge from XaiSender_Gen to XaiSender; XaiSender_Per extends it.
 */
package com.norritec.base.domain.xai.xaiSender;

public abstract class XaiSender_Impl extends XaiSender_Gen implements XaiSender {
}
