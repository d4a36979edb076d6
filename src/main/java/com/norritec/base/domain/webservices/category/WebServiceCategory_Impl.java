package com.norritec.base.domain.webservices.category;

/**
 * Implementation class for JModel Entity WebServiceCategory.
 */
public class WebServiceCategory_Impl extends WebServiceCategory_Gen {
}
