package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.foreignKeyReference.InfoRetriever;

/**
 * An info retriever that describes an entity by a description of its own, rather than by the
 * information of its maintenance object.
 */
@SuppressWarnings("rawtypes")
public interface DescriptionRetriever extends InfoRetriever {
}
