/*
 * Concrete insight type class; it takes all of its behaviour from InsightType_Gen unchanged.
 */
package com.norritec.base.domain.contextualInsights.insightType;

  public class InsightType_Impl extends InsightType_Gen   {

}
