/*
 * Static string helpers for turning markdown file names into readable titles and joining path
 * parts.
 */
package com.cylevia.common

class AppUtil {


    /**
     * Builds a title by stripping a leading number and one following character, then the
     * extension, then spacing and capitalizing; for example, "01.getting_started.md" becomes
     * "getting_started.md", then "getting_started", then "Getting started".
     */
    public static String getMarkDownHumanReadableName(String name) {
        name = name.replaceAll("^\\d+.", "") // remove prefix mark
        name = name.replaceAll("\\.md\$", "") // remove file extension
        name = name.replaceAll("[_-]", " ") // to space
        name = name.capitalize() // first capital
        return name
    }

    public static String concatLocation(String first, String second) {
        // A trailing slash or backslash already separates the parts, so nothing is inserted;
        // otherwise the platform separator goes between them.
        if (first.endsWith("/") || first.endsWith("\\"))
            return first + second
        else
            return first + File.separator + second
    }
}
