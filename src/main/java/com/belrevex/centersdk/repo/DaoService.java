/*
 * getInstance returns whatever setInstance last stored, so callers must set it first. A second
 * setInstance replaces the instance for every caller.
 */
package com.belrevex.centersdk.repo;

/**
 * Service类提供返回DaoInterface接口实例的静态方法
 * 
 */
public final class DaoService {

    /**
     * 初始为空，需通过setInstance设置
     */
    private static DaoInterface INSTANCE = null;

    /**
     * 设置DaoInterface的实现类型
     */
    public static void setInstance(DaoInterface inst) {
        INSTANCE = inst;
    }

    /**
     * 返回DaoInterface实现类
     */
    public static DaoInterface getInstance() {
        return INSTANCE;
    }
}
