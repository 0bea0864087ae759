/*
 * Throws a RuntimeException on the first null argument, naming the last non-null argument before
 * it (null if the first argument is null). It also throws when the array itself is null. Otherwise
 * it returns normally, including when there are no arguments.
 */
package com.belrevex.centersdk.utils;

public abstract class ParamChecker {

    public static void check(Object ... params){
        if(null != params){
            Object lastValidParam = null;
            for( Object param : params ){
                if( null == param){
                    RuntimeException e = new RuntimeException("Params Checking Error with NullPointerException! Last Valid Param is "+lastValidParam);
                    throw e;
                }else{
                    lastValidParam = param;
                }
            }
        }else{
            RuntimeException e = new RuntimeException("Params is directly NullPointerException!");
            throw e;
        }
    }

}
