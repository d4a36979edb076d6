/*
 * A concrete subclass of the generated base that adds no members;
 * WebServiceCategoryIncludedService_Per extends it.
 */
package com.norritec.base.domain.webservices.category;

public class WebServiceCategoryIncludedService_Impl extends WebServiceCategoryIncludedService_Gen {
}
