/*
 * Joins the generated base to the XaiInService interface so XaiInService_Per inherits both.
 */
package com.norritec.base.domain.xai.xaiInService;

public abstract class XaiInService_Impl extends XaiInService_Gen implements XaiInService {
}
