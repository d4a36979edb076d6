package com.norritec.base.api.datatypes;

import java.io.Serializable;

/**
 * Represents a month in a year.
 * 
 * Instances of this class are effectively immutable and implement equals() and hashCode().
 */
public final class MonthInYear implements Comparable<MonthInYear>, Serializable, LocalizableValue {

    private static final int HASH_YEAR = 1900;

    private static final int MAX_MONTH = 12;

    private final int year;

    private final Month month;
	
	/**
	 * Constructs a new instance.
	 * 
	 * @param aYear
	 *            determines the year
	 * @param aMonth
	 *            determines the month, where January is 1 and December is 12.
	 * @throws IllegalArgumentException
	 *             if aMonth is out of range (1 to 12).
	 */
	public MonthInYear(int aYear, int aMonth) {
	    // The month number is validated to 1..12 before being converted. The constructor taking a
	    // Month does no range check, and no constructor checks the year.
	    this(aYear, Month.from(getValidatedMonthIndex(aMonth)));
    }

	/**
	 * Constructs a new instance.
	 * 
	 * @param aYear
	 *            determines the year
	 * @param aMonth
	 *            determines the month, where JANUARY = 1, and DECEMBER = 12
	 */
	public MonthInYear(int aYear, Month aMonth) {
		year = aYear;
		month = aMonth;
	}

    /**
     * Extract the year and month from a date.
     * 
     * @param date
     *            the date from which to copy the year and month.
     */
    public MonthInYear(IDate date) {
        year = date.getYear();
        month = date.getMonthValue();
    }

    private static int getValidatedMonthIndex(int aMonth) {
        if (aMonth > MAX_MONTH || aMonth < 1) {
			throw new IllegalArgumentException("Unable to create MonthInYear, invalid month: " + aMonth);
        }
        return aMonth;
	}

	/**
	 * @return the year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @return the month, where January is 1 and December is 12
	 */
	public int getMonth() {
        return month.getMonthIndex();
    }

    /**
     * @return the month of this MonthInYear, as a value.
     */
    public Month getMonthValue() {
        return month;
    }

	/**
	 * @return a date representing the given day of this month and year.
	 */
	public Date dateForDay(int day) {
		return new Date(year, month, day);
	}

	/**
	 * @param aDate
	 *            date to test
	 * @return True if the given date falls inside this month, and false otherwise.
	 */
	public boolean contains(Date aDate) {
		return aDate.isIn(this);
	}

	/**
	 * implements Object.equals from first principles.
	 */
	@Override
	public boolean equals(Object otherObject) {
		if (this == otherObject) {
			return true;
		}
		if (!(otherObject instanceof MonthInYear)) {
			return false;
		}
		MonthInYear otherMiy = (MonthInYear) otherObject;
		return getMonth() == otherMiy.getMonth() && getYear() == otherMiy.getYear();
	}

	/**
	 * implements Object.hashCode from first principles.
	 */
	@Override
	public int hashCode() {
		// For year 1900 + n and month m, this gives n * 12 + m. For example, n = 5 and m = 3 gives
		// 63. Distinct months get distinct values, which stays consistent with equals.
		return (getYear() - HASH_YEAR) * MAX_MONTH + getMonth();
	}

	/**
	 * implements the Comparable compareTo() method from first principles, comparing the year first
	 * and then the month.
	 * 
	 * @param that
	 *            other MonthInYear object
	 * @return An integer greater than zero if this object represents a month strictly after that.
	 *         return zero if this object represents the same month as that. Returns an
	 *         integer less than zero if this object is earlier than that.
	 */
	@Override
	public int compareTo(MonthInYear that) {
		// Year is compared first, then month, so ordering follows the calendar.
		if (getYear() > that.getYear()) {
			return 1;
		}
		else if (getYear() < that.getYear()) {
			return -1;
		}
		else if (getMonth() > that.getMonth()) {
			return 1;
		}
		else if (getMonth() < that.getMonth()) {
			return -1;
		}
		else {
			return 0;
		}
	}

	/**
	 * Converts the value from the specified String (assumed to be in internal format) into a
	 * MonthInYear object.
	 * 
	 * @param internalString
	 *            String representing a month in a particular year
	 * @return Month in year value for the specified string
	 */
	public static MonthInYear fromInternalString(String internalString) {
		// The first two characters are the month and the rest is the year. For example, "07123"
		// gives month 7, year 123. Shorter strings throw StringIndexOutOfBoundsException,
		// non-digits throw NumberFormatException, and the month is then range-checked.
		int month = Integer.parseInt(internalString.substring(0, 2));
		int year = Integer.parseInt(internalString.substring(2));
		return new MonthInYear(year, month);
	}

	/**
	 * Returns the localized string representation of this month in year.
	 * 
	 * @return Concatenation of the month and the year.
	 */
	@Override
	public String toLocalizedString() {
		// This uses Month's own string form, not the padded month number, so fromInternalString
		// cannot read this output back.
		return String.valueOf(month) + String.valueOf(year);
	}

	/**
	 * @return whether the year of this month-year is a leap year.
	 */
	public boolean isLeapYear() {
		// Day 1 exists in every month, so building this date is always valid for a valid month.
		return new Date(year, month, 1).isLeapYear();
	}

	/**
	 * Returns the number of days in this month-year.
	 * 
	 * @return The number of days in month-year
	 */
	public int getDaysInMonth() {
		if (isLeapYear()) {
            return month.getLeapYearDaysInMonth();
		}
        return month.getDaysInMonth();
	}

	/**
	 * Returns the start of the month as a date.
	 * 
	 * @return The date corresponding to the start of the month.
	 */
	public Date startOfMonth() {
		return new Date(getYear(), getMonthValue(), 1);
	}

	/**
	 * Returns the end of the month as a date.
	 * 
	 * @return The date corresponding to the end of the month.
	 */
	public Date endOfMonth() {
		return new Date(getYear(), getMonthValue(), getDaysInMonth());
	}

	/**
	 * Returns an internal string for this month in year, as read by fromInternalString. The month
	 * is a two-digit number padded with a leading zero, followed by the year.
	 * 
	 * @return Month as a two-digit number followed by the year.
	 */
	public String toInternalString() {
		String result = String.valueOf(month.getMonthIndex()) + String.valueOf(year);
        // Only months 1 to 9 get a leading zero, so the month always takes exactly two characters.
        // For example, month 7, year 123 gives "07123" and month 11 gives "11123". The year is
        // never padded.
        if (month.getMonthIndex() < 10) {
			return "0" + result;
		}
		return result;
	}

}
