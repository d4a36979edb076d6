/*
 * Empty concrete layer between the _Gen base and the persistent _Per subclass.
 */
package com.norritec.base.domain.statistics;

public class StatisticsLogParameter_Impl
  extends StatisticsLogParameter_Gen {

}
