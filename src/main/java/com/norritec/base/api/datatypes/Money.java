package com.norritec.base.api.datatypes;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.impl.Localizer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;

/**
 * This class represents a monetary quantity with an optional currency.
 */
public final class Money implements Serializable, Comparable<Money> {
	private static final Logger logger = LoggerFactory.getLogger(Money.class);
	private static final int MONEY_SCALE = 2;
	private static final int MAX_MONEY_PRECISION = 15;
	/**
	 * 1 moved 13 places right at scale 2 gives 10000000000000.00. The range check below is
	 * exclusive, so the largest accepted amount is 9999999999999.99: 13 integer digits plus 2
	 * decimals, 15 digits in all.
	 */
	private static final BigDecimal MAX_MONEY_AMOUNT =
			BigDecimal.ONE.movePointRight(MAX_MONEY_PRECISION - MONEY_SCALE).setScale(MONEY_SCALE);
	private static final BigDecimal MIN_MONEY_AMOUNT = MAX_MONEY_AMOUNT.negate();

    /**
     * ZERO has no currency and is the reference for isZero, isPositive and isNegative. Because
     * zero amounts never take a currency, this shared instance is never changed.
     */
    public static final Money ZERO = new Money(BigDecimal.ZERO, null);

	private final BigDecimal amount;
	/**
	 * This is not final, because verifyOrStickCurrency may assign a currency later to a non-zero
	 * amount created without one. It is volatile so other threads see that assignment.
	 */
	private volatile Currency_Id currencyId;

	/**
	 * Constructs a Money from a String, must be a valid BigDecimal value.
	 *
	 * @param anAmount
	 *            - a String containing the amount.
	 * @param currencyId
	 *            - the currency of the amount, may be null if undetermined.
	 */
	public Money(String anAmount, Currency_Id currencyId) {
		this(new BigDecimal(anAmount), currencyId);
	}

	/**
	 * Constructs a Money from a BigDecimal, must be a valid BigDecimal value. Guards to ensure the
	 * precision is within bounds, and internal conversion into required scale.
	 *
	 * @param anAmount
	 *            - a BigDecimal representing the amount.
     * @param currencyId
     *            - the currency of the amount, may be null if undetermined.
	 */
	public Money(BigDecimal anAmount, Currency_Id currencyId) {
	    if (anAmount == null) {
	        throw new IllegalArgumentException("Cannot create money with null amount");
	    }
		this.currencyId = currencyId;
		int scale = anAmount.scale();
		// A scale above 2 is rejected, never rounded. For example, "1.005" throws here.
		if (scale > MONEY_SCALE) {
			throw new IllegalArgumentException("Money format error, scale is " + scale + ", should be "
					+ MONEY_SCALE);
		}
		// A lower scale is padded, so "5" is stored as 5.00. Every stored amount has scale 2,
		// which keeps equals, hashCode and isEqualTo consistent with value comparison.
		this.amount = scale < MONEY_SCALE ? anAmount.setScale(MONEY_SCALE) : anAmount;

		// The bounds are exclusive, so exactly 10000000000000.00 or its negative is rejected. The
		// test relies on compareTo returning exactly -1, 0 or 1.
		if ((amount.compareTo(MAX_MONEY_AMOUNT) == -1) && (amount.compareTo(MIN_MONEY_AMOUNT) == 1)) {
			// fall through - within range
		}
		else {
			throw new IllegalArgumentException("Money precision cannot exceed " + MAX_MONEY_PRECISION + " total digits");
		}
	}

	/**
	 * Constructs a Money from a String, must be a valid BigDecimal value.
	 *
	 * @param anAmount
	 *            - a String containing the amount.
	 * @deprecated This method should not be used for new code. Use
	 *             {@link #Money(String, Currency_Id)} instead.
	 */
	@Deprecated
	public Money(String anAmount) {
	    this(new BigDecimal(anAmount), null);
	}

