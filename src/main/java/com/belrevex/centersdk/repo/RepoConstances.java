/*
 * Defines the character that separates the parts of a dbKey string. As an interface field,
 * SPLITTER is implicitly public static final.
 */
package com.belrevex.centersdk.repo;

public interface RepoConstances {

    /**
     * dbKey分隔符号
     */
    String SPLITTER = "-";
}
