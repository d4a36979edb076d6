/*
 * Stores one user page, with one group row, in the in-memory service dispatcher under a service
 * name, builds the adapter from the request schema loaded from the classpath, and checks that a
 * READ request comes back as the same document filled with the page's fields.
 */
package com.norritec.xai.adapters.cisg3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.mpl.request.Request;
import com.norritec.serviceclient.InMemoryServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.xai.schema.SchemaNode;
import com.norritec.xai.util.xml.XMLUtil;

import org.junit.jupiter.api.Test;

/**
 * The page service adapter on the user page service (held in memory), with the request schema of
 * CDxUserMaintenance.
 */
class CISG3AdapterTest {

	@Test
	void readAnswersThePageInTheFormOfTheRequest() throws Exception {
		// Installing the in-memory dispatcher comes first, so the factory call below hands back
		// the dispatcher that holds the page the adapter answers from.
		InMemoryServiceDispatcher.install();
		PageBody page = new PageBody();
		page.put("USER_ID", "JSMITH");
		page.put("FIRST_NAME", "John");
		page.put("LAST_NAME", "Smith & Sons");
		ListBody group = new ListBody();
		group.put("USR_GRP_ID", "ADMIN");
		group.prepareToAdd();
		page.newList("USER_USR_GRP").add(group);
		ServiceDispatcherFactory.getServiceDispatcher().add("CILTUSEP", page, null);
		CISG3Adapter adapter = new CISG3Adapter("CILTUSEP", SchemaNode.fromLayout(new XMLUtil().getDomDocumentFromUri(
				getClass().getClassLoader().getResource("xai/CDxUserMaintenance.xml").toString()).getDocumentElement()), "ENG");
		Request request = new Request();
		request.setData("<CDxUserMaintenance transactionType=\"READ\"><CDxUserMaintenanceService>"
				+ "<CDxUserMaintenanceHeader User=\"JSMITH\"/></CDxUserMaintenanceService></CDxUserMaintenance>");

		assertEquals("<CDxUserMaintenance transactionType=\"READ\"><CDxUserMaintenanceService>"
				+ "<CDxUserMaintenanceHeader User=\"JSMITH\"></CDxUserMaintenanceHeader>"
				+ "<CDxUserMaintenanceDetails user=\"JSMITH\" firstName=\"John\" lastName=\"Smith &amp; Sons\" toDoEntryAge1=\"0\""
				+ " toDoEntryAge2=\"0\"><UserUsrGrp><UserUsrGrpRow userGroup=\"ADMIN\"></UserUsrGrpRow></UserUsrGrp>"
				+ "</CDxUserMaintenanceDetails></CDxUserMaintenanceService></CDxUserMaintenance>", adapter.process(request));
	}
}
