package unnamed;

import android.net.Uri;

import java.util.Map;

public final class AlternateExtractors implements ExtractorProvider {

  @Override
  public final StreamExtractor[] getExtractors() {
    return AlternateExtractorSet.create();
  }

  @Override
  public StreamExtractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorProviders.createExtractors(this, uri, responseHeaders);
  }
}
