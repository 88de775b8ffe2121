package com.kuaishou.commercial.utility.ioc.core;

/**
 * Makes the instance of a service that ServiceManager hands out.
 */
public abstract class Factory {
    /**
     * Called on the first get after each registration. It must not return null.
     */
    public abstract Object newInstance();
}
