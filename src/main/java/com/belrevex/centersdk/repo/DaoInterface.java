package com.belrevex.centersdk.repo;

/**
 * DaoService 持有的数据访问实现
 */
public interface DaoInterface {
}
