/*
 * A concrete class over WebServiceCategoryMaintenance_Gen that adds no members of its own.
 */
package com.norritec.base.domain.webservices.category;

public class WebServiceCategoryMaintenance extends WebServiceCategoryMaintenance_Gen {
}
