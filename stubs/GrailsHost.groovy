/*
 * Stand-in for the Grails host, which is not available here: it creates the tag library, hands it
 * its ReaderService and a fresh `out` writer per request, and serves the menu and the page content
 * over HTTP. Arguments: the Markdown folder and the port.
 */
import com.cylevia.AppConstant
import com.cylevia.UIHelperTagLib
import com.cylevia.common.ReaderService
import com.sun.net.httpserver.HttpServer

class GrailsHost {

    public static void main(String[] args) {
        AppConstant.MARK_DOWN_LOCATION_LOCAL = args[0]
        UIHelperTagLib tagLib = new UIHelperTagLib(readerService: new ReaderService())
        HttpServer server = HttpServer.create(new InetSocketAddress(args[1] as int), 0)
        server.createContext("/") { exchange ->
            StringWriter writer = new StringWriter()
            tagLib.metaClass.getOut = { -> writer }
            writer << "<html><body>"
            tagLib.getMainMenu([:], null)
            tagLib.getContent([url: exchange.requestURI.path], null)
            writer << "</body></html>"
            byte[] page = writer.toString().getBytes("UTF-8")
            exchange.responseHeaders.add("Content-Type", "text/html; charset=UTF-8")
            exchange.sendResponseHeaders(200, page.length)
            exchange.responseBody.withStream { it.write(page) }
        }
        server.start()
    }
}
