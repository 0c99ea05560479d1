/*
 * One entry of a listed folder; a folder's entry holds its own entries in subDirectory.
 */
package com.cylevia.fdio

class DirectoryInfoData {
    String name
    String urlName
    String absolutePath
    Boolean isDirectory = false
    List<DirectoryInfoData> subDirectory
}
