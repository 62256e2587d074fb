/*
 * Holds the fields of a FLAC stream-info block and values derived from them. The public
 * constructor decodes packed fields from a byte array through BitReader. The private constructor
 * copies values, and the with* methods use it to return a new instance that differs only in seek
 * table or metadata chain, leaving this one unchanged. applyMetadata combines this instance's
 * chain with another, and withMetadata, withStringMetadata and toMediaFormat all go through it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {

  /**
   * Seek points as two arrays indexed together; the constructor stores the arrays as passed, so
   * later changes by the caller show through.
   */
  public static class SeekTable {

    public final long[] sampleNumbers;
    public final long[] byteOffsets;
    public SeekTable(long[] sampleNumbers, long[] byteOffsets) {
      this.sampleNumbers = sampleNumbers;
      this.byteOffsets = byteOffsets;
    }
  }

  public final int minBlockSize;
  public final int maxBlockSize;
  public final int minFrameSize;
  public final int maxFrameSize;
  public final int sampleRate;
  public final int channels;
  public final int bitsPerSample;
  public final long totalSamples;
  /** FLAC code for the sample rate, or -1. */
  public final int sampleRateCode;
  /** FLAC code for the bit depth, or -1. */
  public final int bitDepthCode;

  public final SeekTable seekTable;
  /**
   * Null when built from bytes; set on copies by withMetadata and withStringMetadata, and used by
   * applyMetadata as the chain the given one is appended to.
   */
  private final MetadataChain metadataChain;

  /**
   * Reads from bit position 8 * offset in the order below; the widths add up to 144 bits, so 18
   * bytes from offset are read. Channel count and bit depth are stored minus one, hence the + 1: a
   * stored 1 gives 2 channels.
   */
  public FlacStreamInfo(byte[] data, int offset) {
    BitReader bitReader = new BitReader(data);
    bitReader.setPosition(8 * offset);

    minBlockSize = bitReader.readBits(16);
    maxBlockSize = bitReader.readBits(16);
    minFrameSize = bitReader.readBits(24);
    maxFrameSize = bitReader.readBits(24);
    sampleRate = bitReader.readBits(20);
    sampleRateCode = sampleRateToCode(sampleRate);
    channels = bitReader.readBits(3) + 1;
    bitsPerSample = bitReader.readBits(5) + 1;
    bitDepthCode = bitDepthToCode(bitsPerSample);
    totalSamples = bitReader.readBitsToLong(36);

    seekTable = null;
    metadataChain = null;
  }

  /**
   * Recomputes both code fields so they always match sampleRate and bitsPerSample.
   */
  private FlacStreamInfo(
      int minBlockSize,
      int maxBlockSize,
      int minFrameSize,
      int maxFrameSize,
      int sampleRate,
      int channels,
      int bitsPerSample,
      long totalSamples,
      SeekTable seekTable,
      MetadataChain metadataChain) {
    this.minBlockSize = minBlockSize;
    this.maxBlockSize = maxBlockSize;
    this.minFrameSize = minFrameSize;
    this.maxFrameSize = maxFrameSize;
    this.sampleRate = sampleRate;
    this.sampleRateCode = sampleRateToCode(sampleRate);
    this.channels = channels;
    this.bitsPerSample = bitsPerSample;
    this.bitDepthCode = bitDepthToCode(bitsPerSample);
    this.totalSamples = totalSamples;
    this.seekTable = seekTable;
    this.metadataChain = metadataChain;
  }

  /**
   * The copy's chain is this chain with the list's chain appended, or the list's chain alone if
   * this instance has none.
   */
  public FlacStreamInfo withMetadata(List<MetadataItem> metadata) {
    MetadataChain lookup = applyMetadata(new MetadataChain(metadata));
    return new FlacStreamInfo(
        minBlockSize,
        maxBlockSize,
        minFrameSize,
        maxFrameSize,
        sampleRate,
        channels,
        bitsPerSample,
        totalSamples,
        seekTable,
        lookup);
  }

  public FlacStreamInfo withSeekTable(SeekTable seekTable) {
    return new FlacStreamInfo(
        minBlockSize,
        maxBlockSize,
        minFrameSize,
        maxFrameSize,
        sampleRate,
        channels,
        bitsPerSample,
        totalSamples,
        seekTable,
        metadataChain);
  }

  public FlacStreamInfo withStringMetadata(List<String> metadata) {
    MetadataChain lookup = applyMetadata(ChainFactory.fromStrings(metadata));
    return new FlacStreamInfo(
        minBlockSize,
        maxBlockSize,
        minFrameSize,
        maxFrameSize,
        sampleRate,
        channels,
        bitsPerSample,
        totalSamples,
        seekTable,
        lookup);
  }

  /**
   * Returns an estimate of the size in bytes of a frame, based on the frame sizes if known,
   * otherwise on the block size, channel count and bit depth.
   */
  public long getApproxFrameSize() {
    // Example: min 10 and max 14 give 24 / 2 + 1 = 13.
    if (maxFrameSize > 0) {
      return ((long) minFrameSize + maxFrameSize) / 2 + 1;
    }
    // A variable block size falls back to 4096. Example: block size 4096, 2 channels and 16 bits
    // give 4096 * 2 * 16 / 8 + 64 = 16448.
    int blockSize = minBlockSize == maxBlockSize && minBlockSize > 0 ? minBlockSize : 4096;
    int approxBytesPerFrame = (blockSize * channels * bitsPerSample) / 8;
    return approxBytesPerFrame + 64;
  }

  public long getDurationUs() {
    // Example: 441000 samples at 44100 Hz give 10000000 us. A zero sample count returns the fixed
    // negative constant; otherwise sampleRate must be nonzero.
    return totalSamples == 0
        ? -9223372036854775807L : (totalSamples * 1000000L) / sampleRate;
  }

  public Format toMediaFormat(byte[] streamMarkerAndInfoBlock, MetadataChain metadataChain) {
    // Writes into the caller's array before it is wrapped below, so the array needs at least five
    // bytes and the caller sees the change.
    streamMarkerAndInfoBlock[4] = (byte) 0x80;
    // A maxFrameSize of 0 means the size is unknown and is passed on as -1.
    int maxInputSize = maxFrameSize > 0 ? maxFrameSize : -1;
    MetadataChain lookup = applyMetadata(metadataChain);
    return new Format.b()
        .i0("audio/flac")
        .a0(maxInputSize)
        .K(channels)
        .j0(sampleRate)
        .X(Collections.singletonList(streamMarkerAndInfoBlock))
        .b0(lookup)
        .H();
  }

  /**
   * Returns null when both this chain and the argument are null.
   */
  public MetadataChain applyMetadata(MetadataChain metadataChain) {
    return this.metadataChain != null ? this.metadataChain.append(metadataChain) : metadataChain;
  }

  public long timeToSample(long timeUs) {
    // Example: 1500000 us at 48000 Hz gives 72000, which is passed to MathUtils.clamp with bounds
    // 0 and totalSamples - 1.
    return MathUtils.clamp((timeUs * sampleRate) / 1000000, 0, totalSamples - 1);
  }

  // Maps a bit depth to its FLAC code, or -1 if it has none.
  private static int bitDepthToCode(int bitDepth) {
    switch (bitDepth) {
      case 8: // 0001 -> 8 bit
        return 1;
      case 12: // 0010 -> 12 bit
        return 2;
      case 16: // 0100 -> 16 bit
        return 4;
      case 20: // 0101 -> 20 bit
        return 5;
      case 24: // 0110 -> 24 bit
        return 6;
      default:
        return -1; // unknown
    }
  }

  // Maps a sample rate to its FLAC code, or -1 if it has none.
  private static int sampleRateToCode (int sampleRate) {
    switch (sampleRate) {
      case 88200:   return 0x01;
      case 176400:  return 0x02;
      case 192000:  return 0x03;
      case 8000:    return 0x04;
      case 16000:   return 0x05;
      case 22050:   return 0x06;
      case 24000:   return 0x07;
      case 32000:   return 0x08;
      case 44100:   return 0x09;
      case 48000:   return 0x0A;
      case 96000:   return 0x0B;
    }
    return -1;
  }
}
