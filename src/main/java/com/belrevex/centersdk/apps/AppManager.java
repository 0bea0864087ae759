/*
 * Loads third-party channel settings from a properties file into one shared map keyed by channel
 * id, then answers per-channel lookups from that map. Before init runs, or for an unknown id, the
 * getters return null or false. init hands the game id to CenterGateSdk only after every channel
 * is stored.
 */
package com.belrevex.centersdk.apps;

import com.belrevex.centersdk.sdk.CenterGateSdk;
import com.belrevex.centersdk.utils.PropertiesReader;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 第三方渠道管理器
 */
public class AppManager {

	public static final ConcurrentHashMap<String, App> appMap = new ConcurrentHashMap<String, App>();

	private AppManager() {
	}

	public static AppManager getInstance() {
		return INSTANCE;
	}

	public void init(String gameId, String apps_config_url) {
		Properties props = PropertiesReader.create(apps_config_url);
		for (Map.Entry<Object, Object> entry : props.entrySet()) {
			String appId = (String) entry.getKey();
			String appInfo = (String) entry.getValue();
			// Each value needs at least four comma-separated fields: key, name, server url, Texas
			// flag. Fewer fields make the indexing below throw ArrayIndexOutOfBoundsException, and
			// extra fields are ignored.
			String[] infos = appInfo.split(",");
			App app = new App();
			app.appId = appId;
			app.appKey = infos[0];
			app.appName = infos[1];
			app.appUrl = infos[2];
			// Only a case-insensitive "true" sets the flag, so "yes" leaves it false.
			app.isTexas = "true".equalsIgnoreCase(infos[3]);
			addApp(app);
		}
		CenterGateSdk.initGameId(gameId);
	}

	/**
	 * 添加渠道
	 * 
	 * @param app
	 */
	public void addApp(App app) {
		if (app == null || StringUtils.isBlank(app.appId)) {
			return;
		}
		// A repeated appId replaces the earlier entry.
		appMap.put(app.appId, app);
	}

	/**
	 * 获取key
	 * 
	 * @param appId
	 * @return
	 */
	public String getAppKey(String appId) {
		App app = appMap.get(appId);
		if (app == null) {
			return null;
		}
		return app.appKey;
	}

	/**
	 * 获取渠道登陆服务器地址
	 * 
	 * @param appId
	 * @return
	 */
	public String getAppUrl(String appId) {
		App app = appMap.get(appId);
		if (app == null) {
			return null;
		}
		return app.appUrl;
	}

	/**
	 * 是否德州渠道
	 * 
	 * @param appId
	 * @return
	 */
	public boolean isTexas(String appId) {
		App app = appMap.get(appId);
		if (app == null) {
			return false;
		}
		return app.isTexas;
	}

	/**
	 * 是否非德州渠道
	 * 
	 * @param appId
	 * @return
	 */
	public boolean isOterApp(String appId) {
		// An unknown id gives false here as in isTexas, so the two results are not always
		// opposites.
		App app = appMap.get(appId);
		if (app == null) {
			return false;
		}
		return !app.isTexas;
	}

	private static final AppManager INSTANCE = new AppManager();

}
