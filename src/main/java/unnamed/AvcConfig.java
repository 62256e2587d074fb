package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
    private static byte[] readNalUnit(AtomReader atomReader) {
        int integerPropertyReversed = atomReader.readUnsignedShort();
        int offset = atomReader.getPosition();
        atomReader.skipBytes(integerPropertyReversed);
        return NalUnitUtils.buildNalUnit(atomReader.getData(), offset, integerPropertyReversed);
    }

    private AvcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height, int cropLeft, int cropTop, int cropRight, int cropBottom, int bitDepth, float pixelAspectRatio, String codecs) {
        this.nalUnits = initializationData;
        this.nalLengthSize = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.cropRight = cropRight;
        this.cropBottom = cropBottom;
        this.bitDepth = bitDepth;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecString = codecs;
    }

    public static AvcConfig parse(AtomReader data) throws MediaParseException {
        try {
            data.skipBytes(4);
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<>();
            int numSequenceParameterSets = data.readUnsignedByte() & 31;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }
            int numPictureParameterSets = data.readUnsignedByte();
            for (int i2 = 0; i2 < numPictureParameterSets; i2++) {
                initializationData.add(readNalUnit(data));
            }
            int width;
            int height;
            int cropLeft;
            int cropTop;
            int cropRight;
            int cropBottom;
            int bitDepth;
            float pixelAspectRatio;
            String codecs;
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                NalUnitParser.SpsData spsData = NalUnitParser.parseSps(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
                width = spsData.width;
                height = spsData.height;
                cropLeft = spsData.cropLeft + 8;
                cropTop = spsData.cropTop + 8;
                cropRight = spsData.cropRight;
                cropBottom = spsData.cropBottom;
                bitDepth = spsData.bitDepth;
                pixelAspectRatio = spsData.pixelAspectRatio;
                codecs = NalUnitUtils.buildAvcCodecString(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
            } else {
                width = -1;
                height = -1;
                cropLeft = -1;
                cropTop = -1;
                cropRight = -1;
                cropBottom = -1;
                bitDepth = -1;
                pixelAspectRatio = 1.0f;
                codecs = null;
            }
            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, cropLeft, cropTop, cropRight, cropBottom, bitDepth, pixelAspectRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw MediaParseException.create("Error parsing AVC config", e);
        }
    }

    public final List<byte[]> nalUnits;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final int cropLeft;
    public final int cropTop;
    public final int cropRight;
    public final int cropBottom;
    public final int bitDepth;
    public final float pixelAspectRatio;
    public final String codecString;
}
