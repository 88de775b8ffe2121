package com.kwai.network.framework.adCommon.data;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TransientCache
{
    public static final Map<String, Object> cache = new ConcurrentHashMap();

    // Hands out the object stored under the key once, and only if it has exactly the requested class.
    @Nullable
    public static <T> T takeCachedObject(@Nullable String str, @Nullable Class<T> cls)
    {
        // Each call removes the entry before checking its class, so a lookup with the wrong class
        // still discards the stored object and later calls get null.
        T t = null;
        if (str == null || cls == null)
        {
            return null;
        }
        if (cache.containsKey(str))
        {
            synchronized (TransientCache.class)
            {
                Object remove = cache.remove(str);
                // Exact class match only: a subclass instance asked for by its superclass is
                // dropped, not returned.
                if (remove != null && remove.getClass() == cls)
                {
                    t = cls.cast(remove);
                }
            }
            return t;
        }
        return null;
    }

    // Stores the object under its hash code unless that key is already taken.
    public static <T> void cacheObject(@Nullable T t)
    {
        if (t != null)
        {
            // The key is the decimal hash code, so callers fetch it back with that same string.
            String valueOf = String.valueOf(t.hashCode());
            // First object wins: a later object with the same hash code is not stored and the
            // earlier one stays.
            if (!cache.containsKey(valueOf))
            {
                synchronized (TransientCache.class)
                {
                    cache.put(valueOf, t);
                }
            }
        }
    }
}
