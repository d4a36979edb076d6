/*
 * Serves a comma-separated list of category descriptions for a maintenance object and primary key
 * value. On first use it loads the category of every included service in one query. The map fills
 * only when it is empty and uses the caller's session language, so the first loader's language
 * applies to all callers until flush empties it. A lookup that finds nothing gives an empty
 * string.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches the comma-separated Web Service Category descriptions in memory,
 * keyed by "maintenance object:primary key value".
 */
public final class WebServiceCategoryIncludedServiceCache implements ApplicationCache{

	/**
	 * Created when the class loads, and its constructor registers the single instance with the
	 * context's caches.
	 */
	private static final WebServiceCategoryIncludedServiceCache INSTANCE = new WebServiceCategoryIncludedServiceCache();
	private final Map<String, String> categoriesMap = new ConcurrentHashMap<String, String>();
	
	private WebServiceCategoryIncludedServiceCache() {
		ContextHolder.getContext().registerCache(this);
	}
	
	@Override
	public String getName() {
		return "WebServiceCategoryCache";
	}

	@Override
	public void flush() {
		categoriesMap.clear();
		
	}
	
	public static String getCategoryList(String pkValue){
		return INSTANCE.privateGetCategoryList(pkValue);
	}

	/**
	 * Synchronized so that only one thread can load the map at a time.
	 */
	private synchronized String privateGetCategoryList(String pkValue) {
		if (categoriesMap.isEmpty()){
			
			final Session session = SessionHolder.getSession();
			final String langId = session.getRequestContext().getLanguageCode();

			PreparedStatement ps = session.createPreparedStatement("SELECT catl.DESCR100 as category, incl.maint_obj_cd as mo, incl.pk_value1 as pk "
					+ " from F1_WEB_CAT cat, F1_WEB_CAT_L catl, F1_WEB_CAT_INCL_SVC incl"
					+ " where incl.web_svc_cat_cd = cat.web_svc_cat_cd " 
					+ " and catl.web_svc_cat_cd = cat.web_svc_cat_cd"
					+ " and catl.language_cd = :langId ",
					this.getClass().getName()); 

			ps.bindString("langId", langId,"LANGUAGE_CD");
			QueryIterator iter = ps.iterate();
			QueryResultRow res;
			
			// With no rows the method returns at once and leaves the map empty, so the next call
			// runs the query again.
			if (iter.hasNext()){
				res = iter.nextRow();
				categoriesMap.put(res.getString("MO").trim() + ":" + res.getString("PK").trim(), res.getString("CATEGORY"));
			}else{
				iter.close();
				ps.close();
				return "";
			}
			
			while (iter.hasNext()){
				res = iter.nextRow();
				// Keys trim the code and the value, and descriptions are appended in row order;
				// two rows for maintenance object M and value 1 with categories A and B give M:1
				// mapped to A,B.
				if (categoriesMap.containsKey(res.getString("MO").trim() + ":" + res.getString("PK").trim())){
					categoriesMap.put(res.getString("MO").trim() + ":" + res.getString("PK").trim(), categoriesMap.get(res.getString("MO").trim() + ":" + res.getString("PK").trim()) + "," + res.getString("CATEGORY"));
				}else{
					categoriesMap.put(res.getString("MO").trim() + ":" + res.getString("PK").trim(), res.getString("CATEGORY"));
				}
			}
			
			iter.close();
			ps.close();
		}
		
		String result = categoriesMap.get(pkValue);
		if (result != null) return result;
		return "";

	}
	

}
