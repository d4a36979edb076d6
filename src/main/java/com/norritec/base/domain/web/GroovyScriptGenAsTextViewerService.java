/*
 * Returns the source text of the generated Groovy class behind a script's algorithm spot. read
 * loads the script named in the header and resolves its algorithm entity to a spot definition
 * through the context container. It then looks up the cached generated class by that spot's
 * interface name.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.scripting.groovy.GroovyPluginSuperClassCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.AlgorithmSpotDefinition;

public class GroovyScriptGenAsTextViewerService extends GroovyScriptGenAsTextViewerService_Gen {

	@Override
	protected DataElement read(PageHeader header) {
		Script script = header.getRequiredEntity(STRUCTURE.HEADER.SCRIPT_ID, Script.class);
		// A missing script stops the read with an ApplicationError carrying the
		// script-code-required message.
		if (script == null)
			throw new ApplicationError(com.norritec.base.domain.common.script.MessageRepository.scriptCdIsRequired());
		AlgorithmSpotDefinition spotDef = ContextHolder.getContext().getContainer()
				.getAlgorithmSpot(script.getAlgorithmEntity());
		GroovyPluginSuperClassCache.GroovyAlgGenClassInfo info = GroovyPluginSuperClassCache
				.getAlgorithmSpotGenClass(spotDef.getInterfaceName());
		DataElement result = new DataElement();
		// Only the source text from the cached class info is put on the result.
		result.put(STRUCTURE.F1_SCR_AS_TEXT, info.source);
		return result;
	}
}
