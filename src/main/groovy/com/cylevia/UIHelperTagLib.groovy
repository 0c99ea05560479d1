/*
 * Builds a navigation menu from the reader service's directory tree and renders Markdown files as
 * HTML. While rendering the menu, each generated URL is stored against its file path in the shared
 * StaticCache.urlToFile map. getContent looks URLs up in that map, so a page resolves only after
 * the menu has produced its URL.
 */
package com.cylevia

import com.cylevia.cache.StaticCache
import com.cylevia.common.AppUtil
import com.cylevia.common.ReaderService
import com.cylevia.fdio.DirectoryInfoData
import com.cylevia.fdio.FDResponseData

import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.node.Node
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

class UIHelperTagLib {
    static namespace = "UIHelper"
    ReaderService readerService

    Closure getMainMenu={ attrs, body ->
        FDResponseData fdResponseData = readerService.getMenuRawLis(true)

        if(fdResponseData==null || !fdResponseData.getSuccess() || fdResponseData.getDirectoryInfoDataList()==null)
            return null

        out << '<ul class="nav bd-sidenav">'
        renderMenu(fdResponseData.getDirectoryInfoDataList())
        out << '</ul>'
    }

    Closure getContent={ attrs,body ->

        String url = attrs.url
        String path = StaticCache.urlToFile.get(url)
        if(path!=null)
        {
            File file = new File(path)
            // A cached path that is a folder, or whose file no longer exists, writes nothing, unlike
            // an unknown URL.
            if(file.isFile())
            {
                // Parser and renderer share this extension list so GFM tables are both parsed and
                // emitted as HTML.
                List tableExtension = Arrays.asList(TablesExtension.create())
                Parser parser = Parser.builder().extensions(tableExtension).build()
                Node document = parser.parse(file.text)
                HtmlRenderer renderer = HtmlRenderer.builder().extensions(tableExtension).build()
                out << renderer.render(document)
            }
        }
        else
        {
            out << "<h1>Content Not Available.</h1>"
        }
    }
    private def renderMenu(List<DirectoryInfoData> directoryInfoDataList,String space="",String url="/")
    {
       return directoryInfoDataList.each { item->
            String name = AppUtil.getMarkDownHumanReadableName(item.getName())
            // For example, parent "/" and urlName "Guide" give "/guide/", and a child "Intro"
            // gives "/guide/intro/".
            String myURL = (url+item.getUrlName())+"/"
            myURL=myURL.toLowerCase()
            StaticCache.urlToFile.put(myURL,item.getAbsolutePath())
            // directories get a placeholder link, files link to their own page
            out << " <li><a href=\"" + (item.isDirectory ? "#" : myURL) + "\"><h6>" + space + name + "</h6></a></li>"
            if(item.isDirectory)
            {
                // Each nesting level adds two non-breaking spaces of indent.
                return renderMenu(item.getSubDirectory(),space+"&nbsp;&nbsp;",myURL)
            }
        }
    }

}
