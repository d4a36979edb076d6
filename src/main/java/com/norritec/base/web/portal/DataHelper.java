/*
 * Runs a page or list service for a servlet request and returns its XML with each field's value
 * rewritten for the user's locale. The static getDataDocument makes a fresh instance per call,
 * which takes the request context, builds a header from the service's meta information and the
 * request, dispatches the service, then walks every field of the result and reformats it by its
 * type. Most typed values keep their original text in a "raw" attribute. The context, localization
 * flag and cached format symbols live on the instance, so calls through getDataDocument share no
 * state.
 */
package com.norritec.base.web.portal;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.CurrencyDescriptor;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.base.web.common.CurrencyRepository;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.Element;

public class DataHelper {

	private static final Logger logger =
			LoggerFactory.getLogger(DataHelper.class);
			
	/**
	 * Length of the date part of a dateTime value; splitDateTime skips one separator character
	 * after it.
	 */
	private static final int DATE_LENGTH = 10;
	private static final char SPACE = ' ';
	private static final char HYPHEN_MINUS = '-';
	private static final char NON_BREAKING_SPACE = '\u00A0';
	private static final char NON_BREAKING_HYPHEN = '\u2011';

	/**
	 * find() on this pattern is true when the text holds at least one digit anywhere.
	 */
	private static final Pattern DIGIT_REGEX = Pattern.compile(".*\\d+.*");

	private DecimalFormatSymbols decimalFormatSymbols;

	private IRequestContext context;
	/**
	 * When false, the localize methods still add "raw" attributes but leave the text as it is.
	 * Callers that skip getDataDocument must call setContext before localizing with this true,
	 * since every formatting step reads the context.
	 */
	private boolean isLocalized;
	
    public void setLocalized(boolean isLocalized) {
        this.isLocalized = isLocalized;
    }

    /**
	 * Returns the contents of the data portion of the PageBody or PageOutput
	 * as a Document.
	 *
	 * @param service
	 * @return Document
	 */
	public static Document getDataDocument(String service, HttpServletRequest request) {
		// A new instance per call keeps the context and flag of one request from leaking into
		// another.
		DataHelper newMe = new DataHelper();
		return newMe.privateGetDataDocument(service, request);
	}
    
    /**
     * Creates and returns an empty Document.
     *
     * @return
     */
    public static Document newEmptyDocument() {
    	return Dom4JHelper.createDocument("pageBody");
    }
	
	/**
	 * Nested interfaces only group string constants; interface fields are implicitly public static
	 * final.
	 */
	interface DATE_TIME_FORMATTING_SERVICE {
		interface STRUCTURE {
			final String 
				DTTM = "DTTM",
				DT = "DT",
				TM = "TM",
				FORMATTED_VALUE = "FORMATTED_VALUE",
				FORMAT_FLD_NAME = "FORMAT_FLD_NAME",
				FORMAT_ACTION_FLG = "FORMAT_ACTION_FLG";
			interface HEADER {
			}
		}
	}

	private Document privateGetDataDocument(String service, HttpServletRequest request) {
		context = ServletHelper.getRequestContext(request);
		// A context without a date format turns off all reformatting for this document.
		isLocalized = (context.getDateFormat() != null);
		Document doc = null;

		try {
			IServiceDispatcher serviceDispatcher =
					ServiceDispatcherFactory.getServiceDispatcher();
			// The service name's last letter picks the call: a name ending in "L" is run as a
			// list, one ending in "P" is read as a page, and any other name returns null without a
			// dispatch.
			if (service.endsWith("L")) {
				IListHeader header = buildListHeader(service, request);
	            // USER_ID comes from the request context rather than from request parameters, and
	            // is put after the request mapping.
	            header.put("USER_ID", context.getUserId());				
				IItemList list =
						serviceDispatcher.executeList(service, header, true, context);
				doc = list.toXML();
			}
			else if (service.endsWith("P")) {
				IPageHeader header = buildPageHeader(service, request);
	            header.put("USER_ID", context.getUserId());				
				IPageBody item =
						serviceDispatcher.read(service, header, context);
				doc = item.toXML();
			}
			else {
				return null;
			}
			// Rewrites the returned document in place before it is handed back.
			localize(doc);
			return doc;
		}
		catch (OUAFApplicationError e) {
			Document serverMessage = e.getServerMessage().toXML();
			// Not caught by the Throwable clause below, because catch clauses of one try do not
			// catch each other's throws; the zone gets the service's message.
			throw new DataException(serverMessage);
		}
		catch (Throwable throwable) {
			// Any other failure, Errors included, is logged and rethrown through
			// LoggedException.wrap.
			throw LoggedException.wrap(logger, "Unhandled Throwable", throwable);
		}
	}

