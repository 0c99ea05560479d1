/*
 * Holds process-wide mutable state: a cached menu listing and a URL-to-file map.
 */
package com.cylevia.cache

import com.cylevia.fdio.FDResponseData

class StaticCache {
    public static FDResponseData menuCache = null
    public static Map<String, String> urlToFile = Collections.synchronizedMap(new HashMap())
}
