package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.foreignKeyReference.InfoRetriever;
import com.norritec.base.support.context.SessionHolder;

/**
 * Info retriever for any entity: the information comes from the info algorithm of the entity's
 * business object or maintenance object.
 */
@SuppressWarnings("rawtypes")
public interface GenericMOInfoRetriever extends InfoRetriever {

	public static class Factory {

		public static GenericMOInfoRetriever newInstance() {
			return SessionHolder.getSession().getBusinessComponent(GenericMOInfoRetriever.class);
		}
	}
}
