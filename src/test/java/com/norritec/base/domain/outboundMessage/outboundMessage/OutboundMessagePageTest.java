package com.norritec.base.domain.outboundMessage.outboundMessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication;
import com.norritec.base.web.DeployedWebApplication.Response;
import com.norritec.base.web.DeployedWebApplication.Session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * An outbound message added through the outbound message maintenance (page servlets of the deployed
 * web application, logged in as SYSUSER) gets its key from the system and is read back with its
 * information: type, external system and status, each by its description.
 */
class OutboundMessagePageTest {

	@Test
	void addedMessageIsReadBackWithItsInformation() throws Exception {
		try (DeployedWebApplication application = new DeployedWebApplication().sql("xai/outbound-page-rows.sql").start()) {
			Session session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
			String token = session.get("/restSecurityToken").body;
			String added = post(session, token, "/PageAdd", "pageBody", "<pageBody>" + field("OUTMSG_TYPE_CD", "CM-ORDER")
					+ field("NT_XID_CD", "CM-SHOP") + field("OUTMSG_PROC_METH_FLG", "BAT") + field("OUTMSG_STATUS_FLG", "P")
					+ field("XML_SOURCE", "&lt;order&gt;7&lt;/order&gt;") + "</pageBody>");
			Matcher id = Pattern.compile("\"OUTMSG_ID\": \"(\\d{14})\"").matcher(added);
			assertTrue(id.find(), added);

			String page = post(session, token, "/PageRead", "OUTMSG_ID", id.group(1));
			assertTrue(page.contains("\"OUTMSG_INFO\": \"Order - Shop - Pending\""), page);
			assertTrue(page.contains("\"XML_SOURCE\": \"<order>7<\\/order>\""), page);
		}
	}

	private static String post(Session pSession, String pToken, String pServlet, String pName, String pValue) throws Exception {
		Response response = pSession.post(pServlet, "application/x-www-form-urlencoded", "service=OutboundMessageMaintenance"
				+ "&ouafSecurityToken=" + URLEncoder.encode(pToken, StandardCharsets.UTF_8) + "&" + pName + "="
				+ URLEncoder.encode(pValue, StandardCharsets.UTF_8));
		assertEquals(200, response.status, response.body);
		return response.body;
	}

	private static String field(String pName, String pValue) {
		return "<field name=\"" + pName + "\">" + pValue + "</field>";
	}
}
