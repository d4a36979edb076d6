/*
 * Holds per-request state: user identity, device and address details, trace switches, free-form
 * string variables, and display settings taken from a user profile. The profile settings are
 * filled either from an XML document (initializeProfile) or from the user's display profile entity
 * (initializeDisplayProfile). Number, money, date and time formatters are then built lazily from
 * those settings and cached, so the profile must be loaded before the first formatter call. When
 * the grouping separator is "Z", number and money output goes through ICU formatters with
 * two-digit secondary grouping instead of the java.text ones. A request ID is made lazily and is
 * pushed, with the user ID, into the log4j ThreadContext; the nested serialization helper writes
 * restored values back through the protected setters.
 */
package com.norritec.base.api.service;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.text.NumberFormat;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.web.common.ICurrencyDescriptor;
import com.norritec.base.web.common.ICurrencyRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.ThreadContext;
import org.dom4j.Document;
import org.dom4j.Element;

import weblogic.diagnostics.context.DiagnosticContextHelper;

public class RequestContext implements IRequestContext, IRequestContextForSerialization, Serializable {


	public static final String       CONNECTION_NAME_KEY = "TUGBU_INTERNAL_CONNECTION_NAME";
	public static final String TRANSACTION_TIMEOUT_KEY = "TUGBU_INTERNAL_TRANSACTION_TIMEOUT";

	public static final String TRANSACTION_ACTION = "action";

	public static final String TRANSACTION_PROGRAM_NAME = "programName";

	public static final String TRANSACTION_CLIENT_INFO = "clientInfo";

	public static final String ALLOW_BO_DATE_OVERRIDES = "ALLOW_BO_DATE_OVERRIDES";
	
	public static final String IS_CMA = "isCMA";

	private static final Logger logger = LoggerFactory.getLogger(RequestContext.class);

	/**
	 * Number of trailing characters createVMID keeps from its zero-padded random string, so every
	 * VM_ID is exactly six characters long.
	 */
	private static final int VM_ID_LENGTH = 6;
	
	private boolean traceSQL;
	private boolean traceSQLParameters;
	private boolean traceProgramExit;
	private boolean traceProgramStart;
	private boolean traceStandardOut;
	private boolean traceTime;
	private boolean traceCobolBuffers;
	private boolean traceAdvancedLogging = false;
	private boolean ignoreWarnings;

	private String userId = "";
	private String deviceInfo;
	private String deviceOS;
	private String deviceBrowser;
	private String deviceDisplayType;
	private boolean isSystemUser = false;
	private String srInfo;
	private String requestingIPAddress;
	private String additionalIPAddresses;
	private String cookieString;
	private String languageCode;
	private String locale;
	private String collatorStrength;
	private String languageDir;
	private boolean getAll;
	private String requestId; // Unique ID is generated lazily exactly when needed
	                          // The uniqueness is guaranteed by serverid-threadid-counter

	private static final Random RANDOM = new Random();
    /**
     * Computed once when the class loads, so every context in the same JVM shares this prefix in
     * its request ID.
     */
    private static final String VM_ID = createVMID();

	private static final String SOUTH_ASIAN_CURRENCY_SYMBOL_VALUE = "Z";

    /**
     * Name/value pairs filled by setVariable and initializeGlobalContext; a HashMap, so a later
     * put under the same name replaces the earlier value.
     */
    private Map<String, String> variables = new HashMap<String, String>();

    /**
     * Pads a random long with twenty zeros and keeps the last six characters; the padding
     * guarantees at least six characters even when the long prints short. For example, 81234567
     * gives "0000000000000000000081234567" and the result is "234567", while -5 gives "0000-5", so
     * a minus sign can appear in the ID.
     */
    private static String createVMID() {

		String ALL_ZEROS = "00000000000000000000";
    	String randomString = Long.toString(RANDOM.nextLong());
    	int zeroesLength = ALL_ZEROS.length();

		StringBuilder builder = new StringBuilder(zeroesLength + VM_ID_LENGTH );
		builder.append(ALL_ZEROS);
		builder.append(randomString);
		return builder.substring(builder.length() - VM_ID_LENGTH);
	}

	/**
	 * Display settings read by the getters and by the formatter builders; the field values here
	 * are the defaults used until a profile is loaded, and userTimeZone stays null until then.
	 */
	private static class DerivedProfileSettings implements Serializable {
        private String dateFormat = "MM-dd-yyyy";
        private String timeFormat = "hh:mma";
        private String groupingSeparator = ",";
        private char decimalSeparator = '.';
        private String negativeNumberPattern = "-1.1";
        private String negativeMoneyPattern = "-1.1";
        private int moneyDecimalDigits = 2;
        private String userTag = "";
        private String installedCurrency = "";

        private String userTimeZone;
    };

    private DerivedProfileSettings profileSettings = new DerivedProfileSettings();

    /**
     * Set by either profile loader; initializeDisplayProfile does nothing once this is true, so a
     * profile loaded from XML is not overwritten by the user's stored profile.
     */
    private boolean profileInitialized = false;

    /**
     * Formatters built on first use from profileSettings and reused afterwards; none of the
     * profile setters clear them, so a formatter built before a profile change keeps the old
     * separators and patterns.
     */
    private static class CachedFormatters implements Serializable {
        com.ibm.icu.text.DecimalFormat ic4NumberFormatter;
        private DecimalFormatSymbols decimalFormatSymbols;
        private DecimalFormat numberFormatter;
        private Map<String, DecimalFormat> moneyFormatters = new HashMap<String, DecimalFormat>();
        private DateFormat dateFormatter;
        private DateFormat timeFormatter;
    };

