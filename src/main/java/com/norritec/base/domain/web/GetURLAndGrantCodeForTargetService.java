/*
 * Answers a page read with a redirection URL. read takes the target flag, the web user and the
 * related object label from the header and passes all three to a GetURLAndGrantCodeForTarget
 * instance from its Factory. It returns an element that holds only the resulting URL.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.redirectionServices.GetURLAndGrantCodeForTarget;

public class GetURLAndGrantCodeForTargetService
	extends GetURLAndGrantCodeForTargetService_Gen {

	@Override
	protected DataElement read(PageHeader header) {
		F1RedirectionTargetFlagLookup target =header.get(GetURLAndGrantCodeForTargetService_Gen.STRUCTURE.HEADER.F1_REDIRECTION_TARGET_FLG);
		String webUser = header.get(GetURLAndGrantCodeForTargetService_Gen.STRUCTURE.HEADER.F1_WEB_USER);
		String relatedObject = header.get(GetURLAndGrantCodeForTargetService_Gen.STRUCTURE.HEADER.F1_REL_OBJ_LBL);
		// A new instance is obtained from the factory on each read.
		String url = GetURLAndGrantCodeForTarget.Factory.newInstance().getURLFor(target, webUser, relatedObject);
		DataElement result = new DataElement();
		result.put(GetURLAndGrantCodeForTargetService_Gen.STRUCTURE.URL, url);
		return result;
	}
}
