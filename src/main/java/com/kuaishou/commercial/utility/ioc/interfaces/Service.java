package com.kuaishou.commercial.utility.ioc.interfaces;

/**
 * Marks a type that ServiceManager hands out.
 */
public interface Service {
}