	protected IPageHeader buildPageHeader(String service, HttpServletRequest request) {
		// The meta information of a "P" service must be a PageField, and that of an "L" service a
		// ListField, or the cast throws ClassCastException.
		PageField metaInfo = (PageField) MetaInformationRepository.getMetaInformation(service);
		PageHeaderField headerField = metaInfo.getHeader();

		IPageHeader header = CreationHelper.getInstance().newPageHeader();

		ServletRequestToHeaderMapper.populate(header, headerField, request);
		return header;
	}

	protected IListHeader buildListHeader(String service, HttpServletRequest request) {
		ListField metaInfo = (ListField) MetaInformationRepository.getMetaInformation(service);
		ListHeaderField headerField = metaInfo.getHeader();

		IListHeader header = CreationHelper.getInstance().newListHeader();

		ServletRequestToHeaderMapper.populate(header, headerField, request);
		return header;
	}
  
	protected void localize(Document doc) {
		// The node list is collected before the loop, so fields that splitDateTime adds are not
		// visited again here; splitDateTime localizes them itself.
		List fields = doc.selectNodes("//field");
		Iterator iter = fields.iterator();
		while (iter.hasNext()) {
			Element element = (Element)iter.next();
			// Every field must carry a type attribute, since equals is called on it; fields of
			// other types are left untouched.
			String type = element.attributeValue("type");
			if (type.equals("dateTime")) {
				splitDateTime(element);
			}
			else if (type.equals("date")) {
				localizeDate(element);
			}
			else if (type.equals("time")) {
				localizeTime(element);
			}
			else if (type.equals("bigInteger")) {
				localizeBigInteger(element);
			}
			else if (type.equals("bigDecimal")) {
				localizeBigDecimal(element);
			}
			else if (type.equals("money")) {
				localizeMoney(element);
			}
			else if (type.equals("string")) {
				localizeString(element);
			}
		}
	}
  
	protected void localizeString(Element element) {
		if (!isLocalized) {
			return;
		}
		String value = element.getText();
		if (value.length() == 0) {
			return;
		}
		// Only the spaces and hyphens inside numeric text change, so numbers are not broken across
		// lines.
		element.setText(toNonBreakingNumericString(value));
	}
  
	protected void localizeDate(Element element) {
	    String value = element.getText();
		// The raw value is stored before the localized check, so it is present even when the text
		// is not reformatted.
		element.addAttribute("raw", value);
	    if (!isLocalized) {
	        return;
	    }
	    if (value.length() == 0) {
	        return;
	    }
	    element.setText(context.formatDate(value));
	}

	protected void localizeTime(Element element) {
	    String value = element.getText();

		element.addAttribute("raw", value);
	    if (!isLocalized) {
	        return;
	    }
	    if (value.length() == 0) {
	        return;
	    }
	    element.setText(context.formatTime(value));		
	}
  
	protected void localizeBigInteger(Element element) {
		String value = element.getText();
		element.addAttribute("raw", value);
		if (!isLocalized) {
			return;
		}
		if (value == null || value.length() == 0) {
			return;
		}
		// Parsed as BigDecimal, so the text must be a valid decimal number or
		// NumberFormatException is thrown.
		value = context.formatNumber(new BigDecimal(value));
		element.setText(value);
	}

	protected void localizeMoney(Element element) {
		// read the currency of the enclosing record and use it to format the money value
		String value = element.getText();
		element.addAttribute("raw", value);
		if (!isLocalized) {
			return;
		}
		if (value == null || value.length() == 0) {
			return;
		}

		Element currencyElement =
				(Element)element.selectSingleNode("ancestor::*/field[@type='currency']");
		// Without a currency field the string "nul" is looked up in the currency repository.
		String currency_Id = "nul";
		if (currencyElement != null) {
			currency_Id = currencyElement.getText().trim();
		}

		CurrencyDescriptor currencyDescriptor = 
				CurrencyRepository.getCurrencyInfo(currency_Id);
		String moneyValue = context.formatMoney(new BigDecimal(value),
				currencyDescriptor.getCurrencyId());
		element.setText(moneyValue);
	}
  
	protected void localizeBigDecimal(Element element) {
		String value = element.getText();
		element.addAttribute("raw", value);
		if (!isLocalized) {
			return;
		}
		if (value == null || value.length() == 0) {
			return;
		}
		value = context.formatNumber(new BigDecimal(value));
		element.setText(value);
	}

	private boolean hasNumbers(String s) {
		Matcher matcher = DIGIT_REGEX.matcher(s);
		return matcher.find();
	}

