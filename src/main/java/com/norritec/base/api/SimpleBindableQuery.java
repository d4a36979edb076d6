package com.norritec.base.api;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.changehandling.ConstraintBasedProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;

import java.math.BigInteger;
import java.util.List;

/**
 * Named parameters are bound without their colon: a query text containing ":batchRun" is bound
 * with bindEntity("batchRun", ...). E is the row type that iterate, list and firstRow all return.
 */
public interface SimpleBindableQuery<E> {
	/**
	 * Replace a named question mark parameter with a boolean value. The substitution is done
	 * differently in different SQL dialects.
	 */
    void bindBoolean(String name, Bool value);

    /**
     * Replace a named question mark parameter with a date value.
     */
    void bindDate(String name, Date value);

    /**
     * Replace a named question mark parameter with a date / time value.
     */
    void bindDateTime(String name, DateTime value);

    /**
     * Replace a named question mark parameter with a day in month value.
     */
    void bindDayInMonth(String name, DayInMonth value);

    /**
     * Replace a named question mark parameter with a lookup value.
     */
    void bindLookup(String name, Lookup value);
    
    /**
     * Replace a named question mark parameter with a money value.
     */
    void bindMoney(String name, Money value);
    
    /**
     * Replace a named question mark parameter with a month in year value.
     */
    void bindMonthInYear(String name, MonthInYear value);
    
    /**
     * Replace a named question mark parameter with a time value.
     */
    void bindTime(String name, Time value);
    
    /**
     * Replace a named question mark parameter with a time interval value.
     */
    void bindTimeInterval(String name, TimeInterval value);
    
    /**
     * Replace a named question mark parameter with a BigDecimal value.
     */
    void bindBigDecimal(String name, BigDecimal value);
    
    /**
     * Replace a named question mark parameter with a BigInteger value.
     */
    void bindBigInteger(String name, BigInteger value);
    
    /**
     * Replace a named question mark parameter with an appropriate character or varchar value,
     * depending on the given property's BusinessObjectInstanceManager. The length of the parameter
     * sent to the database is the minimum of the actual string length and the value specified in
     * property.getAttribute().getSize().
     * 
     * @param name the name of the question mark parameter that will be replaced
     * @param property used to find the BusinessObjectInstanceManager
     * @param value the paramter value
     */
    void bindStringProperty(String name, StringProperty property, String value);
    
    /**
     * Replace a named question mark parameter with an appropriate character or varchar value,
     * depending on the given property's BusinessObjectInstanceManager. For character (not varchar)
     * types, the length of the parameter sent to the database a padded or truncated version of
     * the specified string using property.getAttribute().getSize(). This is to handle constraints
     * like "starts with".
     * 
     * @param name the name of the question mark parameter that will be replaced
     * @param property used to find the BusinessObjectInstanceManager
     * @param value the paramter value
     */
    void bindLikableStringProperty(String name, ConstraintBasedProperty<?> property, String value);
    
    /**
     * Replace a named question mark parameter with an appropriate character or varchar value,
     * depending on the given property's BusinessObjectInstanceManager. For character (not varchar)
     * types, the length of the parameter sent to the database a padded or truncated version of
     * the specified string using property.getAttribute().getSize(). This is to handle constraints
     * like "starts with".
     * 
     * @param name the name of the question mark parameter that will be replaced
     * @param property used to find the BusinessObjectInstanceManager
     * @param value the paramter value
     */
    void bindLikableStringProperty(String name, StringProperty property, String value);
    
    /**
     * Replaces a named question mark parameter with an appropriate character or varchar value,
     * depending on the given property's BusinessObjectInstanceManager. The length of the parameter
     * sent to the database is the minimum of the actual string length and the value specified in
     * property.getAttribute().getSize().
     * 
     * The key difference between this and bindStringProperty is that this function
     * doesn't trim trailing space so you can still perform a BETWEEN operation on the
     * query parameter.
     * 
     * @param name the name of the question mark parameter that will be replaced
     * @param property used to find the BusinessObjectInstanceManager
     * @param value the paramter value
     */
    void bindBetweenableStringProperty(String name, StringProperty property, String value);
    
    /**
     * Replace a named question mark parameter with the id of a persistent entity.
     */
    void bindEntity(String name, SimpleKeyedBusinessEntity<?> entity);
    
    /**
     * Replace a named question mark parameter with a String-based ID.
     */
    void bindId(String name, StringId<?> id);
    
    /**
     * Replace a named question mark parameter with an integer-based ID.
     */
    void bindId(String name, IntegerId<?> id);
    
    /**
     * Replace a named question mark parameter with an single-field-based ID.
     * @deprecated
     * Single Field Ids are used for backwards compatibility purposes only.  New code should use other primary key types.
     */
    @Deprecated
    void bindId(String name, SingleFieldId<?> id);
    
    /**
     * The limit is declared as a long, so values beyond the int range are accepted by this
     * signature.
     */
    void setMaxResults(long maxResults);
    
    long getMaxResults();
    
    /**
     * Return the results of this query as iterable that must be closed when you are finished with it. 
     */
    QueryIterator<E> iterate();
    
    /**
     * Return all the results of this query as a list.
     */
    List<E> list();
    
    /**
     * Return exactly one row from this query, it is an error if the query returns more than one row.
     */
    E firstRow();
}
