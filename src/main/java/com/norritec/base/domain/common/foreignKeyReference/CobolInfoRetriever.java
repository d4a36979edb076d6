package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.foreignKeyReference.InfoRetriever;
import com.norritec.base.support.context.SessionHolder;

/**
 * Info retriever that asks a COBOL info program, named by a foreign key reference, for the
 * information of an entity.
 */
@SuppressWarnings("rawtypes")
public interface CobolInfoRetriever extends InfoRetriever {

	/**
	 * The name of the COBOL program that gives the information.
	 */
	void setProgramName(String programName);

	public static class Factory {

		public static CobolInfoRetriever newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CobolInfoRetriever.class);
		}
	}
}
