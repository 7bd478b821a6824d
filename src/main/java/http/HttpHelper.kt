package http

import com.synerix.android.mvmaker.mveditor.network.AiHttp
import java.net.URL

/** The AI server's requests as the image upload reaches them (see AiHttp). */
object HttpHelper {

    @JvmStatic
    fun request(url: URL, method: String, headers: Map<String, String>?, body: String?): String =
        AiHttp.request(url, method, headers, body)

    /** PUTs the file at [path] to [url]; an error status throws (see AiHttp.uploadFile). */
    @JvmStatic
    fun uploadFile(url: URL, headers: Map<String, String>?, path: String) = AiHttp.uploadFile(url, headers, path)
}
