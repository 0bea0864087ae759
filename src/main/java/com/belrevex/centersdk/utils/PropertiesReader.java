package com.belrevex.centersdk.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PropertiesReader {
	private static final Logger logger = LoggerFactory.getLogger(PropertiesReader.class);

	public static Properties create(String url) {
		InputStream is = null;
		Properties prop = null;
		// 从类路径读取属性文件
		try {
			// A missing resource or a read error leaves prop empty or partly loaded.
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			is = loader.getResourceAsStream(url);
			// 实例化Properties属性对象
			prop = new Properties();
			// 导入输入流
			if (is == null)
				logger.error("PropertiesReader no resource url=" + url);
			else
				prop.load(is);
		} catch (IOException e) {
			logger.error("PropertiesReader fail url=" + url, e);
		} finally {
			// The stream is closed on every path, and close errors are ignored.
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		return prop;
	}

	public static Properties createAbsolute(String url) {
		// A missing file fails in the FileInputStream constructor before prop is set, so null is
		// returned, and the error is logged.
		InputStream is = null;
		Properties prop = null;
		// 按绝对路径读取属性文件
		try {
			is = new FileInputStream(url);
			// 实例化Properties属性对象
			prop = new Properties();
			// 导入输入流
			prop.load(is);
		} catch (IOException e) {
			logger.error("PropertiesReader fail url=" + url, e);
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		return prop;
	}
	
	public static Properties createRelative(String url) {
		InputStream is = null;
		Properties prop = null;
		// 按相对路径读取属性文件
		try {
			is = UrlUtil.find(url);
			// 实例化Properties属性对象
			prop = new Properties();
			// 导入输入流
			prop.load(is);
		} catch (IOException e) {
			logger.error("PropertiesReader fail url=" + url, e);
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		return prop;
	}
}
