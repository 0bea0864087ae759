/*
 * Evaluates expressions with a single JavaScript ScriptEngine shared by all calls, binding the
 * caller's variables for each evaluation. resolve converts the result to a Double and compare
 * casts it to Boolean. Script errors are printed and yield null.
 */
package com.belrevex.centersdk.utils;

import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.script.SimpleBindings;

/**
 * 计算工具类
 */
public abstract class FormulaUtil {
	private static ScriptEngineManager factory=new ScriptEngineManager();
	private static ScriptEngine engine=factory.getEngineByName("JavaScript");
	
	
	public static Double resolve(String formula, Map<String,Object> args) {
		try {
			// a whole-number result may come back as an Integer
			Object result = engine.eval(formula,new SimpleBindings(args));
			// A non-numeric result throws ClassCastException, which is not caught here.
			return result == null ? null : ((Number)result).doubleValue();
		} catch (ScriptException e) {
			e.printStackTrace();
		}
		return null;
	}

    public static Double resolve(String formula, SimpleBindings args) {
        try {
            Object result = engine.eval(formula,args);
            return result == null ? null : ((Number)result).doubleValue();
        } catch (ScriptException e) {
            e.printStackTrace();
        }
        return null;
    }
    

    public static Boolean compare(String formula, SimpleBindings args) {
		try {
			// A non-boolean result throws ClassCastException to the caller; only ScriptException
			// is caught.
			return (Boolean)engine.eval(formula,args);
		} catch (ScriptException e) {
			e.printStackTrace();
		}
		return null;
	}
}
