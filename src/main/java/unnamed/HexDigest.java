package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexDigest {
    private static final String HEX_CHARS = StringDecoder.decode("", "");

    private void appendHexByte(StringBuffer buffer, byte value) {
        buffer.append(HEX_CHARS.charAt((value >> 4) & 0x0f));
        buffer.append(HEX_CHARS.charAt(value & 0x0f));
    }

    public String digest(String param) {
        try {
            MessageDigest digest =
                    MessageDigest.getInstance(StringDecoder.decode("", ""));
            digest.update(param.getBytes(), 0, param.getBytes().length);
            byte[] output = digest.digest();
            return toHex(output);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(buf, bytes[i]);
        }
        return buf.toString();
    }
}
