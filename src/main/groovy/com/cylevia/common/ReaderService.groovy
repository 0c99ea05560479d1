/*
 * Lists the local markdown directory and stores the result in the shared static cache, so later
 * calls reuse it instead of rescanning the disk.
 */
package com.cylevia.common

import com.cylevia.AppConstant
import com.cylevia.cache.StaticCache
import com.cylevia.fdio.FDListing
import com.cylevia.fdio.FDResponseData
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReaderService {
    private static final Logger log = LoggerFactory.getLogger(ReaderService)


    /**
     * Resolves the configured markdown location against the working directory to an absolute path.
     */
    public static getResourcePath() {
        return new File(AppConstant.MARK_DOWN_LOCATION_LOCAL).getAbsolutePath()
    }

    public def getMenuRawLis(Boolean isClean = false) {
        String path = getResourcePath()
        // Rescans only when nothing is cached yet, or when the caller passes isClean as true to
        // force a refresh.
        if (StaticCache.menuCache == null || isClean) {
            FDListing fdListing = new FDListing()
            FDResponseData responseData = fdListing.listDirectory(path)
            // A failed listing leaves the previous cache untouched, so the method can return stale
            // data or null.
            if (responseData.getSuccess()) {
                StaticCache.menuCache = responseData
            }
        }

        return StaticCache.menuCache
    }
}
