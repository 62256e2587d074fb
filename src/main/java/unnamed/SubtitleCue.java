package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

public final class SubtitleCue implements Bundleable {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float verticalType;
    public final float shear;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final int shearType;
    public final float shearSize;
  @Deprecated
  public static final SubtitleCue EMPTY = new Builder().setText("").build();
  private static final String FIELD_TEXT = MathUtils.toKey(0);
  private static final String FIELD_TEXT_ALIGNMENT = MathUtils.toKey(1);
  private static final String FIELD_MULTI_ROW_ALIGNMENT = MathUtils.toKey(2);
  private static final String FIELD_BITMAP = MathUtils.toKey(3);
  private static final String FIELD_LINE = MathUtils.toKey(4);
  private static final String FIELD_LINE_TYPE = MathUtils.toKey(5);
  private static final String FIELD_LINE_ANCHOR = MathUtils.toKey(6);
  private static final String FIELD_POSITION = MathUtils.toKey(7);
  private static final String FIELD_POSITION_ANCHOR = MathUtils.toKey(8);
  private static final String FIELD_TEXT_SIZE_TYPE = MathUtils.toKey(9);
  private static final String FIELD_TEXT_SIZE = MathUtils.toKey(10);
  private static final String FIELD_VERTICAL_TYPE = MathUtils.toKey(11);
  private static final String FIELD_SHEAR = MathUtils.toKey(12);
  private static final String FIELD_WINDOW_COLOR = MathUtils.toKey(13);
  private static final String FIELD_WINDOW_COLOR_SET = MathUtils.toKey(14);
  private static final String FIELD_VIDEO = MathUtils.toKey(15);
  private static final String FIELD_SHEAR_TYPE = MathUtils.toKey(16);
  public static final Bundleable.Creator<SubtitleCue> CREATOR = bundle -> {
    return fromBundle(bundle);
  };

