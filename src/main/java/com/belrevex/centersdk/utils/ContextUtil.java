/*
 * Keeps the Spring ApplicationContext in a static field once Spring sets it on this bean, so
 * static code can look beans up by name.
 */
package com.belrevex.centersdk.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Spring上下文, 作为bean注册后持有ApplicationContext
 */
public class ContextUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /**
     * Throws NullPointerException if called before Spring has set the context.
     */
    public static Object getBean(String name) {
        return context.getBean(name);
    }
}
