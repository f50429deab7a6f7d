/*
 * Holds the app's fixed web addresses as static strings, plus a parsed store Uri and a singleton
 * INSTANCE, all set once by the static initializer when the class loads. Callers read the fields
 * directly; the class has no methods. The string fields are not final, so any code can reassign
 * them after loading, while PLAY_STORE_URI and INSTANCE cannot change.
 */
package app.config.links;

import android.net.Uri;

public final class SiteLinks {

	public static final SiteLinks INSTANCE;
	public static final Uri PLAY_STORE_URI;
	public static String INQUIRY_URL;
	public static String TERMS_URL;
	public static String GUIDELINE_URL;
	public static String PRIVACY_URL;
	public static String SUPPORT_URL;
	public static String SIGN_UP_URL;
	public static String SITE_URL;
	public static String FEEDBACK_FORM_URL;
	/**
	 * Like FEEDBACK_FORM_USER_NAME_ENTRY below, this holds a field key of the feedback form rather
	 * than a full address.
	 */
	public static String FEEDBACK_FORM_ROOM_ID_ENTRY;
	public static String FEEDBACK_FORM_USER_NAME_ENTRY;
	public static String GAME_TITLE_FORM_URL;

	static {
		INQUIRY_URL = "https://www.streaming-site.example/inquiry/";
		TERMS_URL = "https://www.streaming-site.example/s/game_streaming_terms";
		GUIDELINE_URL = "https://www.streaming-site.example/s/game_streaming_guideline";
		PRIVACY_URL = "https://www.streaming-site.example/s/privacypolicy";
		SUPPORT_URL = "https://support.streaming-site.example/hc/ja/categories/900000189563";
		SIGN_UP_URL = "https://www.streaming-site.example/account/sign_up";
		SITE_URL = "https://www.streaming-site.example";
		FEEDBACK_FORM_URL = "https://docs.google.com/forms/d/e/1FAIpQLSfdBMA7gmogEzgSSmcav5sWG9s8Y3x0cnSz4xg-GARDkrgXUA/viewform";
		FEEDBACK_FORM_ROOM_ID_ENTRY = "entry.1960949065";
		FEEDBACK_FORM_USER_NAME_ENTRY = "entry.617066958";
		GAME_TITLE_FORM_URL = "https://docs.google.com/forms/d/e/1FAIpQLSe4sqvMU8L4NDODdwwsUR0GctmLMpFJL0CeOS2pQzft7JPf8g/viewform";
		// INSTANCE is created inside the block, so it exists once the class is initialized; the
		// class holds no instance state.
		SiteLinks siteLinks = new SiteLinks();
		INSTANCE = siteLinks;
		// Uri.parse runs only once, during class initialization, so every reader gets the same Uri
		// object.
		PLAY_STORE_URI = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
		// Each string field keeps the value of its last assignment in this block.
		INQUIRY_URL = "https://www.streaming-site.example/inquiry/";
		TERMS_URL = "https://www.streaming-site.example/s/game_streaming_terms";
		GUIDELINE_URL = "https://www.streaming-site.example/s/game_streaming_guideline";
		PRIVACY_URL = "https://www.streaming-site.example/s/privacypolicy";
		SUPPORT_URL = "https://support.streaming-site.example/hc/ja/categories/900000189563";
		SIGN_UP_URL = "https://www.streaming-site.example/account/sign_up";
		SITE_URL = "https://www.streaming-site.example";
		FEEDBACK_FORM_URL = "https://docs.google.com/forms/d/e/1FAIpQLSfdBMA7gmogEzgSSmcav5sWG9s8Y3x0cnSz4xg-GARDkrgXUA/viewform";
		FEEDBACK_FORM_ROOM_ID_ENTRY = "entry.1960949065";
		FEEDBACK_FORM_USER_NAME_ENTRY = "entry.617066958";
		GAME_TITLE_FORM_URL = "https://docs.google.com/forms/d/e/1FAIpQLSe4sqvMU8L4NDODdwwsUR0GctmLMpFJL0CeOS2pQzft7JPf8g/viewform";
	}

}