	/**
	 * Constructs a Money from a BigDecimal, must be a valid BigDecimal value.
	 *
	 * @param anAmount
	 *            - a BigDecimal containing the amount.
	 * @deprecated This method should not be used for new code. Use
	 *             {@link #Money(BigDecimal, Currency_Id)} instead.
	 */
	@Deprecated
	public Money(BigDecimal anAmount) {
	    this(anAmount, null);
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency_Id getCurrencyId() {
		return currencyId;
	}

	/**
	 * Two Money objects are equal when their amounts are equal; the currency is not considered.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Money)) {
			return false;
		}
		Money otherMoney = (Money) object;
		return amount.equals(otherMoney.amount);
	}

	/**
	 * Hash code based on the amount only, consistent with equals.
	 */
	@Override
	public int hashCode() {
		return amount.hashCode();
	}

	/**
	 * Returns the amount prefixed with a placeholder currency symbol.
	 */
	@Override
	public String toString() {
		return "?" + amount.toString();
	}

	/**
	 * This is provided for convenience to programs that wish to retrieve the plain String
	 * representing the contents of the internal BigDecimal. This has the same effect as using
	 * getAmount and calling toString on the BigDecimal.
	 *
	 * Almost all code should use {@link #toLocalizedString(Currency)} instead.
	 */
	public String toPlainString() {
		return amount.toString();
	}

	/**
	 * Compares this object with the specified object for order.
	 *
	 * @param money
	 *            - The object to be compared.
	 * @return a negative integer, zero, or a positive integer as this object is less than,
	 *         equal to, or greater than the specified object.
	 */
	@Override
	public int compareTo(Money money) {
		return amount.compareTo(money.amount);
	}

	/**
	 * Create a new Money object whose amount value is the sum of the amounts of the specified Money
	 * and this Money.
	 *
	 * When the currencies are known for both operands, they must match. If a Money object has a
	 * currency but has an amount of ZERO - it is assumed to have that currency for this particular
	 * operation.
	 *
	 * See {@link #verifyOrStickCurrency}
	 *
	 * @param money
	 *            - Money operand whose amount is the other addend for this addition.
	 * @return Money the sum of this Money amount with the amount from the passed in param
	 */
	public Money add(Money money) {
		// An operand that compares equal to zero is returned unchanged and skips the currency
		// check. A zero in any currency therefore never causes a mismatch.
		if (money.isZero()) { // optimize the common case: adding zero
			return this;
		}
		else if (isZero()) {
		    // The operand instance itself is returned, with its own currency. This currency is not
		    // carried over.
		    return money;
		}
		// This may assign a currency to whichever operand lacks one. It throws when both
		// currencies are known and differ.
		verifyOrStickCurrency(money);
		// The result takes this object's currency, which the call above may have just set. It
		// throws if the sum leaves the allowed range.
		return new Money(amount.add(money.amount), currencyId);
	}

	/**
	 * Create a new Money object whose amount value is the difference of the amounts of subtracting
	 * the specified Money from this Money.
	 *
	 * When the currencies are known for both operands, they must match. If a Money object has a
	 * currency but has an amount of ZERO - it is assumed to have that currency for this particular
	 * operation.
	 *
	 * See {@link #verifyOrStickCurrency}
	 *
	 * @param money
	 *            this is the subtrahend in our equality being performed
	 * @return Money the difference of the 2 Money objects, same rules applied to currencies as for
	 *         the add method
	 */
	public Money subtract(Money money) {
		if (money.isZero()) { // optimize the common case: subtracting zero.
			return this;
		}
		else if (isZero()) {
		    // 0 minus m is returned as m negated, which keeps m's currency.
		    return money.negate();
		}
		verifyOrStickCurrency(money);
		return new Money(amount.subtract(money.amount), currencyId);
	}

	/**
	 * Converts this object into a String in the given currency, and returns it.
	 *
	 * @param aCurrency
	 *            Currency describing the symbol which this Money should be converted to. The
	 *            currency's currencyId must match this Money's currencyId, if there is one.
	 *
	 * @return localized String representation of this monetary quantity.
	 */
	public String toLocalizedString(Currency aCurrency) {
	    // As a side effect, this may fix this Money's currency to the given currency's id.
	    verifyOrStickCurrency(aCurrency.getId());
		return Localizer.localizeMoney(this, aCurrency);
	}

	/**
	 * Returns the same representation as {@link #toString()}.
	 *
	 * @return String of Money representation.
	 * @deprecated Prefer to call {@link #toLocalizedString(Currency)} directly instead. This form is flawed for multiple
	 * currency situations.
	 */
	@Deprecated
	public String toLocalizedString() {
		return toString();
	}

	/**
	 * Determines whether this object contains zero amount
	 *
	 * @return boolean whether this object is zero.
	 */
	public boolean isZero() {
		// compareTo ignores currency, so a zero in any currency counts as zero.
		return compareTo(ZERO) == 0;
	}

	/**
	 * Determines whether this object is strictly positive.
	 *
	 * @return boolean whether this object is greater than zero.
	 */
	public boolean isPositive() {
		return compareTo(ZERO) > 0;
	}

	/**
	 * Determines whether this object is strictly negative.
	 *
	 * @return boolean whether this object is less than zero.
	 */
	public boolean isNegative() {
		return compareTo(ZERO) < 0;
	}

    /**
     * This is to help disambiguate the currency on two Money instances, so it suppose to be
     * symmetric in behavior, similar to {@link #currencyComparison(Money)}.
     */
    private void verifyOrStickCurrency(Money other) {
        // If the other side has a currency, it is applied to or checked against this one.
        // Otherwise this side's currency, possibly null, is offered to the other. That keeps the
        // operation symmetric.
        if (other.currencyId != null) {
            verifyOrStickCurrency(other.currencyId);
        }
        else {
	        other.verifyOrStickCurrency(currencyId);
        }
    }

	/**
	 * This is similar to compareTo, but applied to the currency components of the Money.
	 *
	 * - when either currency is undetermined (null), return 0 - when both currencies are
	 * determined, compare them
	 */
	private int currencyComparison(Money money) {
		// An undetermined currency on either side matches any currency.
		if (currencyId == null) {
			return 0;
		}
		Currency_Id otherCurrencyId = money.currencyId;
		if (otherCurrencyId == null) {
			return 0;
		}
		return currencyId.compareTo(otherCurrencyId);
	}

	/**
	 * If no other currency is on this Money instance, establish the provided currency as that of
	 * this Money object.
	 *
	 * Throws a framework exception if this currency is non-null and different than the currency
	 * already assigned to `this`.
	 *
	 * @param newCurrencyId
	 *            - the currency to apply to `this`.
	 */
	private void verifyOrStickCurrency(Currency_Id newCurrencyId) {
	    if (currencyId == null) {
	    	// A zero amount never takes a currency. Without this check, the shared ZERO constant
	    	// would be changed.
	    	if (isZero()) {
	    		// don't stick a currency to a zero amount, could be any currency, treat as undetermined
	    		return;
	    	}
	        // The first currency applied wins, and a later different currency throws below. This
	        // is the only place a Money changes after construction.
	        currencyId = newCurrencyId;
	    }
	    else if (!currencyId.equals(newCurrencyId)) {
			throw LoggedException.raised(logger, "Money was previously known to be of currency " + currencyId +
			                                     " and is now attemped to be used with currency " + newCurrencyId);
	    }
    }

	/**
	 * Compute and return a negation of this object, if it's nonzero. Otherwise, just return this.
	 *
	 * @return a Money object that is a negation of the value of this object, in the same currency,
	 *         if it's nonzero.
	 */
	public Money negate() {
		// Zero has no sign, so the same instance is returned.
		if (isZero()) {
			return this;
		}
		return new Money(amount.negate(), currencyId);
	}

	/**
	 * Compare this Money object with the passed-in object, and return whichever is larger. If they
	 * are equal, return this one.
	 *
	 * @param other
	 *            Money object to compare with.
	 * @return Whichever has the larger amount, or this one if they're equal.
	 */
	public Money max(Money other) {
        // The currency check runs first and may throw or fix a currency, even though the
        // comparison itself ignores currency. On a tie this object is returned.
        verifyOrStickCurrency(other);

		if (compareTo(other) >= 0) {
			return this;
		}
		return other;
	}

	/**
	 * Compare this Money object with the passed-in object, and return whichever is smaller. If they
	 * are equal, return this one.
	 *
	 * @param other
	 *            Money object to compare with.
	 * @return Whichever has the smaller amount, or this one if they're equal.
	 */
	public Money min(Money other) {
	    verifyOrStickCurrency(other);
		if (compareTo(other) <= 0) {
			return this;
		}
		return other;
	}

	/**
	 * Compare this Money object with the passed-in object, and determine if they are of the same
	 * magnitude and currency, and return whether they are equal.
	 *
	 * If both currencyIds are specified and different, they are not equal. If either currency is
	 * unknown, consider different currencies as equivalent (but not different amounts).
	 *
	 * @param money
	 *            Money object to compare with.
	 * @return Whether both are of the same amount and currency.
	 */
	public boolean isEqualTo(Money money) {
		if (this == money) {
			return true;
		}
		// Both amounts have scale 2, so equals here matches value comparison. Currency is then
		// checked separately.
		if (!amount.equals(money.amount)) {
			return false;
		}
		if (currencyComparison(money) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Compare this Money object with the passed-in object, and determine if this one is greater on
	 * the amounts than (or equal in amount), and return whether this Money is larger.
	 *
     * @param other
     *            Money object to compare with.
     * @return Whether this Money object has amount at least as much as the other.
	 */
	public boolean isGreaterThanOrEqual(Money other) {
		// Like the other ordering methods, this fixes or checks currency before comparing amounts.
		verifyOrStickCurrency(other);
		return compareTo(other) >= 0;
	}

    /**
     * Compare this Money object with the passed-in object, and determine if this one is lesser on
     * the amounts than (or equal in amount), and return whether this Money is smaller.
     *
     * @param other
     *            Money object to compare with.
     * @return Whether this Money object has amount at most as much as the other.
     */
    public boolean isLessThanOrEqual(Money other) {
        verifyOrStickCurrency(other);
        return compareTo(other) <= 0;
    }

    /**
     * Compare this Money object with the passed-in object, and determine if this one is greater on
     * the amounts than the other, and return whether this is true.
     *
     * @param other
     *            Money object to compare with.
     * @return Whether this Money object has a larger amount than the other.
     */
    public boolean isGreaterThan(Money other) {
        verifyOrStickCurrency(other);
        return compareTo(other) > 0;
    }

    /**
     * Compare this Money object with the passed-in object, and determine if this one is lesser on
     * the amounts than the other, and return whether this Money is smaller.
     *
     * @param other
     *            Money object to compare with.
     * @return Whether this Money object has a smaller amount than the other.
     */
    public boolean isLessThan(Money other) {
        verifyOrStickCurrency(other);
        return compareTo(other) < 0;
    }

}
