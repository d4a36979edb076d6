package com.norritec.base.support.service.metainfo;

/**
 * The meta information of a whole service, with its header and body.
 */
public interface ServiceMetaInfo extends MetaInformation {
}
