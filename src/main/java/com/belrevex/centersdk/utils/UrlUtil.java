package com.belrevex.centersdk.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 相对路径文件读取
 */
public abstract class UrlUtil {

    /**
     * An InputStream on the file at that path, relative to the working directory.
     */
    public static InputStream find(String path) throws IOException {
        return new FileInputStream(path);
    }
}
