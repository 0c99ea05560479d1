/*
 * The result of a directory listing: whether it succeeded, and the folder's entries.
 */
package com.cylevia.fdio

class FDResponseData {
    Boolean success = false
    List<DirectoryInfoData> directoryInfoDataList
}
