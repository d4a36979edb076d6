package com.norritec.base.web.services;

import com.norritec.base.api.lookup.ReportOptionLookup;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.domain.report.reportOption.ReportOption_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.math.BigInteger;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Helper class to obtain the User ID / Password options for the web based reporting engine.
 * 
 */
public final class WebReportEngineHelper {

	// Report Option FLG for "User ID" to the reporting tool.
	static public String REPORT_OPTION_USERID = "RPUS"; //$NON-NLS-1$
	// Report Option FLG for the reporting tool password.
	static public String REPORT_OPTION_PASSWORD = "RPPS"; //$NON-NLS-1$

	/**
	 * Creates a new <code>WebReportEngineHelper</code> instance.
	 */
	private WebReportEngineHelper() {
		super();
	}

	/**
	 * Obtains the UserID and password for the web based reporting engine.
	 * 
	 * @param request
	 *            the user request
	 * @return array containing the userid and password strings
	 */
	public static String[] getUserPWOptions(HttpServletRequest request) {
		
		RequestContext newRequestContext = new RequestContext();
		newRequestContext.setUserId(ServletHelper.getRequestContext(request).getUserId());
		newRequestContext.setLanguageCode(ServletHelper.getRequestContext(request).getLanguageCode());
		PageHeader pageHeader = new PageHeader();
		pageHeader.put("DESCR", "");

		String userid = null;
		String password = null;
		try {
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			PageBody body = (PageBody) serviceDispatcher.readSystem("CILZRPOP", pageHeader,
					ServletHelper.getRequestContext(request));
			ItemList<ListBody> optList = body.getList("RPT_OPT");
		    Iterator<ListBody> iterator = optList.iterator();
		    // Later matching options overwrite earlier ones, and rows with other flags are
		    // ignored. An option that is absent stays null. Any failure during the read or the
		    // scan makes both values empty strings.
		    while (iterator.hasNext())   {
		    	ListBody item = iterator.next();	
		    	if (item.getString("RPT_OPT_FLG").equals(REPORT_OPTION_USERID)) {
		    		userid=item.getString("RPT_OPTION_VAL");
		    	} else if (item.getString("RPT_OPT_FLG").equals(REPORT_OPTION_PASSWORD)) {
		    		password=item.getString("RPT_OPTION_VAL");
		    	}
			}
		}
		catch (Exception exp) {
			userid = "";
			password = "";
		}

		// Order matters to callers: index 0 is the user id, index 1 is the password.
		String[] userPW = {userid, password};
		return userPW;
	}
	
	/**
	 * Obtains the standard server message text and its long description.
	 * 
	 * @param request
	 *            the user request
	 * @return array containing the message text and long description
	 */
	public static String[] getStandardMessage(HttpServletRequest request) {
		// Returns [message, long description]. After a failed read both values start empty.
		String exp_msg = null;
		String exp_desc = null;
		
		RequestContext newRequestContext = new RequestContext();
		newRequestContext.setUserId(ServletHelper.getRequestContext(request).getUserId());
		newRequestContext.setLanguageCode(ServletHelper.getRequestContext(request).getLanguageCode());
		PageHeader pageHeader = new PageHeader();
		pageHeader.put("MESSAGE_CAT_NBR", BigInteger.valueOf(11008));
		pageHeader.put("MESSAGE_NBR", BigInteger.valueOf(11209));
		try {
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			PageBody body = (PageBody) serviceDispatcher.readSystem("CILZMSGP", pageHeader,
					ServletHelper.getRequestContext(request));
			exp_msg = (String)body.get("EXP_MSG") ;
			exp_desc= (String)body.get("DESCRLONG");
		}
		catch (Exception exp) {
			exp_msg = "";
			exp_desc= "";
		}
		// An empty message, including one left by a failed read, is replaced by a fixed
		// placeholder text.
		if (exp_msg.length()==0) {
			exp_msg = "(Unable to retrieve Server Message)";
		}
		System.out.println(exp_msg);
		System.out.println(exp_desc);
		String[] msgDesc = {exp_msg, exp_desc};
		return msgDesc;
	}

	/**
	 * Obtains the UserID and password for the web based reporting engine.
	 * 
	 */
	private static final class ReportOptionsReader extends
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
}
