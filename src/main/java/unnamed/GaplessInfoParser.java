package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {

  private static final Pattern PATTERN = Pattern
      .compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  public int encoderDelay;
  public int encoderPadding;

  public GaplessInfoParser() {
    this.encoderDelay = -1;
    this.encoderPadding = -1;
  }

  private boolean parseSmpb(String data) {
    Matcher matcher = PATTERN.matcher(data);
    if (!matcher.find()) {
      return false;
    }
    try {
      int d = Integer.parseInt(MathUtils.nonNull(matcher.group(1)), 16);
      int p = Integer.parseInt(MathUtils.nonNull(matcher.group(2)), 16);
      if (d <= 0 && p <= 0) {
        return false;
      }
      this.encoderDelay = d;
      this.encoderPadding = p;
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public boolean isValid() {
    return this.encoderDelay != -1 && this.encoderPadding != -1;
  }

  public boolean scanComments(MetadataChain chain) {
    for (int i = 0; i < chain.length(); i++) {
      MetadataChain.Entry entry = chain.get(i);
      if (entry instanceof CommentEntry) {
        CommentEntry comment = (CommentEntry) entry;
        if ("iTunSMPB".equals(comment.description) && parseSmpb(comment.text)) {
          return true;
        }
      } else if (entry instanceof DomainEntry) {
        DomainEntry frame = (DomainEntry) entry;
        if ("com.apple.iTunes".equals(frame.domain)
            && "iTunSMPB".equals(frame.description)
            && parseSmpb(frame.text)) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean setFromPacked(int packed) {
    int d = packed >> 12;
    int p = packed & 0xFFF;
    if (d <= 0 && p <= 0) {
      return false;
    }
    this.encoderDelay = d;
    this.encoderPadding = p;
    return true;
  }
}
