package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class SystemInsets {
    public static final SystemInsets EMPTY = new SystemInsets(0, 0, 0, 0);
    
    public final int left;
    
    public final int top;
    
    public final int right;
    
    public final int bottom;
    
    private SystemInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public static SystemInsets max(SystemInsets a, SystemInsets b) {
        return SystemInsets.of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }
    
    public static SystemInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new SystemInsets(left, top, right, bottom);
        }
    }
    
    public static SystemInsets ofRect(Rect r) {
        return SystemInsets.of(r.left, r.top, r.right, r.bottom);
    }
    
    public Insets toInsets() {
        return PlatformHelper.of(left, top, right, bottom);
    }
    
    public static SystemInsets ofPlatform(Insets platformInsets) {
        return SystemInsets.of(platformInsets.left, platformInsets.top, platformInsets.right, platformInsets.bottom);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        SystemInsets insets = (SystemInsets) o;
        
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }
    
    @Override
    public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
    
    @Override
    public String toString() {
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
    
    static class PlatformHelper {
        static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
