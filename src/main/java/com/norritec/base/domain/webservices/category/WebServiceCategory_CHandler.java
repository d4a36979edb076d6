package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.changehandling.AbstractChangeHandler;

/**
 * CHandler for WebServiceCategory
 */
public class WebServiceCategory_CHandler extends AbstractChangeHandler<WebServiceCategory> {

}
