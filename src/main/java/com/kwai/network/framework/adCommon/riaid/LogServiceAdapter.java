/*
 * Forwards each render-side log call, at error, warn, debug, verbose and info level, unchanged to
 * the shared Logger, with the first argument as the tag.
 */
package com.kwai.network.framework.adCommon.riaid;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.service.base.LogService;

public class LogServiceAdapter implements LogService
{

    @Override
    public void error(String s, String msg, Throwable e)
    {
        // The throwable is passed on together with the tag and message.
        Logger.error(s, msg, e);
    }

    @Override
    public void warn(String s, String msg)
    {
        Logger.warn(s, msg);
    }

    @Override
    public void debug(String s, String msg)
    {
        Logger.debug(s, msg);
    }

    @Override
    public void verbose(String s, String msg)
    {
        Logger.verbose(s, msg);
    }

    @Override
    public void info(String str, String msg)
    {
        Logger.info(str, msg);
    }
}
