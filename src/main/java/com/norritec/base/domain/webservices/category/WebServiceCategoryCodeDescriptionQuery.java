package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.service.EntityCodeDescriptionQuery;

/**
 * Code-and-description query for categories that takes all of its behaviour from its generic
 * superclass.
 */
public class WebServiceCategoryCodeDescriptionQuery extends EntityCodeDescriptionQuery
{}
