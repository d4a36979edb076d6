/*
 * Adds nothing to what StatisticsMaintenance_Gen provides.
 */
package com.norritec.base.domain.statistics;

public class StatisticsMaintenance extends StatisticsMaintenance_Gen
{
  }
