package com.norritec.base.web.services;

import com.norritec.base.api.lookup.ReportOptionLookup;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.domain.report.reportOption.ReportOption_Id;
import com.norritec.base.support.context.SessionExecutable;

/**
 * Obtains the UserID and password for the web based reporting engine.
 * 
 */
class WebReportEngineHelper$1 extends
		SessionExecutable<String[]> {
	/**
	 * Reads both reporting options as entities and trims their values. The result uses the same
	 * order as getUserPWOptions: user id first, then password.
	 */
	@Override
	public String[] execute() {
		ReportOption_Id userOptId = new ReportOption_Id(ReportOptionLookup.constants.REPORTING_TOOL_USER_ID);
		ReportOption roUser =  userOptId.getEntity();
		ReportOption_Id pwdOptId = new ReportOption_Id(ReportOptionLookup.constants.REPORTING_TOOL_PASSWORD);
		ReportOption roPwd =  pwdOptId.getEntity();
		String userid = roUser.getValue().trim();
		String password = roPwd.getValue().trim();
		System.out.println(userid);
		String[] userPW = {userid, password};
		return userPW;
	}
}
