package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class ReadersKt {
    
    public static long copyTo$default(Reader $this$copyTo_u24default, Writer out, int bufferSize, int mask, Object handler) throws IOException {
        return copyTo($this$copyTo_u24default, out, (2 & mask) != 0 ? 8192 : bufferSize);
    }
    
    public static final long copyTo(Reader $this$copyTo, Writer out, int bufferSize) throws IOException {
        Preconditions.checkNotNullParameter($this$copyTo, "<this>");
        Preconditions.checkNotNullParameter(out, "out");
        char[] buffer = new char[bufferSize];
        long charsCopied = 0;
        int chars = $this$copyTo.read(buffer);
        while (chars >= 0) {
            out.write(buffer, 0, chars);
            charsCopied += chars;
            chars = $this$copyTo.read(buffer);
        }
        return charsCopied;
    }
    
    public static final String readText(Reader $this$readText) throws IOException {
        Preconditions.checkNotNullParameter($this$readText, "<this>");
        StringWriter out = new StringWriter();
        copyTo$default($this$readText, out, 0, 2, null);
        String string = out.toString();
        Preconditions.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