  public static final class Builder {
    private CharSequence text;
    private Layout.Alignment textAlignment;
    private Layout.Alignment multiRowAlignment;
    private Bitmap bitmap;
    private float line;
    private int lineType;
    private int lineAnchor;
    private float position;
    private int positionAnchor;
    private int textSizeType;
    private float textSize;
    private float verticalType;
    private float shear;
    private boolean windowColorSet;
    private int windowColor;
    private int shearType;
    private float shearSize;
    public Builder() {
      text = null;
      bitmap = null;
      textAlignment = null;
      multiRowAlignment = null;
      line = -3.4028235E38f;
      lineType = Integer.MIN_VALUE;
      lineAnchor = Integer.MIN_VALUE;
      position = -3.4028235E38f;
      positionAnchor = Integer.MIN_VALUE;
      textSizeType = Integer.MIN_VALUE;
      textSize = -3.4028235E38f;
      verticalType = -3.4028235E38f;
      shear = -3.4028235E38f;
      windowColorSet = false;
      windowColor = -16777216;
      shearType = Integer.MIN_VALUE;
    }
    private Builder(SubtitleCue cue) {
      text = cue.text;
      bitmap = cue.bitmap;
      textAlignment = cue.textAlignment;
      multiRowAlignment = cue.multiRowAlignment;
      line = cue.line;
      lineType = cue.lineType;
      lineAnchor = cue.lineAnchor;
      position = cue.position;
      positionAnchor = cue.positionAnchor;
      textSizeType = cue.textSizeType;
      textSize = cue.textSize;
      verticalType = cue.verticalType;
      shear = cue.shear;
      windowColorSet = cue.windowColorSet;
      windowColor = cue.windowColor;
      shearType = cue.shearType;
      shearSize = cue.shearSize;
    }
    public SubtitleCue build() {
      return new SubtitleCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, verticalType, shear, windowColorSet, windowColor, shearType, shearSize);
    }
    public Builder clearWindowColor() {
      windowColorSet = false;
      return this;
    }
    public int getLineAnchor() {
      return lineAnchor;
    }
    public int getPositionAnchor() {
      return positionAnchor;
    }
    public CharSequence getText() {
      return text;
    }
    public Builder setBitmap(Bitmap bmp) {
      bitmap = bmp;
      return this;
    }
    public Builder setShear(float shr) {
      shear = shr;
      return this;
    }
    public Builder setLine(float ln, int type) {
      line = ln;
      lineType = type;
      return this;
    }
    public Builder setLineAnchor(int anchor) {
      lineAnchor = anchor;
      return this;
    }
    public Builder setMultiRowAlignment(Layout.Alignment alignment) {
      multiRowAlignment = alignment;
      return this;
    }
    public Builder setPosition(float pos) {
      position = pos;
      return this;
    }
    public Builder setPositionAnchor(int anchor) {
      positionAnchor = anchor;
      return this;
    }
    public Builder setTextSize(float shearSize) {
      this.shearSize = shearSize;
      return this;
    }
    public Builder setVerticalType(float type) {
      verticalType = type;
      return this;
    }
    public Builder setText(CharSequence tx) {
      text = tx;
      return this;
    }
    public Builder setTextAlignment(Layout.Alignment alignment) {
      textAlignment = alignment;
      return this;
    }
    public Builder setTextSizeAndType(float size, int type) {
      textSize = size;
      textSizeType = type;
      return this;
    }
    public Builder setShearType(int type) {
      shearType = type;
      return this;
    }
    public Builder setWindowColor(int color) {
      windowColor = color;
      windowColorSet = true;
      return this;
    }
  }
  private SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, 
  int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, 
  float verticalType, float shear, boolean windowColorSet, int windowColor, 
  int shearType, float shearSize) {
    if (text == null) {
      Assertions.checkNotNull(bitmap);
    } else {
      Assertions.checkArgument(bitmap == null);
    }
    if (text instanceof Spanned) {
      this.text = SpannedString.valueOf(text);
    } else if (text != null) {
      this.text = text.toString();
    } else {
      this.text = null;
    }
    this.textAlignment = textAlignment;
    this.multiRowAlignment = multiRowAlignment;
    this.bitmap = bitmap;
    this.line = line;
    this.lineType = lineType;
    this.lineAnchor = lineAnchor;
    this.position = position;
    this.positionAnchor = positionAnchor;
    this.textSizeType = textSizeType;
    this.textSize = textSize;
    this.verticalType = verticalType;
    this.shear = shear;
    this.windowColorSet = windowColorSet;
    this.windowColor = windowColor;
    this.shearType = shearType;
    this.shearSize = shearSize;
  }
  private static final SubtitleCue fromBundle(Bundle bundle) {
    Builder builder = new Builder();
    CharSequence key = bundle.getCharSequence(FIELD_TEXT);
    if (key != null) {
      builder.setText(key);
    }
    Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(FIELD_TEXT_ALIGNMENT);
    if (alignment != null) {
      builder.setTextAlignment(alignment);
    }
    Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(FIELD_MULTI_ROW_ALIGNMENT);
    if (alignment2 != null) {
      builder.setMultiRowAlignment(alignment2);
    }
    Bitmap bitmap = (Bitmap) bundle.getParcelable(FIELD_BITMAP);
    if (bitmap != null) {
      builder.setBitmap(bitmap);
    }
    String key2 = FIELD_LINE;
    if (bundle.containsKey(key2)) {
      String key3 = FIELD_LINE_TYPE;
      if (bundle.containsKey(key3)) {
        builder.setLine(bundle.getFloat(key2), bundle.getInt(key3));
      }
    }
    String key4 = FIELD_LINE_ANCHOR;
    if (bundle.containsKey(key4)) {
      builder.setLineAnchor(bundle.getInt(key4));
    }
    String key5 = FIELD_POSITION;
    if (bundle.containsKey(key5)) {
      builder.setPosition(bundle.getFloat(key5));
    }
    String key6 = FIELD_POSITION_ANCHOR;
    if (bundle.containsKey(key6)) {
      builder.setPositionAnchor(bundle.getInt(key6));
    }
    String key7 = FIELD_TEXT_SIZE;
    if (bundle.containsKey(key7)) {
      String key8 = FIELD_TEXT_SIZE_TYPE;
      if (bundle.containsKey(key8)) {
        builder.setTextSizeAndType(bundle.getFloat(key7), bundle.getInt(key8));
      }
    }
    String key9 = FIELD_VERTICAL_TYPE;
    if (bundle.containsKey(key9)) {
      builder.setVerticalType(bundle.getFloat(key9));
    }
    String key10 = FIELD_SHEAR;
    if (bundle.containsKey(key10)) {
      builder.setShear(bundle.getFloat(key10));
    }
    String key11 = FIELD_WINDOW_COLOR;
    if (bundle.containsKey(key11)) {
      builder.setWindowColor(bundle.getInt(key11));
    }
    if (!bundle.getBoolean(FIELD_WINDOW_COLOR_SET, false)) {
      builder.clearWindowColor();
    }
    String key12 = FIELD_VIDEO;
    if (bundle.containsKey(key12)) {
      builder.setShearType(bundle.getInt(key12));
    }
    String key13 = FIELD_SHEAR_TYPE;
    if (bundle.containsKey(key13)) {
      builder.setTextSize(bundle.getFloat(key13));
    }
    return builder.build();
  }
  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    CharSequence key = this.text;
    if (key != null) {
      bundle.putCharSequence(FIELD_TEXT, key);
    }
    bundle.putSerializable(FIELD_TEXT_ALIGNMENT, this.textAlignment);
    bundle.putSerializable(FIELD_MULTI_ROW_ALIGNMENT, this.multiRowAlignment);
    Bitmap key2 = this.bitmap;
    if (key2 != null) {
      bundle.putParcelable(FIELD_BITMAP, key2);
    }
    bundle.putFloat(FIELD_LINE, this.line);
    bundle.putInt(FIELD_LINE_TYPE, this.lineType);
    bundle.putInt(FIELD_LINE_ANCHOR, this.lineAnchor);
    bundle.putFloat(FIELD_POSITION, this.position);
    bundle.putInt(FIELD_POSITION_ANCHOR, this.positionAnchor);
    bundle.putInt(FIELD_TEXT_SIZE_TYPE, this.textSizeType);
    bundle.putFloat(FIELD_TEXT_SIZE, this.textSize);
    bundle.putFloat(FIELD_VERTICAL_TYPE, this.verticalType);
    bundle.putFloat(FIELD_SHEAR, this.shear);
    bundle.putBoolean(FIELD_WINDOW_COLOR_SET, this.windowColorSet);
    bundle.putInt(FIELD_WINDOW_COLOR, this.windowColor);
    bundle.putInt(FIELD_VIDEO, this.shearType);
    bundle.putFloat(FIELD_SHEAR_TYPE, this.shearSize);
    return bundle;
  }
  public Builder buildUpon() {
    return new Builder(this);
  }
  @Override // java.lang.Object
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && SubtitleCue.class == obj.getClass()) {
      SubtitleCue cue = (SubtitleCue) obj;
      if (TextUtils.equals(this.text, cue.text) && this.textAlignment == cue.textAlignment && this.multiRowAlignment == cue.multiRowAlignment) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
          if (cue.bitmap != null) {
            return false;
          }
        } else {
          Bitmap bitmap2 = cue.bitmap;
          if (bitmap2 == null || !bitmap.sameAs(bitmap2)) {
            return false;
          }
        }
        return this.line == cue.line && this.lineType == cue.lineType && this.lineAnchor == cue.lineAnchor && this.position == cue.position && this.positionAnchor == cue.positionAnchor && this.verticalType == cue.verticalType && this.shear == cue.shear && this.windowColorSet == cue.windowColorSet && this.windowColor == cue.windowColor && this.textSizeType == cue.textSizeType && this.textSize == cue.textSize && this.shearType == cue.shearType && this.shearSize == cue.shearSize;
      }
    }
    return false;
  }
  @Override // java.lang.Object
  public int hashCode() {
    CharSequence key = this.text;
    Layout.Alignment key2 = this.textAlignment;
    Layout.Alignment key3 = this.multiRowAlignment;
    Bitmap key4 = this.bitmap;
    float key5 = this.line;
    int key6 = this.lineType;
    int key7 = this.lineAnchor;
    float key8 = this.position;
    int key9 = this.positionAnchor;
    float key10 = this.verticalType;
    float key11 = this.shear;
    boolean key12 = this.windowColorSet;
    int key13 = this.windowColor;
    int key14 = this.textSizeType;
    float key15 = this.textSize;
    int key16 = this.shearType;
    float key17 = this.shearSize;
    return Hashing.hash(key, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, key12, key13, key14, key15, key16, key17);
  }
}
