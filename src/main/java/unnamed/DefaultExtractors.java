package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractors implements ExtractorProvider {

  @Override
  public final StreamExtractor[] getExtractors() {
    return ExtractorProviders.defaultExtractors();
  }

  @Override
  public StreamExtractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorProviders.createExtractors(this, uri, responseHeaders);
  }
}