	public String toNonBreakingNumericString(final String s) {
		if (s == null) {
			return s;
		}
		// Text with no digit is returned as is, without reading the context or currency
		// repository.
		if (!hasNumbers(s)) {
			return s;
		}

		boolean replaceSpace = false;

		String groupingSeparator = context.getGroupingSeparator();

		if (StringUtilities.notEmpty(groupingSeparator)) {
			// Spaces are only protected when the locale groups digits with a space.
			replaceSpace = groupingSeparator.charAt(0) == SPACE;
		}

		String currency = context.getInstalledCurrency();
		CurrencyDescriptor currencyDescriptor = CurrencyRepository.getCurrencyInfo(currency);
		// First character of the installed currency's symbol, used below to recognise a sign next
		// to a currency sign.
		int currencySymbol = currencyDescriptor.getSymbol().charAt(0);

		String result = "";
		int max = s.length();
		char prevChar = SPACE;
		char nextChar = SPACE;
		// Neighbours before the start or past the end count as spaces. With space grouping, "1
		// 234" becomes "1" NON_BREAKING_SPACE "234"; "-12" has a space before and a digit after
		// its hyphen, so the hyphen becomes NON_BREAKING_HYPHEN, while "ab-cd" stays unchanged.
		for (int i = 0; i < max; i++) {
			char ch = s.charAt(i);
			switch(ch) {
				case SPACE : {
					if (i == 0) {
						prevChar = SPACE;
					}
					else {
						prevChar = s.charAt(i - 1);
					}
					if (i == max - 1) {
						nextChar = SPACE;
					}
					else {
						nextChar = s.charAt(i + 1);
					}

					if (replaceSpace && 
							Character.isDigit(prevChar) && 
							Character.isDigit(nextChar)) {
						result += NON_BREAKING_SPACE;
					}
					else {
						result += ch;
					}
					break;
				}
				case HYPHEN_MINUS : {
					if (i == 0) {
						prevChar = SPACE;
					}
					else {
						prevChar = s.charAt(i - 1);
					}
					if (i == max - 1) {
						nextChar = SPACE;
					}
					else {
						nextChar = s.charAt(i + 1);
					}
					// A hyphen between digits, or after a digit at the end of a word, is kept with
					// the number.
					if (Character.isDigit(prevChar) && (
								Character.isDigit(nextChar) ||
									nextChar == SPACE)) {
						result += NON_BREAKING_HYPHEN;						
					}
					else if (prevChar == SPACE && (
								nextChar == currencySymbol ||
									Character.isDigit(nextChar))) {
						result += NON_BREAKING_HYPHEN;						
					}
					else if (prevChar == currencySymbol && 
							Character.isDigit(nextChar)) {
						result += NON_BREAKING_HYPHEN;						
					}
					else {
						result += ch;
					}
					break;
				}
				default: {
					result += ch;
				}
			}
		}
		return result;
	}

	protected void splitDateTime(Element element) {
		String date;
		String time;
		String value = element.getText();
		if (value.length() == 0) {
			date = "";
			time = "";
		}
		else {
			// A non-empty value must be at least eleven characters: the date is characters 0 to 9
			// and the time starts at 11, so a ten-character value makes the second substring
			// throw.
			date = value.substring(0, DATE_LENGTH);
			time = value.substring(DATE_LENGTH + 1);
		}
		Element parent = element.getParent();
		// The detached element keeps its attributes, so its name can still be read below.
		parent.remove(element);

		// Replace the dateTime field with separate date and time fields
		Element dateElement = parent.addElement("field");
		dateElement.addAttribute("type", "date").setText(date);
		dateElement.addAttribute("name", element.attributeValue("name"));
		localizeDate(dateElement);

		Element timeElement = parent.addElement("field");
		timeElement.addAttribute("type", "time").setText(time);
		timeElement.addAttribute("name", element.attributeValue("name"));
		localizeTime(timeElement);
	}
  
	protected DecimalFormatSymbols getDecimalFormatSymbols() {
		// Built once per instance and not rebuilt if setContext later changes the context.
		if (decimalFormatSymbols != null) {
			return decimalFormatSymbols;
		}

		decimalFormatSymbols = buildDecimalFormatSymbols();
		return decimalFormatSymbols;
	}

	protected DecimalFormatSymbols buildDecimalFormatSymbols() {
		// Starts from the default locale's symbols and overrides only the separators.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		
		symbols.setDecimalSeparator(context.getDecimalSeparator());
		symbols.setMonetaryDecimalSeparator(context.getDecimalSeparator());
		String groupingSeparator = context.getGroupingSeparator();
		if (groupingSeparator != null) {
			// A non-null grouping separator must be non-empty, since its first character is taken.
			symbols.setGroupingSeparator(groupingSeparator.charAt(0));
		}

		return symbols;
	}
  
	public void setContext(IRequestContext context) {
		this.context = context;
	}

}