    private CachedFormatters formatters = new CachedFormatters();

    //API for building system requestContext.
	public static RequestContext buildSystemRequestContext(){
		// Only isSystemUser differs from a plain new context; the user ID stays empty, so
		// initializeDisplayProfile will not load a profile for it.
		RequestContext context = new RequestContext();
		context.isSystemUser = true;
		return context;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	public String getUserTimeZone() {
		return profileSettings.userTimeZone;
	}

	public String getUserTag() {
		return profileSettings.userTag;
	}

	public void setLanguageCode(String aLanguageCode) {
		this.languageCode = aLanguageCode;
	}

	public String getLocale() {
		return locale;
	}

	public String getCollatorStrength() {
		return collatorStrength;
	}

	public void setCollatorStrength(String collatorStrength) {
		this.collatorStrength = collatorStrength;
	}

	public void setLocale(String aLocale) {
		this.locale = aLocale;
	}
	
	// Obsolete - Instead set display profile on context
	@Deprecated
	public void setUserTimeZone(String userTimeZone) {
		// Writes straight into profileSettings; profileInitialized is left unchanged.
		this.profileSettings.userTimeZone = userTimeZone;
	}

	public void setUserTag(String userTag) {
		this.profileSettings.userTag = userTag;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	public void setUserId(String aUserId) {
		this.userId = aUserId;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public String getDeviceOS() {
		return deviceOS;
	}

	public void setDeviceOS(String deviceOS) {
		this.deviceOS = deviceOS;
	}

	public String getDeviceBrowser() {
		return deviceBrowser;
	}

	public void setDeviceBrowser(String deviceBrowser) {
		this.deviceBrowser = deviceBrowser;
	}

	public String getDeviceDisplayType() {
		return deviceDisplayType;
	}

	public void setDeviceDisplayType(String deviceDisplayType) {
		this.deviceDisplayType = deviceDisplayType;
	}

	public String getInstalledCurrency() {
		return profileSettings.installedCurrency;
	}

    /**
     * Copies each display setting from a child element of the document root and marks the profile
     * loaded. Every element read must be present: dom4j returns null for a missing child, and the
     * substring, charAt or parseInt call on it then throws. An empty separator text throws as
     * well, and a non-numeric moneyDecimalDigits throws NumberFormatException.
     */
    public void initializeProfile(Document profile) {
        Element root = profile.getRootElement();
        profileSettings.dateFormat = root.elementText("dateDisplayFormat");
        profileSettings.timeFormat = root.elementText("timeFormat");
        // Only the first character of the separator text is passed on, so "S", "N" and "Z" are
        // decoded by getGroupingSeparatorFromSymbol; any other character becomes the separator
        // itself.
        profileSettings.groupingSeparator = getGroupingSeparatorFromSymbol(root.elementText("numberGroupSeparator").substring(0, 1));
        profileSettings.decimalSeparator = root.elementText("decimalSeparator").charAt(0);
        profileSettings.negativeNumberPattern = root.elementText("numberFormat");
        profileSettings.negativeMoneyPattern = root.elementText("moneyFormat");
        profileSettings.moneyDecimalDigits = Integer.parseInt(root.elementText("moneyDecimalDigits"));
		profileSettings.userTag = root.elementText("userTag");
        profileSettings.installedCurrency = root.elementText("currencyCode");
        profileSettings.userTimeZone = root.elementText("userTimeZone");
        // Formatters already cached are not rebuilt here, so loading a profile after a formatter
        // was first requested leaves that formatter on the previous settings.
        profileInitialized = true;
    }

    public void initializeDisplayProfile() {
        // Runs only when no profile has been loaded yet and a non-blank user ID is set; otherwise
        // the current settings, defaults included, are kept.
        if (!profileInitialized && !StringUtilities.isBlankOrNull(getUserId())) {
            User_Id uid = new User_Id(getUserId());
            User user = uid.getEntity();
            DisplayProfile profile = user.getDisplayProfileCode();

            profileSettings.dateFormat = profile.getDateDisplayFormat().trim();
            profileSettings.timeFormat = profile.getTimeFormat().trim();
            // The trimmed grouping symbol is decoded the same way as in initializeProfile, so "N"
            // yields null and turns grouping off in every formatter.
            profileSettings.groupingSeparator = getGroupingSeparatorFromSymbol(profile.getNumberGroupingSymbol().trimmedValue());
            profileSettings.decimalSeparator = profile.getDecimalSymbol().trimmedValue().charAt(0);
            profileSettings.negativeNumberPattern = profile.getNegativeNumberFormat().asUIFormatString();
            profileSettings.negativeMoneyPattern = profile.getNegativeCurrenyFormat().asUIFormatString();
            // The money digit count comes from the installation's currency, not from the user's
            // display profile.
            profileSettings.moneyDecimalDigits = InstallationHelper.getInstallation().getCurrency().getDecimalPositions().intValue();
            profileSettings.installedCurrency = InstallationHelper.getCurrencyCode();
            // Falls back to the installation time zone code when the user has no time zone of
            // their own.
            profileSettings.userTimeZone = user.getTimeZoneId() != null ? user.getTimeZoneId().getTrimmedValue() : InstallationHelper.getTimeZoneCode();
            profileSettings.userTag = user.getUserTag();
            profileInitialized = true;
        }
    }

    public boolean isProfileInitialized() {
        return profileInitialized;
    }
    
    /**
     * Stores each direct child of the root as a variable named after the element, with its text as
     * the value; when two children share a name, the later one wins.
     */
    public void initializeGlobalContext(Document globalContext) {
    	Element root = globalContext.getRootElement();
    	Iterator iter = root.elements().iterator();
    	while (iter.hasNext()) {
    		Element var = (Element)iter.next();    		
    		setVariable(var.getName(), var.getText());
        }     	    	    	
    }

	public String getDateFormat() {
		return profileSettings.dateFormat;
	}

	public String getTimeFormat() {
		return profileSettings.timeFormat;
	}

	public String getGroupingSeparator() {
		return profileSettings.groupingSeparator;
	}

	public char getDecimalSeparator() {
		return profileSettings.decimalSeparator;
	}

	public int getMoneyDecimalDigits() {
		return profileSettings.moneyDecimalDigits;
	}

	public String getNegativeNumberPattern() {
		return profileSettings.negativeNumberPattern;
	}

	public String getNegativeMoneyPattern() {
		return profileSettings.negativeMoneyPattern;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("RequestContext\n\tuserId: ");
		buffer.append(this.userId);
		buffer.append("\n\tlanguageCode: ");
		buffer.append(this.languageCode);
		buffer.append("\n\tlocale: ");
		buffer.append(this.locale);
		buffer.append("\n\tcollatorStrength: ");
		buffer.append(this.collatorStrength);
		buffer.append("\n\tignoreWarnings: ");
		buffer.append(this.ignoreWarnings);
		appendFormatInfo(buffer);
		appendDebugInfo(buffer);
		return buffer.toString();
	}

	private void appendFormatInfo(StringBuffer buffer) {
		buffer.append("\n\tdateDisplayFormat: ");
		buffer.append(this.profileSettings.dateFormat);
		buffer.append("\n\ttimeFormat: ");
		buffer.append(this.profileSettings.timeFormat);
		buffer.append("\n\tgroupingSeparator");
		buffer.append(this.profileSettings.groupingSeparator);
		buffer.append("\n\tdecimalSeparator");
		buffer.append(this.profileSettings.decimalSeparator);
		buffer.append("\n\tnumberFormat: ");
		buffer.append(this.profileSettings.negativeNumberPattern);
		buffer.append("\n\tmoneyFormat: ");
		buffer.append(this.profileSettings.negativeMoneyPattern);
		buffer.append("\n\tmoneyDecimalDigits: ");
		buffer.append(this.profileSettings.moneyDecimalDigits);
		buffer.append("\n\tuserTimeZone: ");
		buffer.append(this.profileSettings.userTimeZone);
	}

	private void appendDebugInfo(StringBuffer buffer) {
		buffer.append("\n\tTRC_STDOUT_SW: ");
		buffer.append(this.traceStandardOut);
		buffer.append("\n\tTRC_PROG_START_SW: ");
		buffer.append(this.traceProgramStart);
		buffer.append("\n\tTRC_PROG_EXIT_SW: ");
		buffer.append(this.traceProgramExit);
		buffer.append("\n\tTRC_EXEC_SQL_SW: ");
		buffer.append(this.traceSQL);
		buffer.append("\n\tTRC_SMART_LOG_SW: ");
		buffer.append(this.traceAdvancedLogging);
	}

	/**
	 * Turns on five switches; time, COBOL buffer and advanced logging tracing are left as they
	 * were.
	 */
	public void traceAll() {
		this.traceSQL = true;
		this.traceSQLParameters = true;
		this.traceProgramExit = true;
		this.traceProgramStart = true;
		this.traceStandardOut = true;
	}

	/**
	 * The application property wins: when it reads true, advanced logging stays off whatever the
	 * caller asks for.
	 */
	public void enableAdvancedLogging(boolean enableConfigToolDebug) {
		if (ApplicationProperties
				.getNullableBooleanProperty("com.oracle.ouaf.logger.advancedDebugging.disabled")) {
			this.traceAdvancedLogging = false;
		} else {
			this.traceAdvancedLogging = enableConfigToolDebug;
		}
    }

	public void forceGetAll() {
		getAll = true;
	}

	public void setGetAll(boolean value) {
		this.getAll = value;
	}
	public boolean getAll() {
		return getAll;
	}

	public boolean ignoreWarnings() {
		return this.ignoreWarnings;
	}

	public void ignoreWarnings(boolean shouldIgnoreWarnings) {
		this.ignoreWarnings = shouldIgnoreWarnings;
	}

	public boolean traceSQL() {
		return this.traceSQL;
	}

	public void traceSQL(boolean shouldTraceSQL) {
		this.traceSQL = shouldTraceSQL;
	}

	public boolean traceSQLParameters() {
		    return this.traceSQLParameters;
	}

	public void traceSQLParameters(boolean shouldTraceSQLParameters) {
		this.traceSQLParameters = shouldTraceSQLParameters;
	}

	public boolean traceProgramStart() {
		return this.traceProgramStart;
	}

	public void traceProgramStart(boolean shouldTraceProgramStart) {
		this.traceProgramStart = shouldTraceProgramStart;
	}

	public boolean traceProgramExit() {
		return this.traceProgramExit;
	}

	public void traceProgramExit(boolean shouldTraceProgramExit) {
		this.traceProgramExit = shouldTraceProgramExit;
	}

	public boolean traceStandardOut() {
		return this.traceStandardOut;
	}

	@Override
	public boolean traceAdvancedLogging() {
		// Even when the flag is set, it is reported only in development mode; in any other mode
		// this returns false.
		if(ApplicationMode.isDevelopment()) {
			return this.traceAdvancedLogging;
		}
		else {
			return false;
		}
		
	}

	public void traceStandardOut(boolean shouldTraceStandardOut) {
		this.traceStandardOut = shouldTraceStandardOut;
	}

	public void traceCobolBuffers(boolean shouldTraceBuffers) {
		this.traceCobolBuffers = shouldTraceBuffers;
	}

	public boolean traceCobolBuffers() {
		return this.traceCobolBuffers;
	}

	public boolean traceTime() {
		return this.traceTime;
	}

	public void traceTime(boolean shouldTraceTime) {
			this.traceTime = shouldTraceTime;
	}

	/**
	 * The first call fixes the ID from VM_ID, the storage's ID and its next counter value, for
	 * example "234567-7-3"; later calls return that same string and ignore the storage passed in.
	 */
	public String getRequestId(ThreadlocalStorage storage) {
		// Lazy generation of request ID
		if (requestId == null) {
			requestId = VM_ID + "-" + storage.getThreadLocalStorageId() + "-" + storage.nextRequestContextCounterValue();
		}
		return requestId;
	}

	/**
	 * Does not generate an ID, so this returns null until getRequestId(storage) or setRequestId
	 * has run.
	 */
	public String getRequestId() {
		return requestId;
	}

	/**
	 * The keys set here are thread-local in log4j, so clearDiagnosticContext must run on the same
	 * thread when the request ends, or the values stay attached to the next work on that thread.
	 */
	public void populateDiagnosticContext() {
		if (userId != null) {
			ThreadContext.put("userId", userId);
		}

		// Reading the transaction ID also fixes the request ID from the thread's linked storage,
		// if it was not set yet.
		ThreadContext.put("transactionId", getRequestId(ThreadlocalStorage.getLinkedStorage()));

		// Boolean.valueOf of a string is true only for "true" in any case; an absent property
		// therefore leaves diagnostics off.
		Boolean enableDiagnostics = Boolean.valueOf(ApplicationProperties
				.getNullableProperty("ouaf.weblogic.enableDiagnostics")).booleanValue();
		if (enableDiagnostics) {
			// The leading and trailing spaces and the angle brackets are part of the stored value,
			// so a log pattern can insert it without extra padding.
			ThreadContext.put("wlECID", " <ECID:" + DiagnosticContextHelper.getContextId() + "> ");
		} else {
			ThreadContext.put("wlECID", "");
		}
	}

	/**
	 * Removes the same three keys populateDiagnosticContext puts, including userId even if it was
	 * never set.
	 */
	public void clearDiagnosticContext() {
		ThreadContext.remove("userId");
		ThreadContext.remove("transactionId");
		ThreadContext.remove("wlECID");
	}
	
	
	public String getSRInfo() {
		return srInfo;
	}
	
	public void setSRInfo(String theSRInfo) {
		srInfo = theSRInfo;
	}
	
	public String getRequestingIPAddress() {
		return requestingIPAddress;
	}
	
	public void setRequestingIPAddress(String theRequestingIPAddress) {
		requestingIPAddress = theRequestingIPAddress;
	}
	
	public String getAdditionalIPAddresses() {
		return additionalIPAddresses;
	}
	
	public void setAdditionalIPAddresses(String theAdditionalIPAddresses) {
		additionalIPAddresses = theAdditionalIPAddresses;
	}
	

    /**
     * Built once from the current decimal and grouping separators; the java.text number and money
     * formatters take their symbols from here.
     */
    protected DecimalFormatSymbols getDecimalFormatSymbols() {
        if (formatters.decimalFormatSymbols != null) {
            return formatters.decimalFormatSymbols;
        }

        formatters.decimalFormatSymbols = buildDecimalFormatSymbols();

        return formatters.decimalFormatSymbols;
    }

    protected DecimalFormatSymbols buildDecimalFormatSymbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(profileSettings.decimalSeparator);
        symbols.setMonetaryDecimalSeparator(profileSettings.decimalSeparator);

        // With no grouping separator, the grouping symbol keeps its default; the patterns chosen
        // in that case contain no grouping, so it is not used.
        if (profileSettings.groupingSeparator != null) {
            symbols.setGroupingSeparator(profileSettings.groupingSeparator.charAt(0));
        }

        return symbols;
    }

    /**
     * Cached after the first call and has no fraction digits in its pattern. The negative pattern
     * picks the sign style: with grouping, "1.1-" formats -1234 as "1,234-", "(1.1)" as "(1,234)",
     * and any other value as "-1,234".
     */
    public DecimalFormat getNumberFormatter() {
        if (formatters.numberFormatter != null) {
            return formatters.numberFormatter;
        }

        boolean showGrouping = profileSettings.groupingSeparator != null;

        String pattern;
        if (profileSettings.negativeNumberPattern.equals("1.1-")) {
            pattern = showGrouping ? "#,##0;#,##0-" : "###0;###0-";
        } else if (profileSettings.negativeNumberPattern.equals("(1.1)")) {
            pattern = showGrouping ? "#,##0;(#,##0)" : "###0;(###0)";
        } else {
            pattern = showGrouping ? "#,##0" : "###0";
        }

        formatters.numberFormatter = new DecimalFormat(pattern, getDecimalFormatSymbols());

        formatters.numberFormatter.setParseBigDecimal(true); // allow exact numerical input for parsing of string to BigDecimal

        return formatters.numberFormatter;
    }

    // ICU-based formatting for South Asian digit grouping.
    public com.ibm.icu.text.DecimalFormat getSANumberFormatter() {
        // Unlike getNumberFormatter, this builds a new formatter on every call and overwrites
        // ic4NumberFormatter, so the cached field always holds the most recent one. The "#,##,##0"
        // pattern groups the first three digits and then pairs, so 1234567 formats as "12,34,567".
        boolean showGrouping = profileSettings.groupingSeparator != null;

        String pattern;
        if (profileSettings.negativeNumberPattern.equals("1.1-")) {
            pattern = showGrouping ? "#,##,##0;#,##,##0-" : "###0;###0-";
        } else if (profileSettings.negativeNumberPattern.equals("(1.1)")) {
            pattern = showGrouping ? "#,##,##0;(#,##,##0)" : "###0;(###0)";
        } else {
            // The default branch spells out a leading-minus negative subpattern for the grouped
            // case only; without grouping the default negative form applies.
            pattern = showGrouping ? "#,##,##0;-#,##,##0" : "###0";
        }

        formatters.ic4NumberFormatter = new com.ibm.icu.text.DecimalFormat(pattern, getSADecimalFormatSymbols());

        formatters.ic4NumberFormatter.setParseBigDecimal(true);

        return formatters.ic4NumberFormatter;
    }

    // ICU-based formatting for South Asian digit grouping.
    public com.ibm.icu.text.DecimalFormatSymbols getSADecimalFormatSymbols() {
        // Each call returns a fresh symbols object, so callers may change it (as
        // buildSAMoneyFormatter does with the currency symbol) without affecting other formatters.
        com.ibm.icu.text.DecimalFormatSymbols symbols = new com.ibm.icu.text.DecimalFormatSymbols();

        symbols.setDecimalSeparator(profileSettings.decimalSeparator);
        symbols.setMonetaryDecimalSeparator(profileSettings.decimalSeparator);
        // The profile grouping value is ignored here: the grouping mark is ',' when the decimal
        // mark is '.', and '.' otherwise. For example, a ',' decimal mark renders 1234567.89 as
        // "12.34.567,89".
        symbols.setGroupingSeparator(profileSettings.decimalSeparator == '.' ? ',' : '.');

        return symbols;
    }

    /**
     * One formatter is cached per currency ID; the first request for an ID builds and stores it,
     * and later requests return that same instance, so callers that need a different scale must
     * clone it, as formatMoney does.
     */
    public DecimalFormat getMoneyFormatter(String currencyId) {
        if (currencyId == null) {
            throw LoggedException.raised(logger, "The currencyId parameter cannot be null");
        }

        DecimalFormat moneyFormatter = formatters.moneyFormatters.get(currencyId);
        if (moneyFormatter != null) {
            return moneyFormatter;
        }

        moneyFormatter = buildMoneyFormatter(currencyId);
        formatters.moneyFormatters.put(currencyId, moneyFormatter);
        return moneyFormatter;
    }

    // ICU-based formatting for South Asian digit grouping.
    public com.ibm.icu.text.DecimalFormat getSAMoneyFormatter(String currencyId) {
        // Nothing is cached on this path, so each call looks up the currency and builds a new ICU
        // formatter.
        if (currencyId == null) {
            throw LoggedException.raised(logger, "The currencyId parameter cannot be null");
        }

        com.ibm.icu.text.DecimalFormat moneyFormatter = null;

        moneyFormatter = buildSAMoneyFormatter(currencyId);
        return moneyFormatter;
    }

    // ICU-based formatting for South Asian digit grouping.
    private com.ibm.icu.text.DecimalFormat buildSAMoneyFormatter(String currencyId) {
        // Mirrors buildMoneyFormatter but with "#,##,##0" grouping and the symbols from
        // getSADecimalFormatSymbols.
        ICurrencyRepository currencyRepository = CreationHelper.getInstance().getContext().getCurrencyRepoInstance();
        ICurrencyDescriptor currencyInfo = currencyRepository.getICurrencyInfo(currencyId);
        // "PR" puts the currency sign before the amount; any other position value, null included,
        // puts it after.
        boolean usePrePosition = "PR".equals(currencyInfo.getPosition());

        String minusFormat = profileSettings.negativeMoneyPattern;
        boolean showGrouping = getGroupingSeparator() != null;

        String pattern;
        if (minusFormat.equals("1.1-")) {
            if (usePrePosition) {

                pattern = showGrouping ? "\u00A4#,##,##0.00;\u00A4#,##,##0.00-" : "\u00A4###0.00;\u00A4###0.00-";
            } else {
                pattern = showGrouping ? "#,##,##0.00\u00A4;#,##,##0.00-\u00A4" : "###0.00\u00A4;###0.00-\u00A4";
            }
        } else if (minusFormat.equals("(1.1)")) {
            if (usePrePosition) {
                pattern = showGrouping ? "\u00A4#,##,##0.00;(\u00A4#,##,##0.00)" : "\u00A4###0.00;(\u00A4###0.00)";
            } else {
                pattern = showGrouping ? "#,##,##0.00\u00A4;(#,##,##0.00\u00A4)" : "###0.00\u00A4;(###0.00\u00A4)";
            }
        } else {
            if (usePrePosition) {
                pattern = showGrouping ? "\u00A4#,##,##0.00;\u00A4-#,##,##0.00" : "\u00A4###0.00;\u00A4-###0.00";
            } else {
                pattern = showGrouping ? "#,##,##0.00\u00A4;-#,##,##0.00\u00A4" : "###0.00\u00A4;-###0.00\u00A4";
            }
        }
        com.ibm.icu.text.DecimalFormatSymbols formatSymbols = getSADecimalFormatSymbols();
        // The currency's own symbol replaces the default one, so the sign placeholder in the
        // pattern prints that symbol.
        formatSymbols.setCurrencySymbol(currencyInfo.getSymbol());

        com.ibm.icu.text.DecimalFormat ic4MoneyFormatter = new com.ibm.icu.text.DecimalFormat(pattern, formatSymbols);

        // The currency scale overrides the two fraction digits written in the pattern; for
        // example, a scale of 0 formats 1234567 with no decimal part.
        int scale = currencyInfo.getScale();
        ic4MoneyFormatter.setMinimumFractionDigits(scale);
        ic4MoneyFormatter.setMaximumFractionDigits(scale);

        return ic4MoneyFormatter;
    }

    /**
     * Decodes the stored grouping code: "S" means a space, "N" means no grouping (null), and
     * anything else, "Z" included, is returned unchanged. Null in gives null out.
     */
    private String getGroupingSeparatorFromSymbol(String s) {
        if ("S".equals(s)) {
            return " ";
        } else if ("N".equals(s)) {
            return null;
        } else {
            return s;
        }
    }

    private DecimalFormat buildMoneyFormatter(String currencyId) {
        ICurrencyRepository currencyRepository = CreationHelper.getInstance().getContext().getCurrencyRepoInstance();
        ICurrencyDescriptor currencyInfo = currencyRepository.getICurrencyInfo(currencyId);
        boolean usePrePosition = "PR".equals(currencyInfo.getPosition());

        String minusFormat = profileSettings.negativeMoneyPattern;
        boolean showGrouping = getGroupingSeparator() != null;

        String pattern;
        // For example, a prefix currency "$" with scale 2 and the default style formats -1234.5 as
        // "$-1,234.50"; with "1.1-" it becomes "$1,234.50-", and with "(1.1)" it becomes
        // "($1,234.50)".
        if (minusFormat.equals("1.1-")) {
            if (usePrePosition) {
                pattern = showGrouping ? "\u00A4#,##0.00;\u00A4#,##0.00-" : "\u00A4###0.00;\u00A4###0.00-";
            } else {
                pattern = showGrouping ? "#,##0.00\u00A4;#,##0.00-\u00A4" : "###0.00\u00A4;###0.00-\u00A4";
            }
        } else if (minusFormat.equals("(1.1)")) {
            if (usePrePosition) {
                pattern = showGrouping ? "\u00A4#,##0.00;(\u00A4#,##0.00)" : "\u00A4###0.00;(\u00A4###0.00)";
            } else {
                pattern = showGrouping ? "#,##0.00\u00A4;(#,##0.00\u00A4)" : "###0.00\u00A4;(###0.00\u00A4)";
            }
        } else {
            if (usePrePosition) {
                pattern = showGrouping ? "\u00A4#,##0.00;\u00A4-#,##0.00" : "\u00A4###0.00;\u00A4-###0.00";
            } else {
                pattern = showGrouping ? "#,##0.00\u00A4;-#,##0.00\u00A4" : "###0.00\u00A4;-###0.00\u00A4";
            }
        }

        // This is the cached symbols object shared with getNumberFormatter, so setting the
        // currency symbol here changes that shared instance.
        DecimalFormatSymbols formatSymbols = getDecimalFormatSymbols();
        formatSymbols.setCurrencySymbol(currencyInfo.getSymbol());

        DecimalFormat moneyFormatter = new DecimalFormat(pattern, formatSymbols);

        int scale = currencyInfo.getScale();

        // parse then returns java.math.BigDecimal, so money input is read without binary
        // floating-point rounding.
        moneyFormatter.setParseBigDecimal(true); // allow exact numerical input for parsing of string to BigDecimal

        moneyFormatter.setMinimumFractionDigits(scale);
        moneyFormatter.setMaximumFractionDigits(scale);
        return moneyFormatter;
    }

    /**
     * Built once from the date pattern in place at the first call; later profile changes do not
     * reach it.
     */
    public DateFormat getDateFormatter() {
        if (formatters.dateFormatter == null)
            formatters.dateFormatter = new DateFormat(profileSettings.dateFormat);

        return formatters.dateFormatter;
    }

    /**
     * Blank or null input throws instead of formatting; otherwise the ISO text goes through
     * Date.fromIso and is rendered with the cached profile date pattern.
     */
    public String formatDate(String dateValueToFormat) {
        if (StringUtilities.isBlankOrNull(dateValueToFormat)) {
            throw LoggedException.raised(logger, "Cannot format date value [" + dateValueToFormat + "]");
        }

        DateFormat dateFormat = getDateFormatter();
        Date date = Date.fromIso(dateValueToFormat);

        return dateFormat.format(date);
    }

    public DateFormat getTimeFormatter() {
        if (formatters.timeFormatter == null)
            formatters.timeFormatter = new DateFormat(profileSettings.timeFormat);

        return formatters.timeFormatter;
    }

    /**
     * Same rule as formatDate: blank or null input throws, and the time is rendered with the
     * cached profile time pattern.
     */
    public String formatTime(String timeValueToFormat) {
        if (StringUtilities.isBlankOrNull(timeValueToFormat)) {
            throw LoggedException.raised(logger, "Cannot format null Time");
        }

        Time time = Time.fromIso(timeValueToFormat);
        DateFormat dateFormat = getTimeFormatter();
        return dateFormat.format(time);
    }

    public String getLanguageDir() {
        return languageDir;
    }

    public void setLanguageDir(String languageDir) {
        this.languageDir = languageDir;
    }

    /**
     * Only the exact lowercase value "ltr" counts; null or any other text reports false.
     */
    public boolean isLanguageLTR() {
        return "ltr".equals(languageDir);
    }

    public void setCookieString(String aCookieString) {
        this.cookieString = aCookieString;
    }

    public String getCookieString() {
        return this.cookieString;
    }
    
    public String getVariable(String name) {
    	return variables.get(name);    	
    }
    
    /**
     * Returns the value previously stored under the name, or null if there was none.
     */
    public String setVariable(String name, String value) {
    	return variables.put(name, value);    	
    }

    /**
     * A read-only view of the live map, so later setVariable calls show through it.
     */
    public Map<String, String> getVariablesMap() {
        return Collections.unmodifiableMap(variables);
    }
    
    private String securityServiceContext;

    @Deprecated
    public void setSecurityServiceIdContext(String id) {
        this.securityServiceContext = id;
    }

    @Deprecated
    public String getSecurityServiceIdContext() {
        return securityServiceContext;
    }
    
	/**
	 * Parses text in the user's number format into an ICU BigDecimal and requires the whole
	 * trimmed string to be used; a null value throws at trim. For example, with grouping "," and
	 * decimal ".", "1,234.5" gives 1234.5, while "1,234x" stops before "x" and throws the second
	 * exception.
	 */
	public BigDecimal parseUserFormatBigDecimal(String value) {
		String trimmedString = value.trim();
		java.text.DecimalFormat format = getNumberFormatter();
		ParsePosition parsePosition = new ParsePosition(0);
		// The cast holds because getNumberFormatter enables BigDecimal parsing.
		java.math.BigDecimal decimalNumber = (java.math.BigDecimal) format.parse(trimmedString,
				parsePosition);
		// An error index is set when no number can be read at the parse position, such as text
		// that starts with a letter.
		if (parsePosition.getErrorIndex() != -1) {
			throw LoggedException.raised(logger,"Unable to parse '" + trimmedString
					+ "' into a number using user's format " + format.toPattern()
					+ ", problem starting at '"
					+ trimmedString.substring(parsePosition.getIndex()) + "'");
		} else if (parsePosition.getIndex() != trimmedString.length()) {
			throw LoggedException.raised(logger,"Parsing of '" + trimmedString
					+ "' into a number using user's format " + format.toPattern()
					+ " did not use the complete string, ending just before '"
					+ trimmedString.substring(parsePosition.getIndex()) + "'");
		} else {
			// The java.math result is wrapped in the ICU BigDecimal type this method returns.
			return new BigDecimal(decimalNumber);
		}
	}

	public boolean isSystemUser() {
        return this.isSystemUser;
    }

	/**
	 * Holds a seed flag and four numbers that start as FALSE and zero; this class only stores and
	 * returns them through the getters and setters below.
	 */
	private static class ProgramRandomNumberInfo implements Serializable {
		private Bool randomGeneratorSeedSet = Bool.FALSE;
		private BigInteger randomNumber1 = BigInteger.ZERO;
		private BigInteger randomNumber2 = BigInteger.ZERO;
		private BigInteger randomNumber3 = BigInteger.ZERO;
		private BigInteger randomNumber4 = BigInteger.ZERO;
	};

	private ProgramRandomNumberInfo randomNumberInfo = new ProgramRandomNumberInfo();

	public Bool getRandomGeneratorSeedSet() {
		return randomNumberInfo.randomGeneratorSeedSet;
	}

	public void setRandomGeneratorSeedSet(Bool randomGeneratorSeedSet) {
		this.randomNumberInfo.randomGeneratorSeedSet = randomGeneratorSeedSet;
	}

	public BigInteger getRandomNumber1() {
		return randomNumberInfo.randomNumber1;
	}

	public void setRandomNumber1(BigInteger randomNumber1) {
		this.randomNumberInfo.randomNumber1 = randomNumber1;
	}

	public BigInteger getRandomNumber2() {
		return randomNumberInfo.randomNumber2;
	}

	public void setRandomNumber2(BigInteger randomNumber2) {
		this.randomNumberInfo.randomNumber2 = randomNumber2;
	}

	public BigInteger getRandomNumber3() {
		return randomNumberInfo.randomNumber3;
	}

	public void setRandomNumber3(BigInteger randomNumber3) {
		this.randomNumberInfo.randomNumber3 = randomNumber3;
	}

	public BigInteger getRandomNumber4() {
		return randomNumberInfo.randomNumber4;
	}

	public void setRandomNumber4(BigInteger randomNumber4) {
		this.randomNumberInfo.randomNumber4 = randomNumber4;
	}

    /**
     * Prints the number with exactly as many fraction digits as its scale, so 1234.50 (scale 2)
     * becomes "1,234.50" under default settings. The fraction digits are set on the formatter that
     * is returned, which on the java.text path is the cached instance, so each call replaces the
     * setting left by the previous one.
     */
    public String formatNumber(java.math.BigDecimal number){
        String groupSeparator = getGroupingSeparator();
        int scale = number.scale();

        // The ICU path is taken only when the stored grouping code is "Z" in either case; that
        // code reaches here because getGroupingSeparatorFromSymbol passes it through unchanged.
        if (SOUTH_ASIAN_CURRENCY_SYMBOL_VALUE.equalsIgnoreCase(groupSeparator)) {
			NumberFormat numberFormat = getSANumberFormatter();
			numberFormat.setMinimumFractionDigits(scale);
			numberFormat.setMaximumFractionDigits(scale);
            return numberFormat.format(number);
        } else {
            java.text.NumberFormat numberFormat = getNumberFormatter();
			numberFormat.setMinimumFractionDigits(scale);
			numberFormat.setMaximumFractionDigits(scale);
            return numberFormat.format(number);
        }
    }

    /**
     * A null scale leaves the currency's own scale in effect.
     */
    public String formatMoney(java.math.BigDecimal number, String currencyIdString) {
        return formatMoney(number, currencyIdString, null);
    }

    public String formatMoney(java.math.BigDecimal number, String currencyIdString, Integer scale) {
        String groupSeparator = getGroupingSeparator();

        if (SOUTH_ASIAN_CURRENCY_SYMBOL_VALUE.equalsIgnoreCase(groupSeparator)) {
            // This formatter is new on every call, so setting its scale in place does not affect
            // later calls.
            NumberFormat numberFormat = getSAMoneyFormatter(currencyIdString);
            if (scale != null) {
                numberFormat.setMaximumFractionDigits(scale);
                numberFormat.setMinimumFractionDigits(scale);
            }
            return numberFormat.format(number);
        } else {
            java.text.NumberFormat moneyFormat = getMoneyFormatter(currencyIdString);

            // Clone the formatter because we will change the scale and we don't want to change the underlying one
            if (scale != null) {
                moneyFormat = (java.text.NumberFormat) moneyFormat.clone();
                moneyFormat.setMaximumFractionDigits(scale);
                moneyFormat.setMinimumFractionDigits(scale);
            }
            return moneyFormat.format(number);
        }
    }

    /**
     * True only when the variable holds "true" in any case; a missing variable gives false.
     */
    public boolean isFromMaintenanceDialog() {
        String isFromMaintenanceDialog = getVariable("fromMaintenanceDialog");
        return null != isFromMaintenanceDialog && "true".equalsIgnoreCase(isFromMaintenanceDialog);
    }

    /**
     * A new helper is made on each call; it writes straight into this context, not into a copy.
     */
    public IRequestContextSerializationHelper getSerializationHelper() {
        return new RequestContextSerializationHelper(this);
    }

    /**
     * Gives code outside the class access to the protected setters, so values restored from a
     * serialized form can be written back into a context.
     */
    public static class RequestContextSerializationHelper implements IRequestContextSerializationHelper {
        private final RequestContext requestContext;

        public RequestContextSerializationHelper(RequestContext requestContext) {
        	this.requestContext = requestContext;
		}

        /**
         * Setting the ID here means getRequestId(storage) returns it instead of generating a new
         * one.
         */
        public void setRequestId(String requestId) {
            this.requestContext.setRequestId(requestId);
        }

        public void setIsSystemUser(boolean isSystemUser) {
            this.requestContext.setIsSystemUser(isSystemUser);
        }

        public void setDateFormat(String dateFormat) {
            this.requestContext.setDateFormat(dateFormat);
        }

        public void setTimeFormat(String timeFormat) {
            this.requestContext.setTimeFormat(timeFormat);
        }

        public void setGroupingSeparator(String groupingSeparator) {
            this.requestContext.setGroupingSeparator(groupingSeparator);
        }

        public void setDecimalSeparator(char aChar) {
            this.requestContext.setDecimalSeparator(aChar);
        }

        public void setNegativeNumberPattern(String negativeNumberPattern) {
            this.requestContext.setNegativeNumberPattern(negativeNumberPattern);
        }

        public void setNegativeMoneyPattern(String negativeMoneyPattern) {
            this.requestContext.setNegativeMoneyPattern(negativeMoneyPattern);
        }

        public void setMoneyDecimalDigits(int moneyDecimalDigits) {
            this.requestContext.setMoneyDecimalDigits(moneyDecimalDigits);
        }

        public void setUserTimeZone(String userTimeZone) {
            this.requestContext.setUserTimeZone(userTimeZone);
        }

        public void setInstalledCurrency(String installedCurrency) {
            this.requestContext.setInstalledCurrency(installedCurrency);
        }

        /**
         * Passing true stops initializeDisplayProfile from later replacing the restored settings
         * with the user's stored profile.
         */
        public void setProfileInitialized(boolean profileInitialized) {
            this.requestContext.setProfileInitialized(profileInitialized);
        }

        public void setUserTag(String userTag) {
            this.requestContext.setUserTag(userTag);
        }
    }

    protected void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    protected void setProfileInitialized(boolean initialized) {
        this.profileInitialized = initialized;
    }

    protected void setInstalledCurrency(String installedCurrency) {
        this.profileSettings.installedCurrency = installedCurrency;
    }

    protected void setMoneyDecimalDigits(int moneyDecimalDigits) {
        this.profileSettings.moneyDecimalDigits = moneyDecimalDigits;
    }

    protected void setNegativeMoneyPattern(String negativeMoneyPattern) {
        this.profileSettings.negativeMoneyPattern = negativeMoneyPattern;
    }

    protected void setNegativeNumberPattern(String negativeNumberPattern) {
        this.profileSettings.negativeNumberPattern = negativeNumberPattern;
    }

    protected void setDecimalSeparator(char aChar) {
        this.profileSettings.decimalSeparator = aChar;
    }

    /**
     * Takes the decoded separator as stored, so null here means no grouping; it is not run through
     * getGroupingSeparatorFromSymbol.
     */
    protected void setGroupingSeparator(String groupingSeparator) {
        this.profileSettings.groupingSeparator = groupingSeparator;
    }

    protected void setTimeFormat(String timeFormat) {
        this.profileSettings.timeFormat = timeFormat;
    }

    protected void setDateFormat(String dateFormat) {
        this.profileSettings.dateFormat = dateFormat;
    }

    protected void setIsSystemUser(boolean isSystemUser) {
        this.isSystemUser = isSystemUser;
    }
}
