/*
 * Runs the menu, the content and the menu cache through UIHelperTagLib and ReaderService on a
 * Markdown folder made in a temporary directory.
 */
package com.cylevia

import com.cylevia.cache.StaticCache
import com.cylevia.common.ReaderService
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * Tests the tag library's menu, page content and menu cache against a small Markdown tree rebuilt
 * in a temporary folder before each test. setUp clears the shared static cache, points the
 * Markdown location at that folder and routes the tag library's `out` to one StringWriter. Each
 * test then reads what the tags wrote to that writer.
 */
class UIHelperTagLibTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder()
    File folder
    StringWriter out = new StringWriter()
    UIHelperTagLib tagLib = new UIHelperTagLib(readerService: new ReaderService())

    @Before
    public void setUp() {
        StaticCache.menuCache = null
        StaticCache.urlToFile.clear()
        folder = temp.newFolder("md")
        new File(folder, "table.md").text = "| a | b |\n|---|---|\n| 1 | 2 |\n"
        new File(folder, "01.getting_started.md").text = "# Start\n"
        new File(folder, "Guide").mkdir()
        new File(folder, "Guide/intro.md").text = "Intro text\n"
        AppConstant.MARK_DOWN_LOCATION_LOCAL = folder.path
        tagLib.metaClass.out = out
    }

    @Test
    public void menuListsTheTreeInNameOrderAndMapsEachUrlToItsFile() {
        tagLib.getMainMenu([:], null)
        String menu = out.toString()
        assert menu.startsWith('<ul class="nav bd-sidenav">') && menu.endsWith('</ul>')
        // Expected order: "01." sorts before "Guide" and "Guide" before "table", since digits
        // precede capitals and capitals precede lowercase; intro follows Guide as its nested,
        // indented entry.
        List<Integer> places = ['<a href="/01.getting_started/"><h6>Getting started</h6>', '<a href="#"><h6>Guide</h6>',
                '<a href="/guide/intro/"><h6>&nbsp;&nbsp;Intro</h6>', '<a href="/table/"><h6>Table</h6>'].collect { menu.indexOf(it) }
        // sort(false) returns a sorted copy, so equality means the tags appear in ascending
        // positions; -1 would mean a tag is missing.
        assert !places.contains(-1) && places == places.sort(false)
        assert new File(StaticCache.urlToFile["/guide/intro/"]) == new File(folder, "Guide/intro.md")
    }

    @Test
    public void contentRendersAMenuPageAndRefusesAnUnknownUrl() {
        tagLib.getMainMenu([:], null)
        // Clearing the buffer drops the menu HTML, so only the content output is checked.
        out.buffer.setLength(0)
        tagLib.getContent([url: "/table/"], null)
        assert out.toString().contains("<table>") && out.toString().contains("<td>2</td>")
        out.buffer.setLength(0)
        tagLib.getContent([url: "/missing/"], null)
        assert out.toString() == "<h1>Content Not Available.</h1>"
    }

    @Test
    public void menuCacheKeepsTheLastListingAndRescansOnlyWhenClean() {
        ReaderService readerService = tagLib.readerService
        def listing = readerService.getMenuRawLis()
        new File(folder, "added.md").text = "new"
        // Without the flag, the same cached listing object comes back, so the new file stays
        // unseen.
        assert readerService.getMenuRawLis().is(listing)
        assert readerService.getMenuRawLis(true).directoryInfoDataList*.name.contains("added.md")
        def rescanned = StaticCache.menuCache
        folder.deleteDir()
        // With the folder gone, a forced rescan must keep the previous listing rather than replace
        // it.
        assert readerService.getMenuRawLis(true).is(rescanned)
        StaticCache.menuCache = null
        tagLib.getMainMenu([:], null)
        // With no cache and no folder, the menu writes nothing at all.
        assert out.toString() == ""
    }
}
