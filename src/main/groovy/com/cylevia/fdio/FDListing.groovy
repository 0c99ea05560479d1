/*
 * Lists a folder, ordered by name, and each of its subfolders down the whole tree.
 */
package com.cylevia.fdio

import com.cylevia.common.AppUtil

class FDListing {

    /**
     * A path that is not an existing folder gives success false. A file's urlName drops its ".md"
     * extension; a folder's urlName is its name.
     */
    public FDResponseData listDirectory(String path) {
        File directory = new File(path)
        if (!directory.isDirectory())
            return new FDResponseData(success: false)

        List<DirectoryInfoData> directoryInfoDataList = directory.list().sort().collect { String name ->
            String absolutePath = AppUtil.concatLocation(path, name)
            Boolean isDirectory = new File(absolutePath).isDirectory()
            return new DirectoryInfoData(name: name, absolutePath: absolutePath, isDirectory: isDirectory,
                    urlName: isDirectory ? name : name.replaceAll("\\.md\$", ""),
                    subDirectory: isDirectory ? listDirectory(absolutePath).getDirectoryInfoDataList() : null)
        }
        return new FDResponseData(success: true, directoryInfoDataList: directoryInfoDataList)
    }
}
