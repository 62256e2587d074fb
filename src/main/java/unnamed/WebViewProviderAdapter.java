package unnamed;

import android.webkit.WebViewClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Adapter to translate calls from the support library WebViewProvider into calls into a wrapped
 * WebViewProviderBoundaryInterface.
 */
public class WebViewProviderAdapter  {
    WebViewProviderBoundaryInterface boundary;

    /** Wraps the given boundary interface implementation class. */
    public WebViewProviderAdapter(WebViewProviderBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public WebViewClient getWebViewClient() {
        return boundary.getWebViewClient();
    }

    public ScriptHandlerImpl addDocumentStartScript(String script, String[] allowedOriginRules) {
        return ScriptHandlerImpl.toScriptHandler(boundary.addDocumentStartJavaScript(script, allowedOriginRules));
    }

    public void addWebMessageListener(
            String jsObjName,
            String[] allowedOriginRules,
            WebViewCompat.WebMessageListener listener) {
        boundary.addWebMessageListener(
                jsObjName,
                allowedOriginRules,
                ProxyUtils.wrapInHandler(new WebMessageListenerAdapter(listener)));
    }

    public void removeWebMessageListener(String jsObjName) {
        boundary.removeWebMessageListener(jsObjName);
    }
    public void setAudioMuted(boolean mute) {
        boundary.setAudioMuted(mute);
    }
}
