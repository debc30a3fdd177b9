/*
 * Each public call builds a relative path with URL-encoded query values. The private get sends
 * that path to BASE_URL, requires status 200 and parses the UTF-8 body with Gson into the
 * requested type. Transport failures and error statuses become ServerException. Bodies that are
 * empty or won't parse become DataAnalyticalException. affiliateResortList also stores its result
 * in CacheData, so the shared cache changes only after a successful answer.
 */
package com.obnonia.featuredresorts.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.obnonia.featuredresorts.exception.DataAnalyticalException;
import com.obnonia.featuredresorts.exception.ServerException;
import com.obnonia.featuredresorts.types.AffiliateInfo;
import com.obnonia.featuredresorts.types.FeaturedRegionRestorItemInfo;
import com.obnonia.featuredresorts.types.LoginResult;
import com.obnonia.featuredresorts.types.ResortImage;
import com.obnonia.featuredresorts.types.RetrieveRegionResortInfoResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedList;

/**
 * Calls of the resort web service, which answers in JSON over HTTP. The JSON keys are the field
 * names of the types classes.
 */
public class WebServiceUtils {
	public static final String USERNAME = "featured";
	public static final String PASSWORD = "resorts";
	// set by LoginTask from the service's answer
	public static String CUSTID;
	// the service's base URL, ending in '/'; it runs on this machine by default
	public static String BASE_URL = "http://127.0.0.1:8080/";

	/**
	 * One Gson instance is shared by all calls, which is fine because Gson keeps no per-call
	 * state.
	 */
	private static final Gson GSON = new Gson();

	public static LoginResult login(String username, String password)
			throws ServerException, DataAnalyticalException {
		// Both values go through encode, so characters such as '&' or spaces can't break the
		// query.
		return get("login?username=" + encode(username) + "&password=" + encode(password),
				LoginResult.class);
	}

	public static LinkedList<FeaturedRegionRestorItemInfo> retrieveRegionInfoList(String regionName)
			throws ServerException, DataAnalyticalException {
		// The anonymous TypeToken subclass keeps the generic element type, which a plain class
		// literal would lose to erasure.
		return get("regions?region_name=" + encode(regionName),
				new TypeToken<LinkedList<FeaturedRegionRestorItemInfo>>() {}.getType());
	}

	/**
	 * Also keeps the affiliates in CacheData.affiliateInfos.
	 */
	public static LinkedList<AffiliateInfo> affiliateResortList()
			throws ServerException, DataAnalyticalException {
		LinkedList<AffiliateInfo> affiliateInfos = get("affiliates",
				new TypeToken<LinkedList<AffiliateInfo>>() {}.getType());
		// Reached only when get returned normally, so a failed call leaves the previous cache in
		// place.
		CacheData.affiliateInfos = affiliateInfos;
		return affiliateInfos;
	}

	public static LinkedList<ResortImage> resortImages(String regionName, String subRegionResortName)
			throws ServerException, DataAnalyticalException {
		return get("images?" + resortQuery(regionName, subRegionResortName),
				new TypeToken<LinkedList<ResortImage>>() {}.getType());
	}

	public static LinkedList<RetrieveRegionResortInfoResult> retrieveRegionResortInfo(
			String regionName, String subRegionResortName)
			throws ServerException, DataAnalyticalException {
		return get("info?" + resortQuery(regionName, subRegionResortName),
				new TypeToken<LinkedList<RetrieveRegionResortInfoResult>>() {}.getType());
	}

	/**
	 * Example: region "Orlando" and resort "Citrus Point Villas" give
	 * region_name=Orlando&sub_region_resort_name=Citrus+Point+Villas, because URLEncoder turns
	 * spaces into '+'.
	 */
	private static String resortQuery(String regionName, String subRegionResortName) {
		return "region_name=" + encode(regionName) + "&sub_region_resort_name="
				+ encode(subRegionResortName);
	}

	private static String encode(String value) {
		try {
			// Every Java platform must support UTF-8, so the catch below exists only to satisfy
			// the checked exception.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads the answer to path into type. No answer or an error status gives ServerException; an
	 * answer that isn't JSON of that type gives DataAnalyticalException.
	 */
	private static <T> T get(String path, Type type) throws ServerException, DataAnalyticalException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
			// getResponseCode sends the request. A refused connection throws IOException here, and
			// that becomes ServerException below. Any status other than 200, such as the answer
			// for an unknown resort in the tests, is thrown as ServerException carrying the status
			// and path.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ServerException("HTTP " + connection.getResponseCode() + " for " + path);
			}
			Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
			try {
				// Gson reads straight from the stream. An empty body gives null rather than an
				// exception, hence the check below.
				T result = GSON.fromJson(reader, type);
				if (result == null) {
					throw new DataAnalyticalException("empty answer for " + path);
				}
				return result;
			} finally {
				// Closing the reader also closes the connection's input stream.
				reader.close();
			}
		} catch (JsonIOException e) {
			throw new ServerException(e);
		} catch (JsonParseException e) {
			throw new DataAnalyticalException("unreadable answer for " + path, e);
		} catch (IOException e) {
			// The ServerException thrown for a bad status is not an IOException, so it passes
			// through these catches unchanged.
			throw new ServerException(e);
		}
	}
}
