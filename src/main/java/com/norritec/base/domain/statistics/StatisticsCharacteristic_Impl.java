package com.norritec.base.domain.statistics;

/**
 * <p>
 * To add more methods, modify the StatisticsCharacteristic_Impl class.
 * </p>
 *
 */
public class StatisticsCharacteristic_Impl extends StatisticsCharacteristic_Gen
{

}
